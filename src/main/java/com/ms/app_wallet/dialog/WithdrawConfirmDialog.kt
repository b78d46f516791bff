/*
 * Shows a full-screen withdrawal confirmation with the received amount, deduction rate and service
 * fee from a WithdrawPreBean, and passes question and withdraw taps to a listener. Construction
 * inflates the layout and wires the clicks, so setData and setListener can follow in any order.
 * Each tap reads mData and the listener as they are at that moment.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanmeto.res.R
import com.ms.app_wallet.databinding.WalletWithdrawConfirmDialogBinding
import com.ms.app_wallet.entry.WithdrawPreBean
import com.ms.baselib.utils.StringUtils

class WithdrawConfirmDialog (val mContext: Context) : Dialog(mContext,R.style.FullScreenDialogStyleNoBoard) {
    private var mData : WithdrawPreBean? = null
    private var dataBinding : WalletWithdrawConfirmDialogBinding ? = null
    private var mWithdrawDialogListener: WithdrawDialogListener? = null

    init {
        initSomeThis()
    }

    private fun  initSomeThis(){
        dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                com.ms.app_wallet.R.layout.wallet_withdraw_confirm_dialog, null, false
        )

        // The !! throws if inflation gave no binding; the root fills the dialog in both
        // directions.
        setContentView(
                dataBinding?.root!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val dialogWindow = window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the attributes back makes the window apply the new width and height.
        dialogWindow?.attributes = layoutParams
        initView(context)
    }

    private fun initView(context: Context){
        dataBinding?.dialogIvClose?.setOnClickListener {
            dismiss()
        }
        dataBinding?.dialogTvQuestion?.setOnClickListener {
            // Before setData is called, or after setData(null), the listener receives null.
            mWithdrawDialogListener?.onClickQuestion(mData)
        }
        // Neither tap closes the dialog, and only the close icon calls dismiss, so the listener
        // must dismiss it when needed.
        dataBinding?.dialogTvTixian?.setOnClickListener {
            mWithdrawDialogListener?.onClickWithdraw(mData)
        }
    }

    fun setData(data : WithdrawPreBean?){
        mData = data
        // A null bean or null field falls back to defaults: setData(null) shows ¥0.00, 0% and
        // ¥0.00.
        dataBinding?.dialogTvMoney?.text = "¥${data?.receiveAmount?:"0.00"}"
        dataBinding?.dialogTvRate?.text = data?.deductionRate?:"0%"
        dataBinding?.dialogTvService?.text = " ¥ ${data?.serviceFee?:"0.00"}"
        // The tip is hidden first, so a reused dialog drops it when a later amount is smaller.
        dataBinding?.dialogTvTips?.visibility = View.GONE
        try {
            // The tip shows only above 20000, so exactly 20000 keeps it hidden; a parse exception
            // is swallowed and leaves it hidden.
            if(StringUtils.parseNumberThousand(data?.receiveAmount) > 20000){
                /**超过两万元*/
                dataBinding?.dialogTvTips?.visibility = View.VISIBLE
            }
        }catch (e : Exception){}
    }


    fun setListener(listener: WithdrawDialogListener?){
        mWithdrawDialogListener = listener
    }

    interface  WithdrawDialogListener{
        fun onClickQuestion(data : WithdrawPreBean?)
        fun onClickWithdraw(data : WithdrawPreBean?)
    }


}
