/*
 * Binds the two fixed items, 0 and 1, of a two-page list, each with its own layout; item 0's
 * layout depends on AppConfigs.isZDD(). The adapter holds the state both pages share: mPhone,
 * mCountry and isAgree. Changing consent or country rebinds page 0 through notifyItemChanged. Page
 * 1 reads mPhone and mCountry to show where the code went, and starts its countdown when a phone
 * is present. The click callbacks are stored in the m* fields for listener objects that are given
 * this adapter. Only the resend callback is invoked here directly.
 */
package com.weldabex.login.adapter

import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.baselib.proxy.isInternationalPhoneValid
import com.ms.baselib.proxy.isPhoneValid
import com.ms.baselib.proxy.showPhoneWithHide
import com.ms.baselib.widget.CountdownTextView
import com.ms.baselib.widget.SeparatedEditText
import com.weldabex.login.R
import com.weldabex.login.widget.PhoneEditText

/**
 * The two pages of the phone login pager: page 0 takes the phone number (with the country code in
 * the ZDD flavour) and the consent, page 1 the 6-digit SMS code.
 */
class NewPhoneLoginAdapter(isAgree: Boolean) : BaseQuickAdapter<Int, BaseViewHolder>(mutableListOf(PAGE_PHONE, PAGE_VERIFICATION)) {

    /**
     * Nullable: null counts as not agreed, because every check here compares with true.
     */
    var isAgree: Boolean? = isAgree
    var mPhone: String? = null
    /**
     * Only "86" selects isPhoneValid in checkPhoneValid and the China format in the input field.
     * Every other code uses the international check.
     */
    var mCountry: String? = "86"

    var mClickChangePhoneID: (() -> Unit)? = null
    var mClickGetVerification: ((TextView, String, String, Boolean) -> Unit)? = null
    var mClickAgainGetVerification: (() -> Unit)? = null
    var mClickVerificationConfirm: ((TextView, String) -> Unit)? = null

    init {
        setMultiTypeDelegate(NewPhoneLoginItemTypeDelegate().apply {
            registerItemType(
                PAGE_PHONE,
                if (AppConfigs.isZDD()) R.layout.item_international_phone_login_phone_input else R.layout.item_new_phone_login_phone_input
            )
            registerItemType(PAGE_VERIFICATION, R.layout.item_new_phone_login_verification_input)
        })
    }

    fun setClickChangePhoneID(click: () -> Unit) {
        mClickChangePhoneID = click
    }

    fun setClickGetVerification(click: (TextView, String, String, Boolean) -> Unit) {
        mClickGetVerification = click
    }

    fun setClickAgainGetVerification(click: () -> Unit) {
        mClickAgainGetVerification = click
    }

    fun setClickVerificationConfirm(click: (TextView, String) -> Unit) {
        mClickVerificationConfirm = click
    }

    fun checkPhoneValid(phone: String): Boolean =
        if (mCountry == "86") phone.isPhoneValid() else phone.isInternationalPhoneValid()

    fun updateAgreeState(agree: Boolean?) {
        isAgree = agree
        // The page constant doubles as the list position, which holds because page 0 sits at
        // position 0.
        notifyItemChanged(PAGE_PHONE)
    }

    fun updatePhoneID(phoneCode: String?) {
        // A null or empty code leaves the previous country in place and causes no rebind.
        if (!phoneCode.isNullOrEmpty()) {
            mCountry = phoneCode
            notifyItemChanged(PAGE_PHONE)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Int?) {
        if (item == PAGE_PHONE) {
            helper.addOnClickListener(R.id.iv_new_phone_login_phone_back)
            helper.getView<TextView>(R.id.tv_new_phone_login_phone_get_code).let {
                it.setOnClickListener(GetVerificationClickListener(it, 500, this, helper))
            }
            // Shared by the icon and the text so that either toggles consent. A null isAgree
            // becomes true.
            val protocolClick = android.view.View.OnClickListener { updateAgreeState(isAgree != true) }
            helper.getView<android.view.View>(R.id.iv_new_phone_login_phone_protocol).apply {
                isSelected = isAgree == true
                setOnClickListener(protocolClick)
            }
            helper.getView<android.view.View>(R.id.tv_new_phone_login_phone_protocol).setOnClickListener(protocolClick)
            val input = helper.getView<PhoneEditText>(R.id.cet_new_phone_login_phone_input)
            if (AppConfigs.isZDD()) {
                helper.setText(R.id.tv_new_phone_login_phone_id, "+$mCountry")
                input.setChinaFormat(mCountry == "86")
                helper.getView<TextView>(R.id.tv_new_phone_login_phone_id).let {
                    it.setOnClickListener(ChangePhoneClickListener(it, 500, this))
                }
            }
            // The page is rebound on another holder (consent, country): mPhone keeps what was typed.
            if (input.getTag(R.id.cet_new_phone_login_phone_input) == null) {
                input.doOnTextChanged { _, _, _, _ -> mPhone = input.getMobile() }
                // The tag marks the field as already watched, so rebinding the same view does not
                // add a second listener.
                input.setTag(R.id.cet_new_phone_login_phone_input, true)
            }
            // Writes only when the field differs from mPhone, so a rebind does not overwrite the
            // text being edited. When it does write, the listener copies getMobile back into
            // mPhone.
            if (input.getMobile() != mPhone.orEmpty()) input.setText(mPhone)
        } else {
            helper.addOnClickListener(R.id.iv_new_phone_login_verification_back, R.id.tv_new_phone_login_verification_not_received)
            // In the isZDD flavour this shows the code and the full number. Otherwise it shows the
            // form given by showPhoneWithHide.
            val phone = if (AppConfigs.isZDD()) "+$mCountry ${mPhone.orEmpty()}" else mPhone.showPhoneWithHide()
            helper.setText(R.id.tv_new_phone_login_verification_phone, "验证码已发送至 $phone")
            helper.getView<CountdownTextView>(R.id.ctv_new_phone_login_verification_send).apply {
                setOnExternalClickListener {
                    mClickAgainGetVerification?.invoke()
                    false
                }
                // The countdown starts on each bind of page 1 that has a phone, including rebinds.
                if (!mPhone.isNullOrEmpty()) startCountdown()
            }
            val input = helper.getView<SeparatedEditText>(R.id.set_new_phone_login_verification_input)
            if (input.getTag(R.id.set_new_phone_login_verification_input) == null) {
                // Uses the same tag guard as page 0, so the code field gets one listener per view.
                input.doOnTextChanged(VerificationInputListener(input, helper, this))
                input.setTag(R.id.set_new_phone_login_verification_input, true)
            }
            helper.getView<TextView>(R.id.tv_new_phone_login_verification_confirm).let {
                // Confirm is enabled only when the trimmed code has exactly six characters: "12345
                // " trims to 5 and stays disabled.
                it.isEnabled = input.text?.trim()?.length == 6
                it.setOnClickListener(VerificationConfirmClickListener(it, 500, this, helper))
            }
        }
    }

    companion object {
        const val PAGE_PHONE = 0
        const val PAGE_VERIFICATION = 1
    }
}
