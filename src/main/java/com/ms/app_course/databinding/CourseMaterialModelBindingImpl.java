/*
 * Binds the course material model screen to a CourseMaterialModelViewModel. It reads three
 * observable fields: isShowRight, backgroundUrl and rightText. It registers on each field so that
 * a change sets its dirty bit and schedules a rebind. executeBindings then applies visibility,
 * text, background and click listeners for only the parts whose bits are set. Three click
 * listeners share _internalCallbackOnClick, which uses a source id to choose finish() or
 * clickRight() on the model that is current when the click happens. Bit 0x8 marks a new model and
 * bit 0x10 marks a full refresh.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.BR;
import com.ms.app_course.R;

public class CourseMaterialModelBindingImpl extends CourseMaterialModelBinding implements com.ms.app_course.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold the views found by id. Slots 1 to 3 are views with binding
        // expressions, found through their layout tags. Slot 0 is the root.
        sViewsWithIds.put(R.id.view_course_material_model_status, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.course_material_model_search, 6);
        sViewsWithIds.put(R.id.rv_course_material_model_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A second clickable image that only this class references. It shares isShowRight with the
     * right text view.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public CourseMaterialModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7, counting both the id'd views and the expression
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseMaterialModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields. It matches the indexes 0, 1 and 2 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.ms.basewidget.widget.SearchView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.ms.baselib.widget.title.StatusBarView) bindings[4]
            );
        this.ivCourseMaterialModelBack.setTag(null);
        this.ivCourseMaterialModelRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ms.app_course.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.ms.app_course.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.ms.app_course.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings installs them under
        // bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set. Every check in executeBindings includes that bit, as in 0x19,
                // 0x1a, 0x1c and 0x10, so this one bit re-runs every branch. For example, 0x10 &
                // 0x19 = 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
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
        // Any other variableId is rejected with false, and the current model is left unchanged.
        if (BR.CourseMaterialModelViewModel == variableId) {
            setCourseMaterialModelViewModel((com.ms.app_course.view_model.CourseMaterialModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseMaterialModelViewModel(@Nullable com.ms.app_course.view_model.CourseMaterialModelViewModel CourseMaterialModelViewModel) {
        // Setting bit 0x8 makes all three field branches read from the new model again and
        // re-register on its fields. It does not reinstall the click listeners, because they read
        // mCourseMaterialModelViewModel at click time.
        this.mCourseMaterialModelViewModel = CourseMaterialModelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.CourseMaterialModelViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings. Each case
        // casts to the field type registered at that index.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseMaterialModelViewModelIsShowRight((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCourseMaterialModelViewModelBackgroundUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCourseMaterialModelViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseMaterialModelViewModelIsShowRight(androidx.databinding.ObservableField<java.lang.Boolean> CourseMaterialModelViewModelIsShowRight, int fieldId) {
        // A change notification from an ObservableField arrives with BR._all. Only that value sets
        // bit 0x1 and returns true, which lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseMaterialModelViewModelBackgroundUrl(androidx.databinding.ObservableField<java.lang.String> CourseMaterialModelViewModelBackgroundUrl, int fieldId) {
        // Same rule as above, for backgroundUrl and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseMaterialModelViewModelRightText(androidx.databinding.ObservableField<java.lang.String> CourseMaterialModelViewModelRightText, int fieldId) {
        // Same rule as above, for rightText and bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean courseMaterialModelViewModelIsShowRightGetValue = false;
        com.ms.app_course.view_model.CourseMaterialModelViewModel courseMaterialModelViewModel = mCourseMaterialModelViewModel;
        java.lang.String courseMaterialModelViewModelRightTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> courseMaterialModelViewModelBackgroundUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> courseMaterialModelViewModelIsShowRight = null;
        java.lang.String courseMaterialModelViewModelBackgroundUrlGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> courseMaterialModelViewModelRightText = null;

        // 0x1f covers all five bits. The field reads below are skipped only when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. A full refresh, a model swap or a change to isShowRight
            // re-reads that field.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (courseMaterialModelViewModel != null) {
                        // read CourseMaterialModelViewModel.isShowRight
                        courseMaterialModelViewModelIsShowRight = courseMaterialModelViewModel.isShowRight();
                    }
                    // Moves the slot 0 listener to the current ObservableField instance. When the
                    // model is null, the field is null too, so nothing is observed in this slot.
                    updateRegistration(0, courseMaterialModelViewModelIsShowRight);


                    // A null field or a null Boolean leaves the value false, because safeUnbox
                    // turns a null Boolean into false.
                    if (courseMaterialModelViewModelIsShowRight != null) {
                        // read CourseMaterialModelViewModel.isShowRight.get()
                        courseMaterialModelViewModelIsShowRightGetValue = ViewDataBinding.safeUnbox(courseMaterialModelViewModelIsShowRight.get());
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, covering a full refresh, a new model or a backgroundUrl
            // change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (courseMaterialModelViewModel != null) {
                        // read CourseMaterialModelViewModel.backgroundUrl
                        courseMaterialModelViewModelBackgroundUrl = courseMaterialModelViewModel.getBackgroundUrl();
                    }
                    // Registers slot 1 on the backgroundUrl field, so a later set on that field
                    // reaches onChangeCourseMaterialModelViewModelBackgroundUrl.
                    updateRegistration(1, courseMaterialModelViewModelBackgroundUrl);


                    if (courseMaterialModelViewModelBackgroundUrl != null) {
                        // read CourseMaterialModelViewModel.backgroundUrl.get()
                        courseMaterialModelViewModelBackgroundUrlGetValue = courseMaterialModelViewModelBackgroundUrl.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, covering a full refresh, a new model or a rightText
            // change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (courseMaterialModelViewModel != null) {
                        // read CourseMaterialModelViewModel.rightText
                        courseMaterialModelViewModelRightText = courseMaterialModelViewModel.getRightText();
                    }
                    updateRegistration(2, courseMaterialModelViewModelRightText);


                    if (courseMaterialModelViewModelRightText != null) {
                        // read CourseMaterialModelViewModel.rightText.get()
                        courseMaterialModelViewModelRightTextGetValue = courseMaterialModelViewModelRightText.get();
                    }
            }
        }
        // Listeners are installed only when bit 0x10 is set, meaning the first pass or an
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCourseMaterialModelBack.setOnClickListener(mCallback2);
            this.ivCourseMaterialModelRight.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both the right text view and mboundView2 get the same isShowRight value, which is
            // false when the model or the field is null.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.ivCourseMaterialModelRight, courseMaterialModelViewModelIsShowRightGetValue);
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.goneUnless(this.mboundView2, courseMaterialModelViewModelIsShowRightGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text becomes null when the model, the field or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCourseMaterialModelRight, courseMaterialModelViewModelRightTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The background string applied to mboundView2 may be null for the same reasons as the
            // text.
            com.lanmeto.router_center.databinding.Binding_CommonAdapter.background(this.mboundView2, courseMaterialModelViewModelBackgroundUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from mboundView2 and calls clickRight on the model.
            case 2: {
                // CourseMaterialModelViewModel != null
                boolean courseMaterialModelViewModelJavaLangObjectNull = false;
                // CourseMaterialModelViewModel
                com.ms.app_course.view_model.CourseMaterialModelViewModel courseMaterialModelViewModel = mCourseMaterialModelViewModel;



                courseMaterialModelViewModelJavaLangObjectNull = (courseMaterialModelViewModel) != (null);
                if (courseMaterialModelViewModelJavaLangObjectNull) {




                    courseMaterialModelViewModel.clickRight();
                }
                break;
            }
            // Source id 1 comes from the back image and calls finish on the model.
            case 1: {
                // CourseMaterialModelViewModel != null
                boolean courseMaterialModelViewModelJavaLangObjectNull = false;
                // CourseMaterialModelViewModel
                com.ms.app_course.view_model.CourseMaterialModelViewModel courseMaterialModelViewModel = mCourseMaterialModelViewModel;



                courseMaterialModelViewModelJavaLangObjectNull = (courseMaterialModelViewModel) != (null);
                if (courseMaterialModelViewModelJavaLangObjectNull) {




                    courseMaterialModelViewModel.finish();
                }
                break;
            }
            // Source id 3 comes from the right text view and calls the same clickRight as source
            // id 2.
            case 3: {
                // CourseMaterialModelViewModel != null
                boolean courseMaterialModelViewModelJavaLangObjectNull = false;
                // CourseMaterialModelViewModel
                com.ms.app_course.view_model.CourseMaterialModelViewModel courseMaterialModelViewModel = mCourseMaterialModelViewModel;



                courseMaterialModelViewModelJavaLangObjectNull = (courseMaterialModelViewModel) != (null);
                if (courseMaterialModelViewModelJavaLangObjectNull) {




                    courseMaterialModelViewModel.clickRight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CourseMaterialModelViewModel.isShowRight
        flag 1 (0x2L): CourseMaterialModelViewModel.backgroundUrl
        flag 2 (0x4L): CourseMaterialModelViewModel.rightText
        flag 3 (0x8L): CourseMaterialModelViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
