/*
 * Collects a phone number and an SMS code, then asks the view model to bind them to the union id
 * read from the launching intent. Requesting a code goes through the captcha helper built in init:
 * its validate callback calls getSmscode, and a true smscodeEvent from the view model starts the
 * countdown. Text watchers on both fields re-run isPhoneComplete and isEditTextAllComplete to
 * enable the code field and the bind button. A login change to true closes the screen.
 */
package com.weldabex.login.view

import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.LoginBindingPhoneBinding
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.helper.LoginHelper
import com.weldabex.login.viewmodel.BindingPhoneViewModel
import com.ms.baselib.proxy.ProxyTextWatcher
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.isPhoneValid
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.notEmpty
import com.synoro.captcha.CaptchaHelper
import com.synoro.toast.showToastInCenter

class BindingPhoneActivity : MSBaseActivity<LoginBindingPhoneBinding, BindingPhoneViewModel>() {
    /**
     * Assigned once in init and registered as a lifecycle observer there, before any view exists.
     */
    private var mCaptchaHelper: CaptchaHelper? = null
    /**
     * Filled in initData from the intent; an absent extra or a null intent leaves it empty, and
     * that empty value is still passed to binding.
     */
    var wxUnionId = ""
    /**
     * Overwritten on every bind click and on every code request.
     */
    var phone = ""
    var smsCode = ""

    companion object {
        const val WX_UNION_ID = "wx_unionId"
    }

    override fun creatLayoutId() = R.layout.login_binding_phone

    override fun getViewModelId() = 0

    override fun initViewObserver() {
        // Only a true value shows the toast and starts the countdown; false or null is ignored.
        viewModel?.UIOB?.smscodeEvent?.observe(this) {
            if (it == true) {
                "验证码已发送请查收".showToastInCenter()
                dataBinding?.ctvBindingPhoneCode?.startCountdown()
            }
        }
        viewModel?.UIOB?.showErrorDialog?.observe(this) {
            it.showToastInCenter()
        }
        // Finishes only when the value is a Boolean true; values of other types are ignored.
        LoginCacheConfig.getInstance().addIsLoginChange(this) { isLogin ->
            if (isLogin is Boolean && isLogin) finish()
        }
        // The protocol state is reduced to a boolean (agree or not) for LoginHelper.
        LoginCacheConfig.getInstance().addProtocolStateChange(this) {
            LoginHelper.getInstance()
                ?.onPrivacyStatusChange(it == LoginCons.UserProtocolState.AGREE)
        }
    }

    override fun initData() {
        wxUnionId = intent?.getStringExtra(WX_UNION_ID).orEmpty()
    }

    override fun initView() {
        //手机号
        dataBinding?.cetBindingPhonePhone?.addTextChangedListener(object : ProxyTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                dataBinding?.cetBindingPhonePhone?.run {
                    if (notEmpty()) {
                        // Any text not starting with "1" is cleared entirely, so typing "2" leaves
                        // an empty field. setText("") fires this watcher again, and that call
                        // updates the enabled states, so returning here skips nothing.
                        if (getTextTrim()?.startsWith("1") == false) {
                            setText("")
                            return
                        }

                    }
                    dataBinding?.tvBindingPhone?.isEnabled = isEditTextAllComplete()
                    dataBinding?.cetBindingPhoneCode?.isEnabled = isPhoneComplete()
                }
            }
        })
        //验证码
        dataBinding?.cetBindingPhoneCode?.run {
            // Sets only the starting state; afterwards the phone watcher enables this field only
            // when isPhoneComplete is true.
            isEnabled = dataBinding?.cetBindingPhonePhone?.notEmpty() ?: false
            addTextChangedListener(object : ProxyTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    dataBinding?.tvBindingPhone?.isEnabled = isEditTextAllComplete()
                }
            })
        }
        //验证码获取
        dataBinding?.ctvBindingPhoneCode?.apply {
            setOnExternalClickListener {
                if (isPhoneComplete()) {
                    // The SMS request is sent only after the captcha succeeds, through the
                    // listener set in init.
                    mCaptchaHelper?.show()
                } else "请检查手机号是否输入正确".showToastInCenter()
                false
            }
            try {
                lifecycle.addObserver(this)
            } catch (e: Exception) {
            }
        }
        //绑定
        dataBinding?.tvBindingPhone?.apply {
            isEnabled = isEditTextAllComplete()
            setOnClickListener {
                // ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Checkable views bypass the debounce. With clicks at 1000 ms and 1300 ms, the
                // second is dropped because 300 is not greater than 500.
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    phone = dataBinding?.cetBindingPhonePhone?.getTextTrim() ?: ""
                    smsCode = dataBinding?.cetBindingPhoneCode?.getTextTrim() ?: ""
                    // The loading shown here is hidden in onStop.
                    showLoading(null)
                    viewModel?.binding(this, phone, "", smsCode, wxUnionId)
                }
            }
        }
    }

    /**
     * 获取验证码
     * */
    private fun getSmscode(validate: String, errorCount: Int) {
        phone = dataBinding?.cetBindingPhonePhone?.getTextTrim() ?: ""
        // The national prefix is added here, so "13800000000" is sent as "+8613800000000", with
        // "86" as the separate code argument.
        viewModel?.smscode("+86$phone", "86", validate, errorCount)
    }

    /**
     * editText是否全部完成输入
     * */
    private fun isEditTextAllComplete(): Boolean {
        var isAllComplete = false
        // The code field only has to be non-empty; only the phone is checked with isPhoneValid.
        if (dataBinding?.cetBindingPhonePhone?.notEmpty() == true && dataBinding?.cetBindingPhoneCode?.notEmpty() == true) {
            dataBinding?.cetBindingPhonePhone?.run {
                if ((getTextTrim() ?: "").isPhoneValid())
                    isAllComplete = true
            }
        } else isAllComplete = false
        return isAllComplete

    }

    /**
     * 检查手机号是否输入完整
     * */
    private fun isPhoneComplete(): Boolean {
        var isAllComplete = false
        if (dataBinding?.cetBindingPhonePhone?.notEmpty() == true) {
            dataBinding?.cetBindingPhonePhone?.run {
                if ((getTextTrim() ?: "").isPhoneValid())
                    isAllComplete = true
            }
        } else isAllComplete = false
        return isAllComplete

    }

    /**
     * Runs during construction, so the captcha helper observes the lifecycle from its start.
     */
    init {
        val helper = CaptchaHelper(this)
        try {
            lifecycle.addObserver(helper)
        } catch (e: Exception) {
        }
        helper.setOnCaptchaValidateListener { validate, errorCount ->
            getSmscode(validate, errorCount)
        }
        mCaptchaHelper = helper
    }

    override fun onStop() {
        // Clears any loading left from a bind click when the screen stops.
        hideLoading()
        super.onStop()
    }
}
