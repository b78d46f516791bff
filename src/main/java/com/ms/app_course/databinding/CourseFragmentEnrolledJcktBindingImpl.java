/*
 * Keeps the enrolled-course header in step with a JcktCourseEnrolledViewModel: the course name
 * text, the cover image, and the progress bar with its percent label. Setting the view model, or a
 * change in one of its three observable fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, registers the current three
 * fields as observed slots 0 to 2, and updates only the views whose bits are set.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ms.app_course.BR;
import com.ms.app_course.R;
import com.ms.app_course.view_model.jckt.JcktCourseEnrolledViewModel;
import com.ms.imageloader.MsImageLoaderKt;

/**
 * Binds the JCkt enrolled header: course name (slot 0), cover (slot 1) and study progress (slot 2)
 * from the view model's observable fields.
 */
public class CourseFragmentEnrolledJcktBindingImpl extends CourseFragmentEnrolledJcktBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. Each number is that view's index in the
        // array mapBindings fills, so the superclass gets them as bindings[5] to bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_enrolled_frameLayout, 5);
        sViewsWithIds.put(R.id.course_tv_switch, 6);
        sViewsWithIds.put(R.id.ll_progress, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
    }
    @NonNull
    private final android.view.View mboundView0;

    public CourseFragmentEnrolledJcktBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root at 0, the bound views at 1 to 4, and the
        // id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseFragmentEnrolledJcktBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed field slots: name, cover and progress, registered as slots
        // 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tags the layout gives bound views for mapBindings to find them; they are not
        // needed once the views are in the array.
        this.mboundView0.setTag(null);
        this.courseIvCover.setTag(null);
        this.courseTvName.setTag(null);
        this.pbCourseProgress.setTag(null);
        this.tvCourseProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 marks a full refresh. It sits above the field bits 0x1 to 0x4 and the view
            // model bit 0x8, and every update mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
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
        if (BR.JcktCourseEnrolledViewModel == variableId) {
            setJcktCourseEnrolledViewModel((JcktCourseEnrolledViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setJcktCourseEnrolledViewModel(@Nullable JcktCourseEnrolledViewModel viewModel) {
        this.mJcktCourseEnrolledViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks (0x19, 0x1a, 0x1c), so a new view model, or null,
            // rewrites every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.JcktCourseEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes (BR._all) in slots 0 to 2 count. Slot n sets bit 1 << n; for
        // example, a cover change in slot 1 sets 0x2, which only the 0x1a mask picks up.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change that arrives during the
            // pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JcktCourseEnrolledViewModel viewModel = mJcktCourseEnrolledViewModel;
        ObservableField<String> name = viewModel != null ? viewModel.getShowCourseName() : null;
        ObservableField<String> cover = viewModel != null ? viewModel.getCourseCover() : null;
        ObservableField<Float> process = viewModel != null ? viewModel.getStudyProcess() : null;
        // Registering on each pass moves the listeners onto the current view model's fields. A
        // null field leaves that slot unobserved.
        updateRegistration(0, name);
        updateRegistration(1, cover);
        updateRegistration(2, process);
        // 0x19 is the name bit 0x1 plus the view model bit 0x8 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.courseTvName, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            String url = cover != null ? cover.get() : null;
            // A null or empty URL loads nothing, so the cover keeps whatever image it already
            // shows.
            if (url != null && url.length() > 0) {
                MsImageLoaderKt.loading(this.courseIvCover, url, null, false, 0 /* TRANSFORMATION_NOMAL */, 0f, 0 /* DECODER_NOMAL */);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A missing progress value counts as 0. The float is truncated, not rounded: 42.9
            // gives a bar at 42 and the label "42%".
            float value = process != null && process.get() != null ? process.get() : 0f;
            this.pbCourseProgress.setProgress((int) value);
            TextViewBindingAdapter.setText(this.tvCourseProgress, ((int) value) + "%");
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
