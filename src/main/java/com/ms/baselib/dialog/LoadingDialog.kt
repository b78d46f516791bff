package com.ms.baselib.dialog

import android.app.Dialog
import android.content.Context
import com.ms.baselib.R

/**
 * The modal spinner shown while a request runs. Back cancels it; a touch outside does not.
 */
class LoadingDialog(context: Context) : Dialog(context, com.lanmeto.res.R.style.AppAlertDialogStyle) {
    init {
        setContentView(R.layout.dialog_loading_layout)
        setCanceledOnTouchOutside(false)
    }
}
