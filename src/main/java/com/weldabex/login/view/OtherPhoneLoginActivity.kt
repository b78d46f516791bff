/*
 * Runs the login entry page. initView wires the close, phone, WeChat and tick views to click
 * listener objects and builds the agreement text with two clickable ranges. initViewObserver ties
 * the page to shared login state: a login closes it, and a protocol state change is forwarded to
 * LoginHelper. As a WeChat code listener, the page turns a received code into a login request on
 * the view model, and it removes itself as a listener on destroy.
 */
package com.weldabex.login.view

import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack
import com.ms.baselib.proxy.setClickText
import com.synoro.toast.showToastInCenter
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginOtherPhoneBinding
import com.weldabex.login.dialog.LoginPrivacyDialog
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.OtherPhoneLoginViewModel

/**
 * 登录入口: phone login or WeChat login, under the user and privacy agreements the user ticks.
 * A WeChat login answer comes back through WXEntryCallBack; a login closes the page.
 */
class OtherPhoneLoginActivity : MSBaseActivity<LoginOtherPhoneBinding, OtherPhoneLoginViewModel>(),
    WXEntryCallBack.WXCodeSuccessListener {

    /** The agreement tick; WeChat login waits for it to be selected. */
    var loginProtocolView: View? = null
    /**
     * Set in initView so that other code can reach the WeChat button.
     */
    var loginWeiXinView: View? = null
    /**
     * When this is true on resume, the loading indicator is hidden and the flag is cleared.
     */
    var clickWeixin = false

    override fun creatLayoutId(): Int = R.layout.login_other_phone

    override fun getViewModelId(): Int = 0

    override fun initView() {
        // Nothing is wired when the binding is null.
        dataBinding?.run {
            loginProtocolView = ivOtherPhoneLoginProtocol
            loginWeiXinView = tvOtherPhoneLoginWeixin
            ivOtherPhoneLoginFinish.setOnClickListener(OtherPhoneLoginFinishClickListener(ivOtherPhoneLoginFinish, 500, this@OtherPhoneLoginActivity))
            tvOtherPhoneLoginPhone.setOnClickListener(OtherPhoneLoginPhoneClickListener(tvOtherPhoneLoginPhone, 500, this@OtherPhoneLoginActivity))
            tvOtherPhoneLoginWeixin.setOnClickListener(
                OtherPhoneLoginWeiXinClickListener(tvOtherPhoneLoginWeixin, 500, this@OtherPhoneLoginActivity, tvOtherPhoneLoginWeixin)
            )
            // Each tap flips the tick, and its selected state serves as the agreement flag.
            ivOtherPhoneLoginProtocol.setOnClickListener { it.isSelected = !it.isSelected }
            val text = SpannableString("我已阅读并同意《用户协议》和《隐私协议》")
            val color = ContextCompat.getColor(this@OtherPhoneLoginActivity, R.color.text_agreement_color)
            // The ranges are end-exclusive indexes into the fixed text. 7 to 13 covers 《用户协议》 (six
            // characters at 7 to 12), and 14 to 20 covers 《隐私协议》, skipping 和 at 13. Editing the
            // sentence means recounting both ranges.
            text.setClickText(7, 13, color) { openWebActivity("《用户协议》", LoginCacheConfig.getInstance().userPersonProtocol) }
            text.setClickText(14, 20, color) { openWebActivity("《隐私协议》", LoginCacheConfig.getInstance().userPrivacyProtocol) }
            // Needed for the spans to react to taps.
            tvOtherPhoneLoginProtocol.movementMethod = LinkMovementMethod.getInstance()
            tvOtherPhoneLoginProtocol.text = text
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.showErrorDialog?.observe(this, OtherPhoneLoginToastObserver)
        LoginCacheConfig.getInstance().addIsLoginChange(this, OtherPhoneLoginObserverAdapter {
            // Only a Boolean true closes the page; false or a value of another type is ignored.
            if (it is Boolean && it) finish()
        })
        LoginCacheConfig.getInstance().addProtocolStateChange(this, OtherPhoneLoginObserverAdapter {
            // Sends true only for the AGREE state; if LoginHelper has no instance, the change is
            // dropped.
            LoginHelper.getInstance()?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
        })
    }

    override fun initData() {
    }

    /**
     * 展示登录隐私弹窗: agreeing ticks the agreement and runs the callback.
     */
    fun showLoginPrivacyDialog(callback: () -> Unit) {
        LoginPrivacyDialog(this)
            .setPrivacyList(
                mutableMapOf(
                    "《用户协议》" to LoginCacheConfig.getInstance().userPersonProtocol,
                    "《隐私协议》" to LoginCacheConfig.getInstance().userPrivacyProtocol
                )
            ) { openWebActivity(it.key, it.value) }
            .setClickConfirm {
                // The tick is set before callback runs, so the callback sees the agreement already
                // given.
                loginProtocolView?.isSelected = true
                callback()
            }
            .show()
    }

    private fun openWebActivity(title: String, url: String?) {
        // Starts from the top activity known to ActManager; if there is none, nothing opens.
        ActManager.getTop()?.let {
            val intent = Intent(it, LoginWebActivity::class.java)
            url?.let { iu -> intent.putExtra("web_url", iu) }
            intent.putExtra("web_title", title)
            it.startActivity(intent)
        }
    }

    override fun infoSuccess() {
        // Replaces any current loading indicator with a fresh one for the login request.
        hideLoading()
        showLoading(null)
        // Uses the code held by WXEntryCallBack; the second argument is passed empty.
        viewModel?.loginWeiXin(WXEntryCallBack.getInstance().wxUserCode, "")
    }

    override fun onError(message: String?) {
        hideLoading()
        // The toast is skipped when the message is null.
        message?.showToastInCenter()
    }

    override fun onCancel() {
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so the hide happens once each time the flag is set.
        if (clickWeixin) {
            clickWeixin = false
            hideLoading()
        }
    }

    override fun onDestroy() {
        // Removed before super, so the shared WXEntryCallBack no longer holds this destroyed
        // activity.
        WXEntryCallBack.getInstance().removeWXCodeSuccessListener(this)
        super.onDestroy()
    }
}
