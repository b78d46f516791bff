/*
 * Binds a WeChat code to the cached user: bindWeiXinCode sends the stored user id with the code,
 * and on success it saves the returned union id into LoginCacheConfig.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.network.LoginNetWork

/**
 * Uses the plain BaseUIObserver, so success raises no screen event, and the cache update is the
 * only result.
 */
class CompleteMaterialViewModel(application: Application) : BaseLoginViewModel<BaseUIObserver>(application) {
    fun bindWeiXinCode(wxCode: String) {
        LoginNetWork.getInstance().bindWeiXinCode(LoginCacheConfig.instance.getUserId(), wxCode)
            .enqueue(object : RealCallback<String?>() {
                override fun onSuccess(data: String?, dataIsNull: Boolean, message: String?, code: Int) {
                    hideLoading()
                    // If the server returns null, wxCode itself is stored as the union id.
                    LoginCacheConfig.instance.updateUserUnionId(data ?: wxCode)
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    uiob.showErrorDialog?.postValue(error)
                }
            })
    }
}
