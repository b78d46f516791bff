/*
 * Binds the enrolled-course layout: it finds the views, watches four ObservableFields on
 * CourseInfoEnrolledViewModel and writes their values into the arrow toggle, the tools panel and
 * the progress bar and label. Each observable, the view model setter and full invalidation each
 * own one bit in mDirtyFlags. onFieldChange and the setter set bits and request a rebind.
 * executeBindings later takes and clears the bits, recomputes only the values whose masks match
 * and writes them to the views. Clicks on ivArrow come back through _internalCallbackOnClick and
 * go to the view model's onClickToolsExpand.
 */
package com.ms.app_course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.lanmeto.router_center.databinding.Binding_ImageAdapter;
import com.ms.app_course.BR;
import com.ms.app_course.R;
import com.ms.baselib.utils.StringUtils;

public class CourseInfoEnrolledBindingImpl extends CourseInfoEnrolledBinding implements com.ms.app_course.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 19-entry array that mapBindings fills. Slots 6 to
        // 18 are found by id. Slots 0 to 5 (the root and the five views the bindings write to) are
        // not listed here, and they are the ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_info_iv_head_bg, 6);
        sViewsWithIds.put(R.id.ll_progress, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.cl_course_player_layout, 10);
        sViewsWithIds.put(R.id.course_appbar_layout, 11);
        sViewsWithIds.put(R.id.layout_top, 12);
        sViewsWithIds.put(R.id.recyclerview_tools, 13);
        sViewsWithIds.put(R.id.view_indicator_bg, 14);
        sViewsWithIds.put(R.id.course_info_layout_pin, 15);
        sViewsWithIds.put(R.id.layout_planTabs, 16);
        sViewsWithIds.put(R.id.layout_list, 17);
        sViewsWithIds.put(R.id.course_planViewPager, 18);
    }
    /**
     * One listener instance, created with source id 1 and attached to ivArrow during a full
     * binding pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks root and returns the views by slot, and the private constructor casts them
     * and hands them to the base class.
     */
    public CourseInfoEnrolledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CourseInfoEnrolledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one registration slot for each observed field, ids 0 to 3, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.ms.basewidget.indicator.MSIndicator) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ms.basewidget.refresh.MSRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        // Clears the tags on the slot 0 to 5 views once they have been mapped.
        this.ivArrow.setTag(null);
        this.layoutTools.setTag(null);
        this.pbCourseProgress.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCourseProgress.setTag(null);
        this.viewToolsBg.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds the same
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.ms.app_course.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass. The listener must already exist at this point because that
        // pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x20 alone. Because 0x20 is in every mask that
        // executeBindings checks, the next pass still recomputes every value and also runs the
        // one-time ivArrow setup.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read is under the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the CourseInfoEnrolledViewModel id. A variable id this layout
        // lacks gives false and changes nothing.
        boolean variableSet = true;
        if (BR.CourseInfoEnrolledViewModel == variableId) {
            setCourseInfoEnrolledViewModel((com.ms.app_course.view_model.CourseInfoEnrolledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseInfoEnrolledViewModel(@Nullable com.ms.app_course.view_model.CourseInfoEnrolledViewModel CourseInfoEnrolledViewModel) {
        this.mCourseInfoEnrolledViewModel = CourseInfoEnrolledViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks (0x31, 0x32, 0x34, 0x38). So a new model, or
            // null, makes the next pass read every observable again and move the four
            // registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.CourseInfoEnrolledViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 toolsExpanded, 1 mToolsCount, 2
        // isShowTools, 3 studyProcess. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseInfoEnrolledViewModelToolsExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCourseInfoEnrolledViewModelMToolsCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCourseInfoEnrolledViewModelIsShowTools((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCourseInfoEnrolledViewModelStudyProcess((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelToolsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelToolsExpanded, int fieldId) {
        // A set on ObservableField reports the whole-object id BR._all, so only that id marks bit
        // 0x1. Other ids return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelMToolsCount(androidx.databinding.ObservableField<java.lang.Integer> CourseInfoEnrolledViewModelMToolsCount, int fieldId) {
        // Same rule as above, marking bit 0x2 for the tools count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelIsShowTools(androidx.databinding.ObservableField<java.lang.Boolean> CourseInfoEnrolledViewModelIsShowTools, int fieldId) {
        // Same rule, marking bit 0x4 for the tools panel flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseInfoEnrolledViewModelStudyProcess(androidx.databinding.ObservableField<java.lang.Float> CourseInfoEnrolledViewModelStudyProcess, int fieldId) {
        // Same rule, marking bit 0x8 for the study progress.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 toolsExpanded, 0x2 mToolsCount, 0x4 isShowTools, 0x8 studyProcess, 0x10 new
     * view model and 0x20 full invalidation. Each section's mask is its own bit plus 0x10 and
     * 0x20.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelToolsExpandedText = null;
        boolean viewmodelIsShowTools = false;
        boolean viewmodelMToolsCountGt4 = false;
        Drawable viewmodelToolsExpandedArrow = null;
        java.lang.String viewmodelStudyProcessPercent = null;
        int viewmodelStudyProcessIntValue = 0;
        // Reads the model once, so the whole pass uses one instance even if the setter runs
        // meanwhile.
        com.ms.app_course.view_model.CourseInfoEnrolledViewModel viewModel = mCourseInfoEnrolledViewModel;

        // 0x3f covers all six bits. With none of them set, nothing is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<java.lang.Boolean> viewmodelGetToolsExpanded = null;
                    java.lang.Boolean viewmodelGetToolsExpandedGet = null;

                    if (viewModel != null) {
                        // read viewModel.toolsExpanded
                        viewmodelGetToolsExpanded = viewModel.getToolsExpanded();
                    }
                    // Registers slot 0 on the current field, or drops the registration when the
                    // field is null, so later changes reach onFieldChange with id 0.
                    updateRegistration(0, viewmodelGetToolsExpanded);


                    // A null model or field leaves the Boolean null, and safeUnbox turns that into
                    // false, which shows the collapsed text and the down arrow.
                    if (viewmodelGetToolsExpanded != null) {
                        // read viewModel.toolsExpanded.get()
                        viewmodelGetToolsExpandedGet = viewmodelGetToolsExpanded.get();
                    }


                    // read safeUnbox(viewModel.toolsExpanded.get())
                    boolean viewmodelToolsExpanded = ViewDataBinding.safeUnbox(viewmodelGetToolsExpandedGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelToolsExpanded) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // label of the collapse / expand toggle
                    viewmodelToolsExpandedText = ((viewmodelToolsExpanded) ? ("\u6536\u8d77") : ("\u5c55\u5f00"));


                    // arrow up while expanded, down while collapsed
                    viewmodelToolsExpandedArrow = ((viewmodelToolsExpanded) ? (AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.course_arrow_up_24)) : (AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.course_arrow_down_24)));
            }
            // Example: a count of 5 gives true and a count of 4 gives false. A null field or value
            // unboxes to 0, which gives false.
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<java.lang.Integer> viewmodelMToolsCount = null;
                    java.lang.Integer viewmodelMToolsCountGet = null;

                    if (viewModel != null) {
                        // read viewModel.mToolsCount
                        viewmodelMToolsCount = viewModel.getMToolsCount();
                    }
                    updateRegistration(1, viewmodelMToolsCount);


                    if (viewmodelMToolsCount != null) {
                        // read viewModel.mToolsCount.get()
                        viewmodelMToolsCountGet = viewmodelMToolsCount.get();
                    }


                    // read safeUnbox(viewModel.mToolsCount.get()) > 4
                    viewmodelMToolsCountGt4 = (ViewDataBinding.safeUnbox(viewmodelMToolsCountGet)) > (4);
            }
            // A null model, field or value unboxes to false.
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<java.lang.Boolean> viewmodelIsShowToolsField = null;
                    java.lang.Boolean viewmodelIsShowToolsGet = null;

                    if (viewModel != null) {
                        // read viewModel.isShowTools
                        viewmodelIsShowToolsField = viewModel.isShowTools();
                    }
                    updateRegistration(2, viewmodelIsShowToolsField);


                    if (viewmodelIsShowToolsField != null) {
                        // read viewModel.isShowTools.get()
                        viewmodelIsShowToolsGet = viewmodelIsShowToolsField.get();
                    }


                    // read safeUnbox(viewModel.isShowTools.get())
                    viewmodelIsShowTools = ViewDataBinding.safeUnbox(viewmodelIsShowToolsGet);
            }
            // Example: a studyProcess of 42.5 gives the label "42.5%", and the progress bar gets
            // whatever StringUtils.getIntValue returns for 42.5f.
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<java.lang.Float> viewmodelStudyProcess = null;
                    java.lang.Float viewmodelStudyProcessGet = null;
                    java.lang.String viewmodelStudyProcessGetToString = null;

                    if (viewModel != null) {
                        // read viewModel.studyProcess
                        viewmodelStudyProcess = viewModel.getStudyProcess();
                    }
                    updateRegistration(3, viewmodelStudyProcess);


                    if (viewmodelStudyProcess != null) {
                        // read viewModel.studyProcess.get()
                        viewmodelStudyProcessGet = viewmodelStudyProcess.get();
                    }


                    if (viewmodelStudyProcessGet != null) {
                        // read viewModel.studyProcess.get().toString()
                        viewmodelStudyProcessGetToString = viewmodelStudyProcessGet.toString();
                    }


                    // read safeUnbox(viewModel.studyProcess.get())
                    float viewmodelStudyProcessSafeUnbox = ViewDataBinding.safeUnbox(viewmodelStudyProcessGet);


                    // read (viewModel.studyProcess.get().toString()) + "%"
                    viewmodelStudyProcessPercent = (viewmodelStudyProcessGetToString) + ("%");


                    // read StringUtils.getIntValue(safeUnbox(viewModel.studyProcess.get()))
                    viewmodelStudyProcessIntValue = StringUtils.getIntValue(viewmodelStudyProcessSafeUnbox);
            }
        }
        // Only the sections whose bits were set write to their views. Values from skipped sections
        // keep their defaults but are never used.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.ivArrow, viewmodelToolsExpandedText);
            Binding_ImageAdapter.textViewDrawableRight(this.ivArrow, viewmodelToolsExpandedArrow);
        }
        // The arrow toggle's visibility goes by the tools count alone, while its text and drawable
        // go by toolsExpanded.
        if ((dirtyFlags & 0x32L) != 0) {

            Binding_CommonAdapter.goneUnless(this.ivArrow, viewmodelMToolsCountGt4);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.pbCourseProgress.setProgress(viewmodelStudyProcessIntValue);
            TextViewBindingAdapter.setText(this.tvCourseProgress, viewmodelStudyProcessPercent);
        }
        // layoutTools and viewToolsBg take the same flag, so the panel and its background change
        // together.
        if ((dirtyFlags & 0x34L) != 0) {

            Binding_CommonAdapter.goneUnless(this.layoutTools, viewmodelIsShowTools);
            Binding_CommonAdapter.goneUnless(this.viewToolsBg, viewmodelIsShowTools);
        }
        // Only invalidateAll sets 0x20, so the padding and the click listener are applied on a
        // full invalidation, not on each model or value change.
        if ((dirtyFlags & 0x20L) != 0) {

            Binding_ImageAdapter.textViewDrawablePadding(this.ivArrow, 5);
            this.ivArrow.setOnClickListener(mCallback11);
        }
    }
    /**
     * Only one callback exists, so sourceId is not checked. With no model set, the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ms.app_course.view_model.CourseInfoEnrolledViewModel viewModel = mCourseInfoEnrolledViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickToolsExpand();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
