/*
 * Shows a modal that displays text set by the caller and offers two buttons: hesitate only closes
 * it, while firm runs the caller's callback and then closes it. Views are bound in the
 * constructor, so the chained setters can be called before or after show.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Checkable
import android.widget.TextView
import com.lanmeto.res.R
import com.ms.baselib.proxy.ViewClickExtension

class CheckAccountWaiveDialog(context: Context) : Dialog(context,R.style.AppAlertDialogStyle) {

    private var waiveTextView:TextView? = null

    private var mFirmClick:(()->Unit)?=null

    init {
        setContentView(com.ms.app_wallet.R.layout.dialog_check_account_waive)
        // Touches outside the dialog do not close it, so only the two buttons or the back key
        // dismiss it.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView(){
        waiveTextView = findViewById(com.ms.app_wallet.R.id.tv_check_account_waive_text)
        // clicks within 500 ms of the last accepted one are ignored
        findViewById<TextView>(com.ms.app_wallet.R.id.tv_check_account_waive_hesitate)?.run {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // A Checkable view passes every time and skips the time check.
                if (currentTime-ViewClickExtension.getLastClickTime(this)>500 || (this is Checkable)){
                    ViewClickExtension.setLastClickTime(this, currentTime)
                    dismiss()
                }
            }
        }

        findViewById<TextView>(com.ms.app_wallet.R.id.tv_check_account_waive_firm)?.run {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime-ViewClickExtension.getLastClickTime(this)>500 || (this is Checkable)){
                    ViewClickExtension.setLastClickTime(this, currentTime)
                    // If no callback has been set, firm only dismisses the dialog.
                    mFirmClick?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns this so that calls can chain, and a null text leaves the view empty.
     */
    fun setWaiveItemText(waiveText:String?):CheckAccountWaiveDialog{
        waiveTextView?.text = waiveText
        return this
    }

    fun setFirmClickWith(firmClick:()->Unit):CheckAccountWaiveDialog{
        mFirmClick = firmClick
        return this
    }
}
