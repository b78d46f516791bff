package com.weldabex.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;

/**
 * This layout declares no variables, so nothing is ever pushed into the views. The binding only
 * resolves views and tracks one dirty bit.
 */
public class LoginBindingInvitationBindingImpl extends LoginBindingInvitationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so ids
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_binding_invitation_title, 1);
    sViewsWithIds.put(R.id.tv_binding_invitation_secondary_title, 2);
    sViewsWithIds.put(R.id.ll_binding_invitation_code, 3);
    sViewsWithIds.put(R.id.cet_binding_invitation_code, 4);
    sViewsWithIds.put(R.id.iv_binding_invitation_point, 5);
    sViewsWithIds.put(R.id.tv_binding_invitation_point, 6);
    sViewsWithIds.put(R.id.tv_binding_invitation, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginBindingInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots are the root at 0 plus the seven ids above. Moving an id past slot 7 needs this
    // count raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginBindingInvitationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast's slot must match sViewsWithIds; for example, slot 4 is the code input. The 0
    // means no observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.weldabex.login.widget.ClearEditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag and then tagging root lets this binding be found again from its root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. requestRebind schedules executeBindings, which clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The field starts with all bits set, so a new binding reports pending work until its
        // first executeBindings.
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
    boolean variableSet = true;
      // Any variable id is accepted and ignored, because the layout declares none.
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
