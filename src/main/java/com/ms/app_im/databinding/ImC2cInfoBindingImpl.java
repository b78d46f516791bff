/*
 * Concrete binding for im_c2c_info that finds its six id'd views once, in the constructor, and has
 * no variables or observed fields to update. mapBindings fills a seven-slot array using the static
 * id table. The private constructor then passes those slots to the parent in its own parameter
 * order. mDirtyFlags holds one pending bit that invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package com.ms.app_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.baselib.widget.setting.SettingNameSwitchItem;
import com.ms.baselib.widget.setting.SettingNameTextItem;

public class ImC2cInfoBindingImpl extends ImC2cInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is reserved for the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_c2c_info_title, 1);
        sViewsWithIds.put(R.id.tv_im_c2c_info_conversation_title, 2);
        sViewsWithIds.put(R.id.snti_im_c2c_info_conversation_pinned, 3);
        sViewsWithIds.put(R.id.snti_im_c2c_info_conversation_disturbing, 4);
        sViewsWithIds.put(R.id.snti_im_c2c_info_conversation_report, 5);
        sViewsWithIds.put(R.id.tv_im_c2c_info_delete, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ImC2cInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImC2cInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's alphabetical parameters: the disturbing switch sits in
        // slot 4 yet is the first view argument, and the pinned switch in slot 3 is the second.
        super(bindingComponent, root, 0
            , (SettingNameSwitchItem) bindings[4]
            , (SettingNameSwitchItem) bindings[3]
            , (SettingNameTextItem) bindings[5]
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag once mapBindings has used it, before setRootTag links the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
                // Returns true for any id without keeping the value.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
