/*
 * Drives the invitation-code step of login: it fetches a default code, checks a code the user
 * typed, and submits the code either with a phone number or with only the WeChat union id. Each
 * request goes through LoginNetWork and is enqueued with a RealCallback, and both branches of
 * every callback call hideLoading first, so a loading state is cleared on success and on failure.
 * Results reach the screen through the LiveData fields in UIObserver or through the login-success
 * helpers of BaseLoginViewModel. Error messages are posted to showErrorDialog.
 */
package com.weldabex.login.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.kb.common.BaseApplication
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.bean.DefaultInvitationCodeBean
import com.weldabex.login.bean.InvitationCodeBean
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.LoginBody
import com.weldabex.login.bean.WXLoginBody
import com.weldabex.login.helper.LoginPhoneEncryptionHelper
import com.weldabex.login.network.LoginNetWork

/**
 * 绑定代理码
 */
class BindingInvitationViewModel(application: Application) : BaseLoginViewModel<BindingInvitationViewModel.UIObserver>(application) {

    /**
     * 查询默认代理码
     */
    fun getDefaultInvitationCode(){
        LoginNetWork.getInstance().getDefaultInvitationCode().enqueue(object : RealCallback<DefaultInvitationCodeBean?>() {
            override fun onSuccess(data: DefaultInvitationCodeBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                // data may be null even on success, and it is posted as it is.
                uiob.defaultInvitationCodeEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                uiob.showErrorDialog?.postValue(error)
                // Posting null after the error tells an observer of defaultInvitationCodeEvent
                // that the request ended without a code, the same value it may receive on an empty
                // success.
                uiob.defaultInvitationCodeEvent.postValue(null)
            }
        })
    }

    /**
     * 对比代理码
     */
    fun contrastInvitationCode(invitationCode: String) {
        // The typed code is sent as given, with no trimming or emptiness check here.
        LoginNetWork.getInstance().contrastInvitationCode(invitationCode).enqueue(object : RealCallback<InvitationCodeBean?>() {
            override fun onSuccess(data: InvitationCodeBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                uiob.invitationCodeEvent.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                uiob.showErrorDialog?.postValue(error)
                // As in getDefaultInvitationCode, a failed check ends with null on
                // invitationCodeEvent, so the observer always gets a result for each request.
                uiob.invitationCodeEvent.postValue(null)
            }
        })
    }

    /**
     * 绑定手机号 和代理码
     */
    fun bindingPhoneAndInvitationCode(view: View, phone: String, invitationCode: String, smsCode: String, wxUnionId: String,geeTestToken: String?) {
        // The phone is encrypted first, and the login request is only built inside this callback,
        // so nothing reaches the network when encryption fails.
        LoginPhoneEncryptionHelper.instance.getPhoneEncryption(
            phone,
            { encryption, errorMsg ->
                if (encryption.isNullOrEmpty()) {
                    hideLoading()
                    uiob.showErrorDialog?.postValue(errorMsg)
                } else {
                    val bean = LoginBody()
                    bean.phone = encryption
                    bean.staffFlowInviteCode = invitationCode
                    bean.smsCode = smsCode
                    bean.unionId = wxUnionId
                    bean.geeTestToken = geeTestToken
                    // TextUtils.isEmpty treats null and "" alike, so a missing token gives
                    // codeSource 0 and any non-empty token gives 3.
                    bean.codeSource = if (TextUtils.isEmpty(geeTestToken)) 0 else 3
                    bean.jpsuhRegistrationId = BaseApplication.instance.registrationID
                    LoginNetWork.getInstance().login(bean).enqueue(object : RealCallback<LoginBean?>() {
                        override fun onSuccess(data: LoginBean?, dataIsNull: Boolean, message: String?, code: Int) {
                            hideLoading()
                            // The plain phone number, not the encrypted one, is passed on to
                            // phoneLoginSuccess along with the token and codes used for the
                            // request.
                            phoneLoginSuccess(view, data, code, phone, geeTestToken, invitationCode, smsCode)
                        }

                        override fun onError(error: String, code: Int) {
                            hideLoading()
                            uiob.showErrorDialog?.postValue(error)
                        }
                    })
                }
            })
    }

    /**
     * 直接绑定代理码
     */
    fun bindingInvitationCode(view: View, invitationCode: String, wxUnionId: String){
        // Unlike the phone path, this request has no encryption step in front of it.
        val bean = WXLoginBody()
        // The union id is sent in the code field, with codeSource 1.
        bean.code = wxUnionId
        bean.codeSource = 1
        bean.staffFlowInviteCode = invitationCode
        bean.jpsuhRegistrationId = BaseApplication.instance.registrationID
        LoginNetWork.getInstance().wxLogin(bean).enqueue(object : RealCallback<LoginBean?>() {
            override fun onSuccess(data: LoginBean?, dataIsNull: Boolean, message: String?, code: Int) {
                hideLoading()
                // The three trailing arguments are passed as empty strings.
                weiXinLoginSuccess(view, code, data,"","","")
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
                uiob.showErrorDialog?.postValue(error)
            }
        })
    }

    /**
     * Holds the events the screen observes, and both fields accept the null that the error
     * branches post.
     */
    class UIObserver : BaseUIObserver() {
        var invitationCodeEvent: MutableLiveData<InvitationCodeBean> = MutableLiveData()
        var defaultInvitationCodeEvent: MutableLiveData<DefaultInvitationCodeBean> = MutableLiveData()
    }
}
