/*
 * Concrete settings-screen binding: it fills the base class fields from the layout's views and
 * keeps the quit text's visibility in step with the view model's isLogin flag. A long dirty-flag
 * mask records three kinds of change, all guarded by locking on the instance: a new view model, a
 * change to its isLogin observable, or a full invalidation. requestRebind schedules
 * executeBindings. That method takes and clears the mask, re-reads isLogin, moves the change
 * listener to the current field, and passes the unboxed value to Binding_CommonAdapter.goneUnless
 * for tvSettingQuit.
 */
package com.ms.app_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_mine.BR;
import com.ms.app_mine.R;

// 设置中心
public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0, the root, and index 1,
        // tvSettingQuit, have no entry here; they are found by their binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ll_setting_accounts, 3);
        sViewsWithIds.put(R.id.v_setting_accounts_line, 4);
        sViewsWithIds.put(R.id.ll_setting_share, 5);
        sViewsWithIds.put(R.id.ll_setting_about_us, 6);
        sViewsWithIds.put(R.id.ll_setting_clear_cache, 7);
        sViewsWithIds.put(R.id.iv_setting_clear_cache, 8);
        sViewsWithIds.put(R.id.ll_setting_close_push, 9);
        sViewsWithIds.put(R.id.s_setting_close_push_switch, 10);
        sViewsWithIds.put(R.id.ll_setting_close_message, 11);
        sViewsWithIds.put(R.id.s_setting_close_message_switch, 12);
        sViewsWithIds.put(R.id.ll_setting_msg_manager, 13);
        sViewsWithIds.put(R.id.ll_setting_feedback, 14);
        sViewsWithIds.put(R.id.tv_setting_phone_advisory, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MineActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots hold indexes 0 through 15: the root, tvSettingQuit and the 14 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is used for the isLogin observable. The arguments follow
        // the base constructor's order, not index order; for example, bindings[8] becomes
        // ivSettingClearCache.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[10]
            , (com.ms.baselib.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that was used to find this view, since it has no id entry.
        this.tvSettingQuit.setTag(null);
        // Links the root view to this binding so a later bind(view) on it can return this
        // instance.
        setRootTag(root);
        // Forces a first full pass, so the quit text's visibility is set even if no view model is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with flag 2 alone. This is enough because
                // executeBindings tests against 0x7.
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
        // Only the SettingViewModel variable is recognised. Other ids return false so the caller
        // knows the value was ignored. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.SettingViewModel == variableId) {
            setSettingViewModel((com.ms.app_mine.view_model.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingViewModel(@Nullable com.ms.app_mine.view_model.SettingViewModel SettingViewModel) {
        // Stored before the flag is set, so the pass that the flag triggers reads the new model.
        this.mSettingViewModel = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.SettingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLogin field that executeBindings registered through
                // updateRegistration(0, ...).
                return onChangeSettingViewModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingViewModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> SettingViewModelIsLogin, int fieldId) {
        // ObservableField.set notifies with BR._all, so a change of the login value sets flag 0
        // and returns true to request a rebind.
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
            // The mask is copied and cleared under the lock. A change that arrives during this
            // pass sets fresh flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsLoginGet = false;
        com.ms.app_mine.view_model.SettingViewModel SettingViewModel = mSettingViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> SettingViewModelIsLogin = null;
        java.lang.Boolean SettingViewModelIsLoginGet = null;

        // 0x7 combines all three flags, so any kind of change re-reads the login state.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, isLogin stays null and the value below becomes false.
                if (SettingViewModel != null) {
                    // read SettingViewModel.isLogin
                    SettingViewModelIsLogin = SettingViewModel.isLogin();
                }
                // Moves the slot 0 listener to the current field, or drops it when the field is
                // null, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, SettingViewModelIsLogin);


                if (SettingViewModelIsLogin != null) {
                    // read SettingViewModel.isLogin.get()
                    SettingViewModelIsLoginGet = SettingViewModelIsLogin.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(SettingViewModel.isLogin.get())
                androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(SettingViewModelIsLoginGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // tvSettingQuit is the only view this binding updates.
            Binding_CommonAdapter.goneUnless(this.tvSettingQuit, androidxDatabindingViewDataBindingSafeUnboxSettingViewModelIsLoginGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SettingViewModel.isLogin
        flag 1 (0x2L): SettingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
