/*
 * Declares the typed view fields of the settings screen layout and the SettingViewModel it is
 * bound to, plus static factories that inflate or bind that layout. The views arrive once through
 * the constructor and stay fixed. The subclass's setSettingViewModel stores the view model in
 * mSettingViewModel and schedules a rebind, and getSettingViewModel reads it back. The factories
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind by R.layout.zdd_mine_activity_setting.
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
 * The views of R.layout.zdd_mine_activity_setting.
 */
public abstract class ZddMineActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ivSettingClearCache;

    @NonNull
    public final android.widget.LinearLayout llSettingAccounts;

    @NonNull
    public final android.widget.LinearLayout llSettingClearCache;

    @NonNull
    public final com.ms.baselib.widget.TitleBar title;

    @NonNull
    public final android.widget.TextView tvSettingQuit;

    @NonNull
    public final android.view.View vDebug;

    @Bindable
    protected com.ms.app_mine.view_model.SettingViewModel mSettingViewModel;

    /**
     * _localFieldCount is how many observables the subclass registers listeners for. The view
     * arguments arrive in the slot order of the subclass's bindings array.
     */
    protected ZddMineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView ivSettingClearCache,
            android.widget.LinearLayout llSettingAccounts,
            android.widget.LinearLayout llSettingClearCache,
            com.ms.baselib.widget.TitleBar title,
            android.widget.TextView tvSettingQuit,
            android.view.View vDebug) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSettingClearCache = ivSettingClearCache;
        this.llSettingAccounts = llSettingAccounts;
        this.llSettingClearCache = llSettingClearCache;
        this.title = title;
        this.tvSettingQuit = tvSettingQuit;
        this.vDebug = vDebug;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind. With null, the
     * quit-view binding reads no login flag and gets false.
     */
    public abstract void setSettingViewModel(@Nullable com.ms.app_mine.view_model.SettingViewModel settingViewModel);

    @Nullable
    public com.ms.app_mine.view_model.SettingViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    @NonNull
    public static ZddMineActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZddMineActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ZddMineActivitySettingBinding>inflateInternal(inflater, R.layout.zdd_mine_activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ZddMineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // view is not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZddMineActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZddMineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout id through the binding mappers, so the cast
        // assumes the view is the root of this layout.
        return (ZddMineActivitySettingBinding) bind(component, view, R.layout.zdd_mine_activity_setting);
    }
}
