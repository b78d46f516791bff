/*
 * Holds typed view references for the jckt_mine_fragment layout plus one bindable
 * JcktMineViewModel property. A concrete subclass supplies the ten views through the constructor
 * and implements setJcktMineViewModel, while this class keeps the field that the getter returns.
 * The inflate and bind overloads all resolve to ViewDataBinding helpers keyed by
 * R.layout.jckt_mine_fragment, and they use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ms.app_mine.R;
import com.ms.app_mine.view_model.JcktMineViewModel;
import com.ms.basewidget.refresh.MSRefreshLayout;

public abstract class JcktMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView defaultIcon;

  @NonNull
  public final ShapeableImageView mineIvHead;

  @NonNull
  public final ImageView mineIvToLogin;

  @NonNull
  public final ImageView mineIvUserInfo;

  @NonNull
  public final TextView mineTvToLogin;

  @NonNull
  public final TextView mineTvUserName;

  @NonNull
  public final MSRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMineFixedMenu;

  @NonNull
  public final RecyclerView rvMineMenu;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View viewMineStatus;

  @Bindable
  protected JcktMineViewModel mJcktMineViewModel;

  /**
   * The views are stored as passed, so the subclass must supply them in exactly this parameter
   * order.
   */
  protected JcktMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView defaultIcon, ShapeableImageView mineIvHead, ImageView mineIvToLogin,
      ImageView mineIvUserInfo, TextView mineTvToLogin, TextView mineTvUserName,
      MSRefreshLayout refreshLayout, RecyclerView rvMineFixedMenu, RecyclerView rvMineMenu,
      View viewMineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultIcon = defaultIcon;
    this.mineIvHead = mineIvHead;
    this.mineIvToLogin = mineIvToLogin;
    this.mineIvUserInfo = mineIvUserInfo;
    this.mineTvToLogin = mineTvToLogin;
    this.mineTvUserName = mineTvUserName;
    this.refreshLayout = refreshLayout;
    this.rvMineFixedMenu = rvMineFixedMenu;
    this.rvMineMenu = rvMineMenu;
    this.viewMineStatus = viewMineStatus;
  }

  /**
   * Subclasses implement this to attach the view model, and null is accepted.
   */
  public abstract void setJcktMineViewModel(@Nullable JcktMineViewModel jcktMineViewModel);

  @Nullable
  public JcktMineViewModel getJcktMineViewModel() {
    return mJcktMineViewModel;
  }

  /**
   * Inflates under root with the default component, adding the tree to root when attachToRoot is
   * true.
   */
  @NonNull
  public static JcktMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JcktMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JcktMineFragmentBinding>inflateInternal(inflater, R.layout.jckt_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static JcktMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JcktMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is left
    // unattached.
    return ViewDataBinding.<JcktMineFragmentBinding>inflateInternal(inflater, R.layout.jckt_mine_fragment, null, false, component);
  }

  public static JcktMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JcktMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns the general binding type.
    return (JcktMineFragmentBinding)bind(component, view, R.layout.jckt_mine_fragment);
  }
}
