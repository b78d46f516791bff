/*
 * Declares the view handles and the TiXianViewModel property for the wallet_activity_tixian
 * layout, plus static factories that inflate that layout or attach to a view already built from
 * it. A subclass fills the fields through the protected constructor and implements
 * setTiXianViewModel, which is where a view refresh gets requested.
 */
package com.ms.app_wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.R;

public abstract class WalletActivityTixianBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout courseTaskLayout;

    @NonNull
    public final android.widget.ImageView ivWeixinIcon;

    @NonNull
    public final android.widget.RelativeLayout layoutAccount;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.widget.TextView llMoneyInfo;

    @NonNull
    public final com.ms.baselib.widget.title.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTixian;

    @NonNull
    public final android.widget.TextView tvWeixinName;

    @NonNull
    public final android.widget.TextView tvWeixinStatus;

    @Bindable
    protected com.ms.app_wallet.view_model.TiXianViewModel mTiXianViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the views arrive
     * already cast from its slot array and are kept in final fields.
     */
    protected WalletActivityTixianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout courseTaskLayout
        , android.widget.ImageView ivWeixinIcon
        , android.widget.RelativeLayout layoutAccount
        , android.view.View line
        , android.widget.TextView llMoneyInfo
        , com.ms.baselib.widget.title.TitleBar titleBar
        , android.widget.TextView tvMoney
        , android.widget.TextView tvName
        , android.widget.TextView tvTixian
        , android.widget.TextView tvWeixinName
        , android.widget.TextView tvWeixinStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTaskLayout = courseTaskLayout;
        this.ivWeixinIcon = ivWeixinIcon;
        this.layoutAccount = layoutAccount;
        this.line = line;
        this.llMoneyInfo = llMoneyInfo;
        this.titleBar = titleBar;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvTixian = tvTixian;
        this.tvWeixinName = tvWeixinName;
        this.tvWeixinStatus = tvWeixinStatus;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setTiXianViewModel(@Nullable com.ms.app_wallet.view_model.TiXianViewModel TiXianViewModel);

    @Nullable
    public com.ms.app_wallet.view_model.TiXianViewModel getTiXianViewModel() {
        return mTiXianViewModel;
    }

    /**
     * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate.
     */
    @NonNull
    public static WalletActivityTixianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the given component and the wallet_activity_tixian layout id to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static WalletActivityTixianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WalletActivityTixianBinding>inflateInternal(inflater, R.layout.wallet_activity_tixian, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static WalletActivityTixianBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletActivityTixianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WalletActivityTixianBinding>inflateInternal(inflater, R.layout.wallet_activity_tixian, null, false, component);
    }
    /**
     * Binds to a view already inflated from wallet_activity_tixian instead of inflating a new one.
     */
    @NonNull
    public static WalletActivityTixianBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletActivityTixianBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WalletActivityTixianBinding)bind(component, view, R.layout.wallet_activity_tixian);
    }
}
