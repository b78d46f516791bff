/*
 * Defines the binding type for the live play layout. It holds the single player view found in that
 * layout. Its static methods either inflate the layout or attach to a view that is already
 * inflated, and each one passes the fixed layout resource to the data binding library. The
 * overloads without a component argument fill in DataBindingUtil's default component, so those are
 * the ones callers normally use.
 */
package com.ms.app_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_live.R;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public abstract class LivePlayActivityBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view mapped to slot 1 of the layout's bindings,
   * so it is ready as soon as inflate or bind returns.
   */
  @NonNull
  public final TUIPlayerView recyclerItemPlayerView;

  protected LivePlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TUIPlayerView recyclerItemPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItemPlayerView = recyclerItemPlayerView;
  }

  @NonNull
  public static LivePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LivePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is returned but not added to root, and root only
    // supplies layout parameters.
    return ViewDataBinding.<LivePlayActivityBinding>inflateInternal(inflater, R.layout.live_play_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LivePlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the returned tree has no parent and gets
    // no layout parameters from one.
    return ViewDataBinding.<LivePlayActivityBinding>inflateInternal(inflater, R.layout.live_play_activity, null, false, component);
  }

  public static LivePlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LivePlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the live play layout, because the binding is looked up by that
    // layout id.
    return (LivePlayActivityBinding)bind(component, view, R.layout.live_play_activity);
  }
}
