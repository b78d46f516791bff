/*
 * Turns login responses into cached sessions and follow-up screens for the view models that extend
 * it. phoneLoginSuccess and weiXinLoginSuccess choose the next step from the response data or
 * code. The private helpers either save the session through LoginCacheConfig and AppManager, or
 * start a follow-up activity on ActManager's top activity. loginWeiXin sends the WeChat code to
 * the server and routes the reply through the same helpers.
 */
package com.weldabex.login.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.geetest.onelogin.OneLoginHelper
import com.kb.common.BaseApplication
import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.NetResponseCode
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.WXLoginBody
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.network.LoginNetWork
import com.weldabex.login.view.BindingInvitationActivity
import com.weldabex.login.view.CloseAccountingActivity
import com.weldabex.login.view.CompleteMaterialActivity
import com.weldabex.login.view.PhoneLoginActivity

open class BaseLoginViewModel<T : BaseUIObserver>
    (application: Application) : BaseViewModel<T>(application) {

    fun phoneLoginSuccess(
        view: View?,
        data: LoginBean?,
        code: Int,
        phone: String?,
        geeTestToken: String?,
        invitationCode: String?,
        smsCode: String?
    ) {
        // A bound account without a unionId is sent to CompleteMaterialActivity, and an unbound
        // one without a unionId borrows userId. completeMaterial does not return early, so the
        // logoutFlag step below still runs: false logs in, true stores a temporary session.
        if (data != null && data.isBind) {
            if (data.unionId.isNullOrEmpty()) {
                completeMaterial(invitationCode, phone, geeTestToken, smsCode)
            }
        } else if (data?.unionId.isNullOrEmpty() && data != null) {
            //unionId为空时用userId代替
            data.unionId = data.userId
        }
        // Null data does nothing: nothing is cached and no page is opened.
        if (data != null && !data.logoutFlag) {
            loginSuccess(view, data)
        } else if (data != null) {
            // A pending logout saves only temporary login info and then opens
            // CloseAccountingActivity with the logout id, countdown and server time offset;
            // missing logout values are sent as 0.
            temporalLoginSuccess(data)
            //需要在这里引导注销页面
            turnToAct(
                CloseAccountingActivity::class.java,
                BundleBuilder().putString("close_accounting_id", data?.logoutBean?.logoutId)
                    .putLong(
                        "close_accounting_count_down", (data?.logoutBean?.effectiveTime
                            ?: 0)
                    )
                    .putLong(
                        "close_accounting_server_time_offset", (data?.logoutBean?.serverTimeOffset
                            ?: 0)
                    ).build()
            )
        }
    }

    //临时存储登录信息
    private fun temporalLoginSuccess(data: LoginBean?) {
        if (data != null) {
            LoginCacheConfig.getInstance().saveTemporalUserLoginInfo(
                data.userId,
                data.nickname,
                data.phone,
                data.tokenBean?.token,
                data.unionId
            )
        }
    }

    fun weiXinLoginSuccess(
        view: View?,
        code: Int,
        data: LoginBean?,
        phone: String?,
        geeTestToken: String?,
        smsCode: String?
    ) {
        // For example, CODE_BINDING_PHONE opens BindingInvitationActivity through bindingPhone,
        // while CODE_WRITE_INVITATION or CODE_COMPLETE_MATERIAL open PhoneLoginActivity carrying
        // the unionId; any other code logs in with data.
        when (code) {
            NetResponseCode.CODE_BINDING_PHONE -> bindingPhone(data?.unionId, phone, geeTestToken, smsCode)
            NetResponseCode.CODE_WRITE_INVITATION, NetResponseCode.CODE_COMPLETE_MATERIAL -> bindingInvitation(data?.unionId)
            else -> loginSuccess(view, data)
        }
    }

    private fun completeMaterial(
        invitationCode: String?,
        phone: String?,
        geeTestToken: String?,
        smsCode: String?
    ) {
        // With no top activity no page opens, but the one-login auth screen below is still
        // dismissed.
        val topActivity = ActManager.getTop()
        if (topActivity != null) {
            val intent = Intent(topActivity, CompleteMaterialActivity::class.java)
            intent.putExtra("complete_material_phone", phone)
            intent.putExtra("complete_material_sms_code", smsCode)
            intent.putExtra("complete_material_invite_code", invitationCode)
            intent.putExtra("one_login_gee_test_token", geeTestToken)
            topActivity.startActivity(intent)
        }
        OneLoginHelper.with().dismissAuthActivity()
    }

    private fun bindingInvitation(unionId: String?) {
        // With no top activity the unionId is dropped and nothing opens.
        val topActivity = ActManager.getTop()
        if (topActivity != null) {
            val intent = Intent(topActivity, PhoneLoginActivity::class.java)
            intent.putExtra("wx_union_id", unionId)
            topActivity.startActivity(intent)
        }
    }

    private fun bindingPhone(
        unionId: String?,
        phone: String?,
        geeTestToken: String?,
        smsCode: String?
    ) {
        val topActivity = ActManager.getTop()
        if (topActivity != null) {
            val intent = Intent(topActivity, BindingInvitationActivity::class.java)
            intent.putExtra("binding_invitation_wx_unionid", unionId)
            intent.putExtra("binding_invitation_phone", phone)
            intent.putExtra("one_login_gee_test_token", geeTestToken)
            intent.putExtra("binding_invitation_sms_code", smsCode)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Null data is ignored. The analytics event needs a view, so callers passing null, such as the
     * path from loginWeiXin, save the session without sending it.
     */
    private fun loginSuccess(view: View?, data: LoginBean?) {
        if (data != null) {
            LoginCacheConfig.getInstance().saveUserLoginInfo(
                data.userId,
                data.nickname,
                data.phone,
                data.tokenBean?.token,
                data.unionId
            )
            AppManager.getInstance().login(data.userId)
            if (view != null) {
                AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.LOGIN_SUCCESSFUL)
            }
        }

    }

    /**
     * Caches the session and logs in on success, but unlike loginSuccess sends no analytics event;
     * the follow-up codes (20000, 20012, 20013) go where weiXinLoginSuccess sends them.
     */
    fun loginWeiXin(wxCode: String, invitationCode: String) {
        LoginNetWork.getInstance().wxLogin(
            WXLoginBody().apply {
                this.code = wxCode
                this.staffFlowInviteCode = invitationCode
                this.jpsuhRegistrationId = BaseApplication.instance.getRegistrationID()
            })
            .enqueue(object : RealCallback<LoginBean?>() {
                override fun onSuccess(
                    data: LoginBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Loading is hidden before any branch, so both success paths and onError clear
                    // it.
                    hideLoading()
                    // Codes of 20000 or more go to weiXinLoginSuccess with empty phone, token and
                    // SMS strings. Such a code that matches none of its cases still logs in,
                    // through loginSuccess with no view. Lower codes with null data save nothing.
                    if (code >= 20000) {
                        weiXinLoginSuccess(null, code, data, "", "", "")
                    } else if (data != null) {
                        LoginCacheConfig.getInstance().saveUserLoginInfo(
                            data.userId,
                            data.nickname,
                            data.phone,
                            data.tokenBean?.token,
                            data.unionId
                        )
                        AppManager.getInstance().login(data.userId)
                    }
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    // The ?. call skips posting when showErrorDialog is null, so the error is then
                    // not shown.
                    uiob.showErrorDialog?.postValue(error)
                }
            })
    }

}
