/*
 * Loads real-name info once and pushes the name and ID card number into two LiveData fields for
 * the screen to bind. On failure it posts masked placeholder strings before toasting and closing,
 * so observers still receive a value.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_mine.entry.MineRealNameInfoBean
import com.ms.app_mine.net.MineNetWork
import com.synoro.toast.FtToastExtension

class MineRealNameViewModel(application: Application) : BaseViewModel<MineRealNameViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver() {
        var realNameNicknameEvent = MutableLiveData<String>()
        var realNameIdCardEvent = MutableLiveData<String>()
    }

    /**
     * No loading indicator is shown here. postValue delivers values on the main thread whichever
     * thread runs the callback, and null fields in data are posted as null.
     */
    fun getRealNameInfo() {
        MineNetWork.get().getMineRealNameInfo().enqueue(object : RealCallback<MineRealNameInfoBean?>() {
            override fun onSuccess(data: MineRealNameInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                UIOB.realNameNicknameEvent.postValue(data?.name)
                UIOB.realNameIdCardEvent.postValue(data?.idCard)
            }

            override fun onError(error: String, code: Int) {
                FtToastExtension.showLongToastInCenter("获取实名信息失败，请稍后重试")
                UIOB.realNameNicknameEvent.postValue("**")
                UIOB.realNameIdCardEvent.postValue("******************")
                finish()
            }
        })
    }
}
