/*
 * Holds the cancel and confirm text views of the change-bind dialog layout, and gives static
 * factories that inflate that layout or bind a view already inflated from it. Every factory
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that does the work.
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
 * The views of R.layout.wallet_changebind_dialog.
 */
public abstract class WalletChangebindDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView bindDialogTvCancel;

    @NonNull
    public final android.widget.TextView bindDialogTvConfirm;

    /**
     * _localFieldCount is the number of observed fields. The implementing subclass passes 0 and
     * supplies the two views it looked up by id.
     */
    protected WalletChangebindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView bindDialogTvCancel,
            android.widget.TextView bindDialogTvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindDialogTvCancel = bindDialogTvCancel;
        this.bindDialogTvConfirm = bindDialogTvConfirm;
    }

    @NonNull
    public static WalletChangebindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletChangebindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is true, the inflated
        // views are also added to root.
        return ViewDataBinding.<WalletChangebindDialogBinding>inflateInternal(inflater, R.layout.wallet_changebind_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static WalletChangebindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root view gets no layout params from a
        // container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletChangebindDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletChangebindDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of wallet_changebind_dialog and casts the binding made for
        // it.
        return (WalletChangebindDialogBinding) bind(component, view, R.layout.wallet_changebind_dialog);
    }
}
