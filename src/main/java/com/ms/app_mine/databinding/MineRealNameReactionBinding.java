/*
 * Declares the binding type for the mine_real_name_reaction layout, which exposes no view fields
 * or variables. All of its inflate and bind overloads resolve against
 * R.layout.mine_real_name_reaction, and the shorter ones pass the default binding component.
 * MineRealNameReactionBindingImpl supplies the rebind behaviour.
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

public abstract class MineRealNameReactionBinding extends ViewDataBinding {

    /**
     * localFieldCount sets the number of observable slots; the subclass passes 0.
     */
    protected MineRealNameReactionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static MineRealNameReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<MineRealNameReactionBinding>inflateInternal(inflater, R.layout.mine_real_name_reaction, root, attachToRoot, component);
    }


    @NonNull
    public static MineRealNameReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view has no container layout parameters.
        return ViewDataBinding.<MineRealNameReactionBinding>inflateInternal(inflater, R.layout.mine_real_name_reaction, null, false, component);
    }


    @NonNull
    public static MineRealNameReactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineRealNameReactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from mine_real_name_reaction.
        return (MineRealNameReactionBinding) bind(component, view, R.layout.mine_real_name_reaction);
    }


}
