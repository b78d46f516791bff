/*
 * Concrete binding for app_main. On construction it walks the root view once with mapBindings,
 * collecting the root at slot 0 and the views of the id table at slots 1 to 3, and passes them to
 * the parent's fields. Nothing is bound, so the dirty flag is the only state: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it.
 */
package com.ms.msapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ms.msapp.R;

public class AppMainBindingImpl extends AppMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes read in the constructor: 1 is the pager, 2 the
    // line, 3 the bottom bar.
    sViewsWithIds.put(R.id.view_pager2, 1);
    sViewsWithIds.put(R.id.main_bottom_line, 2);
    sViewsWithIds.put(R.id.bottom_bar, 3);
  }

  public AppMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root plus the three id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.ms.basewidget.widget.BottomBar) bindings[3], (android.view.View) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
