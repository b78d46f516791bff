package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldabex.login.R;
import com.weldabex.login.widget.ClearEditText;

/**
 * Typed holder for the views of the login_binding_invitation layout. Each final field is one child
 * view with an id, and it is filled once at construction.
 */
public abstract class LoginBindingInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetBindingInvitationCode;

  @NonNull
  public final ImageView ivBindingInvitationPoint;

  @NonNull
  public final LinearLayout llBindingInvitationCode;

  @NonNull
  public final TextView tvBindingInvitation;

  @NonNull
  public final TextView tvBindingInvitationPoint;

  @NonNull
  public final TextView tvBindingInvitationSecondaryTitle;

  @NonNull
  public final TextView tvBindingInvitationTitle;

  /**
   * View arguments arrive in field order, not layout slot order. The subclass turns slots into
   * these arguments.
   */
  protected LoginBindingInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetBindingInvitationCode, ImageView ivBindingInvitationPoint,
      LinearLayout llBindingInvitationCode, TextView tvBindingInvitation,
      TextView tvBindingInvitationPoint, TextView tvBindingInvitationSecondaryTitle,
      TextView tvBindingInvitationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetBindingInvitationCode = cetBindingInvitationCode;
    this.ivBindingInvitationPoint = ivBindingInvitationPoint;
    this.llBindingInvitationCode = llBindingInvitationCode;
    this.tvBindingInvitation = tvBindingInvitation;
    this.tvBindingInvitationPoint = tvBindingInvitationPoint;
    this.tvBindingInvitationSecondaryTitle = tvBindingInvitationSecondaryTitle;
    this.tvBindingInvitationTitle = tvBindingInvitationTitle;
  }

  @NonNull
  public static LoginBindingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Prefer this over the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned view is not
    // added to it.
    return ViewDataBinding.<LoginBindingInvitationBinding>inflateInternal(inflater, R.layout.login_binding_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBindingInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout root's layout_ attributes have no parent to build
    // params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindingInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginBindingInvitationBinding>inflateInternal(inflater, R.layout.login_binding_invitation, null, false, component);
  }

  public static LoginBindingInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBindingInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of login_binding_invitation, or the lookup or the cast fails.
    return (LoginBindingInvitationBinding)bind(component, view, R.layout.login_binding_invitation);
  }
}
