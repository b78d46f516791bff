/*
 * Shows a one-button notice with text supplied by the caller. The caller sets the text and an
 * optional confirm action through chained setters and then shows the dialog; tapping confirm runs
 * the action and closes it.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.weldabex.login.R
import com.ms.baselib.proxy.setOnClickWithFilter

/**
 * 封禁用户提示弹窗
 */
class BanAccountTipDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle),
    View.OnClickListener {

    private var confirmClickListener: (() -> Unit)? = null

    var content: String = ""

    init {
        setContentView(R.layout.dialog_ban_account_tip)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Call this before the first show. The text is copied into the view only in onCreate, so later
     * calls change the field but not what is on screen.
     */
    fun setContent(content: String): BanAccountTipDialog {
        this.content = content
        return this
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_dialog_ban_account_content).apply {
            text = content
        }
        findViewById<View>(R.id.tv_dialog_ban_account_confirm_btn).setOnClickWithFilter(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_dialog_ban_account_confirm_btn -> {
                // If no listener is set, this step is skipped and the dialog still closes.
                confirmClickListener?.run {
                    invoke()
                }
                dismiss()
            }
        }
    }

    fun setOnConfirmClickListener(confirmClickListener: () -> Unit): BanAccountTipDialog {
        this.confirmClickListener = confirmClickListener
        return this
    }
}
