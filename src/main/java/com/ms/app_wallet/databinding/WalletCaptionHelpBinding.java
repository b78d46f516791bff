/*
 * Holds the five views of the wallet_caption_help layout, two images and three texts, and offers
 * static factories that inflate that layout or attach to a view already built from it. No bindable
 * variable is declared, so the binding carries views only.
 */
package com.ms.app_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.R;

public abstract class WalletCaptionHelpBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView captionDialogIvBack;

    @NonNull
    public final android.widget.ImageView captionDialogIvClose;

    @NonNull
    public final android.widget.TextView captionDialogKnow;

    @NonNull
    public final android.widget.TextView captionDialogReason;

    @NonNull
    public final android.widget.TextView captionDialogTvTitle;

    /**
     * Stores the five views passed by the subclass in final fields; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected WalletCaptionHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView captionDialogIvBack
        , android.widget.ImageView captionDialogIvClose
        , android.widget.TextView captionDialogKnow
        , android.widget.TextView captionDialogReason
        , android.widget.TextView captionDialogTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionDialogIvBack = captionDialogIvBack;
        this.captionDialogIvClose = captionDialogIvClose;
        this.captionDialogKnow = captionDialogKnow;
        this.captionDialogReason = captionDialogReason;
        this.captionDialogTvTitle = captionDialogTvTitle;
    }

    /**
     * Inflates wallet_caption_help with the default component; root and attachToRoot act as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static WalletCaptionHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes an explicit component and the layout id to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static WalletCaptionHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WalletCaptionHelpBinding>inflateInternal(inflater, R.layout.wallet_caption_help, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static WalletCaptionHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletCaptionHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WalletCaptionHelpBinding>inflateInternal(inflater, R.layout.wallet_caption_help, null, false, component);
    }
    /**
     * Wraps a view already inflated from wallet_caption_help instead of inflating a new one, using
     * the default component.
     */
    @NonNull
    public static WalletCaptionHelpBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletCaptionHelpBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WalletCaptionHelpBinding)bind(component, view, R.layout.wallet_caption_help);
    }
}
