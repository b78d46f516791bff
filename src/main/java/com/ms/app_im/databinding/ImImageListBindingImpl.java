/*
 * Maps the four id'd views of the image viewer layout in one walk and hands them to
 * ImImageListBinding. After that it keeps a single dirty bit. The constructor queues one rebind,
 * and executeBindings clears the bit without writing to any view. setVariable reports true for
 * every id without storing anything, and onFieldChange never requests a rebind.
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
public class ImImageListBindingImpl extends ImImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 4 in listed order; slot 0 is the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_im_image_list_status_bar, 1);
        sViewsWithIds.put(R.id.rv_im_image_list_list, 2);
        sViewsWithIds.put(R.id.iv_im_image_list_close, 3);
        sViewsWithIds.put(R.id.iv_im_image_list_download, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set. The initialiser runs before the constructor body, so the body's
     * invalidateAll leaves the flag at 1.
     */
    private long mDirtyFlags = -1L;

    public ImImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order. Close comes from slot 3, download
        // from slot 4, the list from slot 2 and the status bar from slot 1. A table change must be
        // mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Reduces the flag from all bits to bit 0 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. The lock orders this write with the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock, and false is returned after it is released. The
            // result is true after construction and false after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for any id even though nothing is stored or bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is touched; the pass only marks the binding as current.
            mDirtyFlags = 0;
        }
    }
}
