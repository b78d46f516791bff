/*
 * Declares typed, final references to the seven views of the mine_activity_about_us layout, plus
 * static factories that inflate the layout or bind to a view already inflated from it. The views
 * include a TitleBar, three SettingNameTextItem rows and two text views. The short overloads
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass the layout
 * id to the base class's inflateInternal or bind and cast the result to this type.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.baselib.widget.setting.SettingNameTextItem;

public abstract class MineActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivMineAboutUsIcon;
    @NonNull
    public final SettingNameTextItem sntiMineAboutUsPrivacy;
    @NonNull
    public final SettingNameTextItem sntiMineAboutUsUser;
    @NonNull
    public final SettingNameTextItem sntiMineAboutUsVersion;
    @NonNull
    public final TitleBar tbMineAboutUsTitle;
    @NonNull
    public final TextView tvMineAboutUsCopyright;
    @NonNull
    public final TextView tvMineAboutUsName;

    /**
     * A concrete subclass passes the views it has already looked up and the count of observable
     * slots; each field is set once and never changes.
     */
    protected MineActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivMineAboutUsIcon
        , SettingNameTextItem sntiMineAboutUsPrivacy
        , SettingNameTextItem sntiMineAboutUsUser
        , SettingNameTextItem sntiMineAboutUsVersion
        , TitleBar tbMineAboutUsTitle
        , TextView tvMineAboutUsCopyright
        , TextView tvMineAboutUsName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMineAboutUsIcon = ivMineAboutUsIcon;
        this.sntiMineAboutUsPrivacy = sntiMineAboutUsPrivacy;
        this.sntiMineAboutUsUser = sntiMineAboutUsUser;
        this.sntiMineAboutUsVersion = sntiMineAboutUsVersion;
        this.tbMineAboutUsTitle = tbMineAboutUsTitle;
        this.tvMineAboutUsCopyright = tvMineAboutUsCopyright;
        this.tvMineAboutUsName = tvMineAboutUsName;
    }

    /**
     * With attachToRoot true the layout is added to root; root may be null.
     */
    @NonNull
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MineActivityAboutUsBinding)inflateInternal(inflater, R.layout.mine_activity_about_us, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching; the caller adds the returned root view.
     */
    @NonNull
    @Deprecated
    public static MineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MineActivityAboutUsBinding)inflateInternal(inflater, R.layout.mine_activity_about_us, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static MineActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding returned for this layout id is of this type.
     */
    @Deprecated
    public static MineActivityAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityAboutUsBinding)bind(bindingComponent, view, R.layout.mine_activity_about_us);
    }
}
