/*
 * Keeps the name TextView of course_task_video in step with the taskName LiveData of a
 * CourseTaskVideoViewModel. Three things each set one bit in mDirtyFlags and request a rebind:
 * setting the model, a change in the observed LiveData, and a full invalidation. executeBindings
 * later takes and clears the flags under the object lock, re-reads taskName, re-registers that
 * LiveData in slot 0 and writes the text. The constructor calls invalidateAll, so the first pass
 * always runs.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.BR;
import com.ms.app_course.R;

public class CourseTaskVideoBindingImpl extends CourseTaskVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slot 0 is the root. Slot 1
        // is the name TextView, which mapBindings finds by its binding tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.course_video_recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CourseTaskVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseTaskVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the taskName LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ms.baselib.widget.title.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because executeBindings tests all three bits
                // with the same 0x7 mask.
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
        // Only this variable id is accepted. Any other id returns false and changes nothing.
        if (BR.CourseTaskVideoViewModel == variableId) {
            setCourseTaskVideoViewModel((com.ms.app_course.view_model.CourseTaskVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseTaskVideoViewModel(@Nullable com.ms.app_course.view_model.CourseTaskVideoViewModel CourseTaskVideoViewModel) {
        this.mCourseTaskVideoViewModel = CourseTaskVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CourseTaskVideoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseTaskVideoViewModelTaskName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseTaskVideoViewModelTaskName(androidx.lifecycle.MutableLiveData<java.lang.String> CourseTaskVideoViewModelTaskName, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Any other id returns false and triggers
        // no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one step. A change that lands during this pass
            // therefore sets a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTaskVideoViewModelTaskNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> courseTaskVideoViewModelTaskName = null;
        com.ms.app_course.view_model.CourseTaskVideoViewModel courseTaskVideoViewModel = mCourseTaskVideoViewModel;

        // Any of the three bits triggers the read. For example, after only
        // setCourseTaskVideoViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (courseTaskVideoViewModel != null) {
                    // read CourseTaskVideoViewModel.taskName
                    courseTaskVideoViewModelTaskName = courseTaskVideoViewModel.getTaskName();
                }
                // This runs even with null, so a null model or a null taskName drops the listener
                // on the LiveData observed before.
                updateLiveDataRegistration(0, courseTaskVideoViewModelTaskName);


                if (courseTaskVideoViewModelTaskName != null) {
                    // read CourseTaskVideoViewModel.taskName.getValue()
                    courseTaskVideoViewModelTaskNameGetValue = courseTaskVideoViewModelTaskName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model, LiveData or value arrives here as null and clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTaskVideoViewModelTaskNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseTaskVideoViewModel.taskName
        flag 1 (0x2L): courseTaskVideoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
