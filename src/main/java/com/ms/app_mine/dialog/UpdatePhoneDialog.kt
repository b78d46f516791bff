/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an update button and a cancel
 * button. The constructor sets up the window, inflates the layout and wires both buttons. Callers
 * then register callbacks through setFeatureClick, which returns the dialog so it can be chained
 * before showing. Each button runs its callback, if one is set, and then dismisses the dialog.
 */
package com.ms.app_mine.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lanmeto.res.R
import com.ms.baselib.proxy.DpExtension
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.shapeBackground

class UpdatePhoneDialog(context: Context) : Dialog(context, R.style.AppAlertDialogStyle) {

    private var updateBack: (() -> Unit)? = null
    private var cancelBack: (() -> Unit)? = null


    init {
        window?.let { window ->
            window.attributes?.run {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Assigning the attributes back lets the window apply the edited gravity and size,
            // because changing the params object alone does not apply them.
            window.attributes = window.attributes
            window.decorView.setPadding(0, 0, 0, 0)
        }
        setContentView(com.ms.app_mine.R.layout.dialog_update_phone)
        // Touching outside the dialog does not close it, so the user has to press one of the
        // buttons to close it.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        findViewById<View>(com.ms.app_mine.R.id.tv_dialog_update_phone_update)?.run {
            shapeBackground { shape ->
                shape.setShapeCorner(DpExtension.getDp(16))
            }
            // The callback is read when the button is clicked, so callbacks set after construction
            // still take effect.
            setOnClickWithFilter(500) {
                updateBack?.invoke()
                dismiss()
            }
        }
        findViewById<View>(com.ms.app_mine.R.id.tv_dialog_update_phone_cancel)?.run {
            shapeBackground { shape ->
                shape.setShapeCorner(DpExtension.getDp(16))
            }
            setOnClickWithFilter(500) {
                cancelBack?.invoke()
                dismiss()
            }
        }
    }

    /**
     * If cancel is left null, the cancel button only dismisses the dialog.
     */
    fun setFeatureClick(update: () -> Unit, cancel: (() -> Unit)? = null): UpdatePhoneDialog {
        this.updateBack = update
        this.cancelBack = cancel
        return this
    }
}
