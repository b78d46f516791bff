/*
 * Binds the course player layout by finding the LandscapeVideoView in slot 1 and keeping the
 * ConstraintLayout root in slot 0. It accepts a CoursePlayerViewModel but only stores it, and no
 * expression reads that model. invalidateAll and executeBindings just set and clear the dirty
 * flag. The constructor maps the views, tags the root and schedules one initial pass.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.BR;
import com.ms.app_course.R;

public class CoursePlayerActivityBindingImpl extends CoursePlayerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The video view takes slot 1 and the root takes slot 0.
        sViewsWithIds.put(R.id.vv_course_player_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CoursePlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 must be one more than the highest slot, which is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CoursePlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ms.lib_video.view.LandscapeVideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2L, the full-refresh bit in the mapping below. The model bit, 0x1L,
                // is not set here.
                mDirtyFlags = 0x2L;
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
        // Any other variableId makes the method return false and leaves the stored model
        // unchanged.
        if (BR.CoursePlayerViewModel == variableId) {
            setCoursePlayerViewModel((com.ms.app_course.view_model.CoursePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoursePlayerViewModel(@Nullable com.ms.app_course.view_model.CoursePlayerViewModel CoursePlayerViewModel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mCoursePlayerViewModel = CoursePlayerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view state to apply, so this only clears the flags that hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CoursePlayerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
