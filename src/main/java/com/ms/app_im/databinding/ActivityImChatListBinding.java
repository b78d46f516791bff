/*
 * Abstract data-binding type for the activity_im_chat_list layout, exposing one FrameLayout
 * container as fragmentContainer. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass finds the view and hands it to the
 * protected constructor.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;

public abstract class ActivityImChatListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Subclasses pass in the container they located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityImChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityImChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root depends on attachToRoot; root may be null, in
    // which case nothing is attached.
    return ViewDataBinding.<ActivityImChatListBinding>inflateInternal(inflater, R.layout.activity_im_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityImChatListBinding>inflateInternal(inflater, R.layout.activity_im_chat_list, null, false, component);
  }

  public static ActivityImChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImChatListBinding)bind(component, view, R.layout.activity_im_chat_list);
  }
}
