/*
 * Shows a full-screen data-bound dialog offering to change a wallet binding. Cancel only
 * dismisses, while confirm only forwards to the listener set by setListener, so that listener
 * decides whether to close the dialog.
 */
package com.ms.app_wallet.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.lanmeto.res.R
import com.ms.app_wallet.databinding.WalletChangebindDialogBinding

class WalletChangeBindDialog(val mContext: Context) :
    Dialog(mContext, R.style.FullScreenDialogStyleNoBoard) {

    private var dataBinding: WalletChangebindDialogBinding? = null


    init {
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.ms.app_wallet.R.layout.wallet_changebind_dialog,
            null,
            false
        )
        setContentView(dataBinding!!.root, ViewGroup.LayoutParams(-1, -1))
        val params: WindowManager.LayoutParams? = this.window?.attributes
        // -1 is MATCH_PARENT, so the window fills the screen in both directions, matching the
        // content layout params above.
        params?.width = -1
        params?.height = -1
        this.window?.attributes = params
        initView(context)
    }

    private fun initView(context: Context) {
        dataBinding?.bindDialogTvCancel?.setOnClickListener {
            dismiss()
        }   //取消
        dataBinding?.bindDialogTvConfirm?.setOnClickListener {
            mBindDialogListener?.onClickConfirm()
        }   //确定
    }

    /**
     * Declared below init, so its null initializer runs after init; init must not assign it, and
     * setListener is the only way to set it.
     */
    private var mBindDialogListener: WalletBindDialogListener? = null

    fun setListener(listener: WalletBindDialogListener?) {
        mBindDialogListener = listener
    }

    interface WalletBindDialogListener {
        fun onClickConfirm()
    }
}
