/*
 * Declares the views of the mine_activity_nickname layout, a ClearEditText and a title bar. It
 * also gives the static ways to get a binding, either by inflating that layout or by binding a
 * view that already exists. No bindable variables are declared. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * The views of R.layout.mine_activity_nickname.
 */
public abstract class MineActivityNicknameBinding extends ViewDataBinding {

    /**
     * Final and non-null once constructed. The subclass takes it from slot 1 of the mapped views.
     */
    @NonNull
    public final com.weldabex.login.widget.ClearEditText cetSettingNicknameText;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbSettingNicknameTitle;

    protected MineActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.weldabex.login.widget.ClearEditText cetSettingNicknameText,
            com.ms.baselib.widget.TitleBar tbSettingNicknameTitle) {
        // _localFieldCount is the number of observable fields that are watched, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cetSettingNicknameText = cetSettingNicknameText;
        this.tbSettingNicknameTitle = tbSettingNicknameTitle;
    }

    @NonNull
    public static MineActivityNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityNicknameBinding>inflateInternal(inflater, R.layout.mine_activity_nickname, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so add getRoot() to the hierarchy
        // yourself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from mine_activity_nickname.
        return (MineActivityNicknameBinding) bind(component, view, R.layout.mine_activity_nickname);
    }
}
