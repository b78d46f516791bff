/*
 * Withdraws a pending account closure: recallCloseAccounting sends logoutId to the server. On
 * success it posts true to closeAccountingEvent, and on failure it posts the server's message to
 * showErrorDialog.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.network.LoginNetWork

/**
 * Extends BaseViewModel directly rather than BaseLoginViewModel, so the login-success helpers are
 * not available here.
 */
class CloseAccountingViewModel(application: Application) : BaseViewModel<CloseAccountingViewModel.UIObserver>(application) {
    var serverTimeOffset = 0L
    /**
     * The caller must set this before calling recallCloseAccounting, or the default empty value is
     * sent.
     */
    var logoutId = ""

    /**
     * 撤回销账
     */
    fun recallCloseAccounting() {
        val map: MutableMap<String, String?> = HashMap()
        map["logoutId"] = logoutId
        LoginNetWork.getInstance().recallCheckAccounting(map).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                uiob.closeAccountingEvent.postValue(true)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                // Nothing is posted to closeAccountingEvent on failure, so observers only ever see
                // true.
                uiob.showErrorDialog?.postValue(error)
            }
        })
    }

    class UIObserver : BaseUIObserver() {
        var closeAccountingEvent: MutableLiveData<Boolean> = MutableLiveData()
    }
}
