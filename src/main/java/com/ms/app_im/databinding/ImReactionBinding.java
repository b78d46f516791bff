/*
 * Static factories for the im_reaction layout that return an ImReactionBinding. Overloads without
 * a component supply DataBindingUtil's default one and delegate to the overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.im_reaction.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ms.app_im.R;

/**
 * Binding for R.layout.im_reaction: the see-through link router; it binds no views.
 */
public abstract class ImReactionBinding extends ViewDataBinding {
  /**
   * Local field count goes straight to ViewDataBinding; ImReactionBindingImpl passes 0 as the
   * layout observes nothing.
   */
  protected ImReactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only for layout parameters, and
    // root may then be null.
    return ViewDataBinding.<ImReactionBinding>inflateInternal(inflater, R.layout.im_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static ImReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImReactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent: the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ImReactionBinding>inflateInternal(inflater, R.layout.im_reaction, null, false, component);
  }

  public static ImReactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImReactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated im_reaction layout.
    return (ImReactionBinding)bind(component, view, R.layout.im_reaction);
  }
}
