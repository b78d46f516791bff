/*
 * Builds a confirmation prompt with a title, content text and up to two buttons that can each be
 * hidden. The constructor wires the click listeners once. Those listeners read the callback and
 * dismiss fields at click time, so setDialogText and setClickBack can be called in any order after
 * construction. Both setters return the dialog for chaining.
 */
package com.ms.app_im.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.ms.app_im.R
import com.ms.baselib.proxy.ViewClickExtension

/**
 * 提示弹窗
 */
class ImTipDialog(context: Context) :
    Dialog(context, R.style.ImAlertDialogStyle) {
    private var leftTipView: TextView? = null
    private var leftClickBack: (() -> Unit)? = null
    private var leftCanDismiss: Boolean = true
    private var rightTipView: TextView? = null
    private var rightClickBack: ((View) -> Unit)? = null
    private var rightCanDismiss: Boolean = true

    init {
        setContentView(R.layout.dialog_im_tip)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun setDialogText(title: String,
                      content: CharSequence,
                      contentGravity: Int = Gravity.CENTER,
                      cancelText: String? = null,
                      confirmText: String? = null): ImTipDialog {
        // The views are looked up again on each call, so calling this again replaces the earlier
        // text.
        findViewById<TextView>(R.id.tv_im_tip_title)?.text = title
        findViewById<TextView>(R.id.tv_im_tip_content)?.let {
            it.text = content
            it.gravity = contentGravity
        }
        leftTipView?.let {
            val visibility: Int
            // A null or empty label hides its button. For example, cancelText null with
            // confirmText "OK" leaves only the right button visible.
            if (cancelText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                it.text = cancelText
            }
            it.visibility = visibility
        }
        rightTipView?.let {
            val visibility: Int
            if (confirmText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                it.text = confirmText
            }
            it.visibility = visibility
        }
        return this
    }

    /**
     * 防重复点击：距上次点击超过 time 毫秒（或控件为 Checkable）才响应
     */
    private inline fun <T : View> T.setOnClickWithFilter(time: Long = 500L, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > time || this is Checkable) {
                ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                block(this)
            }
        }
    }

    private fun initView() {
        // The close icon only dismisses and never runs either callback.
        findViewById<View>(R.id.iv_im_tip_close)?.setOnClickWithFilter {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_im_tip_cancel)?.let {
            it.setOnClickWithFilter {
                // Here the dialog closes before the callback runs. When leftCanDismiss is false,
                // the dialog stays open and the callback must close it.
                if (leftCanDismiss) {
                    dismiss()
                }
                leftClickBack?.invoke()
            }
            leftTipView = it
        }
        findViewById<TextView>(R.id.tv_im_tip_confirm)?.let {
            it.setOnClickWithFilter {
                if (rightCanDismiss) {
                    dismiss()
                }
                rightClickBack?.invoke(it)
            }
            rightTipView = it
        }
    }
    /**
     * Omitted flags fall back to true, and omitted callbacks overwrite earlier ones with null. For
     * example, setClickBack(rightCan = false, rightClick = f) keeps the dialog open on confirm,
     * while the cancel button simply closes it.
     */
    fun setClickBack(leftCan: Boolean? = null, leftClick: (() -> Unit)? = null, rightCan: Boolean? = null, rightClick: ((View) -> Unit)? = null): ImTipDialog {
        leftCanDismiss = leftCan ?: true
        leftClickBack = leftClick
        rightCanDismiss = rightCan ?: true
        rightClickBack = rightClick
        return this
    }
}
