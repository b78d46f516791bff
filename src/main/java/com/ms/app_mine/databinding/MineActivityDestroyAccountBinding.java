/*
 * Declares the views of the mine_activity_destroy_account layout and the static ways to get a
 * binding for it, either by inflating the layout or by binding a view that is already inflated.
 * The two include fields are bindings in their own right, and the Impl refreshes them together
 * with this one. Each overload without a component passes DataBindingUtil.getDefaultComponent() to
 * a deprecated variant. That variant either inflates through inflateInternal or binds against
 * R.layout.mine_activity_destroy_account.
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
 * The views of R.layout.mine_activity_destroy_account.
 */
public abstract class MineActivityDestroyAccountBinding extends ViewDataBinding {

    /**
     * Binding of the included instruction layout, not a View. Its own views are reached through
     * it.
     */
    @NonNull
    public final com.ms.app_mine.databinding.LayoutDestroyAccountInstructionBinding instruction;

    @NonNull
    public final com.ms.app_mine.databinding.LayoutDestroyAccountOperateBinding operate;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbDestroyAccountTitle;

    @NonNull
    public final android.widget.TextView tvDestroyAccountSubmit;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and the Impl
     * passes 0.
     */
    protected MineActivityDestroyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ms.app_mine.databinding.LayoutDestroyAccountInstructionBinding instruction,
            com.ms.app_mine.databinding.LayoutDestroyAccountOperateBinding operate,
            com.ms.baselib.widget.TitleBar tbDestroyAccountTitle,
            android.widget.TextView tvDestroyAccountSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instruction = instruction;
        this.operate = operate;
        this.tbDestroyAccountTitle = tbDestroyAccountTitle;
        this.tvDestroyAccountSubmit = tvDestroyAccountSubmit;
    }

    @NonNull
    public static MineActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityDestroyAccountBinding>inflateInternal(inflater, R.layout.mine_activity_destroy_account, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityDestroyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityDestroyAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for view. The cast relies on view having
        // come from mine_activity_destroy_account.
        return (MineActivityDestroyAccountBinding) bind(component, view, R.layout.mine_activity_destroy_account);
    }
}
