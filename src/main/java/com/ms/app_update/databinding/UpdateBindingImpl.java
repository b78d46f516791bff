/*
 * Concrete binding for the update layout that holds only its root ConstraintLayout and has no
 * variables or observed fields. Construction maps the view tree once, clears the root's tag,
 * stores the binding on the root, then marks everything dirty. executeBindings only clears the
 * dirty flag, so hasPendingBindings stays true from invalidateAll until the next binding pass.
 */
package com.ms.app_update.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UpdateBindingImpl extends UpdateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // General variables.
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public UpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // mapBindings collects a single view, the root, into slot 0; with no includes or id'd views
    // both lookup tables can be null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }


  private UpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // views
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag has served its purpose once mapBindings has run, and it is cleared
    // before setRootTag stores this binding on the view.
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
  public boolean setVariable(int variableId, Object variable)  {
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
}
