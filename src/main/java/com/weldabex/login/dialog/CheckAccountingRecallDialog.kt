/*
 * Asks for confirmation. The hesitate button only closes the dialog, while the confirm button runs
 * the stored action and then closes it.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.weldabex.login.R
import com.ms.baselib.proxy.setOnClickWithFilter

/**
 * 对账后确认弹窗
 */
class CheckAccountingRecallDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle) {


    init {
        setContentView(R.layout.dialog_check_accounting_recall)
    }

    /**
     * Set through setRecallFirm or directly from within the module. When it is null, confirm just
     * dismisses the dialog.
     */
    internal var mRecallFirm: (() -> Unit)? = null

    /**
     * The buttons are wired on first show, and the click reads the action only when tapped, so it
     * may be set any time before confirm is pressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        //再想想按钮
        findViewById<View>(R.id.tv_check_accounting_recall_hesitate)?.apply {
            setOnClickWithFilter {
                dismiss()
            }
        }

        //确认按钮
        findViewById<View>(R.id.tv_check_accounting_recall_firm)?.apply {
            setOnClickWithFilter {
                mRecallFirm?.invoke()
                dismiss()
            }
        }
    }

    fun setRecallFirm(recallFirm: () -> Unit): CheckAccountingRecallDialog {
        this.mRecallFirm = recallFirm
        return this
    }
}
