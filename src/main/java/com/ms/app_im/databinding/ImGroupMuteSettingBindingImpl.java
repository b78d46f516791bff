/*
 * Maps the eleven id'd views of the group mute setting layout in one walk of the tree and hands
 * them to ImGroupMuteSettingBinding. They include a title bar, a list, a group, a background view,
 * text views and three wheel views. After construction only a single dirty bit is tracked: the
 * constructor queues one rebind, and executeBindings clears the bit without touching any view.
 * setVariable answers true for every id without storing anything, and onFieldChange never asks for
 * a rebind.
 */
package com.ms.app_im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;

/**
 * No variables or expressions are declared, so binding work is limited to the dirty flag.
 */
public class ImGroupMuteSettingBindingImpl extends ImGroupMuteSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 11 in the order listed; slot 0 is the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_group_mute_setting_title, 1);
        sViewsWithIds.put(R.id.rv_im_group_mute_setting_list, 2);
        sViewsWithIds.put(R.id.v_im_group_mute_setting_custom_bg, 3);
        sViewsWithIds.put(R.id.tv_im_group_mute_setting_custom_title, 4);
        sViewsWithIds.put(R.id.wv_im_group_mute_setting_custom_day, 5);
        sViewsWithIds.put(R.id.tv_im_group_mute_setting_custom_day, 6);
        sViewsWithIds.put(R.id.wv_im_group_mute_setting_custom_hour, 7);
        sViewsWithIds.put(R.id.tv_im_group_mute_setting_custom_hour, 8);
        sViewsWithIds.put(R.id.wv_im_group_mute_setting_custom_minute, 9);
        sViewsWithIds.put(R.id.tv_im_group_mute_setting_custom_minute, 10);
        sViewsWithIds.put(R.id.g_im_group_mute_setting_custom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. This initialiser runs after super returns and before the
     * constructor body, so the body's invalidateAll leaves the flag at 1.
     */
    private long mDirtyFlags = -1L;

    public ImGroupMuteSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ImGroupMuteSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own parameter order, not table order. The Group comes
        // first from slot 11, the TitleBar from slot 1 and the wheels from slots 5, 7 and 9. Any
        // change to the table must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ms.baselib.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.ms.app_im.widget.wheel.WheelView) bindings[5]
            , (com.ms.app_im.widget.wheel.WheelView) bindings[7]
            , (com.ms.app_im.widget.wheel.WheelView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's marker tag so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Brings the flag down from all bits to bit 0 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. The lock keeps this write ordered with the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock; the false result is returned after the lock is
            // released. The result is true after construction and false after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, yet nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only marks the binding as current.
            mDirtyFlags = 0;
        }
    }
}
