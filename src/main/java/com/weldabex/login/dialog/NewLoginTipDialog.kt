/*
 * Shows a title, a content text, a close icon and up to two buttons, in a dialog that touches
 * outside do not close. Listeners are wired in init, and the two buttons are kept in fields so
 * setDialogText can label or hide them. Both steps happen at construction, so setDialogText works
 * before show. Each button either dismisses first or leaves the dialog open, as leftCanDismiss and
 * rightCanDismiss decide, and then runs its callback.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.weldabex.login.R
import com.ms.baselib.proxy.lastClickTime

class NewLoginTipDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle) {

    internal var leftClickBack: (() -> Unit)? = null
    private var leftTipView: TextView? = null

    internal var rightClickBack: (() -> Unit)? = null
    private var rightTipView: TextView? = null

    /**
     * When false, the left button runs its callback but the dialog stays open. rightCanDismiss
     * does the same for the right button.
     */
    internal var leftCanDismiss: Boolean = true
    internal var rightCanDismiss: Boolean = true

    init {
        setContentView(R.layout.dialog_new_login_tip)
        setCanceledOnTouchOutside(false)
        this.initView()
    }

    fun setDialogText(title: String, content: CharSequence, contentGravity: Int = Gravity.CENTER, leftText: String? = null, rightText: String? = null): NewLoginTipDialog {
        findViewById<TextView>(R.id.tv_new_login_tip_title)?.text = title
        findViewById<TextView>(R.id.tv_new_login_tip_content)?.let {
            it.text = content
            it.gravity = contentGravity
        }
        leftTipView?.let {
            // A null or empty label hides the button with GONE, so it takes no space. For example,
            // leftText null and rightText "OK" leave only the right button.
            if (leftText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = leftText
                it.visibility = View.VISIBLE
            }
        }
        rightTipView?.let {
            if (rightText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = rightText
                it.visibility = View.VISIBLE
            }
        }
        return this
    }

    private fun initView() {
        // Clicks within 500 ms of the previous one are ignored, except on Checkable views
        findViewById<View>(R.id.iv_new_login_tip_close)?.let { view ->
            view.setOnClickListener {
                // The close icon only dismisses and calls neither callback.
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    dismiss()
                }
            }
        }

        findViewById<TextView>(R.id.tv_new_login_tip_cancel)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    // When allowed, dismiss is called before the callback, the reverse of the
                    // confirm buttons in the other dialogs.
                    if (leftCanDismiss) {
                        this.dismiss()
                    }
                    this.leftClickBack?.invoke()
                }
            }
            leftTipView = view
        }

        findViewById<TextView>(R.id.tv_new_login_tip_confirm)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    if (rightCanDismiss) {
                        this.dismiss()
                    }
                    this.rightClickBack?.invoke()
                }
            }
            rightTipView = view
        }
    }

}
