/*
 * Shows a dialog that cannot be cancelled, whose text has clickable agreement names; each name
 * opens the web page activity with that agreement's address. The view is built from the protocol
 * binding, and the two buttons get click listener objects that are handed this fragment. The host
 * context is set only through the secondary constructor, and show() needs it to find a fragment
 * manager.
 */
package com.weldabex.login.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ms.baselib.proxy.setClickText
import com.weldabex.login.R
import com.weldabex.login.constant.LoginCons
import com.weldabex.login.databinding.DialogHomeProtocolBinding
import com.weldabex.login.helper.LoginCacheConfig
import com.weldabex.login.view.LoginWebActivity

/**
 * 用户协议与隐私政策弹窗: the first-time consent. Agree saves state 2, disagree state 1 (see the
 * two click listeners); the agreements named in the text open in the web page.
 */
class UserProtocolDialogFragment() : DialogFragment() {

    /**
     * Null when the fragment is built by the no-argument constructor, for example when the system
     * recreates it; show() then does nothing.
     */
    private var host: Context? = null
    var clickAgree: (() -> Unit)? = null
    var clickDisagree: (() -> Unit)? = null

    constructor(context: Context) : this() {
        host = context
    }

    fun setOnClickAgreeListener(listener: () -> Unit) {
        clickAgree = listener
    }

    fun setOnClickDisagreeListener(listener: () -> Unit) {
        clickDisagree = listener
    }

    fun show() {
        (host as? FragmentActivity)?.supportFragmentManager?.let { show(it, "user_protocol_dialog") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it, so it stays open until it is
        // closed in code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogHomeProtocolBinding.inflate(inflater, container, false)
        val text = SpannableString(LoginCons.LoginTextString.USER_PROTOCOL_DIALOG_TEXT)
        val color = ContextCompat.getColor(inflater.context, R.color.text_agreement_color)
        mapOf(
            "《用户协议》" to LoginCacheConfig.getInstance().userPersonProtocol,
            "《隐私协议》" to LoginCacheConfig.getInstance().userPrivacyProtocol
        ).forEach { (name, url) ->
            val start = text.indexOf(name)
            if (start >= 0) text.setClickText(start, start + name.length, color) { openProtocol(name, url) }
        }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvHomeProtocolText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHomeProtocolText.text = text
        binding.tvHomeProtocolAgree.setOnClickListener(
            UserProtocolDialogFragmentAgreeClickListener(binding.tvHomeProtocolAgree, 500, this)
        )
        binding.tvHomeProtocolDisagree.setOnClickListener(
            UserProtocolDialogFragmentDisagreeClickListener(binding.tvHomeProtocolDisagree, 500, this)
        )
        return binding.root
    }

    private fun openProtocol(title: String, url: String?) {
        // Returns when the fragment is no longer attached, so no activity is started.
        val context = context ?: return
        val intent = Intent(context, LoginWebActivity::class.java)
        // The address is added only when it is known; the title is always sent.
        url?.let { intent.putExtra("web_url", it) }
        intent.putExtra("web_title", title)
        startActivity(intent)
    }
}
