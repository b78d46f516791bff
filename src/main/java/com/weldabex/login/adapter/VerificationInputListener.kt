/*
 * Watches text changes in the verification code field. Whenever the trimmed code is exactly six
 * characters, it enables the confirm button and calls the adapter's confirm callback directly, so
 * a full code is submitted without a tap. Every other change disables the button.
 */
package com.weldabex.login.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.weldabex.login.R
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.widget.SeparatedEditText

/**
 * @Description     验证码输入改变监听
 */
class VerificationInputListener(private val verification: SeparatedEditText?, private val holder: BaseViewHolder, private val adapter: NewPhoneLoginAdapter)
    : Function4<CharSequence?, Int, Int, Int, Unit> {

    /**
     * 输入监听
     */
    override fun invoke(p1: CharSequence?, start: Int, before: Int, count: Int) {
        val code = verification?.getTextTrim()
        // The check reads the field rather than the event arguments. For example, "12345" gives
        // false and disables confirm, while "123456" gives true.
        val isVerificationValid = verification != null && code != null && code.length == 6

        if (isVerificationValid){
            holder.setEnabled(R.id.tv_new_phone_login_verification_confirm, true)

            val inputVerification = holder.getView<SeparatedEditText>(R.id.set_new_phone_login_verification_input)
            // 执行点击验证码确认回调
            adapter.mClickVerificationConfirm?.invoke(inputVerification, inputVerification.getTextTrim() ?: "")
        } else holder.setEnabled(R.id.tv_new_phone_login_verification_confirm, false)
    }
}
