/*
 * Declares typed, final references to the five views of the layout_destroy_account_instruction
 * layout, plus static factories that inflate that layout or bind to a view already inflated from
 * it. The short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * hand the layout id to the base class's inflateInternal or bind and cast the result to this type.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;

public abstract class LayoutDestroyAccountInstructionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group groupDestroyAccountInstruction;
    @NonNull
    public final ScrollView svDestroyAccountInstructionProtocolText;
    @NonNull
    public final TextView tvDestroyAccountInstructionBottom;
    @NonNull
    public final TextView tvDestroyAccountInstructionProtocolText;
    @NonNull
    public final TextView tvDestroyAccountInstructionTop;

    /**
     * A subclass supplies the views it has already looked up, plus _localFieldCount, the number of
     * observable slots the base class keeps for it; each field is assigned once here and never
     * changes.
     */
    protected LayoutDestroyAccountInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupDestroyAccountInstruction
        , ScrollView svDestroyAccountInstructionProtocolText
        , TextView tvDestroyAccountInstructionBottom
        , TextView tvDestroyAccountInstructionProtocolText
        , TextView tvDestroyAccountInstructionTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupDestroyAccountInstruction = groupDestroyAccountInstruction;
        this.svDestroyAccountInstructionProtocolText = svDestroyAccountInstructionProtocolText;
        this.tvDestroyAccountInstructionBottom = tvDestroyAccountInstructionBottom;
        this.tvDestroyAccountInstructionProtocolText = tvDestroyAccountInstructionProtocolText;
        this.tvDestroyAccountInstructionTop = tvDestroyAccountInstructionTop;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static LayoutDestroyAccountInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDestroyAccountInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountInstructionBinding)inflateInternal(inflater, R.layout.layout_destroy_account_instruction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDestroyAccountInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static LayoutDestroyAccountInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountInstructionBinding)inflateInternal(inflater, R.layout.layout_destroy_account_instruction, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout, returns its binding using the default
     * component.
     */
    public static LayoutDestroyAccountInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDestroyAccountInstructionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutDestroyAccountInstructionBinding)bind(bindingComponent, view, R.layout.layout_destroy_account_instruction);
    }
}
