/*
 * Holds the close image and the six text views of the withdraw confirm dialog layout, and gives
 * static factories to inflate that layout or bind an existing view of it. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads call ViewDataBinding's inflate or bind with R.layout.wallet_withdraw_confirm_dialog,
 * and the implementing subclass fills the fields once through the constructor.
 */
package com.ms.app_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.R;

/**
 * The views of R.layout.wallet_withdraw_confirm_dialog.
 */
public abstract class WalletWithdrawConfirmDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView dialogIvClose;

    @NonNull
    public final android.widget.TextView dialogTvMoney;

    @NonNull
    public final android.widget.TextView dialogTvQuestion;

    @NonNull
    public final android.widget.TextView dialogTvRate;

    @NonNull
    public final android.widget.TextView dialogTvService;

    @NonNull
    public final android.widget.TextView dialogTvTips;

    @NonNull
    public final android.widget.TextView dialogTvTixian;

    /**
     * The view arguments come in the same order as the fields. The implementing subclass passes 0
     * for _localFieldCount because nothing is observed.
     */
    protected WalletWithdrawConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView dialogIvClose,
            android.widget.TextView dialogTvMoney,
            android.widget.TextView dialogTvQuestion,
            android.widget.TextView dialogTvRate,
            android.widget.TextView dialogTvService,
            android.widget.TextView dialogTvTips,
            android.widget.TextView dialogTvTixian) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogIvClose = dialogIvClose;
        this.dialogTvMoney = dialogTvMoney;
        this.dialogTvQuestion = dialogTvQuestion;
        this.dialogTvRate = dialogTvRate;
        this.dialogTvService = dialogTvService;
        this.dialogTvTips = dialogTvTips;
        this.dialogTvTixian = dialogTvTixian;
    }

    @NonNull
    public static WalletWithdrawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletWithdrawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout. When attachToRoot is true, its views are also added to root before
        // the binding is returned.
        return ViewDataBinding.<WalletWithdrawConfirmDialogBinding>inflateInternal(inflater, R.layout.wallet_withdraw_confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static WalletWithdrawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletWithdrawConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletWithdrawConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of wallet_withdraw_confirm_dialog and casts the binding made
        // for it.
        return (WalletWithdrawConfirmDialogBinding) bind(component, view, R.layout.wallet_withdraw_confirm_dialog);
    }
}
