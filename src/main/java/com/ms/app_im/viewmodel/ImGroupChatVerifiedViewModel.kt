/*
 * Asks the IM network service to verify a group chat by its ID and publishes the outcome through
 * imGroupVerifiedEvent. A failed request posts null. A successful one always posts a non-null
 * object, falling back to a default ImGroupVerifiedInfo when the body is empty, so observers can
 * tell failure from an empty result.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.ImGroupVerifiedInfo
import com.ms.app_im.network.ImNetWork

class ImGroupChatVerifiedViewModel(application: Application) : BaseViewModel<ImGroupChatVerifiedViewModel.UIObserver>(application) {

    class UIObserver : BaseUIObserver() {
        var imGroupVerifiedEvent: MutableLiveData<ImGroupVerifiedInfo?> = MutableLiveData()
    }


    fun verifiedImChat(groupChatID: String) {
        ImNetWork.instance
            .verifiedImChat(groupChatID)
            .enqueue(object : RealCallback<ImGroupVerifiedInfo?>() {
                override fun onError(error: String, code: Int) {
                    getUIOB().imGroupVerifiedEvent.postValue(null)
                }

                override fun onSuccess(data: ImGroupVerifiedInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                    getUIOB().imGroupVerifiedEvent.postValue(data ?: ImGroupVerifiedInfo())
                }
            })
    }

}
