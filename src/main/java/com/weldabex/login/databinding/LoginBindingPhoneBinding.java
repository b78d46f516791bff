package com.weldabex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldabex.login.R;
import com.weldabex.login.widget.ClearEditText;
import com.ms.baselib.widget.CountdownTextView;

/**
 * Typed holder for the login_binding_phone layout, with two ClearEditText inputs and a
 * CountdownTextView. All fields are final and set once.
 */
public abstract class LoginBindingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetBindingPhoneCode;

  @NonNull
  public final ClearEditText cetBindingPhonePhone;

  @NonNull
  public final CountdownTextView ctvBindingPhoneCode;

  @NonNull
  public final ShapeableImageView ivBindingPhoneIcon;

  @NonNull
  public final LinearLayout llBindingPhoneCode;

  @NonNull
  public final TextView tvBindingPhone;

  /**
   * Arguments come in field order, and the subclass maps layout slots onto them.
   */
  protected LoginBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetBindingPhoneCode, ClearEditText cetBindingPhonePhone,
      CountdownTextView ctvBindingPhoneCode, ShapeableImageView ivBindingPhoneIcon,
      LinearLayout llBindingPhoneCode, TextView tvBindingPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetBindingPhoneCode = cetBindingPhoneCode;
    this.cetBindingPhonePhone = cetBindingPhonePhone;
    this.ctvBindingPhoneCode = ctvBindingPhoneCode;
    this.ivBindingPhoneIcon = ivBindingPhoneIcon;
    this.llBindingPhoneCode = llBindingPhoneCode;
    this.tvBindingPhone = tvBindingPhone;
  }

  @NonNull
  public static LoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which avoids the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any root passed in only supplies layout params when attachToRoot is false, and the result
    // stays detached.
    return ViewDataBinding.<LoginBindingPhoneBinding>inflateInternal(inflater, R.layout.login_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginBindingPhoneBinding>inflateInternal(inflater, R.layout.login_binding_phone, null, false, component);
  }

  public static LoginBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws or fails the cast unless view is the root of login_binding_phone.
    return (LoginBindingPhoneBinding)bind(component, view, R.layout.login_binding_phone);
  }
}
