/*
 * Shows a list of privacy documents as one line of tappable names, with a confirm button and a
 * clear button. The layout is set in init, so setPrivacyList and setClickConfirm find their views
 * and can be called before show. Each one builds its text or listener at once and returns the
 * dialog for chaining. Clear only dismisses, while confirm runs the caller's callback and then
 * dismisses.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldabex.login.R
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.setClickText

class LoginPrivacyDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle) {

    init {
        setContentView(R.layout.dialog_login_privacy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initView()
    }

    private fun initView() {
        // Clicks within 500 ms of the previous one are ignored, except on Checkable views
        findViewById<View>(R.id.tv_login_privacy_clear)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    dismiss()
                }
            }
        }
    }

    fun setPrivacyList(privacy: Map<String, String?>, click: (Map.Entry<String, String?>) -> Unit): LoginPrivacyDialog {

        val color = ContextCompat.getColor(context, R.color.text_agreement_color)
        findViewById<TextView>(R.id.tv_login_privacy_content)?.let {
            // Without a link movement method, spans in a TextView do not react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            // Keys are joined in the map's iteration order, so for keys A and B the text is "A、B".
            val string = privacy.keys.joinToString("、")
            val spannable = SpannableString(string)
            privacy.forEach {
                // indexOf finds the first occurrence of the key in the joined text, so in "A、B"
                // key B covers index 2 to 3. The whole entry, value included, is passed to click.
                val startIndex = spannable.indexOf(it.key)
                spannable.setClickText(startIndex, startIndex + it.key.length, color) {
                    click.invoke(it)
                }
            }
            it.text = spannable
        }
        return this
    }

    fun setClickConfirm(click: () -> Unit): LoginPrivacyDialog {
        findViewById<TextView>(R.id.tv_login_privacy_confirm)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    click.invoke()
                    dismiss()
                }
            }
        }

        return this
    }

}
