/*
 * Requests the account check result and hands it to the screen through checkAccountEvent. Success
 * posts the returned bean, which may itself be null. Failure posts the error to showErrorDialog
 * and null to the event, so a null event value alone does not tell a failure apart from an empty
 * success.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_mine.entry.CheckAccountBean
import com.ms.app_mine.net.MineNetWork

class CheckAccountViewModel(application: Application) : BaseViewModel<CheckAccountViewModel.UIObserver>(application) {

    fun checkAccount() {
        MineNetWork.get().checkAccount().enqueue(object : RealCallback<CheckAccountBean?>() {
            override fun onSuccess(data: CheckAccountBean?, dataIsNull: Boolean, message: String?, code: Int) {
                getUIOB().checkAccountEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                getUIOB().showErrorDialog.postValue(error)
                getUIOB().checkAccountEvent.postValue(null)
            }
        })
    }

    class UIObserver : BaseUIObserver() {
        var checkAccountEvent = MutableLiveData<CheckAccountBean?>()
    }

}
