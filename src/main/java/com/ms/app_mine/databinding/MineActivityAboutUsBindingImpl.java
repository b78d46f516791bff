/*
 * Binds the about-us layout: the public constructor finds seven views by id, and the private
 * constructor hands them to the parent binding as typed fields. Slot 0 of the eight-slot array
 * holds the root, and slots 1 to 7 hold the id views. The binding declares no variables, so its
 * only state is one dirty-flag word guarded by the instance lock. invalidateAll sets that flag and
 * requests a rebind; executeBindings later only clears it, and hasPendingBindings reports whether
 * that has happened yet.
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

public class MineActivityAboutUsBindingImpl extends MineActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a layout id with its slot in the bindings array, and the slot must
        // match the cast in the private constructor; for example, tv_mine_about_us_name goes to
        // slot 7, which is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mine_about_us_icon, 1);
        sViewsWithIds.put(R.id.snti_mine_about_us_privacy, 2);
        sViewsWithIds.put(R.id.snti_mine_about_us_user, 3);
        sViewsWithIds.put(R.id.snti_mine_about_us_version, 4);
        sViewsWithIds.put(R.id.tb_mine_about_us_title, 5);
        sViewsWithIds.put(R.id.tv_mine_about_us_copyright, 6);
        sViewsWithIds.put(R.id.tv_mine_about_us_name, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MineActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: one slot for the root plus the seven ids mapped above.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MineActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[2]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[3]
            , (com.ms.baselib.widget.setting.SettingNameTextItem) bindings[4]
            , (com.ms.baselib.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no variables whose changes need separate
            // bits.
            mDirtyFlags = 0x1L;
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
        // No variables exist in this binding, so every id is rejected by returning false.
        return false;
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
            // Clearing the flag is the whole pass; no view is written because no expression is
            // bound.
            mDirtyFlags = 0;
        }
    }
}
