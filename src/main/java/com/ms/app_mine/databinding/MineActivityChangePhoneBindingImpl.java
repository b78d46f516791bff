/*
 * Binds the change-phone layout by finding five views into slots 1 to 5 of a six-slot array, with
 * the root in slot 0. The private constructor casts them to the parent's field types, clears the
 * root's tag, sets this binding as the root tag and marks itself dirty. Without variables or
 * observed fields, the only changing state is a dirty-flag word under the instance lock.
 * invalidateAll raises the flag, executeBindings lowers it, and hasPendingBindings reports it.
 */
package com.ms.app_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_mine.BR;
import com.ms.app_mine.R;

public class MineActivityChangePhoneBindingImpl extends MineActivityChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the two ClearEditText inputs and slot 3 is the CountdownTextView; the
        // casts below rely on this order.
        sViewsWithIds.put(R.id.cet_change_phone, 1);
        sViewsWithIds.put(R.id.cet_change_phone_code_input, 2);
        sViewsWithIds.put(R.id.ctv_change_phone_code_send, 3);
        sViewsWithIds.put(R.id.tb_change_phone_title, 4);
        sViewsWithIds.put(R.id.tv_change_phone_submit, 5);
    }

    /**
     * Set to all ones, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MineActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root plus the five mapped ids; it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (com.weldabex.login.widget.ClearEditText) bindings[1]
            , (com.weldabex.login.widget.ClearEditText) bindings[2]
            , (com.ms.baselib.widget.CountdownTextView) bindings[3]
            , (com.ms.baselib.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind pass is still owed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule a pass that will end in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because there is no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no view value depends on data.
            mDirtyFlags = 0;
        }
    }
}
