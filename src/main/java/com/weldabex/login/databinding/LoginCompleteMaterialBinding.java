package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;
import com.ms.baselib.widget.TitleBar;

/**
 * Typed holder for the login_complete_material layout: a title bar and a confirm text.
 */
public abstract class LoginCompleteMaterialBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar tbCompleteMaterialTitle;

  @NonNull
  public final TextView tvCompleteMaterialConfirm;

  /**
   * Arguments are in field order, and the subclass supplies them from layout slots.
   */
  protected LoginCompleteMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar tbCompleteMaterialTitle, TextView tvCompleteMaterialConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbCompleteMaterialTitle = tbCompleteMaterialTitle;
    this.tvCompleteMaterialConfirm = tvCompleteMaterialConfirm;
  }

  @NonNull
  public static LoginCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, avoiding the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params only, unless attachToRoot adds the view to it.
    return ViewDataBinding.<LoginCompleteMaterialBinding>inflateInternal(inflater, R.layout.login_complete_material, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout root's layout_ attributes have no effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCompleteMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginCompleteMaterialBinding>inflateInternal(inflater, R.layout.login_complete_material, null, false, component);
  }

  public static LoginCompleteMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCompleteMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of login_complete_material.
    return (LoginCompleteMaterialBinding)bind(component, view, R.layout.login_complete_material);
  }
}
