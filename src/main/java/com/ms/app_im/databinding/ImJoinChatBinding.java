/*
 * Static factories for the im_join_chat layout, each returning a typed ImJoinChatBinding. The
 * inflate overloads and the one-argument bind that take no component fill in DataBindingUtil's
 * default component. They then hand off to the overloads that take one explicitly, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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
 * Binding for R.layout.im_join_chat: the see-through screen shown while a chat is checked; it binds no views.
 */
public abstract class ImJoinChatBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through to ViewDataBinding; ImJoinChatBindingImpl
   * passes 0 because nothing in the layout is observed.
   */
  protected ImJoinChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ImJoinChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImJoinChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ImJoinChatBinding>inflateInternal(inflater, R.layout.im_join_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ImJoinChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImJoinChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ImJoinChatBinding>inflateInternal(inflater, R.layout.im_join_chat, null, false, component);
  }

  public static ImJoinChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImJoinChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated im_join_chat layout.
    return (ImJoinChatBinding)bind(component, view, R.layout.im_join_chat);
  }
}
