/*
 * Gives typed access to the change-phone layout: two ClearEditText inputs, a CountdownTextView, a
 * title bar and a TextView become final fields. Static factories either inflate
 * R.layout.mine_activity_change_phone or attach to a view that already holds it. The
 * three-argument and one-argument inflate calls fill in the default component and defer to the
 * four-argument form, which calls inflateInternal. The one-argument bind defers to the
 * two-argument form, which casts the library's result. A subclass supplies the views through the
 * protected constructor.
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
 * The views of R.layout.mine_activity_change_phone.
 */
public abstract class MineActivityChangePhoneBinding extends ViewDataBinding {

    @NonNull
    public final com.weldabex.login.widget.ClearEditText cetChangePhone;

    @NonNull
    public final com.weldabex.login.widget.ClearEditText cetChangePhoneCodeInput;

    @NonNull
    public final com.ms.baselib.widget.CountdownTextView ctvChangePhoneCodeSend;

    @NonNull
    public final com.ms.baselib.widget.TitleBar tbChangePhoneTitle;

    @NonNull
    public final android.widget.TextView tvChangePhoneSubmit;

    /**
     * The views arrive already resolved and in the same order as the fields. The superclass keeps
     * the root and the observed-field count.
     */
    protected MineActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.weldabex.login.widget.ClearEditText cetChangePhone,
            com.weldabex.login.widget.ClearEditText cetChangePhoneCodeInput,
            com.ms.baselib.widget.CountdownTextView ctvChangePhoneCodeSend,
            com.ms.baselib.widget.TitleBar tbChangePhoneTitle,
            android.widget.TextView tvChangePhoneSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetChangePhone = cetChangePhone;
        this.cetChangePhoneCodeInput = cetChangePhoneCodeInput;
        this.ctvChangePhoneCodeSend = ctvChangePhoneCodeSend;
        this.tbChangePhoneTitle = tbChangePhoneTitle;
        this.tvChangePhoneSubmit = tvChangePhoneSubmit;
    }

    @NonNull
    public static MineActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityChangePhoneBinding>inflateInternal(inflater, R.layout.mine_activity_change_phone, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so layout parameters from the layout's root element are not applied; the
     * caller attaches getRoot() itself.
     */
    @NonNull
    public static MineActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Meant for a view that is already the root of this layout, such as one inflated without data
     * binding.
     */
    @NonNull
    public static MineActivityChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id sent to the library decides which binding it returns; this cast relies on
        // that id being the change-phone layout.
        return (MineActivityChangePhoneBinding) bind(component, view, R.layout.mine_activity_change_phone);
    }
}
