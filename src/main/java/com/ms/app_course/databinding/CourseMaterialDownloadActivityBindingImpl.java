/*
 * Binds CourseMaterialDownloadViewModel to the download screen by keeping one dirty bit per input
 * in mDirtyFlags and re-reading only the inputs whose bits are set. Bits 0 to 2 come from change
 * callbacks on the view model's rightText, isShowRight and backgroundUrl fields. Bit 3 comes from
 * setting a new view model, and bit 4 from invalidateAll. executeBindings snapshots and clears the
 * flags under the object lock, reads the fields, re-registers observers, then pushes text,
 * visibility and background to the views. Three click listeners share one dispatcher that maps
 * their source ids to finish or clickRight on the current view model.
 */
package com.ms.app_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_course.BR;
import com.ms.app_course.R;

public class CourseMaterialDownloadActivityBindingImpl extends CourseMaterialDownloadActivityBinding implements com.ms.app_course.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array built by mapBindings. Slots 0 to 3 (root,
        // back arrow, mboundView2, right text) are absent here and are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_course_material_download_status, 4);
        sViewsWithIds.put(R.id.tv_material_download_title, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.srl_course_material_download_list, 7);
        sViewsWithIds.put(R.id.rv_course_material_download_list, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * An ImageView with no public field. It shares the isShowRight visibility with the right text,
     * takes its background from backgroundUrl, and also calls clickRight when tapped.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * Each listener carries a source id that comes back to _internalCallbackOnClick: 1 for the
     * back arrow, 2 for mboundView2, 3 for the right text.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public CourseMaterialDownloadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover array indices 0 to 8, the highest being the RecyclerView at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseMaterialDownloadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local observer slots 0 to 2 for rightText, isShowRight and backgroundUrl,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.ms.basewidget.widget.SearchView) bindings[6]
            , (com.ms.basewidget.refresh.MSRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.ms.baselib.widget.title.StatusBarView) bindings[4]
            );
        this.ivCourseMaterialDownloadBack.setTag(null);
        this.ivCourseMaterialModelRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.ms.app_course.generated.callback.OnClickListener(this, 3);
        // The listeners are created before invalidateAll so that the first rebind, which has bit 4
        // set, can attach them.
        mCallback5 = new com.ms.app_course.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ms.app_course.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x10 alone is enough because every branch mask in
                // executeBindings includes bit 4, so all reads and all view updates run on the
                // next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit reports pending work, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.CourseMaterialDownloadViewModel == variableId) {
            setCourseMaterialDownloadViewModel((com.ms.app_course.view_model.CourseMaterialDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseMaterialDownloadViewModel(@Nullable com.ms.app_course.view_model.CourseMaterialDownloadViewModel CourseMaterialDownloadViewModel) {
        this.mCourseMaterialDownloadViewModel = CourseMaterialDownloadViewModel;
        synchronized(this) {
            // Bit 3 is ORed in under the lock so that a concurrent field-change bit is not lost.
            // With 0x8 set, all three read blocks run because each of their masks includes it, but
            // the listener block does not.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's @Bindable property hear about the new view model before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.CourseMaterialDownloadViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for rightText, 1 for
        // isShowRight, 2 for backgroundUrl. Unknown slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseMaterialDownloadViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCourseMaterialDownloadViewModelIsShowRight((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCourseMaterialDownloadViewModelBackgroundUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseMaterialDownloadViewModelRightText(androidx.databinding.ObservableField<java.lang.String> CourseMaterialDownloadViewModelRightText, int fieldId) {
        // Only a whole-field notification sets bit 0; any other fieldId returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseMaterialDownloadViewModelIsShowRight(androidx.databinding.ObservableField<java.lang.Boolean> CourseMaterialDownloadViewModelIsShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseMaterialDownloadViewModelBackgroundUrl(androidx.databinding.ObservableField<java.lang.String> CourseMaterialDownloadViewModelBackgroundUrl, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed inside the lock. A change that arrives during
            // the view updates below therefore sets fresh bits and gets its own pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseMaterialDownloadViewModelRightTextGet = null;
        java.lang.String courseMaterialDownloadViewModelBackgroundUrlGet = null;
        boolean courseMaterialDownloadViewModelIsShowRightGet = false;
        androidx.databinding.ObservableField<java.lang.String> courseMaterialDownloadViewModelBackgroundUrl = null;
        com.ms.app_course.view_model.CourseMaterialDownloadViewModel courseMaterialDownloadViewModel = mCourseMaterialDownloadViewModel;
        androidx.databinding.ObservableField<java.lang.String> courseMaterialDownloadViewModelRightText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> courseMaterialDownloadViewModelIsShowRight = null;
        java.lang.Boolean courseMaterialDownloadViewModelIsShowRightGetJavaLangBooleanFalse = null;

        // 0x1f covers bits 0 to 4, so the reads run whenever anything at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, so rightText is reread when it changed, when the view model
            // was replaced, or on a full invalidate. Dirty 0x2, for example, skips this block and
            // leaves the text untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (courseMaterialDownloadViewModel != null) {
                        // read CourseMaterialDownloadViewModel.rightText
                        courseMaterialDownloadViewModelRightText = courseMaterialDownloadViewModel.getRightText();
                    }
                    // Called even when the field is null, so the observer on slot 0 is dropped
                    // when the view model or its field goes away; a non-null field is watched for
                    // later changes.
                    updateRegistration(0, courseMaterialDownloadViewModelRightText);


                    if (courseMaterialDownloadViewModelRightText != null) {
                        // read CourseMaterialDownloadViewModel.rightText.get()
                        courseMaterialDownloadViewModelRightTextGet = courseMaterialDownloadViewModelRightText.get();
                    }
            }
            // 0x1a is bits 1, 3 and 4, the same pattern applied to isShowRight.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (courseMaterialDownloadViewModel != null) {
                        // read CourseMaterialDownloadViewModel.isShowRight
                        courseMaterialDownloadViewModelIsShowRight = courseMaterialDownloadViewModel.isShowRight();
                    }
                    updateRegistration(1, courseMaterialDownloadViewModelIsShowRight);


                    // When the field or the view model is missing, the Boolean stays null and
                    // safeUnbox turns it into false.
                    if (courseMaterialDownloadViewModelIsShowRight != null) {
                        // read CourseMaterialDownloadViewModel.isShowRight.get()
                        courseMaterialDownloadViewModelIsShowRightGetJavaLangBooleanFalse = courseMaterialDownloadViewModelIsShowRight.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(CourseMaterialDownloadViewModel.isShowRight.get())
                    courseMaterialDownloadViewModelIsShowRightGet = androidx.databinding.ViewDataBinding.safeUnbox(courseMaterialDownloadViewModelIsShowRightGetJavaLangBooleanFalse);
            }
            // 0x1c is bits 2, 3 and 4, the same pattern applied to backgroundUrl.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (courseMaterialDownloadViewModel != null) {
                        // read CourseMaterialDownloadViewModel.backgroundUrl
                        courseMaterialDownloadViewModelBackgroundUrl = courseMaterialDownloadViewModel.getBackgroundUrl();
                    }
                    updateRegistration(2, courseMaterialDownloadViewModelBackgroundUrl);


                    if (courseMaterialDownloadViewModelBackgroundUrl != null) {
                        // read CourseMaterialDownloadViewModel.backgroundUrl.get()
                        courseMaterialDownloadViewModelBackgroundUrlGet = courseMaterialDownloadViewModelBackgroundUrl.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        // Setting a new view model does not reattach them; the click handler reads the current
        // view model at click time anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivCourseMaterialDownloadBack.setOnClickListener(mCallback5);
            this.ivCourseMaterialModelRight.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback6);
        }
        // Both views receive the same flag, so the right text and mboundView2 are shown or hidden
        // together.
        if ((dirtyFlags & 0x1aL) != 0) {

            Binding_CommonAdapter.goneUnless(this.ivCourseMaterialModelRight, courseMaterialDownloadViewModelIsShowRightGet);
            Binding_CommonAdapter.goneUnless(this.mboundView2, courseMaterialDownloadViewModelIsShowRightGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null string reaches setText when rightText or the view model is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCourseMaterialModelRight, courseMaterialDownloadViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView2 receives backgroundUrl's value through Binding_CommonAdapter.background,
            // or null when the field or view model is absent.
            Binding_CommonAdapter.background(this.mboundView2, courseMaterialDownloadViewModelBackgroundUrlGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, and nothing happens when it is null, so clicks
        // before a view model is set are ignored.
        switch(sourceId) {
            case 1: {
                // CourseMaterialDownloadViewModel != null
                boolean CourseMaterialDownloadViewModelJavaLangObjectNull = false;
                // CourseMaterialDownloadViewModel
                com.ms.app_course.view_model.CourseMaterialDownloadViewModel CourseMaterialDownloadViewModel = mCourseMaterialDownloadViewModel;

                CourseMaterialDownloadViewModelJavaLangObjectNull = (CourseMaterialDownloadViewModel) != (null);
                if (CourseMaterialDownloadViewModelJavaLangObjectNull) {

                    CourseMaterialDownloadViewModel.finish();
                }
                break;
            }
            // Ids 2 and 3 make the same clickRight call, one for mboundView2 and one for the right
            // text.
            case 2: {
                // CourseMaterialDownloadViewModel != null
                boolean CourseMaterialDownloadViewModelJavaLangObjectNull = false;
                // CourseMaterialDownloadViewModel
                com.ms.app_course.view_model.CourseMaterialDownloadViewModel CourseMaterialDownloadViewModel = mCourseMaterialDownloadViewModel;

                CourseMaterialDownloadViewModelJavaLangObjectNull = (CourseMaterialDownloadViewModel) != (null);
                if (CourseMaterialDownloadViewModelJavaLangObjectNull) {

                    CourseMaterialDownloadViewModel.clickRight();
                }
                break;
            }
            case 3: {
                // CourseMaterialDownloadViewModel != null
                boolean CourseMaterialDownloadViewModelJavaLangObjectNull = false;
                // CourseMaterialDownloadViewModel
                com.ms.app_course.view_model.CourseMaterialDownloadViewModel CourseMaterialDownloadViewModel = mCourseMaterialDownloadViewModel;

                CourseMaterialDownloadViewModelJavaLangObjectNull = (CourseMaterialDownloadViewModel) != (null);
                if (CourseMaterialDownloadViewModelJavaLangObjectNull) {

                    CourseMaterialDownloadViewModel.clickRight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CourseMaterialDownloadViewModel.rightText
        flag 1 (0x2L): CourseMaterialDownloadViewModel.isShowRight
        flag 2 (0x4L): CourseMaterialDownloadViewModel.backgroundUrl
        flag 3 (0x8L): CourseMaterialDownloadViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
