/*
 * Typed binding for the login_one_login layout, which exposes no child views, so the constructor
 * only forwards to ViewDataBinding. Instances come from inflating the layout with either inflate
 * overload, both using the default binding component, or from bind on a view already inflated from
 * that layout.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;

/**
 * Binding of login_one_login: the transparent host of the one-click login page; it holds no views of its own.
 */
public abstract class LoginOneLoginBinding extends ViewDataBinding {
  protected LoginOneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginOneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoginOneLoginBinding>inflateInternal(inflater, R.layout.login_one_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoginOneLoginBinding>inflateInternal(inflater, R.layout.login_one_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoginOneLoginBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from login_one_login, so the returned binding is of
    // this type.
    return (LoginOneLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_one_login);
  }
}
