/*
 * Declares the binding type for the mine_real_name layout and exposes its title bar and its
 * nickname and ID-card setting rows as fields. Every inflate overload ends in inflateInternal with
 * that layout, and bind checks an existing view against the same layout. The shorter overloads
 * pass the default binding component. MineRealNameBindingImpl supplies the rebind behaviour.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.baselib.widget.setting.SettingNameTextItem;

public abstract class MineRealNameBinding extends ViewDataBinding {

    public final SettingNameTextItem sntiMineRealNameIdCard;
    public final SettingNameTextItem sntiMineRealNameNickname;
    public final TitleBar tbMineRealNameTitle;

    /**
     * Subclasses pass the views already found in the inflated layout; localFieldCount is the
     * number of observable slots the subclass watches.
     */
    protected MineRealNameBinding(Object bindingComponent, View view, int localFieldCount, SettingNameTextItem sntiMineRealNameIdCard, SettingNameTextItem sntiMineRealNameNickname, TitleBar tbMineRealNameTitle) {
        super(bindingComponent, view, localFieldCount);
        this.sntiMineRealNameIdCard = sntiMineRealNameIdCard;
        this.sntiMineRealNameNickname = sntiMineRealNameNickname;
        this.tbMineRealNameTitle = tbMineRealNameTitle;
    }

    @NonNull
    public static MineRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.<MineRealNameBinding>inflateInternal(inflater, R.layout.mine_real_name, root, attachToRoot, component);
    }


    @NonNull
    public static MineRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<MineRealNameBinding>inflateInternal(inflater, R.layout.mine_real_name, null, false, component);
    }


    @NonNull
    public static MineRealNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from mine_real_name.
        return (MineRealNameBinding) bind(component, view, R.layout.mine_real_name);
    }


}
