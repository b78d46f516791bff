/*
 * Handles the bind-phone screen: it requests an SMS code for a phone number, then logs in with
 * that number, the SMS code, an invitation code and the WeChat union id. Both methods first pass
 * the phone through LoginPhoneEncryptionHelper. They build a request only once a non-empty
 * encrypted value comes back, so the request body carries the encrypted number. The SMS result is
 * reported as a Boolean on smscodeEvent, while a successful binding is handed to phoneLoginSuccess
 * from BaseLoginViewModel. Failures post their message to showErrorDialog.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.kb.common.BaseApplication
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.LoginBody
import com.weldabex.login.bean.SmsBody
import com.weldabex.login.helper.LoginPhoneEncryptionHelper
import com.weldabex.login.network.LoginNetWork

/**
 * 绑定手机号
 *
 */
class BindingPhoneViewModel(application: Application) : BaseLoginViewModel<BindingPhoneViewModel.UIObserver>(application) {

    /**
     * 获取短信验证码
     * @param phone
     * @param country
     */
    fun smscode(phone: String?, country: String?, validate: String, errorCount: Int = 0) {
        LoginPhoneEncryptionHelper.instance.getPhoneEncryption(
            phone,
            { encryption, errorMsg ->
                if (encryption.isNullOrEmpty()) {
                    hideLoading()
                    uiob.showErrorDialog?.postValue(errorMsg)
                    // false is posted on each failure branch, whether encryption or the request
                    // failed, so observers get a result for every attempt as well as every
                    // success.
                    uiob.smscodeEvent.postValue(false)
                } else {
                    val bean = SmsBody()
                    bean.country = country
                    bean.phone = encryption
                    bean.validate = validate
                    bean.errorCount = errorCount;
                    LoginNetWork.getInstance().verificationCode(bean).enqueue(object : RealCallback<String>() {
                        // The response text in data is ignored, and only the fact of success is
                        // reported.
                        override fun onSuccess(data: String, dataIsNull: Boolean, message: String?, code: Int) {
                            hideLoading()
                            uiob.smscodeEvent.postValue(true)
                        }

                        override fun onError(error: String, code: Int) {
                            hideLoading()
                            uiob.showErrorDialog?.postValue(error)
                            uiob.smscodeEvent.postValue(false)
                        }
                    })
                }
            })
    }

    /**
     * 绑定手机号
     * @param phone  手机号
     * @param invitationCode  邀请码
     * @param smsCode 验证码
     * @param wxUnionId 微信登录的唯一ID
     */
    fun binding(
        view: View,
        phone: String,
        invitationCode: String,
        smsCode: String,
        wxUnionId: String
    ) {
        LoginPhoneEncryptionHelper.instance.getPhoneEncryption(
            phone,
            { encryption, errorMsg ->
                if (encryption.isNullOrEmpty()) {
                    hideLoading()
                    // This failure posts no event, only the dialog message.
                    uiob.showErrorDialog?.postValue(errorMsg)
                } else {
                    // This body leaves geeTestToken and codeSource unset, unlike
                    // bindingPhoneAndInvitationCode in the invitation-code flow.
                    val bean = LoginBody()
                    bean.phone = encryption
                    bean.staffFlowInviteCode = invitationCode
                    bean.smsCode = smsCode
                    bean.unionId = wxUnionId
                    bean.jpsuhRegistrationId = BaseApplication.instance.registrationID
                    LoginNetWork.getInstance().login(bean).enqueue(object : RealCallback<LoginBean?>() {
                        override fun onSuccess(data: LoginBean?, dataIsNull: Boolean, message: String?, code: Int) {
                            hideLoading()
                            // An empty string is passed in the geeTestToken position because this
                            // flow carries no token.
                            phoneLoginSuccess(
                                view,
                                data,
                                code,
                                phone,
                                "",
                                invitationCode,
                                smsCode
                            )
                        }

                        override fun onError(error: String, code: Int) {
                            hideLoading()
                            uiob.showErrorDialog?.postValue(error)
                        }
                    })
                }
            })
    }

    class UIObserver : BaseUIObserver() {
        var smscodeEvent: MutableLiveData<Boolean> = MutableLiveData()
    }
}
