/*
 * Abstract binding for the fund list layout that exposes its id'd views as final public fields: a
 * title FrameLayout, a RecyclerView, an MSRefreshLayout, a TitleBar and a TextView. It declares no
 * bindable variables. The constructor only stores the views FundListBindingImpl extracts from its
 * mapped array, and the static inflate and bind methods default the binding component and delegate
 * to ViewDataBinding's internal helpers with R.layout.fund_list.
 */
package com.ms.app_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_wallet.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.basewidget.refresh.MSRefreshLayout;

public abstract class FundListBinding extends ViewDataBinding {

  public final FrameLayout flFundListTitle;

  public final RecyclerView rvFundListRecycler;

  public final MSRefreshLayout srlFundListRecycler;

  public final TitleBar tbFundListTitle;

  public final TextView tvFundListTitle;

  /**
   * The parameter order here is not the order of the Impl's array slots; the Impl passes
   * bindings[4], [3], [2], [1] and [5] in parameter order.
   */
  protected FundListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFundListTitle, RecyclerView rvFundListRecycler, MSRefreshLayout srlFundListRecycler,
      TitleBar tbFundListTitle, TextView tvFundListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFundListTitle = flFundListTitle;
    this.rvFundListRecycler = rvFundListRecycler;
    this.srlFundListRecycler = srlFundListRecycler;
    this.tbFundListTitle = tbFundListTitle;
    this.tvFundListTitle = tvFundListTitle;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; a non-null root still
   * supplies layout params either way.
   */
  public static FundListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FundListBinding>inflateInternal(inflater, R.layout.fund_list, root, attachToRoot, component);
  }

  public static FundListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return ViewDataBinding.<FundListBinding>inflateInternal(inflater, R.layout.fund_list, null, false, component);
  }

  public static FundListBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundListBinding bind(View view, Object component) {
    // This module's mapper throws IllegalArgumentException for a tag other than layout/fund_list_0
    // and RuntimeException for a null tag.
    return (FundListBinding)bind(component, view, R.layout.fund_list);
  }
}
