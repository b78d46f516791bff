/*
 * Keeps the not-enrolled course-info layout in step with a view model that exposes five observable
 * fields: a buy-button flag, an enrol-button flag, a tips flag, and left and right button texts.
 * Each field has its own dirty bit. The view model bit 0x20 and the initial bit 0x40 are part of
 * every field's mask, so a new view model or invalidateAll recomputes everything. executeBindings
 * reads only the dirty fields, moves each listener registration onto the current field, and then
 * pushes visibility values and texts into the buttons and the tips view. Three click listeners are
 * created once and route through _internalCallbackOnClick by source id to onClickLeft,
 * onClickRight or onClickEnrol.
 */
package com.ms.app_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.app_course.BR;
import com.ms.app_course.R;

/**
 * Implements the OnClickListener.Listener callback so that all three listener instances share one
 * dispatch method, which tells them apart by source id.
 */
public class CourseInfoNotEnrolledBindingImpl extends CourseInfoNotEnrolledBinding implements com.ms.app_course.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the video view is found by id, at slot 5. Slots 0 to 4 of the 6 are filled without
        // an id entry.
        sViewsWithIds.put(R.id.course_videoView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The field suffixes do not match the source ids. mCallback8 carries id 1 (buttonLeft),
     * mCallback9 id 2 (buttonRight) and mCallback10 id 3 (buttonEnrol), and only the ids pick the
     * handler.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * The 6 slots cover indexes 0 to 5, and 5 is the highest slot used.
     */
    public CourseInfoNotEnrolledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseInfoNotEnrolledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the observable slots 0 to 4 handled in onFieldChange. The slot order is
        // enrol 3, left 1, right 2, video 5 and tips 4, and each must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.ms.lib_video.view.BackdropVideoView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.buttonEnrol.setTag(null);
        this.buttonLeft.setTag(null);
        this.buttonRight.setTag(null);
        // The root ConstraintLayout has no field in the abstract class, so it is kept here. Its
        // tag is cleared like those of the other views filled without an id entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.ms.app_course.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick receives. Swapping
        // two ids would swap which view model method a button calls.
        mCallback10 = new com.ms.app_course.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.ms.app_course.generated.callback.OnClickListener(this, 2);
        // Runs after every view and listener exists, so the first pass can bind all fields and
        // attach the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of the masks 0x61, 0x62, 0x64, 0x68 and 0x70, and alone it
                // gates the listener setup. This single assignment therefore schedules a full
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending. There are no child bindings whose state also needs
        // checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so the caller can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (BR.CourseInfoNotEnrolledViewModel == variableId) {
            setCourseInfoNotEnrolledViewModel((com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseInfoNotEnrolledViewModel(@Nullable com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel CourseInfoNotEnrolledViewModel) {
        // Bit 0x20 is part of all five field masks. A new model, or null, re-reads every field and
        // moves every registration. With null, the flags read as false and the texts as null.
        this.mCourseInfoNotEnrolledViewModel = CourseInfoNotEnrolledViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.CourseInfoNotEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showBuyButton, 1 is
        // showEnrolButton, 2 is showTips, 3 is rightButtonText and 4 is leftButtonText. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseInfoNotEnrolledViewModelShowBuyButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCourseInfoNotEnrolledViewModelShowEnrolButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCourseInfoNotEnrolledViewModelShowTips((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCourseInfoNotEnrolledViewModelRightButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCourseInfoNotEnrolledViewModelLeftButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseInfoNotEnrolledViewModelShowBuyButton(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowBuyButton, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id an ObservableField reports from set, marks the field dirty.
            // Other property ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCourseInfoNotEnrolledViewModelShowEnrolButton(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowEnrolButton, int fieldId) {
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
    private boolean onChangeCourseInfoNotEnrolledViewModelShowTips(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowTips, int fieldId) {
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
    private boolean onChangeCourseInfoNotEnrolledViewModelRightButtonText(androidx.databinding.ObservableField<java.lang.String> CourseInfoNotEnrolledViewModelRightButtonText, int fieldId) {
        // Same pattern for the text fields. Bit 0x8 here and 0x10 below are picked up by the masks
        // 0x68 and 0x70.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCourseInfoNotEnrolledViewModelLeftButtonText(androidx.databinding.ObservableField<java.lang.String> CourseInfoNotEnrolledViewModelLeftButtonText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CourseInfoNotEnrolledViewModelLeftButtonTextGet = null;
        java.lang.Boolean CourseInfoNotEnrolledViewModelShowTipsGet = null;
        java.lang.Boolean CourseInfoNotEnrolledViewModelShowBuyButtonGet = null;
        java.lang.Boolean CourseInfoNotEnrolledViewModelShowEnrolButtonGet = null;
        boolean CourseInfoNotEnrolledViewModelShowTipsGet1 = false;
        boolean CourseInfoNotEnrolledViewModelShowBuyButtonGet1 = false;
        boolean CourseInfoNotEnrolledViewModelShowEnrolButtonGet1 = false;
        java.lang.String CourseInfoNotEnrolledViewModelRightButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowTips = null;
        androidx.databinding.ObservableField<java.lang.String> CourseInfoNotEnrolledViewModelRightButtonText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowEnrolButton = null;
        androidx.databinding.ObservableField<java.lang.String> CourseInfoNotEnrolledViewModelLeftButtonText = null;
        // Read once so that every branch of this pass sees the same view model.
        com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel CourseInfoNotEnrolledViewModel = mCourseInfoNotEnrolledViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoNotEnrolledViewModelShowBuyButton = null;

        // 0x64 combines showTips (0x4), the view model (0x20) and the initial pass (0x40).
        if ((dirtyFlags & 0x64L) != 0) {



                if (CourseInfoNotEnrolledViewModel != null) {
                    // read courseInfoNotEnrolledViewModel.showTips
                    CourseInfoNotEnrolledViewModelShowTips = CourseInfoNotEnrolledViewModel.getShowTips();
                }
                // With no view model this registers null in slot 2, which drops any listener on a
                // previous model's field.
                updateRegistration(2, CourseInfoNotEnrolledViewModelShowTips);


                if (CourseInfoNotEnrolledViewModelShowTips != null) {
                    // read courseInfoNotEnrolledViewModel.showTips.get()
                    CourseInfoNotEnrolledViewModelShowTipsGet = CourseInfoNotEnrolledViewModelShowTips.get();
                }
                // A null view model, field or value all give false.
                CourseInfoNotEnrolledViewModelShowTipsGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoNotEnrolledViewModelShowTipsGet);
        }
        // 0x68 combines rightButtonText (0x8), 0x20 and 0x40. The text is not unboxed, so a null
        // value reaches setText as null.
        if ((dirtyFlags & 0x68L) != 0) {



                if (CourseInfoNotEnrolledViewModel != null) {
                    // read courseInfoNotEnrolledViewModel.rightButtonText
                    CourseInfoNotEnrolledViewModelRightButtonText = CourseInfoNotEnrolledViewModel.getRightButtonText();
                }
                updateRegistration(3, CourseInfoNotEnrolledViewModelRightButtonText);


                if (CourseInfoNotEnrolledViewModelRightButtonText != null) {
                    // read courseInfoNotEnrolledViewModel.rightButtonText.get()
                    CourseInfoNotEnrolledViewModelRightButtonTextGet = CourseInfoNotEnrolledViewModelRightButtonText.get();
                }
        }
        // 0x62 combines showEnrolButton (0x2), 0x20 and 0x40.
        if ((dirtyFlags & 0x62L) != 0) {



                if (CourseInfoNotEnrolledViewModel != null) {
                    // read courseInfoNotEnrolledViewModel.showEnrolButton
                    CourseInfoNotEnrolledViewModelShowEnrolButton = CourseInfoNotEnrolledViewModel.getShowEnrolButton();
                }
                updateRegistration(1, CourseInfoNotEnrolledViewModelShowEnrolButton);


                if (CourseInfoNotEnrolledViewModelShowEnrolButton != null) {
                    // read courseInfoNotEnrolledViewModel.showEnrolButton.get()
                    CourseInfoNotEnrolledViewModelShowEnrolButtonGet = CourseInfoNotEnrolledViewModelShowEnrolButton.get();
                }
                CourseInfoNotEnrolledViewModelShowEnrolButtonGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoNotEnrolledViewModelShowEnrolButtonGet);
        }
        // 0x70 combines leftButtonText (0x10), 0x20 and 0x40.
        if ((dirtyFlags & 0x70L) != 0) {



                if (CourseInfoNotEnrolledViewModel != null) {
                    // read courseInfoNotEnrolledViewModel.leftButtonText
                    CourseInfoNotEnrolledViewModelLeftButtonText = CourseInfoNotEnrolledViewModel.getLeftButtonText();
                }
                updateRegistration(4, CourseInfoNotEnrolledViewModelLeftButtonText);


                if (CourseInfoNotEnrolledViewModelLeftButtonText != null) {
                    // read courseInfoNotEnrolledViewModel.leftButtonText.get()
                    CourseInfoNotEnrolledViewModelLeftButtonTextGet = CourseInfoNotEnrolledViewModelLeftButtonText.get();
                }
        }
        // 0x61 combines showBuyButton (0x1), 0x20 and 0x40.
        if ((dirtyFlags & 0x61L) != 0) {



                if (CourseInfoNotEnrolledViewModel != null) {
                    // read courseInfoNotEnrolledViewModel.showBuyButton
                    CourseInfoNotEnrolledViewModelShowBuyButton = CourseInfoNotEnrolledViewModel.getShowBuyButton();
                }
                updateRegistration(0, CourseInfoNotEnrolledViewModelShowBuyButton);


                if (CourseInfoNotEnrolledViewModelShowBuyButton != null) {
                    // read courseInfoNotEnrolledViewModel.showBuyButton.get()
                    CourseInfoNotEnrolledViewModelShowBuyButtonGet = CourseInfoNotEnrolledViewModelShowBuyButton.get();
                }
                CourseInfoNotEnrolledViewModelShowBuyButtonGet1 = androidx.databinding.ViewDataBinding.safeUnbox(CourseInfoNotEnrolledViewModelShowBuyButtonGet);
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Each apply step repeats its compute mask, so only the views whose inputs were
            // recomputed are touched.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.buttonEnrol, CourseInfoNotEnrolledViewModelShowEnrolButtonGet1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both buy-flow buttons follow showBuyButton. If only that field changed (flags 0x1),
            // 0x1 & 0x61 is non-zero while the masks 0x62, 0x64, 0x68 and 0x70 all give zero, so
            // only these two calls run.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.buttonLeft, CourseInfoNotEnrolledViewModelShowBuyButtonGet1);
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.buttonRight, CourseInfoNotEnrolledViewModelShowBuyButtonGet1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The left button's text is bound separately from its visibility value, so a text
            // change does not re-run goneUnless.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonLeft, CourseInfoNotEnrolledViewModelLeftButtonTextGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Bit 0x40 comes only from invalidateAll, so the listeners are attached on the first
            // pass and are not attached again on field changes.
            this.buttonEnrol.setOnClickListener(mCallback10);
            this.buttonLeft.setOnClickListener(mCallback8);
            this.buttonRight.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Driven by bit 0x8 alone among the field bits, so it is independent of the left text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRight, CourseInfoNotEnrolledViewModelRightButtonTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // viewTips receives the unboxed showTips value, which is false when the field or view
            // model is missing.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.viewTips, CourseInfoNotEnrolledViewModelShowTipsGet1);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model once, does nothing if it is null, and passes on the
        // clicked view. A source id other than 1, 2 or 3 falls through the switch with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // courseInfoNotEnrolledViewModel
                com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel courseInfoNotEnrolledViewModel = mCourseInfoNotEnrolledViewModel;
                // courseInfoNotEnrolledViewModel != null
                boolean courseInfoNotEnrolledViewModelJavaLangObjectNull = false;



                courseInfoNotEnrolledViewModelJavaLangObjectNull = (courseInfoNotEnrolledViewModel) != (null);
                if (courseInfoNotEnrolledViewModelJavaLangObjectNull) {




                    // Source id 1 belongs to mCallback8, which is attached to buttonLeft.
                    courseInfoNotEnrolledViewModel.onClickLeft(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // courseInfoNotEnrolledViewModel
                com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel courseInfoNotEnrolledViewModel = mCourseInfoNotEnrolledViewModel;
                // courseInfoNotEnrolledViewModel != null
                boolean courseInfoNotEnrolledViewModelJavaLangObjectNull = false;



                courseInfoNotEnrolledViewModelJavaLangObjectNull = (courseInfoNotEnrolledViewModel) != (null);
                if (courseInfoNotEnrolledViewModelJavaLangObjectNull) {




                    // Source id 3 belongs to mCallback10, which is attached to buttonEnrol.
                    courseInfoNotEnrolledViewModel.onClickEnrol(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // courseInfoNotEnrolledViewModel
                com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel courseInfoNotEnrolledViewModel = mCourseInfoNotEnrolledViewModel;
                // courseInfoNotEnrolledViewModel != null
                boolean courseInfoNotEnrolledViewModelJavaLangObjectNull = false;



                courseInfoNotEnrolledViewModelJavaLangObjectNull = (courseInfoNotEnrolledViewModel) != (null);
                if (courseInfoNotEnrolledViewModelJavaLangObjectNull) {




                    // Source id 2 belongs to mCallback9, which is attached to buttonRight.
                    courseInfoNotEnrolledViewModel.onClickRight(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseInfoNotEnrolledViewModel.showBuyButton
        flag 1 (0x2L): courseInfoNotEnrolledViewModel.showEnrolButton
        flag 2 (0x4L): courseInfoNotEnrolledViewModel.showTips
        flag 3 (0x8L): courseInfoNotEnrolledViewModel.rightButtonText
        flag 4 (0x10L): courseInfoNotEnrolledViewModel.leftButtonText
        flag 5 (0x20L): courseInfoNotEnrolledViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
