/*
 * Concrete fund list binding that locates its views once and then has nothing to update, since it
 * has no variables. The static sViewsWithIds table gives each id'd view a slot in the array
 * mapBindings fills, with slot 0 holding the root ConstraintLayout. The private constructor passes
 * slots 1 to 5 to the parent's typed fields. invalidateAll sets the dirty flag to 1 and
 * executeBindings clears it to 0.
 */
package com.ms.app_wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ms.app_wallet.R;

public class FundListBindingImpl extends FundListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // General variables.
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Example: the view with R.id.tb_fund_list_title lands in bindings[1] and is passed on as
    // tbFundListTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_fund_list_title, 1);
    sViewsWithIds.put(R.id.srl_fund_list_recycler, 2);
    sViewsWithIds.put(R.id.rv_fund_list_recycler, 3);
    sViewsWithIds.put(R.id.fl_fund_list_title, 4);
    sViewsWithIds.put(R.id.tv_fund_list_title, 5);
  }

  public FundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count 6 covers the root plus the five id'd views, giving array indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }


  private FundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.ms.basewidget.refresh.MSRefreshLayout) bindings[2], (com.ms.baselib.widget.TitleBar) bindings[1], (android.widget.TextView) bindings[5]
        );
    // views
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Schedules the first binding pass; until executeBindings runs, hasPendingBindings returns
    // true.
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
