/*
 * A screen for changing the user's phone number. Typing a valid number and tapping the send view
 * opens a captcha, and passing it asks the view model to send an SMS code. The submit view is
 * enabled only once a code is entered, and it passes the phone and code to the view model. The
 * view model's LiveData events drive the error toasts, the countdown start, and the final success
 * toast with finish().
 */
package com.ms.app_mine.ui

import android.widget.Checkable
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_mine.R
import com.ms.app_mine.databinding.MineActivityChangePhoneBinding
import com.ms.app_mine.view_model.ChangePhoneViewModel
import com.ms.baselib.proxy.ProxyTextWatcher
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.isPhoneValid
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.notEmpty
import com.synoro.captcha.CaptchaHelper
import com.synoro.toast.FtToastExtension

class ChangePhoneActivity : MSBaseActivity<MineActivityChangePhoneBinding, ChangePhoneViewModel>() {
    override fun creatLayoutId(): Int = R.layout.mine_activity_change_phone

    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {
        viewModel.uiob.showErrorDialog.observe(this) { it?.let { message -> FtToastExtension.showToastInBottom(message) } }
        // The countdown starts only when the view model reports the SMS request succeeded, not
        // when the send view is tapped.
        viewModel.uiob.smscodeEvent.observe(this) { if (it) dataBinding.ctvChangePhoneCodeSend.startCountdown() }
        viewModel.uiob.changeEvent.observe(this) { if (it) {
            FtToastExtension.showToastInBottom("修改成功")
            finish()
        } }
    }

    private var mCaptchaHelper: CaptchaHelper? = null

    /**
     * This runs during construction, before onCreate, so any failure to register the lifecycle
     * observer is swallowed. The validate listener reads the phone field only when it fires, so it
     * uses the number as typed at that moment, together with the captcha result.
     */
    init {
        mCaptchaHelper =
            CaptchaHelper(this).apply {
                try { lifecycle.addObserver(this) } catch (_: Exception) {}
                setOnCaptchaValidateListener { validate, _ -> viewModel?.smscode(dataBinding.cetChangePhone.getTextTrim() ?: "", validate) }
            }
    }

    /**
     * A null trimmed phone is treated as an empty string. The code field is checked first, so an
     * empty code yields false without validating the phone.
     */
    private fun isEditTextAllComplete(): Boolean {
        if(dataBinding.cetChangePhoneCodeInput.notEmpty()){
            return (dataBinding.cetChangePhone.getTextTrim() ?: "").isPhoneValid()
        }
        return false
    }

    override fun initView() {
        dataBinding.tbChangePhoneTitle.run {
            setLeftCallBack { finish() }
            setTitleMiddle("修改手机号")
        }
        // The submit state is recomputed here as well as in the code watcher, because it depends
        // on both fields. Editing either one must refresh it.
        dataBinding.cetChangePhone.addTextChangedListener(object : ProxyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dataBinding.ctvChangePhoneCodeSend.run {
                    if((dataBinding.cetChangePhone.getTextTrim() ?: "").isPhoneValid()){
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_change_phone_code_nomal)
                    }else{
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_change_phone_code_enable)
                    }
                }
                dataBinding.tvChangePhoneSubmit.run {
                    isEnabled = isEditTextAllComplete()
                    if (isEnabled) {
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_bg_define_nomal)
                    } else {
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_bg_define_enabled)
                    }
                }
            }
        })

        dataBinding.ctvChangePhoneCodeSend.run {
            setOnExternalClickListener {
                // This validity check is repeated here because the background swap above only
                // changes appearance; it does not block clicks.
                if((dataBinding.cetChangePhone.getTextTrim() ?: "").isPhoneValid()){
                    mCaptchaHelper?.show()
                }else{
                    FtToastExtension.showToastInBottom("请输入正确的手机号")
                }
                false
            }
        }
        dataBinding.cetChangePhoneCodeInput.addTextChangedListener(object : ProxyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                dataBinding.tvChangePhoneSubmit.run {
                    isEnabled = isEditTextAllComplete()
                    if (isEnabled) {
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_bg_define_nomal)
                    } else {
                        setBackgroundResource(com.lanmeto.res.R.drawable.shape_bg_define_enabled)
                    }
                }
            }
        })
        dataBinding.tvChangePhoneSubmit.run {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    showLoading(null)
                    viewModel?.change( dataBinding.cetChangePhone.getTextTrim() ?: "",  dataBinding.cetChangePhoneCodeInput.getTextTrim() ?: "")
                }
            }
        }
    }

    override fun initData() {

    }
}
