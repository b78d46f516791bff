/*
 * Connects the not-enrolled layout's root, pager and indicator to the binding, and stores the view
 * model that is passed in. The layout binds no expressions, so no fields are observed, and a
 * binding pass only clears the dirty flags.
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
 * The views of course_fragment_not_enrolled found by id; the layout binds no expressions, so a pass only keeps the
 * variable.
 */
public class CourseFragmentNotEnrolledBindingImpl extends CourseFragmentNotEnrolledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The pager and the indicator have ids only. Their numbers index the 3-entry bindings
        // array, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_viewPager2, 1);
        sViewsWithIds.put(R.id.title_tab, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseFragmentNotEnrolledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseFragmentNotEnrolledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots, so onFieldChange has nothing to track and always returns false.
        super(bindingComponent, root, 0
            , (com.ms.basewidget.viewpager.MSViewPager2) bindings[1]
            , (com.ms.basewidget.indicator.MSIndicator) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, set above the view model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the CourseNotEnrolledViewModel id is accepted; any other id returns false to report
        // the variable was not set.
        if (BR.CourseNotEnrolledViewModel == variableId) {
            setCourseNotEnrolledViewModel((com.ms.app_course.view_model.CourseNotEnrolledViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourseNotEnrolledViewModel(@Nullable com.ms.app_course.view_model.CourseNotEnrolledViewModel CourseNotEnrolledViewModel) {
        this.mCourseNotEnrolledViewModel = CourseNotEnrolledViewModel;
        synchronized(this) {
            // Marks the view model bit before asking for a rebind. Because executeBindings writes
            // no views, that pass only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CourseNotEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags makes hasPendingBindings
            // return false until the next change.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
