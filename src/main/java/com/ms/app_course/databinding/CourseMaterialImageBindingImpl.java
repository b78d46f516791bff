/*
 * Implements the course_material_image holder by finding its seventeen views once and doing
 * nothing on rebind, because the layout binds no data. The static id table assigns array slots 1
 * to 16 to child views, with slot 0 being the root ConstraintLayout, and the constructor casts
 * each slot into the parent's fields. Dirty-flag bookkeeping exists only so that one pending pass
 * follows construction, and executeBindings clears it.
 */
package com.ms.app_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_course.R;

public class CourseMaterialImageBindingImpl extends CourseMaterialImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indices the constructor reads, so a new id needs a matching
        // cast and a matching parent field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_course_material_image_status, 1);
        sViewsWithIds.put(R.id.iv_course_material_image_back, 2);
        sViewsWithIds.put(R.id.tv_course_material_image_title_name, 3);
        sViewsWithIds.put(R.id.tv_course_material_image_title_total, 4);
        sViewsWithIds.put(R.id.abl_course_material_image_title, 5);
        sViewsWithIds.put(R.id.cl_course_material_image_top, 6);
        sViewsWithIds.put(R.id.v_course_material_image_top, 7);
        sViewsWithIds.put(R.id.tv_course_material_image_name, 8);
        sViewsWithIds.put(R.id.tv_course_material_image_total, 9);
        sViewsWithIds.put(R.id.iv_course_material_image_indicator_bg, 10);
        sViewsWithIds.put(R.id.mid_course_material_image_indicator, 11);
        sViewsWithIds.put(R.id.tv_course_material_image_ai, 12);
        sViewsWithIds.put(R.id.vp_course_material_image_page, 13);
        sViewsWithIds.put(R.id.tv_course_material_image_generate, 14);
        sViewsWithIds.put(R.id.tv_course_material_image_download, 15);
        sViewsWithIds.put(R.id.fcv_course_material_image_preview, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseMaterialImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots hold the root at 0 and the sixteen listed views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CourseMaterialImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.ms.basewidget.indicator.MSIndicator) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ms.downloader.widget.pic_download.PictureCombineDownloaderView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the field starts as all ones, and this overwrite narrows
                // it to 0x1.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change callback returns false and marks nothing
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; clearing the flags under the lock is enough to
        // make hasPendingBindings return false afterwards.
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
