/*
 * Concrete binding for the operate layout with no variables and no observed fields. The
 * constructor finds nine views through mapBindings, clears the tags of the four tagged ones and
 * keeps the first root. executeBindings only clears the single dirty bit.
 */
package com.ms.app_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_mine.R;

public class LayoutDestroyAccountOperateBindingImpl extends LayoutDestroyAccountOperateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The five radio buttons are found by id in slots 4 to 8; slots 0 to 3 are the tagged
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.rb_destroy_account_operate_radio1, 4);
        sViewsWithIds.put(R.id.rb_destroy_account_operate_radio2, 5);
        sViewsWithIds.put(R.id.rb_destroy_account_operate_radio3, 6);
        sViewsWithIds.put(R.id.rb_destroy_account_operate_radio4, 7);
        sViewsWithIds.put(R.id.rb_destroy_account_operate_radio5, 8);
    }

    public LayoutDestroyAccountOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutDestroyAccountOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observable slots; the casts follow the base constructor's parameter order, so slot
        // 2 comes first.
        super(bindingComponent, roots[0], 0
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        this.etDestroyAccountOperateEdit.setTag(null);
        this.groupDestroyAccountOperate.setTag(null);
        this.rgDestroyAccountOperateRadio.setTag(null);
        this.tvDestroyAccountOperateTop.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing is bound; it keeps hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, since no view value depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
