/*
 * Declares the views of the zdd_mine_activity_accounts_security layout, a setting item and a title
 * bar, and the static entry points that produce a binding for it. Each convenience overload fills
 * in DataBindingUtil.getDefaultComponent(). It then ends in either inflateInternal, which inflates
 * the layout, or bind, which wraps a view that already exists.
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
 * The views of R.layout.zdd_mine_activity_accounts_security.
 */
public abstract class ZddMineActivityAccountsSecurityBinding extends ViewDataBinding {

    /**
     * Non-null after construction. No bindable variable is declared, so nothing in this binding
     * writes to it.
     */
    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityCloseAccount;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbAccountsSecurityTitle;

    protected ZddMineActivityAccountsSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ms.baselib.widget.setting.SettingNameTextItem sntiAccountsSecurityCloseAccount,
            com.ms.baselib.widget.TitleBar tbAccountsSecurityTitle) {
        // _localFieldCount sizes the base class's tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.sntiAccountsSecurityCloseAccount = sntiAccountsSecurityCloseAccount;
        this.tbAccountsSecurityTitle = tbAccountsSecurityTitle;
    }

    @NonNull
    public static ZddMineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZddMineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root, following LayoutInflater
        // rules.
        return ViewDataBinding.<ZddMineActivityAccountsSecurityBinding>inflateInternal(inflater, R.layout.zdd_mine_activity_accounts_security, root, attachToRoot, component);
    }

    @NonNull
    public static ZddMineActivityAccountsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller places getRoot() itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZddMineActivityAccountsSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZddMineActivityAccountsSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from zdd_mine_activity_accounts_security.
        return (ZddMineActivityAccountsSecurityBinding) bind(component, view, R.layout.zdd_mine_activity_accounts_security);
    }
}
