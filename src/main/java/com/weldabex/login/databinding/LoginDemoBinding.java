/*
 * Gives typed access to the five text views of the login_demo layout. The generated implementation
 * resolves the views by id and passes them to the protected constructor, which stores them in the
 * final fields. Callers get an instance by inflating the layout with either inflate overload, or
 * by calling bind on a view already inflated from it.
 */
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

/**
 * Binding of login_demo: the login demo: buttons for login, token, level and logout, and the info text.
 */
public abstract class LoginDemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginInfo;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvToken;

  protected LoginDemoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLevel, TextView tvLogin, TextView tvLoginInfo, TextView tvOutLogin, TextView tvToken) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
    this.tvLogin = tvLogin;
    this.tvLoginInfo = tvLoginInfo;
    this.tvOutLogin = tvOutLogin;
    this.tvToken = tvToken;
  }

  @NonNull
  public static LoginDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates login_demo through the data binding machinery with the default binding component;
    // when attachToRoot is true the layout is added to root.
    return ViewDataBinding.<LoginDemoBinding>inflateInternal(inflater, R.layout.login_demo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoginDemoBinding>inflateInternal(inflater, R.layout.login_demo, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from login_demo; the cast assumes the returned binding is of this
   * type.
   */
  public static LoginDemoBinding bind(@NonNull View view) {
    return (LoginDemoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_demo);
  }
}
