/*
 * Turns an inflated member select hierarchy into a binding by mapping twelve ids into a slot array
 * and casting each slot into the matching parent field. A dirty flag tracks whether a rebind is
 * pending. invalidateAll sets it at construction and executeBindings clears it. No variables or
 * expressions exist, so a pass changes no view.
 */
package com.ms.app_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;

public class ImGroupMemberSelectBindingImpl extends ImGroupMemberSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, and ids take slots 1 to 12 in this order. The order
        // here need not match the parent's parameter order; the private constructor maps between
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_group_member_select_title, 1);
        sViewsWithIds.put(R.id.rv_im_group_member_select_parent, 2);
        sViewsWithIds.put(R.id.sev_im_group_member_select_list_search, 3);
        sViewsWithIds.put(R.id.v_im_group_member_select_all_bg, 4);
        sViewsWithIds.put(R.id.hcb_im_group_member_select_all_check, 5);
        sViewsWithIds.put(R.id.tv_item_im_group_member_select_name, 6);
        sViewsWithIds.put(R.id.rv_im_group_member_select_list, 7);
        sViewsWithIds.put(R.id.tv_im_group_member_select_tips, 8);
        sViewsWithIds.put(R.id.mib_im_group_member_select_index, 9);
        sViewsWithIds.put(R.id.v_im_group_member_select_bottom_bg, 10);
        sViewsWithIds.put(R.id.tv_im_group_member_select_bottom_num, 11);
        sViewsWithIds.put(R.id.tv_im_group_member_select_bottom_confirm, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImGroupMemberSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus twelve ids. Adding an id needs both a new put with the
        // next index and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ImGroupMemberSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not in sequence. For example, bindings[12], from
        // tv_im_group_member_select_bottom_confirm, is the seventh argument, and bindings[5] is
        // the first.
        super(bindingComponent, root, 0
            , (com.ms.app_im.widget.HalfCheckBox) bindings[5]
            , (com.ms.app_im.widget.MemberIndexBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ms.app_im.widget.SearchEditView) bindings[3]
            , (com.ms.baselib.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's layout marker tag and then calling setRootTag stores this binding on
        // the root so it can be found again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks all bindings dirty; requestRebind defers the actual pass.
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
        boolean variableSet = true;
            // Returns true for every variable id while storing nothing, since this binding
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
