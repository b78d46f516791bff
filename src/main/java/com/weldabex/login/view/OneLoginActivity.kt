/*
 * Runs the OneLogin SDK's one-tap phone login from a transparent activity. initData builds the
 * theme config and calls requestToken, after which the SDK shows its own auth page and reports
 * back through oneLoginListener. A successful result is packed into a JSON token and passed with
 * the captured phone number to the view model's phoneLogin, while most failures dismiss the auth
 * page and open OtherPhoneLoginActivity. The WeChat switch button registers this activity as a
 * WXCodeSuccessListener, so infoSuccess, onError and onCancel finish that path. Privacy consent
 * lives in the SDK's protocol check state, which the two dialogs set, and auth-page views cached
 * during view init are later clicked in code to repeat the user's action.
 */
package com.weldabex.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.UserInterfaceStyle
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.onelogin.view.GTContainerWithLifecycle
import com.geetest.onelogin.view.GTGifView
import com.geetest.onelogin.view.GTVideoView
import com.geetest.onelogin.view.LoadingImageView
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack
import com.lanmeto.unicorn.wxapi.utils.WeiXinHelper
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginOneLoginBinding
import com.weldabex.login.dialog.LoginPrivacyDialog
import com.weldabex.login.dialog.UserProtocolDialogFragment
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.OneLoginViewModel
import com.weldabex.login.widget.OneLoginOtherView
import com.synoro.toast.FtToastExtension

import java.lang.reflect.Field

import org.json.JSONObject

class OneLoginActivity : MSBaseActivity<LoginOneLoginBinding, OneLoginViewModel>(),
    WXEntryCallBack.WXCodeSuccessListener {

    /**
     * Both point at layouts on the SDK auth page, captured in onAuthActivityViewInit, and are
     * clicked in code after the privacy dialog is confirmed so the SDK handles the original tap
     * again.
     */
    var mOneLoginView: View? = null
    var mWeixinView: View? = null

    private var oneLoginThemeConfig: OneLoginThemeConfig? = null
    /**
     * Holds the JSON string with process_id, token and authCode built from the last successful SDK
     * result.
     */
    private var geeTestToken: String? = null
    private var invitationCode: String? = null

    /**
     * The auth page's back button; the custom view's first item clicks it to close the auth page
     * through the SDK's own handler.
     */
    private var mIvBack: View? = null

    //协议名称
    private var mOperatorsPrivacyName: String? = null
    /**
     * Name and URL are filled by reflection in onAuthActivityViewInit; the privacy dialog adds
     * them as a third entry only when the URL is non-empty.
     */
    private var mOperatorsPrivacyUrl: String? = null

    /**
     *  SDK回调
     *  <p>
     *  A callback function for the one-click login event
     */
    private val oneLoginListener: AbstractOneLoginListener = object : AbstractOneLoginListener() {
        // Loading is hidden first so every branch, including the exception path, starts without a
        // spinner.
        override fun onResult(jsonObject: JSONObject) {
            hideLoading()

            try {
                val status = jsonObject.getInt("status")
                if (status == 200) {
                    // getString throws when process_id or token is absent, which lands in the
                    // catch and switches to the other login page; authcode uses optString, so a
                    // missing value becomes an empty string, and it is stored under the key
                    // authCode.
                    val processId = jsonObject.getString("process_id")
                    val token = jsonObject.getString("token")
                    val authCode = jsonObject.optString("authcode")
                    // Shown again after the hide above because the server login in phoneLogin is
                    // still pending.
                    showLoading(null)
                    val loginObj = JSONObject()
                    loginObj.put("process_id", processId)
                    loginObj.put("token", token)
                    loginObj.put("authCode", authCode)
                    val loginToken = loginObj.toString()
                    geeTestToken = loginToken
                    viewModel?.phoneLogin(mOneLoginView, currentPhone, loginToken)
                } else {
                    // 这些错误码不切换到其他登录页面
                    when (jsonObject.getString("errorCode")) {
                        "-20303" -> {
                        }
                        "-20301" -> {
                        }
                        "-20302" -> {
                        }
                        else -> dismissAuthActivity2OtherPhoneLogin()
                    }
                }
            } catch (e: Exception) {
                // Any parse failure, for example a missing status or errorCode key, is handled
                // like an unlisted error code.
                dismissAuthActivity2OtherPhoneLogin()
            }
        }

        override fun onAuthActivityCreate(authActivity: Activity?) {
            super.onAuthActivityCreate(authActivity)
            if (authActivity != null) {
                // 未同意协议时弹出协议框
                LoginHelper.instance?.let {
                    // The protocol dialog opens only while the stored state is NOMAL, so a user
                    // who already agreed goes straight to the auth page.
                    if (it.getProtocolState() == LoginCons.UserProtocolState.NOMAL) {
                        showProtocolDialog(authActivity)
                    }
                }
            }
        }

        override fun onAuthActivityViewInit(tvTitle: TextView?, tvNumber: TextView?, tvSwitchAccount: TextView?, tvLogin: TextView?, tvSlogan: TextView?, tvPrivacy: TextView?, checkBox: CheckBox?, rvCheckBox: RelativeLayout?, rvTitle: RelativeLayout?, rvSecondRoot: RelativeLayout?, rvMainLayout: RelativeLayout?, lvPrivacy: LinearLayout?, rvLogin: RelativeLayout?, rvSwitchAccount: RelativeLayout?, ivBack: ImageView?, ivLogo: ImageView?, ivLoading: LoadingImageView?, gifLoading: GTGifView?, bgContainer: GTContainerWithLifecycle?, vdoViBackground: GTVideoView?, imageBackground: ImageView?, flRoot: FrameLayout?) {
            super.onAuthActivityViewInit(tvTitle, tvNumber, tvSwitchAccount, tvLogin, tvSlogan, tvPrivacy, checkBox, rvCheckBox, rvTitle, rvSecondRoot, rvMainLayout, lvPrivacy, rvLogin, rvSwitchAccount, ivBack, ivLogo, ivLoading, gifLoading, bgContainer, vdoViBackground, imageBackground, flRoot)
            // Resets the SDK checkbox on every auth page, so consent must come from this view's
            // checkbox or one of the two dialogs.
            OneLoginHelper.with().setProtocolCheckState(false)
            mIvBack = ivBack
            mWeixinView = rvSwitchAccount
            mOneLoginView = rvLogin
            if (tvPrivacy != null) {
                val spanable = tvPrivacy.text
                if (spanable != null && spanable is SpannableString) {
                    val clickableSpans = spanable.getSpans(0, spanable.length, ClickableSpan::class.java)
                    // Takes the last clickable span in the privacy text, then reads its class's
                    // declared fields a and b; if either lookup fails, the exception is dropped
                    // and the previous values stay.
                    val clickable = clickableSpans.last()
                    val spanClass = clickable::class.java
                    // 通过反射读取运营商协议的名称和链接
                    try {
                        var field: Field = spanClass.getDeclaredField("a")
                        field.isAccessible = true
                        mOperatorsPrivacyName = field[clickable]?.toString()

                        field = spanClass.getDeclaredField("b")
                        field.isAccessible = true
                        mOperatorsPrivacyUrl = field[clickable]?.toString()
                    } catch (e: Exception) {

                    }

                }
            }
        }

        override fun onPrivacyClick(privacyName: String?, privacyUrl: String?) {
            privacyUrl?.let {
                // Opens only when the SDK supplies a URL; a missing name falls back to the generic
                // title "协议".
                openWebActivity(privacyName ?: "协议", it)
            }
        }

        override fun onLoginButtonClick() {
            //添加loading效果
            showLoading(null)
            // Without consent the privacy dialog opens; confirming marks the protocol checked and
            // clicks the login view after 300 ms, so the SDK processes the tap now that the box is
            // checked.
            if (!OneLoginHelper.with().isPrivacyChecked) {
                showLoginPrivacyDialog {
                    mOneLoginView?.postDelayed({ mOneLoginView?.callOnClick() }, 300)
                }
            }
        }

        override fun onSwitchButtonClick() {
            super.onSwitchButtonClick()
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                showLoginPrivacyDialog {
                    mWeixinView?.postDelayed({ mWeixinView?.callOnClick() }, 300)
                }
                // Returning here keeps the WeChat flow from starting until the delayed re-click
                // arrives with consent granted.
                return
            }
            showLoading(null)
            // Registers this activity for the WeChat code callback before launching, so
            // infoSuccess, onError or onCancel receives the outcome.
            WXEntryCallBack.getInstance().addWXCodeSuccessListener(this@OneLoginActivity)
            if (WeiXinHelper.isInstallationWeiXin(this@OneLoginActivity)) {
                WeiXinHelper.initLoginWeixin(this@OneLoginActivity)
            } else {
                // The hide and toast are posted after 200 ms on the cached switch view rather than
                // run immediately.
                mWeixinView?.postDelayed({
                    hideLoading()
                    FtToastExtension.showToastInCenter("请安装微信")
                }, 200)
            }
        }

        override fun onRequestTokenSecurityPhone(phone: String) {
            super.onRequestTokenSecurityPhone(phone)
            // Stores the number the SDK reports for the token request; it is later passed to
            // phoneLogin.
            setCurrentPhone(phone)
        }

        override fun onLoginLoading() {
            showLoading(null)
        }
    }

    /**
     * Empty values are ignored, so currentPhone keeps its last non-empty value.
     */
    private fun setCurrentPhone(currentPhone: String) {
        if (!TextUtils.isEmpty(currentPhone)) {
            this.currentPhone = currentPhone
        }
    }

    /**
     * Stays true until the first onPause; after that, onResume finishes the activity.
     */
    private var isFirst = true //冷启动标识，true为第一次进入当前页面
    private var currentPhone = "00000000000" //当前手机号

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the transparent theme applies when the window is created.
        setTheme(R.style.FirstLoginTransparent)
        super.onCreate(savedInstanceState)
    }

    private fun initOneLogin() {
        invitationCode = ""
        // The spinner appears only when the SDK reports no valid pre-fetched token result.
        if (!OneLoginHelper.with().isPreGetTokenResultValidate) {
            showLoading(null)
        }
        oneLoginRequestToken()
    }

    private fun oneLoginRequestToken() {
        // The custom view is registered before requestToken, so its configuration already exists
        // when the auth page is built.
        initLogin()
        OneLoginHelper.with().requestToken(oneLoginThemeConfig, oneLoginListener)
    }

    private fun initLogin() {
        val otherView = AuthRegisterViewConfig.Builder()
        val view = OneLoginOtherView(this)
        // The first item closes the auth page by clicking the SDK back button; the second starts
        // PhoneLoginActivity on top of it.
        view.setItemClickListener({
            //关闭授权页
            mIvBack?.callOnClick()
        }, {
            startActivity(Intent(this, PhoneLoginActivity::class.java))
        })

        val config = otherView.setView(view)
            .setRootViewId(0)
            .build()
        // The key other_title names this registered view; OneLoginOtherView supplies its layout.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("other_title", config)
    }

    private fun initConfig(): OneLoginThemeConfig {

        // The clause URLs are read from LoginCacheConfig when this runs in initData, so later
        // changes to the cached URLs do not reach this config.
        val builder = OneLoginThemeConfig.Builder()
            .setAuthBGImgPath("cl_new_first_login_bg")
            .setStatusBar(
                Color.TRANSPARENT,
                UserInterfaceStyle.UNSPECIFIED,
                true
            )
            .setAuthNavLayout(
                -1,
                44,
                false,
                true
            )
            .setAuthNavReturnImgView(
                "back_fork", 24, 24, true,
                16, 10
            )
            .setLogoImgView(
                "login_logo", 80, 80, false,
                140, 0, 0
            )
            .setSlogan(false)
            .setLogBtnLayout(
                "shape_btn_primary_r12",
                "shape_btn_primary_r12", 327, 50, 0, 240, 0
            )
            .setLogBtnTextView(
                "本机号码一键登录",
                Color.WHITE, 15
            )
            .setLogBtnTextViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .setNumberView(
                Color.parseColor("#333333"),
                28, 260, 0, 0
            )
            .setNumberViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .setSwitchView(
                "微信登录",
                Color.WHITE, 16, true, 0, 174, 0
            )
            .setSwitchViewLayout("shape_solid_00b86b_r12", 327, 50)
            .setSwitchViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .setPrivacyLayout(315, 0, 24, 0, false)
            .setPrivacyCheckBox(
                "tv_left_protocol_nomal",
                "tv_left_protocol_selected", false, 14, 14, 0, 2
            )
            .setPrivacyClauseView(
                Color.parseColor("#999999"),
                Color.parseColor("#333333"), 12
            )
            .setPrivacyTextGravity(Gravity.START)
            .setPrivacyTextView(
                "同意",
                "和",
                "及",
                ""
            )
            .setPrivacyClauseText(
                "《用户协议》",
                LoginCacheConfig.getInstance().userPersonProtocol,
                "《隐私协议》",
                LoginCacheConfig.getInstance().userPrivacyProtocol,
                null,
                null
            )
            .setPrivacyAddFrenchQuotes(true)
            .setPrivacyUnCheckedToastText(false, "")
        return builder.build()
    }

    /**
     * 弹出隐私协议框
     */
    private fun showLoginPrivacyDialog(callback: () -> Unit) {
        synchronized(this) {
            // The dialog is attached to the topmost activity, usually the SDK auth page; with no
            // activity on the stack nothing is shown and the callback never runs.
            val topActivity = ActManager.getTop() ?: return
            LoginPrivacyDialog(topActivity)
                .run {
                    val map = mutableMapOf<String, String?>()
                    map["《用户协议》"] = LoginCacheConfig.getInstance().userPersonProtocol
                    map["《隐私协议》"] = LoginCacheConfig.getInstance().userPrivacyProtocol
                    // The operator clause is added only when reflection found a non-empty URL; its
                    // key wraps the reflected name in the same brackets as the other two titles.
                    mOperatorsPrivacyUrl?.takeIf { it.isNotEmpty() }?.let {
                        map["《${mOperatorsPrivacyName}》"] = it
                    }
                    setPrivacyList(map) { privacy ->
                        //打开协议页面
                        openWebActivity(privacy.key, privacy.value)
                    }
                    // Confirming sets the SDK check state before the callback, so the programmatic
                    // re-click passes the isPrivacyChecked test.
                    setClickConfirm {
                        OneLoginHelper.with().setProtocolCheckState(true)
                        callback()
                    }
                    show()
                }
        }
    }

    /**
     * 弹出隐私协议框
     */
    private fun showProtocolDialog(activity: Context) {
        // Locks on the class object, not the instance that showLoginPrivacyDialog locks on, so the
        // two dialogs do not share a monitor.
        synchronized(OneLoginActivity::class.java) {
            val mUserProtocolDialog = UserProtocolDialogFragment(activity)
            // Disagreeing closes the SDK auth page, and agreeing only sets the checkbox state,
            // leaving the user on the page.
            mUserProtocolDialog.setOnClickDisagreeListener { OneLoginHelper.with().dismissAuthActivity() }
            mUserProtocolDialog.setOnClickAgreeListener { OneLoginHelper.with().setProtocolCheckState(true) }
            mUserProtocolDialog.show()
        }
    }

    private fun openWebActivity(title: String, url: String?) {
        /** 打开隐私协议 */
        ActManager.getTop()?.run {
            val intent = Intent(this, LoginWebActivity::class.java)
            url?.let { intent.putExtra("web_url", it) }
            intent.putExtra("web_title", title)
            startActivity(intent)
        }
    }

    /**
     * 关闭授权页面,切换跳转到其他登录页面
     */
    private fun dismissAuthActivity2OtherPhoneLogin() {
        // Closes the SDK page first, then opens the alternative login screen.
        OneLoginHelper.with().dismissAuthActivity()
        otherPhoneLogin()
    }

    override fun onDestroy() {
        // Unregisters both the SDK listener and the login-forever observer that initViewObserver
        // added, so neither calls back into a destroyed activity.
        mOneLoginView = null
        //移除SDK监听事件
        OneLoginHelper.with().removeOneLoginListener()
        LoginCacheConfig.getInstance().removeIsLoginForeverChange(mIsLoginForeverObserver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A resume after any pause finishes this host, because returning to it means the SDK flow
        // or a launched screen has ended.
        if (!isFirst) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        isFirst = false
        // Switches to the second transparent theme once the activity has been covered.
        setTheme(R.style.LoginCompatTransparent)
    }

    /**
     * 其他方式登录
     */
    private fun otherPhoneLogin() {
        startActivity(Intent(this, OtherPhoneLoginActivity::class.java))
    }

    override fun infoSuccess() {
        hideLoading()
        // The WeChat code is read from the shared callback singleton, not passed in, and is sent
        // with an empty second argument.
        val weixin = WXEntryCallBack.getInstance().wxUserCode
        viewModel?.loginWeiXin(weixin, "")
    }

    /**
     * A null message gives no toast, but loading is always hidden.
     */
    override fun onError(message: String?) {
        message?.let {
            FtToastExtension.showToastInCenter(it)
        }
        hideLoading()
    }

    override fun onCancel() {
        hideLoading()
    }

    override fun initView() {
    }

    override fun initData() {
        // The theme config must exist before initOneLogin, because requestToken receives it.
        oneLoginThemeConfig = initConfig()
        //过一键登录中转
        initOneLogin()
    }

    override fun creatLayoutId(): Int {
        return R.layout.login_one_login
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    override fun initViewObserver() {
        viewModel?.getUIOB()?.showErrorDialog?.observe(this) { msg: String ->
            FtToastExtension.showToastInCenter(msg)
        }

        // Uses the same observer instance that onDestroy removes, so registration and removal pair
        // up.
        LoginCacheConfig.getInstance().addIsLoginForeverChange(mIsLoginForeverObserver)

        LoginCacheConfig.getInstance()
            .addProtocolStateChange(this) {
                // The protocol state is forwarded as a boolean that is true only for AGREE.
                LoginHelper.instance?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
            }
    }

    private val mIsLoginForeverObserver = Observer<Boolean> {
        // Comparing with true also covers a null value, so only an explicit true closes the auth
        // page and this activity.
        if (true == it) {
            OneLoginHelper.with().dismissAuthActivity()
            finish()
        }
    }

    companion object {
        const val GEE_TEST_TOKEN = "one_login_gee_test_token"
    }
}
