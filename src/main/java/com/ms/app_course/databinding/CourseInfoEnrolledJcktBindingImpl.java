/*
 * Keeps a course-info layout in step with a view model that exposes three observable fields: a
 * tools-expanded flag, a tools count and a show-tools flag. Setting the view model, or a change to
 * any of those fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * a snapshot of the bits, clears them and recomputes only the view properties whose bits are set.
 * The expanded flag chooses the text and right-hand drawable of ivArrow, the count decides the
 * value given to goneUnless for ivArrow, and the show-tools flag feeds goneUnless for layoutTools
 * and viewLine. A click on ivArrow goes through mCallback1 to _internalCallbackOnClick, which
 * calls the view model's onClickToolsExpand.
 */
package com.ms.app_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_course.BR;
import com.ms.app_course.R;

/**
 * Implements the OnClickListener.Listener callback so that the one listener instance, built with
 * source id 1, can call back into _internalCallbackOnClick.
 */
public class CourseInfoEnrolledJcktBindingImpl extends CourseInfoEnrolledJcktBinding implements com.ms.app_course.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Only slots 4 to 15
        // are listed here; slots 0 to 3 of the 16 are filled without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_info_iv_headBg, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.cl_course_player_layout, 6);
        sViewsWithIds.put(R.id.course_appbar_layout, 7);
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.recyclerview_tools, 9);
        sViewsWithIds.put(R.id.course_info_layout_pin, 10);
        sViewsWithIds.put(R.id.layout_planTabs, 11);
        sViewsWithIds.put(R.id.layout_list, 12);
        sViewsWithIds.put(R.id.view_titleBg, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.course_planViewPager, 15);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills an array of 16 slots. The size must be one more than the
     * highest slot index used, which is 15.
     */
    public CourseInfoEnrolledJcktBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable slots this binding registers (0, 1 and 2 in
     * onFieldChange). Each bindings entry is cast to the view type in the order the superclass
     * constructor expects, so changing a slot number in sViewsWithIds also means changing the
     * index here.
     */
    private CourseInfoEnrolledJcktBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ms.basewidget.indicator.MSIndicator) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ms.basewidget.refresh.MSRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[13]
            );
        // The four views filled without an id entry have their tags cleared once they are mapped.
        this.ivArrow.setTag(null);
        this.layoutTools.setTag(null);
        this.rootLayout.setTag(null);
        this.viewLine.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ms.app_course.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and mCallback1 exist, so the first executeBindings pass can
        // read all fields and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them. Bit 0x10 appears in every mask used
                // by executeBindings (0x19, 0x1a, 0x1c and 0x10), so this one bit forces every
                // value to be recomputed and every one-time setup step to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending. There are no included bindings whose state also
        // needs checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.CourseInfoEnrolledViewModel == variableId) {
            setCourseInfoEnrolledViewModel((com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseInfoEnrolledViewModel(@Nullable com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel CourseInfoEnrolledViewModel) {
        // Bit 0x8 is part of the masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads
        // all three fields and moves each listener registration onto the new model's fields. A
        // null model makes the fields read as false or 0.
        this.mCourseInfoEnrolledViewModel = CourseInfoEnrolledViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the binding itself that its view model property changed.
        notifyPropertyChanged(BR.CourseInfoEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // toolsExpanded, 1 is mToolsCount and 2 is isShowTools. A true result marks the binding as
        // needing a rebind. An unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseInfoEnrolledViewModelToolsExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCourseInfoEnrolledViewModelMToolsCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCourseInfoEnrolledViewModelIsShowTools((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelToolsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelToolsExpanded, int fieldId) {
        // Only BR._all, the id an ObservableField reports from set, marks this field dirty. Any
        // other property id is ignored and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelMToolsCount(androidx.databinding.ObservableField<java.lang.Integer> CourseInfoEnrolledViewModelMToolsCount, int fieldId) {
        // Same pattern as above, using bit 0x2, which the 0x1a mask picks up.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelIsShowTools(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelIsShowTools, int fieldId) {
        // Same pattern as above, using bit 0x4, which the 0x1c mask picks up.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean CourseInfoEnrolledViewModelIsShowToolsGet = null;
        boolean CourseInfoEnrolledViewModelIsShowToolsGet1 = false;
        java.lang.Boolean CourseInfoEnrolledViewModelToolsExpandedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelToolsExpanded = null;
        android.graphics.drawable.Drawable ivArrowCourseInfoEnrolledViewModelToolsExpandedGetDrawable = null;
        boolean CourseInfoEnrolledViewModelToolsExpandedGet1 = false;
        int CourseInfoEnrolledViewModelMToolsCountGet1 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelIsShowTools = null;
        androidx.databinding.ObservableField<java.lang.Integer> CourseInfoEnrolledViewModelMToolsCount = null;
        java.lang.Integer CourseInfoEnrolledViewModelMToolsCountGet = null;
        boolean mToolsCountGetBoolean = false;
        // Read once so that every branch below uses the same view model, even if the setter runs
        // during the pass.
        com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel CourseInfoEnrolledViewModel = mCourseInfoEnrolledViewModel;
        java.lang.String ivArrowCourseInfoEnrolledViewModelToolsExpandedGetString = null;

        // 0x19 combines toolsExpanded (0x1), the view model (0x8) and the initial pass (0x10).
        // This block also picks one of two fixed label strings and one of two arrow drawables from
        // the same unboxed flag.
        if ((dirtyFlags & 0x19L) != 0) {



                // With no view model the field stays null, and updateRegistration(0, null) below
                // then drops any listener on a previously observed field.
                if (CourseInfoEnrolledViewModel != null) {
                    // read courseInfoEnrolledViewModel.toolsExpanded
                    CourseInfoEnrolledViewModelToolsExpanded = CourseInfoEnrolledViewModel.getToolsExpanded();
                }
                // Points listener slot 0 at the current field, so a later set on it reaches
                // onFieldChange with localFieldId 0.
                updateRegistration(0, CourseInfoEnrolledViewModelToolsExpanded);


                if (CourseInfoEnrolledViewModelToolsExpanded != null) {
                    // read courseInfoEnrolledViewModel.toolsExpanded.get()
                    CourseInfoEnrolledViewModelToolsExpandedGet = CourseInfoEnrolledViewModelToolsExpanded.get();
                }
                // null counts as false
                CourseInfoEnrolledViewModelToolsExpandedGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoEnrolledViewModelToolsExpandedGet);
            if((dirtyFlags & 0x19L) != 0) {
                // A true flag records branch bits 0x40 and 0x100 in the local copy, and false
                // records 0x20 and 0x80, as listed in the flag mapping.
                if(CourseInfoEnrolledViewModelToolsExpandedGet1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read courseInfoEnrolledViewModel.toolsExpanded.get() ? collapse label : expand label
                ivArrowCourseInfoEnrolledViewModelToolsExpandedGetString = CourseInfoEnrolledViewModelToolsExpandedGet1 ? "\u6536\u8d77" : "\u5c55\u5f00";

                    // read courseInfoEnrolledViewModel.toolsExpanded.get() ? @drawable/course_arrow_up_24 : @drawable/course_arrow_down_24
                    ivArrowCourseInfoEnrolledViewModelToolsExpandedGetDrawable = CourseInfoEnrolledViewModelToolsExpandedGet1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArrow.getContext(), R.drawable.course_arrow_up_24) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArrow.getContext(), R.drawable.course_arrow_down_24);
        }
        // 0x1c combines isShowTools (0x4), the view model (0x8) and the initial pass (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {



                if (CourseInfoEnrolledViewModel != null) {
                    // read courseInfoEnrolledViewModel.isShowTools
                    CourseInfoEnrolledViewModelIsShowTools = CourseInfoEnrolledViewModel.isShowTools();
                }
                // Slot 2 must match case 2 in onFieldChange.
                updateRegistration(2, CourseInfoEnrolledViewModelIsShowTools);


                if (CourseInfoEnrolledViewModelIsShowTools != null) {
                    // read courseInfoEnrolledViewModel.isShowTools.get()
                    CourseInfoEnrolledViewModelIsShowToolsGet = CourseInfoEnrolledViewModelIsShowTools.get();
                }
                // A missing view model, a missing field or a null value all give false here.
                CourseInfoEnrolledViewModelIsShowToolsGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoEnrolledViewModelIsShowToolsGet);
        }
        // 0x1a combines mToolsCount (0x2), the view model (0x8) and the initial pass (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (CourseInfoEnrolledViewModel != null) {
                    // read courseInfoEnrolledViewModel.mToolsCount
                    CourseInfoEnrolledViewModelMToolsCount = CourseInfoEnrolledViewModel.getMToolsCount();
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateRegistration(1, CourseInfoEnrolledViewModelMToolsCount);


                if (CourseInfoEnrolledViewModelMToolsCount != null) {
                    // read courseInfoEnrolledViewModel.mToolsCount.get()
                    CourseInfoEnrolledViewModelMToolsCountGet = CourseInfoEnrolledViewModelMToolsCount.get();
                }
                // A null count unboxes to 0, so the test below is false. A count of 5 gives true
                // and a count of 4 gives false, so the arrow's goneUnless value turns true only
                // from five tools up.
                CourseInfoEnrolledViewModelMToolsCountGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoEnrolledViewModelMToolsCountGet);


                // read courseInfoEnrolledViewModel.mToolsCount.get() > 4
                mToolsCountGetBoolean = CourseInfoEnrolledViewModelMToolsCountGet1 > 4;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The apply steps reuse the compute masks, so a view is touched only when its inputs
            // were recomputed. For example, if only toolsExpanded changed (flags 0x1), 0x1 & 0x19
            // is non-zero but 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the drawable and text of
            // ivArrow are updated.
            com.lanmeto.router_center.databinding.Binding_ImageAdapter.textViewDrawableRight(this.ivArrow, ivArrowCourseInfoEnrolledViewModelToolsExpandedGetDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivArrow, ivArrowCourseInfoEnrolledViewModelToolsExpandedGetString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This depends on the count alone, not on the expanded flag, so the arrow's text and
            // its goneUnless value are kept separately.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.ivArrow, mToolsCountGetBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // layoutTools and viewLine always receive the same value.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.layoutTools, CourseInfoEnrolledViewModelIsShowToolsGet1);
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.viewLine, CourseInfoEnrolledViewModelIsShowToolsGet1);
        }
        // Bit 0x10 is set only by invalidateAll, so the padding of 5 and the click listener are
        // applied on the first pass and after each invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.lanmeto.router_center.databinding.Binding_ImageAdapter.textViewDrawablePadding(this.ivArrow, 5);
            this.ivArrow.setOnClickListener(mCallback1);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // courseInfoEnrolledViewModel
        com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel courseInfoEnrolledViewModel = mCourseInfoEnrolledViewModel;
        // courseInfoEnrolledViewModel != null
        boolean courseInfoEnrolledViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only listener this class
        // creates. A click while no view model is set does nothing.
        courseInfoEnrolledViewModelJavaLangObjectNull = (courseInfoEnrolledViewModel) != (null);
        if (courseInfoEnrolledViewModelJavaLangObjectNull) {




            // The binding only forwards the click. Any change to toolsExpanded that follows
            // reaches the views through onFieldChange and the next executeBindings pass.
            courseInfoEnrolledViewModel.onClickToolsExpand();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseInfoEnrolledViewModel.toolsExpanded
        flag 1 (0x2L): courseInfoEnrolledViewModel.mToolsCount
        flag 2 (0x4L): courseInfoEnrolledViewModel.isShowTools
        flag 3 (0x8L): courseInfoEnrolledViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): courseInfoEnrolledViewModel.toolsExpanded.get() false, label branch
        flag 6 (0x40L): courseInfoEnrolledViewModel.toolsExpanded.get() true, label branch
        flag 7 (0x80L): courseInfoEnrolledViewModel.toolsExpanded.get() false, drawable branch
        flag 8 (0x100L): courseInfoEnrolledViewModel.toolsExpanded.get() true, drawable branch
    flag mapping end*/
}
