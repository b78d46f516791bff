/*
 * Declares the six views of the wallet caption input layout as final typed fields, among them a
 * CountdownTextView and a SeparatedEditText. Static factories inflate the layout or bind an
 * already inflated root. No variable is declared, so the binding only gives direct access to these
 * views. The overloads without a component supply DataBindingUtil's default component and end in
 * the deprecated overloads that work from R.layout.wallet_caption_input.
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
 * The views of R.layout.wallet_caption_input.
 */
public abstract class WalletCaptionInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView captionDialogConfirm;

    @NonNull
    public final com.ms.baselib.widget.CountdownTextView captionDialogCountdown;

    @NonNull
    public final com.ms.baselib.widget.SeparatedEditText captionDialogInput;

    @NonNull
    public final android.widget.ImageView captionDialogIvClose;

    @NonNull
    public final android.widget.TextView captionDialogNotReceived;

    @NonNull
    public final android.widget.TextView captionDialogTvPhone;

    /**
     * The views are assigned once here and never change. _localFieldCount is how many observables
     * the subclass listens to.
     */
    protected WalletCaptionInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView captionDialogConfirm,
            com.ms.baselib.widget.CountdownTextView captionDialogCountdown,
            com.ms.baselib.widget.SeparatedEditText captionDialogInput,
            android.widget.ImageView captionDialogIvClose,
            android.widget.TextView captionDialogNotReceived,
            android.widget.TextView captionDialogTvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionDialogConfirm = captionDialogConfirm;
        this.captionDialogCountdown = captionDialogCountdown;
        this.captionDialogInput = captionDialogInput;
        this.captionDialogIvClose = captionDialogIvClose;
        this.captionDialogNotReceived = captionDialogNotReceived;
        this.captionDialogTvPhone = captionDialogTvPhone;
    }

    @NonNull
    public static WalletCaptionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletCaptionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params, and the caller
        // adds the view.
        return ViewDataBinding.<WalletCaptionInputBinding>inflateInternal(inflater, R.layout.wallet_caption_input, root, attachToRoot, component);
    }

    @NonNull
    public static WalletCaptionInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToRoot false.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletCaptionInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletCaptionInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper picks the binding by the wallet_caption_input id, so the cast assumes the
        // view is that layout's root.
        return (WalletCaptionInputBinding) bind(component, view, R.layout.wallet_caption_input);
    }
}
