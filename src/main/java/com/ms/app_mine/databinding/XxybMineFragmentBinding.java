/*
 * Declares the binding type for the xxyb_mine_fragment layout. It exposes nine views as final
 * fields, including a refresh layout, a menu list, avatar images and user text, plus a bindable
 * XxybMineViewModel. A subclass implements setXxybMineViewModel and the rebind logic. The getter
 * returns the stored field, which stays null unless a subclass sets it. All inflate and bind
 * overloads resolve against R.layout.xxyb_mine_fragment, and the shorter forms pass the default
 * binding component.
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

public abstract class XxybMineFragmentBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView defaultIcon;
    public final com.google.android.material.imageview.ShapeableImageView mineIvHead;
    public final android.widget.TextView mineTvToLogin;
    public final android.widget.TextView mineTvUserName;
    public final android.widget.TextView mineTvUserTag;
    public final com.ms.basewidget.refresh.MSRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvMineMenu;
    public final android.widget.TextView tvMineUserWelcome;
    public final android.view.View viewMineStatus;
    @Bindable
    protected com.ms.app_mine.view_model.XxybMineViewModel mXxybMineViewModel;

    /**
     * Subclasses pass the views from the inflated layout in this order; localFieldCount is the
     * number of observable fields they watch.
     */
    protected XxybMineFragmentBinding(Object bindingComponent, View view, int localFieldCount, com.google.android.material.imageview.ShapeableImageView defaultIcon, com.google.android.material.imageview.ShapeableImageView mineIvHead, android.widget.TextView mineTvToLogin, android.widget.TextView mineTvUserName, android.widget.TextView mineTvUserTag, com.ms.basewidget.refresh.MSRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvMineMenu, android.widget.TextView tvMineUserWelcome, android.view.View viewMineStatus) {
        super(bindingComponent, view, localFieldCount);
        this.defaultIcon = defaultIcon;
        this.mineIvHead = mineIvHead;
        this.mineTvToLogin = mineTvToLogin;
        this.mineTvUserName = mineTvUserName;
        this.mineTvUserTag = mineTvUserTag;
        this.refreshLayout = refreshLayout;
        this.rvMineMenu = rvMineMenu;
        this.tvMineUserWelcome = tvMineUserWelcome;
        this.viewMineStatus = viewMineStatus;
    }

    public abstract void setXxybMineViewModel(com.ms.app_mine.view_model.XxybMineViewModel xxybMineViewModel);

    public com.ms.app_mine.view_model.XxybMineViewModel getXxybMineViewModel() {
        return mXxybMineViewModel;
    }

    @NonNull
    public static XxybMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XxybMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<XxybMineFragmentBinding>inflateInternal(inflater, R.layout.xxyb_mine_fragment, root, attachToRoot, component);
    }


    @NonNull
    public static XxybMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XxybMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root view gets no container layout parameters.
        return ViewDataBinding.<XxybMineFragmentBinding>inflateInternal(inflater, R.layout.xxyb_mine_fragment, null, false, component);
    }


    @NonNull
    public static XxybMineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XxybMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from xxyb_mine_fragment.
        return (XxybMineFragmentBinding) bind(component, view, R.layout.xxyb_mine_fragment);
    }


}
