/*
 * Binds tvCourseName to the showCourseName ObservableField of a CourseEnrolledViewModel and
 * collects the other five id-bearing views for the parent. Three dirty bits record why a rebind is
 * owed: 0x1 when the observed field changes, 0x2 when a new model is set and 0x4 on a full
 * invalidation. Setting the model or a change in the field raises a bit and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads the field again, moves its
 * listener onto it and writes the string into the text view.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.BR;
import com.ms.app_course.R;

public class CourseFragmentEnrolledBindingImpl extends CourseFragmentEnrolledBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 holds tvCourseName, which is not in this map, so the
        // listed ids start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_enrolled_frameLayout, 2);
        sViewsWithIds.put(R.id.title_switch, 3);
        sViewsWithIds.put(R.id.course_tv_switch, 4);
        sViewsWithIds.put(R.id.cl_private_chat_tip, 5);
        sViewsWithIds.put(R.id.tv_private_chat_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CourseFragmentEnrolledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root, tvCourseName and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseFragmentEnrolledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the observed showCourseName
        // field; each cast uses the slot numbers above.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCourseName.setTag(null);
        // The root layout and tvCourseName have their tags cleared before setRootTag stores this
        // binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole layout stale, and because executeBindings tests the 0x7 mask
                // it forces the text to be read and written even when neither model nor field
                // changed.
                mDirtyFlags = 0x4L;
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
        // Only the CourseEnrolledViewModel id is accepted; any other id returns false, and an
        // object of the wrong type fails the cast.
        if (BR.CourseEnrolledViewModel == variableId) {
            setCourseEnrolledViewModel((com.ms.app_course.view_model.CourseEnrolledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseEnrolledViewModel(@Nullable com.ms.app_course.view_model.CourseEnrolledViewModel CourseEnrolledViewModel) {
        // The model is stored before the flag is raised so the coming rebind reads it; 0x2 records
        // the replacement, property listeners are told, then a rebind is requested.
        this.mCourseEnrolledViewModel = CourseEnrolledViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CourseEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showCourseName field registered in executeBindings; any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseEnrolledViewModelShowCourseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseEnrolledViewModelShowCourseName(androidx.databinding.ObservableField<java.lang.String> CourseEnrolledViewModelShowCourseName, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id marks the text dirty
        // with 0x1; returning true tells the library a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change during the writes below
        // raises new bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> courseEnrolledViewModelShowCourseName = null;
        com.ms.app_course.view_model.CourseEnrolledViewModel courseEnrolledViewModel = mCourseEnrolledViewModel;
        java.lang.String courseEnrolledViewModelShowCourseNameGet = null;

        // The 0x7 mask covers all three bits, so any cause reads the field again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (courseEnrolledViewModel != null) {
                    // read CourseEnrolledViewModel.showCourseName
                    courseEnrolledViewModelShowCourseName = courseEnrolledViewModel.getShowCourseName();
                }
                // updateRegistration moves the listener in slot 0 onto the current field, or drops
                // it when the field is null, so a replaced model's field no longer marks this
                // binding dirty.
                updateRegistration(0, courseEnrolledViewModelShowCourseName);


                // With a null model or field the text stays null; if showCourseName holds "Math",
                // tvCourseName is given "Math".
                if (courseEnrolledViewModelShowCourseName != null) {
                    // read CourseEnrolledViewModel.showCourseName.get()
                    courseEnrolledViewModelShowCourseNameGet = courseEnrolledViewModelShowCourseName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares the new text with the current one before writing, so an
            // unchanged name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseEnrolledViewModelShowCourseNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CourseEnrolledViewModel.showCourseName
        flag 1 (0x2L): CourseEnrolledViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
