/*
 * Holds typed references to six views of the login_other_phone layout: two image views and four
 * text views. The generated implementation looks the views up and passes them to the protected
 * constructor, which stores them once in final fields. Callers get an instance by inflating the
 * layout with either inflate overload, or by calling bind on a view already inflated from it. All
 * three use the default binding component.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;

/**
 * Binding of login_other_phone: the login entry: close, phone login, WeChat login and the agreement tick.
 */
public abstract class LoginOtherPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOtherPhoneLoginFinish;

  @NonNull
  public final ImageView ivOtherPhoneLoginProtocol;

  @NonNull
  public final TextView tvOtherPhoneLoginPhone;

  @NonNull
  public final TextView tvOtherPhoneLoginProtocol;

  @NonNull
  public final TextView tvOtherPhoneLoginTitle;

  @NonNull
  public final TextView tvOtherPhoneLoginWeixin;

  /**
   * The parameter order must match the order in which the implementation passes the looked-up
   * views; the fields are final, so they are fixed from here on.
   */
  protected LoginOtherPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOtherPhoneLoginFinish, ImageView ivOtherPhoneLoginProtocol, TextView tvOtherPhoneLoginPhone, TextView tvOtherPhoneLoginProtocol, TextView tvOtherPhoneLoginTitle, TextView tvOtherPhoneLoginWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOtherPhoneLoginFinish = ivOtherPhoneLoginFinish;
    this.ivOtherPhoneLoginProtocol = ivOtherPhoneLoginProtocol;
    this.tvOtherPhoneLoginPhone = tvOtherPhoneLoginPhone;
    this.tvOtherPhoneLoginProtocol = tvOtherPhoneLoginProtocol;
    this.tvOtherPhoneLoginTitle = tvOtherPhoneLoginTitle;
    this.tvOtherPhoneLoginWeixin = tvOtherPhoneLoginWeixin;
  }

  @NonNull
  public static LoginOtherPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoginOtherPhoneBinding>inflateInternal(inflater, R.layout.login_other_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginOtherPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoginOtherPhoneBinding>inflateInternal(inflater, R.layout.login_other_phone, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoginOtherPhoneBinding bind(@NonNull View view) {
    // The cast assumes the view came from login_other_phone.
    return (LoginOtherPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_other_phone);
  }
}
