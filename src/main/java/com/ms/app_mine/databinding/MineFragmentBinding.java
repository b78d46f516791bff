/*
 * Declares typed handles for the mine_fragment layout's views, among them an MSRefreshLayout, a
 * RecyclerView and two ShapeableImageViews, plus a MineViewModel slot that a concrete subclass
 * fills through setMineViewModel. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Callers without a component get DataBindingUtil.getDefaultComponent(). The expected order is to
 * inflate or bind first, then set the view model so the subclass can refresh the views from it.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ms.app_mine.R;
import com.ms.app_mine.view_model.MineViewModel;
import com.ms.basewidget.refresh.MSRefreshLayout;

//我的Fragment
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView defaultIcon;

  @NonNull
  public final ShapeableImageView mineIvHead;

  @NonNull
  public final TextView mineTvToLogin;

  @NonNull
  public final TextView mineTvUserName;

  @NonNull
  public final TextView mineTvUserTag;

  /**
   * Typed as MSRefreshLayout, so code that uses its own API needs no cast.
   */
  @NonNull
  public final MSRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMineMenu;

  @NonNull
  public final TextView tvMineUserWelcome;

  /**
   * A plain View, with no widget-specific API.
   */
  @NonNull
  public final View viewMineStatus;

  @Bindable
  protected MineViewModel mMineViewModel;

  /**
   * The subclass passes each view already located, plus the number of observable slots to reserve.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView defaultIcon, ShapeableImageView mineIvHead, TextView mineTvToLogin,
      TextView mineTvUserName, TextView mineTvUserTag, MSRefreshLayout refreshLayout,
      RecyclerView rvMineMenu, TextView tvMineUserWelcome, View viewMineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultIcon = defaultIcon;
    this.mineIvHead = mineIvHead;
    this.mineTvToLogin = mineTvToLogin;
    this.mineTvUserName = mineTvUserName;
    this.mineTvUserTag = mineTvUserTag;
    this.refreshLayout = refreshLayout;
    this.rvMineMenu = rvMineMenu;
    this.tvMineUserWelcome = tvMineUserWelcome;
    this.viewMineStatus = viewMineStatus;
  }

  /**
   * Abstract so the subclass can mark its dirty flags and schedule a rebind along with storing the
   * value.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    // Returns null until setMineViewModel has been called, and after it is called with null.
    return mMineViewModel;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates mine_fragment into parent, attaching only when attachToParent is true. Fragments
    // commonly pass their container with false here.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root detached.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from mine_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for the view against this layout id, then narrows it to this
    // type.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
