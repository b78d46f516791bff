/*
 * Drives a phone number change in two steps: request an SMS code for the new number, then submit
 * the number with that code. Each step first encrypts the number through LoginManager and sends
 * only the encrypted form to MineNetWork. Results go to the screen through UIObserver: the step's
 * event gets true on success, and on encryption or request failure it gets false while the error
 * text goes to showErrorDialog. Loading is hidden on every outcome, but nothing here shows it.
 */
package com.ms.app_mine.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.net.MineNetWork

class ChangePhoneViewModel(application: Application) : BaseViewModel<ChangePhoneViewModel.UIObserver>(application) {

    /**
     * The phone is encrypted before any request. A null or empty result counts as failure, and
     * errorMessage is shown as the error.
     */
    fun smscode(phone: String?, validate: String) {
        LoginManager.getInstance().getPhoneEncryption(phone) { encryptionPhone, errorMessage ->
            if (encryptionPhone.isNullOrEmpty()) {
                hideLoading()
                getUIOB().showErrorDialog?.postValue(errorMessage)
                getUIOB().smscodeEvent.postValue(false)
            } else {
                // A LinkedHashMap keeps the request fields in insertion order: phone, then
                // sceneCode.
                val map: MutableMap<String, String> = LinkedHashMap()
                map["phone"] = encryptionPhone
                // The fixed scene code "switch_phone" marks the code as one for the phone switch
                // flow.
                map["sceneCode"] = "switch_phone"
                MineNetWork.get().smscode(map).enqueue(object : RealCallback<EmptyBean?>() {
                    override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                        hideLoading()
                        getUIOB().smscodeEvent.postValue(true)
                    }

                    override fun onError(error: String, code: Int) {
                        hideLoading()
                        getUIOB().showErrorDialog?.postValue(error)
                        getUIOB().smscodeEvent.postValue(false)
                    }
                })
            }
        }
    }

    /**
     * Uses the same encryption step as smscode. On success the locally stored phone becomes the
     * plain userPhone, not the encrypted value sent to the server.
     */
    fun change(userPhone: String, smsCode: String) {
        LoginManager.getInstance().getPhoneEncryption(userPhone) { encryptionPhone, errorMessage ->
            if (encryptionPhone.isNullOrEmpty()) {
                hideLoading()
                getUIOB().showErrorDialog?.postValue(errorMessage)
                // An encryption failure here is reported on changeEvent.
                getUIOB().changeEvent.postValue(false)
            } else {
                val map: MutableMap<String, String> = LinkedHashMap()
                map["userPhone"] = encryptionPhone
                map["smsCode"] = smsCode
                MineNetWork.get().changePhone(map).enqueue(object : RealCallback<EmptyBean?>() {
                    override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                        hideLoading()
                        getUIOB().changeEvent.postValue(true)
                        /*切换手机号*/
                        LoginManager.getInstance().setUserPhone(userPhone)
                    }

                    override fun onError(error: String, code: Int) {
                        hideLoading()
                        getUIOB().changeEvent.postValue(false)
                        getUIOB().showErrorDialog.postValue(error)
                    }
                })
            }
        }
    }

    /**
     * Both events carry only true or false from this class, never null.
     */
    class UIObserver : BaseUIObserver() {
        var smscodeEvent = MutableLiveData<Boolean>()
        var changeEvent = MutableLiveData<Boolean>()
    }

}
