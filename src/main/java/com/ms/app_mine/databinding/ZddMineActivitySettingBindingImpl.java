/*
 * Binds the settings screen to a SettingViewModel, showing or hiding the quit view from the
 * model's isLogin observable. Three dirty bits record why a rebind is due: 0x4 from invalidateAll,
 * 0x2 from setSettingViewModel, and 0x1 when the observed isLogin field changes. Each
 * executeBindings clears all bits and rereads the model's field. It then re-registers the listener
 * on that field as local field 0 and passes the unboxed value to goneUnless for tvSettingQuit.
 */
package com.ms.app_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_mine.BR;
import com.ms.app_mine.R;

public class ZddMineActivitySettingBindingImpl extends ZddMineActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These values are slots 1–6 of the bindings array and match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.iv_setting_clear_cache, 1);
        sViewsWithIds.put(R.id.ll_setting_accounts, 2);
        sViewsWithIds.put(R.id.ll_setting_clear_cache, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_setting_quit, 5);
        sViewsWithIds.put(R.id.v_debug, 6);
    }

    private long mDirtyFlags = -1L;

    public ZddMineActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ZddMineActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isLogin observable registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ms.baselib.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ors, dropping any other pending bit. That is harmless
            // because executeBindings never reads which bit is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.SettingViewModel == variableId) {
            setSettingViewModel((com.ms.app_mine.view_model.SettingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSettingViewModel(@Nullable com.ms.app_mine.view_model.SettingViewModel variable) {
        this.mSettingViewModel = variable;
        synchronized (this) {
            // Example: on a fresh binding after invalidateAll, the flags go from 0x4 to 0x6. The
            // next executeBindings resets them to 0.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that the variable changed before the rebind reads it.
        notifyPropertyChanged(BR.SettingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // ObservableField.set notifies with BR._all, so that change sets bit 0x1, and
                // returning true schedules a rebind. Other field ids are ignored.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        {
            com.ms.app_mine.view_model.SettingViewModel model = mSettingViewModel;
            // With no model, field is null. updateRegistration then drops any listener left on an
            // earlier model's field, and safeUnbox turns the null into false.
            androidx.databinding.ObservableField<java.lang.Boolean> field = model == null ? null : model.isLogin();
            updateRegistration(0, field);
            Binding_CommonAdapter.goneUnless(this.tvSettingQuit, ViewDataBinding.safeUnbox(field == null ? null : field.get()));
        }
    }
}
