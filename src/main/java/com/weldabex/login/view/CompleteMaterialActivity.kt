/*
 * Completes sign-up by binding a WeChat account. initData copies the phone, SMS code, invitation
 * code and token from the intent. Tapping confirm shows loading, registers this activity as a
 * WeChat code listener and starts WeChat login, or shows a toast if WeChat is not installed. When
 * the shared WXEntryCallBack reports success, infoSuccess passes its stored code to
 * bindWeiXinCode. The screen finishes once the login state changes to true, and the listener is
 * removed in onDestroy.
 */
package com.weldabex.login.view

import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack
import com.lanmeto.unicorn.wxapi.utils.WeiXinHelper
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginCompleteMaterialBinding
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.CompleteMaterialViewModel
import com.ms.baselib.proxy.lastClickTime
import com.synoro.toast.showToastInCenter

class CompleteMaterialActivity :
    MSBaseActivity<LoginCompleteMaterialBinding, CompleteMaterialViewModel>(),
    WXEntryCallBack.WXCodeSuccessListener{
    /**
     * 手机号
     */
    private var phone: String = ""

    /**
     * 短信验证码
     */
    private var smsCode: String = ""

    /**
     * 邀请码
     */
    private var mInvitationCode: String = ""

    /**
     * 极验证Token
     */
    private var geeTestToken = ""

    /**
     * This is set only when WeChat login is actually launched. onResume then clears it and hides
     * the loading indicator, which covers a return from WeChat without any callback.
     */
    var clickWeixin = false
    private var wxUnionId: String = ""

    override fun creatLayoutId(): Int {
        return R.layout.login_complete_material
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initData() {
        phone = intent?.getStringExtra(PHONE) ?: ""
        smsCode = intent?.getStringExtra(SMS_CODE) ?: ""
        mInvitationCode = intent?.getStringExtra(INVITE_CODE) ?: ""
        // This token uses a literal key instead of one of the companion constants.
        geeTestToken = intent?.getStringExtra("one_login_gee_test_token") ?: ""
    }

    override fun initViewObserver() {
        viewModel?.getUIOB()?.run {
            showErrorDialog?.observe(this@CompleteMaterialActivity) {
                it.showToastInCenter()
            }
        }

        // 监听用户状态变更
        LoginCacheConfig.getInstance().addIsLoginChange(this) {
            // Only a Boolean true closes the screen, and false or non-Boolean values are ignored.
            if (it is Boolean && it) {
                finish()
            }
        }

        LoginCacheConfig.getInstance().addProtocolStateChange(this){
            // This passes true only when the new state equals AGREE.
            LoginHelper.getInstance()?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
        }
    }

    override fun initView() {
        dataBinding?.run {
            tbCompleteMaterialTitle?.setLeftCallBack {
                finish()
            }

        }
        dataBinding?.tvCompleteMaterialConfirm?.let { view ->
            // Ignore repeated clicks within 500 ms
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = currentTimeMillis
                    showLoading(null)
                    // The listener is added on every accepted click, before WeChat is launched, so
                    // the result can reach infoSuccess, onError or onCancel.
                    WXEntryCallBack.getInstance().addWXCodeSuccessListener(this)
                    if (WeiXinHelper.isInstallationWeiXin(this)) {
                        WeiXinHelper.initLoginWeixin(this)
                        clickWeixin = true
                    } else {
                        // When WeChat is missing, the loading indicator is hidden after a 200 ms
                        // delay and a toast asks the user to install it.
                        view.postDelayed({
                            hideLoading()
                            "请安装微信".showToastInCenter()
                        }, 200)
                    }
                }
            }
        }

    }


    override fun infoSuccess() {
        hideLoading()
        // The code is read from the shared WXEntryCallBack instance at the moment success is
        // reported.
        viewModel?.bindWeiXinCode(WXEntryCallBack.getInstance().wxUserCode)
    }

    override fun onError(message: String?) {
        hideLoading()
    }

    override fun onCancel() {
        hideLoading()
    }
    override fun onResume() {
        super.onResume()
        if (clickWeixin) {
            clickWeixin = false
            hideLoading()
        }
    }

    override fun onStop() {
        // The loading indicator is hidden whenever the activity stops, for example when WeChat
        // comes to the foreground.
        hideLoading()
        super.onStop()
    }

    override fun onDestroy() {
        // This unregisters from the shared callback that confirm clicks registered this activity
        // with.
        WXEntryCallBack.getInstance().removeWXCodeSuccessListener(this)
        super.onDestroy()
    }

    companion object {
        /**
         * These are the intent extra keys that initData reads.
         */
        const val PHONE = "complete_material_phone"
        const val SMS_CODE = "complete_material_sms_code"
        const val INVITE_CODE = "complete_material_invite_code"
    }
}
