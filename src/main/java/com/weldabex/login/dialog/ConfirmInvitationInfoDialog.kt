/*
 * Shows a confirmation dialog with an invitation name and code and cancel and confirm buttons.
 * Callers chain setInvitationInfo and setConfirmListener before the dialog is first shown. The
 * text views are filled only in onCreate, which runs once on first show, so values set later are
 * stored but not displayed. Confirm runs the stored callback and then dismisses, while cancel only
 * dismisses.
 */
package com.weldabex.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.weldabex.login.R
import com.ms.baselib.proxy.lastClickTime

class ConfirmInvitationInfoDialog(context: Context) : Dialog(context, R.style.LoginAlertDialogStyle) {

    private var invitationName: String? = null
    private var invitationCode: String? = null
    /**
     * Internal, so code in the module can set it directly as well as through setConfirmListener.
     * When it is null, confirm just dismisses.
     */
    internal var confirm: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_confirm_invitation_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_confirm_invitation_name)?.text = this.invitationName
        findViewById<TextView>(R.id.tv_confirm_invitation_code)?.text = this.invitationCode

        // Clicks within 500 ms of the previous one are ignored, except on Checkable views
        findViewById<View>(R.id.tv_confirm_invitation_cancel)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    this.dismiss()
                }
            }
        }
        findViewById<View>(R.id.tv_confirm_invitation_confirm)?.let { view ->
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - view.lastClickTime > 500L || view is Checkable) {
                    view.lastClickTime = now
                    // The callback is invoked before dismiss is called.
                    this.confirm?.invoke()
                    this.dismiss()
                }
            }
        }
    }

    fun setInvitationInfo(invitationName: String?, invitationCode: String?): ConfirmInvitationInfoDialog {
        this.invitationName = invitationName
        this.invitationCode = invitationCode
        // Returns the same dialog so the setters can be chained.
        return this
    }

    fun setConfirmListener(confirm: () -> Unit): ConfirmInvitationInfoDialog {
        this.confirm = confirm
        return this
    }
}
