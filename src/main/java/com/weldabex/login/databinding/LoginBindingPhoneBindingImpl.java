package com.weldabex.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;

/**
 * This layout has no variables, so views are only located and never written. Bindings reduce to
 * one dirty bit.
 */
public class LoginBindingPhoneBindingImpl extends LoginBindingPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // This maps each view id to its slot in the bindings array, with slot 0 reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_binding_phone_icon, 1);
    sViewsWithIds.put(R.id.cet_binding_phone_phone, 2);
    sViewsWithIds.put(R.id.ll_binding_phone_code, 3);
    sViewsWithIds.put(R.id.cet_binding_phone_code, 4);
    sViewsWithIds.put(R.id.ctv_binding_phone_code, 5);
    sViewsWithIds.put(R.id.tv_binding_phone, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginBindingPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are the root plus the six ids above, and this must grow with any new id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginBindingPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Cast slots follow sViewsWithIds; for example, slot 2 is the phone input and slot 4 the code
    // input. No observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.weldabex.login.widget.ClearEditText) bindings[4]
        , (com.weldabex.login.widget.ClearEditText) bindings[2]
        , (com.ms.baselib.widget.CountdownTextView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Swapping the root's tag for the binding tag makes the binding retrievable from root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. executeBindings resets it once the rebind runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // All bits are set at field init, so this returns true until the first executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The variable id is ignored and always reported as set.
    boolean variableSet = true;
      return variableSet;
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
