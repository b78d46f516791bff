/*
 * Fills the CoursePublicityBinding fields by walking the inflated tree once, then tracks a single
 * dirty bit. The id table decides which array slot each view lands in. The constructor casts those
 * slots into the parent's fields, stores the binding on the root and schedules one rebind. Because
 * the layout binds nothing, a pass only clears the dirty state, and setVariable and onFieldChange
 * refuse everything.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.BR;
import com.ms.app_course.R;

/**
 * The views of course_publicity found by id; the layout binds no expressions, so a pass only keeps the
 * variable.
 */
public class CoursePublicityBindingImpl extends CoursePublicityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_course_publicity_list, 1);
        sViewsWithIds.put(R.id.rv_course_publicity_type, 2);
        sViewsWithIds.put(R.id.srl_course_publicity_list, 3);
        sViewsWithIds.put(R.id.tb_course_publicity_title, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoursePublicityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four id'd views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoursePublicityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then hands over the slots in the same order as the table. If
        // the table changes, these casts must change with it.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.ms.baselib.widget.TitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag stores this binding on it, so the
        // root view leads back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns and before this body, so the all-ones start
        // value is already in place. This call replaces it with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0, the one bit this binding ever uses. The lock keeps this write apart
            // from the clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until a pass runs. For example, the flag is
            // 1 right after construction and 0 after executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every variable id, since nothing in this binding stores one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; the pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits set, which is -1 as a long. The constructor's invalidateAll overwrites it with
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
