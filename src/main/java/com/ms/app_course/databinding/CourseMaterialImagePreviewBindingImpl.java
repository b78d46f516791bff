/*
 * Binds the image preview layout by finding seven id'd views plus the ConstraintLayout root
 * through the slot table and handing the seven to the parent binding. The root is kept in a
 * private field. No variables or observable fields are bound, so each rebind only clears the dirty
 * flag. The constructor maps the views, then tags the root, then calls invalidateAll to schedule
 * the first pass.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

public class CourseMaterialImagePreviewBindingImpl extends CourseMaterialImagePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 go to the id'd views and slot 0 is left for the root, so mapBindings needs
        // an array of eight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_course_material_image_preview_status, 1);
        sViewsWithIds.put(R.id.video_course_material_image_preview_title, 2);
        sViewsWithIds.put(R.id.iv_course_material_image_preview_black, 3);
        sViewsWithIds.put(R.id.rv_course_material_image_preview_num, 4);
        sViewsWithIds.put(R.id.iv_course_material_image_preview_selector, 5);
        sViewsWithIds.put(R.id.iv_course_material_tv_status, 6);
        sViewsWithIds.put(R.id.rv_course_material_image_preview_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseMaterialImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one. Adding an id'd view means adding a table entry and
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseMaterialImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, bindings[3], the black image, comes first and bindings[1], the status view,
        // comes second to last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The root ConstraintLayout is held only here, because the parent exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1L, so this single bit stands for a full rebind.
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
        // Returns true for any variableId and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so this only clears the pending state that hasPendingBindings
        // reports.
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
