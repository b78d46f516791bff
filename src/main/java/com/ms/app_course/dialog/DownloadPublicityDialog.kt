/*
 * Shows a prompt that back presses and outside taps cannot dismiss. Its confirm button opens
 * WeChat from the topmost activity, runs the optional callback and then dismisses the dialog,
 * while its cancel button only dismisses. Each button drops taps that arrive within 500 ms of its
 * own last accepted tap, and Checkable views are exempt.
 */
package com.ms.app_course.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Checkable

import com.kb.common.manager.ActManager
import com.lanmeto.router_center.service.login.WeiXinManager
import com.ms.app_course.R
import com.ms.baselib.proxy.ViewClickExtension

class DownloadPublicityDialog(context: Context) : Dialog(context, R.style.CourseAlertDialogStyle) {

    private var confirmClick: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_download_publicity)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView() {
        findViewById<View?>(R.id.rl_download_dialog_cancel_btn)?.let {
            it.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Only taps more than 500 ms after the previous accepted tap update the stored
                // time and dismiss the dialog.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(it) > 500 || it is Checkable) {
                    ViewClickExtension.setLastClickTime(it, currentTimeMillis)
                    dismiss()
                }
            }
        }

        findViewById<View?>(R.id.tv_download_dialog_confirm_btn)?.let {
            it.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(it) > 500 || it is Checkable) {
                    ViewClickExtension.setLastClickTime(it, currentTimeMillis)
                    //打开微信
                    WeiXinManager.openApp(ActManager.getTop())
                    // Runs after the app launch request and before dismiss, and does nothing if no
                    // listener was set.
                    confirmClick?.invoke()

                    dismiss()
                }
            }
        }
    }

    /**
     * Returns this for chaining, and a second call overwrites the first listener.
     */
    fun setOnConfirmClickListener(confirmClickListener: () -> Unit): DownloadPublicityDialog {
        this.confirmClick = confirmClickListener

        return this
    }
}
