/*
 * Logs in with a phone number in one step. The phone is encrypted by LoginPhoneEncryptionHelper,
 * and its callback decides what happens next: a null or empty result stops the flow with the
 * helper's error message. Otherwise a LoginBody built from the encrypted phone goes to the login
 * endpoint, and a successful response is passed to phoneLoginSuccess. A failed request, like a
 * failed encryption, hides loading and posts the error text to the error-dialog LiveData.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import android.view.View
import com.kb.common.BaseApplication
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.LoginBody
import com.weldabex.login.helper.LoginPhoneEncryptionHelper
import com.weldabex.login.network.LoginNetWork

/**
 * 一键登录
 */
class OneLoginViewModel(application: Application) :
    BaseLoginViewModel<BaseUIObserver>(application) {
    //一键登录
    fun phoneLogin(view: View?, phone: String, geeTestToken: String?) {
        val helper = LoginPhoneEncryptionHelper.getInstance()
        // Nothing reaches the network until encryption returns a non-empty value.
        helper.getPhoneEncryption(phone) { encryptionPhone, errorMessage ->
            if (encryptionPhone.isNullOrEmpty()) {
                hideLoading()
                uiob.getShowErrorDialog()?.postValue(errorMessage)

            } else {
                // The body carries a fixed smsCode literal, an empty unionId, the registration ID
                // held by BaseApplication, and a geeTestToken that may be null.
                LoginNetWork.getInstance().login(
                    LoginBody().apply {
                        this.phone = encryptionPhone
                        this.smsCode = "123456"
                        this.unionId = ""
                        this.jpsuhRegistrationId = BaseApplication.instance.registrationID
                        this.geeTestToken = geeTestToken
                        this.codeSource = 3
                    }).enqueue(object :
                    RealCallback<LoginBean?>() {
                    override fun onSuccess(
                        data: LoginBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        hideLoading()
                        // phoneLoginSuccess receives the unencrypted phone, an empty string, and
                        // the same smsCode literal that was sent in the body.
                        phoneLoginSuccess(view, data, code, phone, geeTestToken, "", "123456")
                    }

                    override fun onError(error: String, code: Int) {
                        hideLoading()
                        uiob.getShowErrorDialog()?.postValue(error)

                    }
                })
            }
        }
    }
}
