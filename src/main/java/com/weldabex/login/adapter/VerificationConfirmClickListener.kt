/*
 * Handles taps on the verification confirm view. Once a tap clears the click throttle, it passes
 * the view and the trimmed code from the separated input field to the adapter's confirm callback,
 * if one is set.
 */
package com.weldabex.login.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.weldabex.login.R
import com.ms.baselib.proxy.getLastClickTime
import com.ms.baselib.proxy.getTextTrim
import com.ms.baselib.proxy.setLastClickTime
import com.ms.baselib.widget.SeparatedEditText

/**
 * @Description     提交验证码回调
 */
class VerificationConfirmClickListener(private val clickedView: View, private val time: Long, private val adapter: NewPhoneLoginAdapter,
                                       private val holder: BaseViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(now)

            // NewPhoneLoginAdapter的方法的实例化回调对象
            val callback: Function2<TextView, String, Unit>? = adapter.mClickVerificationConfirm
            // clickedView must be a TextView, because the as-cast throws otherwise, and a null
            // trimmed text is sent as an empty string.
            callback?.invoke(clickedView as TextView, holder.getView<SeparatedEditText>(R.id.set_new_phone_login_verification_input).getTextTrim() ?: "")
        }
    }
}
