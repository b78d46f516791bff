/*
 * Builds the concrete activity_egg binding. A static table gives each view id an index,
 * mapBindings walks the root into an array of that size, and the private constructor casts each
 * slot into the matching parameter of the parent constructor. Dirty-flag state, guarded by
 * synchronized(this), drives the rebind cycle: invalidateAll sets a bit and schedules a rebind,
 * hasPendingBindings reads the flags, and executeBindings clears them. There are no variables or
 * observed fields, so running the bindings changes no view.
 */
package com.ms.app_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.basewidget.widget.ClearableEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityEggBindingImpl extends ActivityEggBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root view, so ids are numbered from 1 to 25. Adding a view
        // means giving it the next free index and raising the slot count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_egg_title, 1);
        sViewsWithIds.put(R.id.tv_environment_title, 2);
        sViewsWithIds.put(R.id.tv_environment_name, 3);
        sViewsWithIds.put(R.id.tv_environment_baseurl, 4);
        sViewsWithIds.put(R.id.bt_sdk_group, 5);
        sViewsWithIds.put(R.id.bt_sdk_test, 6);
        sViewsWithIds.put(R.id.bt_sdk_product, 7);
        sViewsWithIds.put(R.id.bt_environment_group, 8);
        sViewsWithIds.put(R.id.bt_environment_test, 9);
        sViewsWithIds.put(R.id.bt_environment_dev, 10);
        sViewsWithIds.put(R.id.bt_environment_pre, 11);
        sViewsWithIds.put(R.id.bt_environment_product, 12);
        sViewsWithIds.put(R.id.bt_environment_other, 13);
        sViewsWithIds.put(R.id.bt_clear_app, 14);
        sViewsWithIds.put(R.id.tv_weburl_name, 15);
        sViewsWithIds.put(R.id.et_weburl_http, 16);
        sViewsWithIds.put(R.id.bt_weburl_go, 17);
        sViewsWithIds.put(R.id.tv_user_title, 18);
        sViewsWithIds.put(R.id.rg_user_info, 19);
        sViewsWithIds.put(R.id.rb_user_phone, 20);
        sViewsWithIds.put(R.id.rb_user_token, 21);
        sViewsWithIds.put(R.id.rb_user_userinfo, 22);
        sViewsWithIds.put(R.id.et_user_input, 23);
        sViewsWithIds.put(R.id.tv_user_input, 24);
        sViewsWithIds.put(R.id.tv_other_title, 25);
    }
    @NonNull
    private final SmartRefreshLayout mboundView0;

    public ActivityEggBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover the root at index 0 plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEggBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in index order. For
        // example, btClearApp comes first and is read from slot 14, because R.id.bt_clear_app was
        // mapped to 14. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[8]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (TextView) bindings[17]
            , (ClearableEditText) bindings[23]
            , (ClearableEditText) bindings[16]
            , (RadioButton) bindings[20]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[22]
            , (RadioGroup) bindings[19]
            , (TitleBar) bindings[1]
            , (ClearableEditText) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        // The root's tag is cleared and the root is then tagged with this binding, so a later bind
        // on the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only state to track is a full rebind.
                // requestRebind then schedules executeBindings.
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
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
