/*
 * Handles taps on the get-verification-code view, using the same throttle as the other adapter
 * listeners. It reads the phone number from the input field into the adapter and validates it. If
 * the number is valid, it calls the adapter's callback with the view, the formatted phone, the
 * country and the agreement flag; otherwise it shows a toast asking for the full number.
 */
package com.weldabex.login.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.lanmeto.router_center.net.configs.AppConfigs
import com.weldabex.login.R
import com.weldabex.login.widget.PhoneEditText
import com.ms.baselib.proxy.getLastClickTime
import com.ms.baselib.proxy.setLastClickTime
import com.synoro.toast.showToastInCenter

/**
 * @Description     获取验证码点击回调
 */
class GetVerificationClickListener(private val clickedView: View, private val time: Long, private val adapter: NewPhoneLoginAdapter,
                                   private val holder: BaseViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(now)

            // NewPhoneLoginAdapter的方法的实例化回调对象
            val callback: Function4<TextView, String, String, Boolean, Unit>? = adapter.mClickGetVerification
            // The number is stored on the adapter before validation, so mPhone is overwritten even
            // when the check fails.
            adapter.mPhone = holder.getView<PhoneEditText>(R.id.cet_new_phone_login_phone_input).getMobile()
            // A null phone is checked as an empty string, and a null country or agreement flag is
            // passed on as an empty string or false.
            if (adapter.checkPhoneValid(adapter.mPhone ?: "")){
                // ZDD 版本在手机号前加 "+" 和国家码
                callback?.invoke(clickedView as TextView, if (AppConfigs.isZDD()) "+" + adapter.mCountry + adapter.mPhone else adapter.mPhone ?: "", adapter.mCountry ?: "", adapter.isAgree ?: false)
            }else "请输入完整的手机号".showToastInCenter()
        }
    }
}
