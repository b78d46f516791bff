/*
 * Gives typed access to the accounts-and-security layout: its title bar and three setting items
 * become final fields, and static factories inflate the layout or attach to an existing view. All
 * inflate overloads end in the four-argument form, which passes
 * R.layout.mine_activity_accounts_security to inflateInternal. The bind overloads end in the
 * two-argument form, which casts what the library's bind returns for the same layout id. The one-
 * and three-argument factories supply DataBindingUtil's default component. A subclass finds the
 * views and passes them in through the protected constructor.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;

/**
 * The views of R.layout.mine_activity_accounts_security.
 */
public abstract class MineActivityAccountsSecurityBinding extends ViewDataBinding {

    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityBindPhone;

    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityCloseAccount;

    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityRealName;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbAccountsSecurityTitle;

    /**
     * Receives views that the subclass has already looked up, and forwards the root and the count
     * of observed fields to ViewDataBinding.
     */
    protected MineActivityAccountsSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityBindPhone,
            com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityCloseAccount,
            com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityRealName,
            com.ms.baselib.widget.TitleBar tbAccountsSecurityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sntiAccountsSecurityBindPhone = sntiAccountsSecurityBindPhone;
        this.sntiAccountsSecurityCloseAccount = sntiAccountsSecurityCloseAccount;
        this.sntiAccountsSecurityRealName = sntiAccountsSecurityRealName;
        this.tbAccountsSecurityTitle = tbAccountsSecurityTitle;
    }

    @NonNull
    public static MineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityAccountsSecurityBinding>inflateInternal(inflater, R.layout.mine_activity_accounts_security, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static MineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be the root of an inflated mine_activity_accounts_security layout, because
     * the layout id passed on chooses which binding is built.
     */
    @NonNull
    public static MineActivityAccountsSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityAccountsSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches the layout id passed in, so both overloads return this type.
        return (MineActivityAccountsSecurityBinding) bind(component, view, R.layout.mine_activity_accounts_security);
    }
}
