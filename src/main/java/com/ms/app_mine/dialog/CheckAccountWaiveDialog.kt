/*
 * Shows a confirmation dialog that an outside touch does not close, with one text line and two
 * buttons. The hesitate button only dismisses. The firm button runs mFirmClick and then dismisses.
 * Views are looked up in init, so callers chain setWaiveItemText and setFirmClickWith after
 * construction.
 */
package com.ms.app_mine.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Checkable
import android.widget.TextView

import com.lanmeto.res.R
import com.ms.baselib.proxy.ViewClickExtension

class CheckAccountWaiveDialog(context: Context) :
    Dialog(context, R.style.AppAlertDialogStyle) {

    /**
     * Stays null if the layout lacks the id, and then setWaiveItemText changes nothing.
     */
    private var waiveTextView: TextView? = null
    var mFirmClick: (() -> Unit)? = null

    init {
        setContentView(com.ms.app_mine.R.layout.dialog_check_account_waive)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        waiveTextView = findViewById<TextView>(com.ms.app_mine.R.id.tv_check_account_waive_text)
        findViewById<TextView>(com.ms.app_mine.R.id.tv_check_account_waive_hesitate)?.apply {
            // Ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click passes only if more than 500 ms have passed since the last recorded
                // click on this view. For example, clicks at 1000 and 1300 ms pass once. Checkable
                // views always pass.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    dismiss()
                }
            }
        }

        findViewById<TextView>(com.ms.app_mine.R.id.tv_check_account_waive_firm)?.apply {
            // Ignore repeated clicks within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                    ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                    // The callback runs before dismiss. With no callback set, the button just
                    // closes the dialog.
                    mFirmClick?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns the dialog itself so setup calls can be chained.
     */
    fun setWaiveItemText(waiveText: String?): CheckAccountWaiveDialog {
        waiveTextView?.run {
            text = waiveText
        }
        return this
    }

    fun setFirmClickWith(firmClick: () -> Unit): CheckAccountWaiveDialog {
        this.mFirmClick = firmClick
        return this
    }
}
