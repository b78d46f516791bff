/*
 * Lets the user confirm their stored phone number with an SMS code before moving on to
 * ChangePhoneActivity. On open, and on each tap of the send button, a captcha is shown. A passed
 * captcha calls the view model's smscode, and a true smscodeEvent starts the button's countdown
 * and focuses the code field. A six-character code triggers verificationPhone, and a true
 * verificationEvent opens the change-phone screen and finishes this one. The apply reason from the
 * intent goes with every request.
 */
package com.ms.app_mine.ui

import android.view.View
import android.widget.Checkable
import com.kb.common.manager.UIManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityVerificationPhoneBinding
import com.ms.app_mine.view_model.VerificationPhoneViewModel
import com.ms.baselib.proxy.KeyBoardExtension
import com.ms.baselib.proxy.ProxyTextWatcher
import com.ms.baselib.proxy.TextStringExtension
import com.ms.baselib.proxy.ViewClickExtension
import com.synoro.captcha.CaptchaHelper
import com.synoro.toast.FtToastExtension

/**
 * 验证手机号码
 */
class VerificationPhoneActivity : MSBaseActivity<MineActivityVerificationPhoneBinding, VerificationPhoneViewModel>(){
    companion object {
        const val APPLY_REASON = "verification_phone_apply_reason"
    }

    /**
     * Holds the view that keyBoardRunnable will show the keyboard for. It is set in showKeyBoard.
     */
    private var showKeyBoardView: View? = null
    private var mApplyReason: String = ""
    override fun initData() {
        // A missing extra becomes an empty string, so the later length > 0 checks serve as the
        // "has a reason" flag.
        mApplyReason = intent?.getStringExtra(APPLY_REASON) ?: ""
    }

    override fun creatLayoutId() = R.layout.mine_activity_verification_phone

    override fun initViewObserver() {
        viewModel.uiob.showErrorDialog.observe(this) {
            it?.let { message ->
                FtToastExtension.showToastInBottom(message)
            }
        }

        viewModel.uiob.smscodeEvent.observe(this) {
            // False values are ignored, so a failed send leaves the countdown idle.
            if (it) {
                dataBinding.ctvVerificationPhoneCodeSend.startCountdown()
                showKeyBoard(dataBinding.setVerificationPhoneCodeInput)
            }
        }

        viewModel.uiob.verificationEvent.observe(this){
            if (it){
                UIManager.turnToAct(this, ChangePhoneActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Hides the keyboard, cancels any pending show and schedules a new one 200 ms later. Repeated
     * calls therefore leave only one delayed show.
     */
    private fun showKeyBoard(setVerificationPhoneCodeInput: View?) {
        setVerificationPhoneCodeInput?.let {
            KeyBoardExtension.hideKeyBoard(this, it)
            it.removeCallbacks(keyBoardRunnable)
            it.postDelayed(keyBoardRunnable, 200)
            showKeyBoardView = it
        }
    }
    private val keyBoardRunnable = Runnable {
        showKeyBoardView?.let {
            KeyBoardExtension.showKeyBoard(this, it)
        }
    }

    //人机验证
    private var mCaptchaHelper: CaptchaHelper? = CaptchaHelper(this).apply {
        // Any failure to register the helper as a lifecycle observer is swallowed, and the helper
        // is still created.
        try {
            lifecycle.addObserver(this)
        }catch (e : Exception){}
        // The SMS request starts here, once the captcha passes. It sends the validate token, the
        // error count and whether an apply reason exists.
        setOnCaptchaValidateListener { validate: String, errorCount: Int ->
            viewModel?.smscode(validate, errorCount, mApplyReason.length>0)
        }
    }

    override fun initView() {
        dataBinding.tbVerificationPhoneTitle.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("安全验证")
        }
        val phone = LoginManager.instance.phone
        // Numbers starting with "+" are masked as they are; any other number gets a "+86 " prefix
        // before its masked form.
        dataBinding.tvVerificationPhone.text = if (phone != null && phone.startsWith("+")) {
            TextStringExtension.showPhoneWithHide(phone)
        } else {
            "+86 ${phone?.let { TextStringExtension.showPhoneWithHide(it) }}"
        }

        // Tapping send only opens the captcha. The code is requested from the captcha listener
        // above.
        dataBinding.ctvVerificationPhoneCodeSend.setOnExternalClickListener {
            mCaptchaHelper?.show()
            false
        }

        // 500ms 内的重复点击被忽略
        val tvVerificationPhoneCodeVanish = dataBinding.tvVerificationPhoneCodeVanish
        tvVerificationPhoneCodeVanish.setOnClickListener {
            val currentTime: Long = System.currentTimeMillis()
            // Checkable views skip the time check. Any other view opens the help screen only if
            // more than 500 ms have passed since its last recorded click.
            if (currentTime - ViewClickExtension.getLastClickTime(tvVerificationPhoneCodeVanish) > 500L || tvVerificationPhoneCodeVanish is Checkable) {
                ViewClickExtension.setLastClickTime(tvVerificationPhoneCodeVanish, currentTime)
                UIManager.turnToAct(this@VerificationPhoneActivity,VerificationPhoneVanishActivity::class.java)
            }
        }

        dataBinding.setVerificationPhoneCodeInput.addTextChangedListener(object :
            ProxyTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                val code = TextStringExtension.getTextTrim(dataBinding.setVerificationPhoneCodeInput)
                // Runs on every text change. Verification fires whenever the trimmed text is
                // exactly six characters, so typing the sixth digit submits at once.
                if (code?.length == 6){
                    verificationPhone()
                }
            }
        })

        // Posting defers the first captcha until the view has been laid out.
        dataBinding.setVerificationPhoneCodeInput.post {
            mCaptchaHelper?.show()
        }
    }

    internal fun verificationPhone(){
        showLoading(null)
        // A null trimmed code is sent as an empty string. The reason flag and the raw reason are
        // both passed.
        viewModel?.verification(TextStringExtension.getTextTrim(dataBinding.setVerificationPhoneCodeInput)?:"",mApplyReason.length>0,mApplyReason)
    }

    override fun getViewModelId(): Int=  0
}
