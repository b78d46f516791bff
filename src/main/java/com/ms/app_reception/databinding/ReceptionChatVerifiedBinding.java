/*
 * Gives typed access to a binding for the reception_chat_verified layout through static inflate
 * and bind factories; the class itself holds no views or state. The plain overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those go through
 * inflateInternal or bind with the layout id.
 */
package com.ms.app_reception.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_reception.R;

/**
 * Binding for R.layout.reception_chat_verified, an empty transparent screen; no id'd views and no variables.
 */
public abstract class ReceptionChatVerifiedBinding extends ViewDataBinding {
  /**
   * The constructor only passes its arguments on; the subclass gives 0 for _localFieldCount
   * because nothing is observed.
   */
  protected ReceptionChatVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReceptionChatVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceptionChatVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceptionChatVerifiedBinding>inflateInternal(inflater, R.layout.reception_chat_verified, root, attachToRoot, component);
  }

  @NonNull
  public static ReceptionChatVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the view is not attached, so the caller must add the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceptionChatVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceptionChatVerifiedBinding>inflateInternal(inflater, R.layout.reception_chat_verified, null, false, component);
  }

  public static ReceptionChatVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceptionChatVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is picked by the layout id, so the cast expects the view to be the root of
    // reception_chat_verified.
    return (ReceptionChatVerifiedBinding)bind(component, view, R.layout.reception_chat_verified);
  }
}
