/*
 * Wires the info layout. The views are found once by id, and one variable, a MineInfoViewModel,
 * can be set either by id or directly. Setting it marks dirty flag 0x1, notifies BR.MineInfoModel
 * listeners and schedules a rebind. invalidateAll uses a separate flag, 0x2. executeBindings only
 * clears the flags, and no view reads the model.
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

public class MineActivityInfoBindingImpl extends MineActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–3 of a 4-slot array, with slot 0 as the root.
        sViewsWithIds.put(R.id.snti_setting_avatar, 1);
        sViewsWithIds.put(R.id.snti_setting_name, 2);
        sViewsWithIds.put(R.id.tb_mine_info_title, 3);
    }

    private long mDirtyFlags = -1L;

    public MineActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ms.baselib.widget.setting.SettingNameImageItem) bindings[1]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[2]
            , (com.ms.baselib.widget.TitleBar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. It is kept apart from 0x1, the model bit set by
            // setMineInfoModel.
            mDirtyFlags = 0x2L;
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
        // For example, setVariable(BR.MineInfoModel, model) stores the model and returns true. Any
        // other id returns false and changes nothing. A value of another type throws
        // ClassCastException at the cast.
        if (BR.MineInfoModel == variableId) {
            setMineInfoModel((com.ms.app_mine.view_model.MineInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMineInfoModel(@Nullable com.ms.app_mine.view_model.MineInfoViewModel variable) {
        // The model is stored before the flag is set, so the scheduled pass sees the new model.
        this.mMineInfoModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the model changed.
        notifyPropertyChanged(BR.MineInfoModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
