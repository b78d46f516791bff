/*
 * Declares the views of the mine_activity_info layout, which are two setting items and a title
 * bar, plus one bindable variable that holds a MineInfoViewModel. Subclasses implement
 * setMineInfoModel, and the getter returns whatever was last stored, which is null until it is
 * set. The static inflate and bind overloads use DataBindingUtil.getDefaultComponent() when no
 * component is given, and they resolve against R.layout.mine_activity_info.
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
 * The views of R.layout.mine_activity_info.
 */
public abstract class MineActivityInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameImageItem sntiSettingAvatar;

    @NonNull
    public final com.ms.baselib.widget.setting.SettingNameTextItem sntiSettingName;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbMineInfoTitle;

    @Bindable
    protected com.ms.app_mine.view_model.MineInfoViewModel mMineInfoModel;

    protected MineActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.ms.baselib.widget.setting.SettingNameImageItem sntiSettingAvatar,
            com.ms.baselib.widget.setting.SettingNameTextItem sntiSettingName,
            com.ms.baselib.widget.TitleBar tbMineInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sntiSettingAvatar = sntiSettingAvatar;
        this.sntiSettingName = sntiSettingName;
        this.tbMineInfoTitle = tbMineInfoTitle;
    }

    /**
     * The Impl stores the model, marks it dirty and schedules a rebind. Null is accepted.
     */
    public abstract void setMineInfoModel(@Nullable com.ms.app_mine.view_model.MineInfoViewModel mineInfoModel);

    @Nullable
    public com.ms.app_mine.view_model.MineInfoViewModel getMineInfoModel() {
        return mMineInfoModel;
    }

    @NonNull
    public static MineActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.mine_activity_info and returns the binding created for
        // it. With attachToRoot true, the result is added to root.
        return ViewDataBinding.<MineActivityInfoBinding>inflateInternal(inflater, R.layout.mine_activity_info, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from mine_activity_info.
        return (MineActivityInfoBinding) bind(component, view, R.layout.mine_activity_info);
    }
}
