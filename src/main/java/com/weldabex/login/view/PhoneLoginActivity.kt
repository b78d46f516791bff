/*
 * Drives a two-page phone login screen: a horizontal, snap-paged RecyclerView shows the phone
 * input at position 0 and the verification-code input at position 1. Requesting a code first needs
 * privacy agreement through a dialog; it then stores phone and country and shows a captcha. The
 * captcha's validate callback asks the view model to send an SMS code, and a true smscodeEvent
 * moves the pager to page 1. Confirming the code calls phoneLogin with the stored phone, country,
 * code and wxCode, and the screen finishes once the login-state listener reports true.
 */
package com.weldabex.login.view

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.weldabex.login.R
import com.weldabex.login.adapter.NewPhoneLoginAdapter
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginPhoneBinding
import com.weldabex.login.dialog.ChangePhoneIDDialog
import com.weldabex.login.dialog.LoginPrivacyDialog
import com.weldabex.login.dialog.NewLoginTipDialog
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.PhoneLoginViewModel
import com.ms.baselib.proxy.hideKeyBoard
import com.ms.baselib.proxy.showKeyBoard as showSoftKeyBoard
import com.ms.baselib.utils.setStatusBarCustom
import com.ms.basewidget.widget.NotScrollLinearLayoutManager
import com.synoro.captcha.CaptchaHelper
import com.synoro.toast.showToastInCenter

class PhoneLoginActivity : MSBaseActivity<LoginPhoneBinding, PhoneLoginViewModel>() {


    var mAdapter: NewPhoneLoginAdapter? = null

    private var mPhone: String = ""
    private var mCountry: String = ""
    private var smsCode: String = ""

    /**
     * An empty value leaves the agreement state untouched. When initView assigns it, mAdapter is
     * still null, so the update is skipped and the adapter gets wxCode.isNotEmpty() through its
     * constructor instead.
     */
    private var wxCode = ""
        set(value) {
            if (value.isNotEmpty()) mAdapter?.updateAgreeState(true)
            field = value
        }

    private var mLayoutManager: NotScrollLinearLayoutManager? = null

    private var mCaptchaHelper: CaptchaHelper? = null

    private var showKeyBoardView: View? = null

    /**
     * The validate listener reads mPhone and mCountry when the callback fires, not when it is
     * registered, so getVerification must store them before show(). Any exception from registering
     * the lifecycle observer is swallowed.
     */
    init {
        mCaptchaHelper = CaptchaHelper(this)
            .apply {
                try {
                    lifecycle.addObserver(this)
                } catch (e: Exception) {
                }
                setOnCaptchaValidateListener { validate, captchaResult ->
                    viewModel?.smscode(mPhone, mCountry, validate, captchaResult)
                }
            }
    }

    override fun creatLayoutId(): Int {
        return R.layout.login_phone
    }

    override fun initView() {
        wxCode = intent?.getStringExtra(WX_UNION_ID) ?: ""
        dataBinding?.vPhoneLoginStatusBar?.setStatusBarCustom()
        dataBinding?.nsrvPhoneLoginPage?.let { nsrvPhoneLoginPage ->
            mLayoutManager = NotScrollLinearLayoutManager(
                this@PhoneLoginActivity,
                RecyclerView.HORIZONTAL, false
            )
            nsrvPhoneLoginPage.layoutManager = mLayoutManager
            PagerSnapHelper().attachToRecyclerView(nsrvPhoneLoginPage)
            // Every scroll event runs both lookups, and each found input restarts the delayed
            // keyboard. When both inputs are attached, the verification input is handled last, so
            // it ends up in showKeyBoardView.
            nsrvPhoneLoginPage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    showKeyBoard(recyclerView.findViewById(R.id.cet_new_phone_login_phone_input))
                    showKeyBoard(recyclerView.findViewById(R.id.set_new_phone_login_verification_input))
                }
            })
            // The flag tells the adapter whether a non-empty union id came with the intent.
            mAdapter = NewPhoneLoginAdapter(wxCode.isNotEmpty()).apply {
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.iv_new_phone_login_phone_back,
                        R.id.iv_new_phone_login_verification_back -> {
                            // On page 1 this steps back to page 0; on page 0 it closes the screen.
                            if (!clickPhoneLoginBack()) finish()
                        }
                        R.id.tv_new_phone_login_verification_not_received -> {
                            AppManager.getInstance().clickSensorsPush(
                                view,
                                AppSensorsCons.LOGIN_VERIFICATION_NOT_RECEIVED
                            )
                            showVerificationNotReceivedDialog()
                        }
                    }
                }
                // The dialog is built lazily on first click; see changePhoneIDDialog.
                setClickChangePhoneID { changePhoneIDDialog.show() }
                setClickGetVerification { view, phone, country, isAgree ->
                    AppManager.getInstance()
                        .clickSensorsPush(view, AppSensorsCons.LOGIN_GET_VERIFICATION)
                    getVerification(phone, country, isAgree)
                }
                // A resend skips the agreement check and shows the captcha again, reusing the last
                // stored phone and country.
                setClickAgainGetVerification { mCaptchaHelper?.show() }
                setClickVerificationConfirm { view, smsCode ->
                    AppManager.getInstance()
                        .clickSensorsPush(view, AppSensorsCons.LOGIN_VERIFICATION_CONFIRM)
                    clickVerificationConfirm(view, smsCode)
                }
            }
            nsrvPhoneLoginPage.adapter = mAdapter
        }
    }

    /**
     * The target view is read when the runnable runs, so it shows the keyboard for whichever view
     * was set last.
     */
    private val keyBoardRunnable = Runnable {
        showKeyBoardView?.let { showSoftKeyBoard(it) }
    }

    /**
     * 延迟，等待页面切换完成后弹出软键盘
     */
    private fun showKeyBoard(view: View?) {
        // The keyboard is hidden at once, and any pending show is cancelled before a new one is
        // posted. A stream of scroll events therefore keeps pushing the show back, so it happens
        // 800 ms after the last event.
        view?.let { _view ->
            hideKeyBoard(_view)
            _view.removeCallbacks(keyBoardRunnable)
            _view.postDelayed(keyBoardRunnable, 800)
            showKeyBoardView = _view
        }
    }


    /**
     * 未收到验证码提示弹窗
     */
    private fun showVerificationNotReceivedDialog() {
        synchronized(this@PhoneLoginActivity) {
            // A new dialog instance is created and shown on every call.
            NewLoginTipDialog(this)
                .setDialogText(
                    "未收到验证码？",
                    LoginCons.LoginTextString.VERIFICATION_NOT_RECEIVED,
                    Gravity.START, rightText = "我知道了"
                )
                .show()
        }
    }

    /**
     * 点击了 确认 进行下一步登录
     */
    private fun clickVerificationConfirm(view: View, smsCode: String) {
        this.smsCode = smsCode
        showLoading(null)
        viewModel?.phoneLogin(view, mPhone, mCountry, smsCode, wxCode)
    }

    /**
     * 登录 获取验证码
     * 判断是否同意隐私 协议
     * 获取验证码
     */
    private fun getVerification(phone: String?, country: String?, isAgree: Boolean?) {
        // Null counts as not agreed. The dialog's confirm callback passes true, so the recursive
        // call takes the else branch and then marks the adapter as agreed. Dismissing without
        // confirming calls nothing.
        if (isAgree != true) {
            showLoginPrivacyDialog {
                getVerification(phone, country, it)
                mAdapter?.updateAgreeState(it)
            }
        } else {
            mPhone = phone.orEmpty()
            mCountry = country.orEmpty()
            mCaptchaHelper?.show()
        }
    }


    /**
     * 展示登录隐私弹窗
     */
    private fun showLoginPrivacyDialog(backFun: ((anyBack: Boolean) -> Unit)? = null) {
        synchronized(PhoneLoginActivity::class.java) {
            // Each map key is shown as an entry title, and its value is the URL that opens when
            // that entry is clicked.
            LoginPrivacyDialog(this)
                .setPrivacyList(
                    mutableMapOf(
                        "《用户协议》" to LoginCacheConfig.getInstance().userPersonProtocol,
                        "《隐私协议》" to LoginCacheConfig.getInstance().userPrivacyProtocol
                    )
                ) { openWebActivity(it.key, it.value) }
                .setClickConfirm { backFun?.invoke(true) }
                .show()
        }
    }

    /**
     * 打开webActivity 界面
     */
    private fun openWebActivity(title: String, url: String?) {
        // The intent starts from the top activity tracked by ActManager. If there is none, nothing
        // opens, and a null URL leaves out the web_url extra.
        ActManager.getTop()?.let {
            val intent = Intent(it, LoginWebActivity::class.java)
            url?.let { iu -> intent.putExtra("web_url", iu) }
            intent.putExtra("web_title", title)
            it.startActivity(intent)
        }
    }

    /**
     * 验证码获取成功
     */
    private fun getVerificationCode() {
        // The first send scrolls from page 0 to page 1. That scroll also triggers the delayed
        // keyboard. A resend while already on page 1 only shows the success toast.
        mAdapter?.notifyDataSetChanged()
        if (mLayoutManager?.findFirstVisibleItemPosition() != 1) {
            mLayoutManager?.scrollToPosition(1)
        } else "验证码发送成功".showToastInCenter()
    }

    override fun initViewObserver() {
        // Only true reacts; false or null is ignored. Error messages are shown as centered toasts.
        viewModel?.uiob?.smscodeEvent?.observe(this) { if (it == true) getVerificationCode() }
        viewModel?.uiob?.showErrorDialog?.observe(this) { it.showToastInCenter() }

        //用户已经登录
        LoginCacheConfig.getInstance().addIsLoginChange(this) {
            // The value is untyped, so only a Boolean true closes the screen.
            if (it is Boolean && it) finish()
        }
        // 协议状态修改
        LoginCacheConfig.getInstance().addProtocolStateChange(this) {
            // The state is passed on as true only when it equals AGREE.
            LoginHelper.getInstance()?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initData() {
    }


    /**
     * Returns true after scrolling back one page, for example from position 1 to 0. It returns
     * false at position 0 or when there is no layout manager, which lets callers fall through to
     * closing the screen.
     */
    private fun clickPhoneLoginBack() =
        mLayoutManager?.findFirstVisibleItemPosition()?.let {
            if (it != 0) {
                mLayoutManager?.scrollToPosition(it - 1)
                true
            } else false
        } ?: false


    /**
     * The country data is read from the view model once, at first access. Later changes to those
     * events do not reach this dialog, and a selected item's phoneCode is passed to the adapter.
     */
    private val changePhoneIDDialog by lazy {
        ChangePhoneIDDialog(this)
            .updateData(
                viewModel?.uiob?.countryPhoneCodeEvent?.value,
                viewModel?.uiob?.countryPhoneCodeTitlePositionEvent?.value?.values?.toMutableList()
            ).setOnItemClick {
                mAdapter?.updatePhoneID(it?.phoneCode)
            }
    }

    /**
     * The system back key shares the page-back logic, so default back handling runs only on page
     * 0.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickPhoneLoginBack()) true
            else super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * This is the intent extra key that initView reads into wxCode.
         */
        const val WX_UNION_ID = "wx_union_id"
    }


}
