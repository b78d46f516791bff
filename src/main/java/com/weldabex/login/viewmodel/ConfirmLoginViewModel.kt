/*
 * Sends a confirm-login request for the given URL and reports the result through UIObserver
 * LiveData. On success, the caller's toast text goes to confirmLoginEvent. On failure, the error
 * text goes to the error-dialog LiveData. Each branch hides loading first.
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
 * 确认登录
 */
class ConfirmLoginViewModel(application: Application) :
    BaseViewModel<ConfirmLoginViewModel.UIObserver>(application) {

    /**
     * The toast text is not sent to the server; it is only passed back through confirmLoginEvent
     * on success.
     */
    fun confirmLogin(url: String,toast:String) {
        LoginNetWork.getInstance().confirmLogin(url).enqueue(object : RealCallback<EmptyBean>(){
            override fun onSuccess(
                data: EmptyBean,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                hideLoading()
                // postValue lets the callback post from any thread, and the observer receives the
                // value on the main thread.
                uiob.confirmLoginEvent.postValue(toast)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                uiob.getShowErrorDialog()?.postValue(error)
            }

        })
    }


    class UIObserver : BaseUIObserver() {
        //确认登录
        val confirmLoginEvent = MutableLiveData<String>()
    }
}
