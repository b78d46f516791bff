/*
 * Exposes two views of the login_phone layout as typed fields: a RecyclerView and a plain View.
 * The implementation resolves them by id and passes them to the protected constructor. Callers get
 * an instance by inflating the layout with either inflate overload, or by calling bind on a view
 * already inflated from it, each with the default binding component.
 */
package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;

/**
 * Binding of login_phone: the status bar space and the two-page pager of phone login.
 */
public abstract class LoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nsrvPhoneLoginPage;

  @NonNull
  public final View vPhoneLoginStatusBar;

  /**
   * Each view is stored once; the fields are final and annotated non-null, so the implementation
   * must supply both views.
   */
  protected LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView nsrvPhoneLoginPage, View vPhoneLoginStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsrvPhoneLoginPage = nsrvPhoneLoginPage;
    this.vPhoneLoginStatusBar = vPhoneLoginStatusBar;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.login_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoginPhoneBinding>inflateInternal(inflater, R.layout.login_phone, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoginPhoneBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from login_phone.
    return (LoginPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_phone);
  }
}
