/*
 * Gives typed access to the contact-us layout, which exposes no id views as fields, so the binding
 * carries only its root and base-class state. Static inflate factories load
 * R.layout.mine_activity_contact_us through inflateInternal, and bind factories wrap an existing
 * root view of that layout. Overloads without a component argument use DataBindingUtil's default
 * component and defer to their deprecated counterparts.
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
 * The views of R.layout.mine_activity_contact_us.
 */
public abstract class MineActivityContactUsBinding extends ViewDataBinding {

    /**
     * Takes no views, because the layout maps none to fields; only the root and the observed-field
     * count go to ViewDataBinding.
     */
    protected MineActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityContactUsBinding>inflateInternal(inflater, R.layout.mine_activity_contact_us, root, attachToRoot, component);
    }

    /**
     * Inflates detached, so the caller must add getRoot() to its container.
     */
    @NonNull
    public static MineActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the library returns; the cast assumes that id is
        // contact-us.
        return (MineActivityContactUsBinding) bind(component, view, R.layout.mine_activity_contact_us);
    }
}
