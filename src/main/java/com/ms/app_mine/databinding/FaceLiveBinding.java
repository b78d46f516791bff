/*
 * Provides the entry points for the face_live layout, whose binding exposes no view fields and no
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.face_live, and both bind overloads end in the base bind for the same id. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;

public abstract class FaceLiveBinding extends ViewDataBinding {
  /**
   * Only forwards to the base; FaceLiveBindingImpl passes 0 for _localFieldCount.
   */
  protected FaceLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FaceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FaceLiveBinding>inflateInternal(inflater, R.layout.face_live, root, attachToRoot, component);
  }

  @NonNull
  public static FaceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The component overload it routes to inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FaceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FaceLiveBinding>inflateInternal(inflater, R.layout.face_live, null, false, component);
  }

  public static FaceLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FaceLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns the general binding type.
    return (FaceLiveBinding)bind(component, view, R.layout.face_live);
  }
}
