/*
 * Binds the check-account layout: the public constructor finds six views into slots 1 to 6 of a
 * seven-slot array, with the root in slot 0. The private constructor casts those slots to the
 * parent's fields in a fixed order, tags the root and forces one pending pass. Nothing is bound
 * from data, so the lock-guarded dirty flag is the only state that changes. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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

public class MineActivityCheckAccountBindingImpl extends MineActivityCheckAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group is at slot 1 and the list at slot 2; the casts in the private constructor use
        // these indexes.
        sViewsWithIds.put(R.id.g_check_account_failure_group, 1);
        sViewsWithIds.put(R.id.rv_check_account_list, 2);
        sViewsWithIds.put(R.id.tb_check_account_title, 3);
        sViewsWithIds.put(R.id.tv_check_account_failure_reason_text, 4);
        sViewsWithIds.put(R.id.tv_check_account_failure_title, 5);
        sViewsWithIds.put(R.id.tv_check_account_submit, 6);
    }

    /**
     * Set to all bits at first, so a new instance counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;

    public MineActivityCheckAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MineActivityCheckAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ms.baselib.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Puts the flag at 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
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
        // Every variable id is refused with false, because the layout has none.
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
            // Writes no views; it only marks that the pass has finished.
            mDirtyFlags = 0;
        }
    }
}
