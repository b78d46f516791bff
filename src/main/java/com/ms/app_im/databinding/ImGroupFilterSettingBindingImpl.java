/*
 * Concrete binding for im_group_filter_setting. mapBindings walks the root's tree once and
 * collects the root plus six id'd views into a seven-slot array. The private constructor casts
 * each slot to its field type and passes it up in the parent's parameter order. With no variables
 * or observed fields, the 1-bit dirty flag is the only state, and executeBindings has nothing to
 * apply beyond clearing it.
 */
package com.ms.app_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;

public class ImGroupFilterSettingBindingImpl extends ImGroupFilterSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers: the root takes 0 and the six ids take 1 to 6 in layout order. For example,
        // the TitleBar id gets 1 and is later read from bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_group_filter_setting_select_title, 1);
        sViewsWithIds.put(R.id.v_im_group_filter_setting_select_all_bg, 2);
        sViewsWithIds.put(R.id.hcb_im_group_filter_setting_select_all_check, 3);
        sViewsWithIds.put(R.id.tv_im_group_filter_setting_select_name, 4);
        sViewsWithIds.put(R.id.rv_im_group_filter_setting_select_list, 5);
        sViewsWithIds.put(R.id.tv_im_group_filter_setting_confirm, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImGroupFilterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot + six id slots; sIncludes is null because the layout has no include tags
        // to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImGroupFilterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not read in order. The HalfCheckBox at slot 3 comes first because the
        // parameters follow field names alphabetically.
        super(bindingComponent, root, 0
            , (com.ms.app_im.widget.HalfCheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ms.baselib.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is always the root element, here a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so a rebind is requested even though there is
        // nothing to bind yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flag, since only one bit is ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so the check does not race
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and the value is dropped, because no layout expression
        // uses one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field ever triggers a rebind; the local field count of 0 leaves
        // nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once cleared, the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
