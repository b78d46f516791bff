/*
 * Shows a bottom-anchored, full-width confirmation dialog with an update button and a cancel
 * button, each drawn with 16dp rounded corners. Callers attach handlers through setFeatureClick,
 * which returns the dialog for chaining; each button runs its handler and then dismisses.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable

import com.lanmeto.res.R
import com.ms.baselib.proxy.dp
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.shapeBackground

class UpdatePhoneDialog(context: Context) : Dialog(context, R.style.AppAlertDialogStyle) {

    private var updateBack: (() -> Unit)? = null
    private var cancelBack: (() -> Unit)? = null

    init {
        window?.apply {
            attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Writing the edited attributes back through the setter is what makes the window apply
            // the new gravity and size.
            attributes = attributes
            decorView.setPadding(0 ,0 ,0 ,0)
        }

        setContentView(com.ms.app_wallet.R.layout.dialog_update_phone)
        // Touches outside the dialog do not close it; only this setting is changed, so the dialog
        // stays cancelable in other ways.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        findViewById<View>(com.ms.app_wallet.R.id.tv_dialog_update_phone_update)?.apply {
            shapeBackground { shape -> shape.setShapeCorner(16.dp) }
            setOnClickListener {
                // ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // A click passes only when more than 500 ms have gone by since lastClickTime, or
                // always when the view is Checkable; e.g. a second tap 300 ms after the first is
                // dropped.
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    // The handler runs before dismiss, so it still sees the dialog showing; with a
                    // null handler the click just dismisses.
                    updateBack?.invoke()
                    dismiss()
                }
            }
        }

        findViewById<View>(com.ms.app_wallet.R.id.tv_dialog_update_phone_cancel)?.apply {
            shapeBackground { shape -> shape.setShapeCorner(16.dp) }
            setOnClickListener{
                // ignore repeated clicks within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 500L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    cancelBack?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * update is required and cancel defaults to null; calling this again replaces both handlers.
     */
    fun setFeatureClick(update:() -> Unit,cancel:(() -> Unit)? = null):UpdatePhoneDialog{
        this.updateBack = update
        this.cancelBack = cancel
        return this
    }
}
