/*
 * Shows a two-button prompt that tapping outside cannot close. Each button ignores repeat taps
 * within 500 ms, then dismisses the dialog if its flag allows and runs its callback. setClickBack
 * sets both flags and both callbacks in one call and returns the dialog for chaining.
 */
package com.ms.app_im.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Checkable
import android.widget.TextView
import com.ms.app_im.R
import com.ms.baselib.proxy.ViewClickExtension

/**
 * IM 页面的转发提示弹窗。
 */
class ImForwardingTipDialog(context: Context) : Dialog(context, R.style.ImAlertDialogStyle) {
    private var leftTipView: TextView? = null
    private var rightTipView: TextView? = null
    /**
     * Both dismiss flags start as true, so if setClickBack is never called, either button just
     * closes the dialog.
     */
    private var leftCanDismiss = true
    private var leftClickBack: (() -> Unit)? = null
    private var rightCanDismiss = true
    private var rightClickBack: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_im_forwarding_tip)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_im_forwarding_tip_cancel)?.apply {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - ViewClickExtension.getLastClickTime(this) <= 500L
                    && this !is Checkable
                ) return@setOnClickListener
                ViewClickExtension.setLastClickTime(this, currentTime)
                // The dismiss request comes before the callback. When leftCanDismiss is false, the
                // dialog stays open and the callback decides what happens next.
                if (leftCanDismiss) dismiss()
                leftClickBack?.invoke()
            }
            leftTipView = this
        }

        findViewById<TextView>(R.id.tv_im_forwarding_tip_confirm)?.apply {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - ViewClickExtension.getLastClickTime(this) <= 500L
                    && this !is Checkable
                ) return@setOnClickListener
                ViewClickExtension.setLastClickTime(this, currentTime)
                if (rightCanDismiss) dismiss()
                rightClickBack?.invoke()
            }
            rightTipView = this
        }
    }

    fun setClickBack(
        leftCan: Boolean? = null, leftClick: (() -> Unit)? = null,
        rightCan: Boolean? = null, rightClick: (() -> Unit)? = null
    ): ImForwardingTipDialog {
        // A null flag means dismiss. Every call replaces both callbacks, so passing only leftClick
        // clears any earlier rightClick.
        leftCanDismiss = leftCan ?: true
        leftClickBack = leftClick
        rightCanDismiss = rightCan ?: true
        rightClickBack = rightClick
        return this
    }
}
