/*
 * Concrete binding for im_group_info. It collects the root and 24 id'd views into a 25-slot array
 * with one mapBindings walk, then passes each slot, cast to its type, to the parent in
 * alphabetical field order. There are no layout variables or observed fields. The only state is a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. Both the writes and the read are guarded by the object's lock.
 */
package com.ms.app_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;

public class ImGroupInfoBindingImpl extends ImGroupInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order from 1 to 24, with 0 kept for the root. For example,
        // g_im_group_info_info takes slot 12, and the constructor below passes bindings[12] first
        // as gImGroupInfoInfo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_group_info_title, 1);
        sViewsWithIds.put(R.id.tv_im_group_info_member_title, 2);
        sViewsWithIds.put(R.id.rv_im_group_info_member_list, 3);
        sViewsWithIds.put(R.id.v_im_group_info_member_more, 4);
        sViewsWithIds.put(R.id.tv_im_group_info_member_more, 5);
        sViewsWithIds.put(R.id.iv_im_group_info_member_more, 6);
        sViewsWithIds.put(R.id.g_im_group_info_member, 7);
        sViewsWithIds.put(R.id.tv_im_group_info_info_title, 8);
        sViewsWithIds.put(R.id.snti_im_group_info_info_id, 9);
        sViewsWithIds.put(R.id.snti_im_group_info_info_name, 10);
        sViewsWithIds.put(R.id.snti_im_group_info_info_avatar, 11);
        sViewsWithIds.put(R.id.g_im_group_info_info, 12);
        sViewsWithIds.put(R.id.tv_im_group_info_regulate_title, 13);
        sViewsWithIds.put(R.id.snti_im_group_info_regulate_name, 14);
        sViewsWithIds.put(R.id.snti_im_group_info_regulate_mute, 15);
        sViewsWithIds.put(R.id.g_im_group_info_regulate, 16);
        sViewsWithIds.put(R.id.tv_im_group_info_setting_title, 17);
        sViewsWithIds.put(R.id.snti_im_group_info_setting_way, 18);
        sViewsWithIds.put(R.id.g_im_group_info_setting, 19);
        sViewsWithIds.put(R.id.tv_im_group_info_conversation_title, 20);
        sViewsWithIds.put(R.id.snti_im_group_info_conversation_pinned, 21);
        sViewsWithIds.put(R.id.snti_im_group_info_conversation_disturbing, 22);
        sViewsWithIds.put(R.id.snti_im_group_info_conversation_report, 23);
        sViewsWithIds.put(R.id.tv_im_group_info_quit, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 = one root slot + 24 id slots. A smaller count would make mapBindings skip views
        // whose slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ImGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class: a layout tag changed to another widget type
        // throws ClassCastException here. Trace: the last argument, vImGroupInfoMemberMore, comes
        // from slot 4, which the map gives to v_im_group_info_member_more.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ms.baselib.widget.setting.SettingNameSwitchItem) bindings[22]
            , (com.ms.baselib.widget.setting.SettingNameSwitchItem) bindings[21]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[23]
            , (com.ms.baselib.widget.setting.SettingNameImageItem) bindings[11]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[9]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[10]
            , (com.ms.baselib.widget.setting.SettingNameSwitchItem) bindings[15]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[14]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[18]
            , (com.ms.baselib.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root element, a ConstraintLayout, kept privately because the layout gives
        // it no id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        setRootTag(root);
        // Requests a first rebind at once, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no expressions that need separate dirty
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports success for any id and ignores the value; there are no variables to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so resetting the flag is all that
            // executeBindings does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
