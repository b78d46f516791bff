/*
 * Fetches the user's real-name info behind a loading indicator and caches its flag and name
 * through MineInfoCacheHelper. It then either publishes the authentication page URL for the screen
 * to open or closes the screen. On any error it shows a long centered toast and closes.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_mine.entry.MineRealNameInfoBean
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.app_mine.net.MineNetWork
import com.synoro.toast.FtToastExtension

class MineRealNameReactionViewModel(application: Application) : BaseViewModel<MineRealNameReactionViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver() {
        var realNameUrlEvent = MutableLiveData<String>()
    }

    /**
     * finish picks the outcome. When false (the default), it posts data?.authenticationPage to
     * realNameUrlEvent. When true, it only refreshes the cache and then calls finish().
     */
    fun getRealNameInfo(finish: Boolean = false) {
        showLoading()
        MineNetWork.get().getMineRealNameInfo().enqueue(object : RealCallback<MineRealNameInfoBean?>() {
            override fun onSuccess(data: MineRealNameInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                MineInfoCacheHelper.getInstance().cache(data?.flag, data?.name)
                if (!finish) {
                    UIOB.realNameUrlEvent.postValue(data?.authenticationPage)
                } else {
                    finish()
                }
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                FtToastExtension.showLongToastInCenter("获取实名信息失败，请稍后重试")
                finish()
            }
        })
    }
}
