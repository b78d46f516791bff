/*
 * Concrete binding for im_chat_forwarding that locates its six id'd views in the constructor and
 * has no variables or observed fields. The static id table tells mapBindings which of seven array
 * slots each view fills. The private constructor forwards those slots to the parent in
 * alphabetical parameter order. One pending bit in mDirtyFlags is set by invalidateAll and cleared
 * by executeBindings, which updates no views.
 */
package com.ms.app_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.SearchEditView;
import com.ms.baselib.widget.TitleBar;

public class ImChatForwardingBindingImpl extends ImChatForwardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the ConstraintLayout root, so the mapped views use slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_im_chat_forwarding_title, 1);
        sViewsWithIds.put(R.id.v_im_chat_forwarding_search, 2);
        sViewsWithIds.put(R.id.iv_im_chat_forwarding_search, 3);
        sViewsWithIds.put(R.id.sev_im_chat_forwarding_search, 4);
        sViewsWithIds.put(R.id.tv_im_chat_forwarding_list_name, 5);
        sViewsWithIds.put(R.id.nsrv_im_chat_forwarding_list, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ImChatForwardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImChatForwardingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Reorders slots for the parent: the search ImageView comes first though it is slot 3, and
        // the RecyclerView second though it is slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (SearchEditView) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and requests the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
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
