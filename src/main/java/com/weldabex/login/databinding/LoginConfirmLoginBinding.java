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
 * Typed holder for the login_confirm_login layout: a title bar plus cancel and confirm texts.
 */
public abstract class LoginConfirmLoginBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar tbConfirmLoginTitle;

  @NonNull
  public final TextView tvConfirmLoginCancel;

  @NonNull
  public final TextView tvConfirmLoginConfirm;

  /**
   * Views are taken in field order, not in layout slot order.
   */
  protected LoginConfirmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar tbConfirmLoginTitle, TextView tvConfirmLoginCancel, TextView tvConfirmLoginConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbConfirmLoginTitle = tbConfirmLoginTitle;
    this.tvConfirmLoginCancel = tvConfirmLoginCancel;
    this.tvConfirmLoginConfirm = tvConfirmLoginConfirm;
  }

  @NonNull
  public static LoginConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component rather than the deprecated explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the view stays detached.
    return ViewDataBinding.<LoginConfirmLoginBinding>inflateInternal(inflater, R.layout.login_confirm_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginConfirmLoginBinding>inflateInternal(inflater, R.layout.login_confirm_login, null, false, component);
  }

  public static LoginConfirmLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginConfirmLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of login_confirm_login, or binding fails.
    return (LoginConfirmLoginBinding)bind(component, view, R.layout.login_confirm_login);
  }
}
