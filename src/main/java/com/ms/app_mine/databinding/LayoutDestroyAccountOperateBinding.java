/*
 * Declares typed, final references to the views of the layout_destroy_account_operate layout, plus
 * static factories to inflate the layout or bind to an inflated view. The views are an edit field,
 * a constraint Group, a RadioGroup, five RadioButtons and a top text view. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those
 * pass the layout id to the base class's inflateInternal or bind and cast the result to this type.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;

public abstract class LayoutDestroyAccountOperateBinding extends ViewDataBinding {

    @NonNull
    public final EditText etDestroyAccountOperateEdit;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupDestroyAccountOperate;
    /**
     * Each of the five radio buttons gets its own field, separate from
     * rgDestroyAccountOperateRadio.
     */
    @NonNull
    public final RadioButton rbDestroyAccountOperateRadio1;
    @NonNull
    public final RadioButton rbDestroyAccountOperateRadio2;
    @NonNull
    public final RadioButton rbDestroyAccountOperateRadio3;
    @NonNull
    public final RadioButton rbDestroyAccountOperateRadio4;
    @NonNull
    public final RadioButton rbDestroyAccountOperateRadio5;
    @NonNull
    public final RadioGroup rgDestroyAccountOperateRadio;
    @NonNull
    public final TextView tvDestroyAccountOperateTop;

    /**
     * The subclass passes the views it has already looked up and the count of observable slots;
     * each field is assigned once and never changes.
     */
    protected LayoutDestroyAccountOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etDestroyAccountOperateEdit
        , androidx.constraintlayout.widget.Group groupDestroyAccountOperate
        , RadioButton rbDestroyAccountOperateRadio1
        , RadioButton rbDestroyAccountOperateRadio2
        , RadioButton rbDestroyAccountOperateRadio3
        , RadioButton rbDestroyAccountOperateRadio4
        , RadioButton rbDestroyAccountOperateRadio5
        , RadioGroup rgDestroyAccountOperateRadio
        , TextView tvDestroyAccountOperateTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDestroyAccountOperateEdit = etDestroyAccountOperateEdit;
        this.groupDestroyAccountOperate = groupDestroyAccountOperate;
        this.rbDestroyAccountOperateRadio1 = rbDestroyAccountOperateRadio1;
        this.rbDestroyAccountOperateRadio2 = rbDestroyAccountOperateRadio2;
        this.rbDestroyAccountOperateRadio3 = rbDestroyAccountOperateRadio3;
        this.rbDestroyAccountOperateRadio4 = rbDestroyAccountOperateRadio4;
        this.rbDestroyAccountOperateRadio5 = rbDestroyAccountOperateRadio5;
        this.rgDestroyAccountOperateRadio = rgDestroyAccountOperateRadio;
        this.tvDestroyAccountOperateTop = tvDestroyAccountOperateTop;
    }

    /**
     * With attachToRoot true the layout is added to root; root may be null.
     */
    @NonNull
    public static LayoutDestroyAccountOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDestroyAccountOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountOperateBinding)inflateInternal(inflater, R.layout.layout_destroy_account_operate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDestroyAccountOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching; the caller adds the returned view itself.
     */
    @NonNull
    @Deprecated
    public static LayoutDestroyAccountOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountOperateBinding)inflateInternal(inflater, R.layout.layout_destroy_account_operate, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static LayoutDestroyAccountOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the binding returned for this layout id is of this type.
     */
    @Deprecated
    public static LayoutDestroyAccountOperateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountOperateBinding)bind(bindingComponent, view, R.layout.layout_destroy_account_operate);
    }
}
