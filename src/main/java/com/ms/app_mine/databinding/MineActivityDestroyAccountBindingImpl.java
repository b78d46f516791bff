/*
 * Wires the destroy-account layout, which holds two included layouts, a title bar and a submit
 * text view. The includes are bound through IncludedLayouts and kept as child bindings.
 * invalidateAll, hasPendingBindings and executeBindings each forward to both children, so the
 * children refresh and report together with this binding. There are no variables or observed
 * fields, so this binding's own pass only clears its flag.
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

public class MineActivityDestroyAccountBindingImpl extends MineActivityDestroyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit under slot 0, the root, and take slots 1 and 2. Their layout names and
        // ids are listed in the same order as the slot numbers.
        sIncludes.setIncludes(0, new String[] {"layout_destroy_account_instruction", "layout_destroy_account_operate"}, new int[] {1, 2}, new int[] {R.layout.layout_destroy_account_instruction, R.layout.layout_destroy_account_operate});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 and 4. All slots must stay below the size of 5 given to
        // mapBindings.
        sViewsWithIds.put(R.id.tb_destroy_account_title, 3);
        sViewsWithIds.put(R.id.tv_destroy_account_submit, 4);
    }

    private long mDirtyFlags = -1L;

    public MineActivityDestroyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineActivityDestroyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ms.app_mine.databinding.LayoutDestroyAccountInstructionBinding) bindings[1]
            , (com.ms.app_mine.databinding.LayoutDestroyAccountOperateBinding) bindings[2]
            , (com.ms.baselib.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh of this screen also rebinds the
        // included layouts.
        instruction.invalidateAll();
        operate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flag is clear.
        if (instruction.hasPendingBindings()) {
            return true;
        }
        if (operate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, after this binding's own flag has
        // been cleared.
        executeBindingsOn(instruction);
        executeBindingsOn(operate);
    }
}
