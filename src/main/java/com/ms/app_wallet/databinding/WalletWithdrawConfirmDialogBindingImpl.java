/*
 * Binds the seven views of the withdraw confirm dialog to WalletWithdrawConfirmDialogBinding and
 * tracks one dirty flag for the data binding library. The public constructor maps the inflated
 * tree into an eight-slot array. The private one casts each slot to its view type, tags the root,
 * and calls invalidateAll to mark the binding dirty and schedule a rebind. With no variables or
 * observed fields, executeBindings only resets the flag.
 */
package com.ms.app_wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmeto.router_center.databinding.Binding_CommonAdapter;
import com.ms.app_wallet.BR;
import com.ms.app_wallet.R;

public class WalletWithdrawConfirmDialogBindingImpl extends WalletWithdrawConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 because slot 0 is the root. The casts below depend on this order,
        // so a reordered entry would cast the wrong view.
        sViewsWithIds.put(R.id.dialog_iv_close, 1);
        sViewsWithIds.put(R.id.dialog_tv_money, 2);
        sViewsWithIds.put(R.id.dialog_tv_question, 3);
        sViewsWithIds.put(R.id.dialog_tv_rate, 4);
        sViewsWithIds.put(R.id.dialog_tv_service, 5);
        sViewsWithIds.put(R.id.dialog_tv_tips, 6);
        sViewsWithIds.put(R.id.dialog_tv_tixian, 7);
    }

    /**
     * All bits set means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WalletWithdrawConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WalletWithdrawConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout has no variables, so every id is refused.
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
            mDirtyFlags = 0;
        }
    }
}
