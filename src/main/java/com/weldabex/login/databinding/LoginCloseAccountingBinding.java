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
import com.weldabex.login.widget.CheckAccountingCountDownView;
import com.ms.baselib.widget.TitleBar;

/**
 * Typed holder for the login_close_accounting layout: a title bar, a countdown view and a recall
 * text.
 */
public abstract class LoginCloseAccountingBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar tbCheckAccountingTitle;

  @NonNull
  public final CheckAccountingCountDownView tvCheckAccountingCountDown;

  @NonNull
  public final TextView tvCheckAccountingRecall;

  /**
   * Views arrive in field order, and slot order is handled by the subclass.
   */
  protected LoginCloseAccountingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar tbCheckAccountingTitle, CheckAccountingCountDownView tvCheckAccountingCountDown,
      TextView tvCheckAccountingRecall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbCheckAccountingTitle = tbCheckAccountingTitle;
    this.tvCheckAccountingCountDown = tvCheckAccountingCountDown;
    this.tvCheckAccountingRecall = tvCheckAccountingRecall;
  }

  @NonNull
  public static LoginCloseAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component instead of the deprecated explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCloseAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<LoginCloseAccountingBinding>inflateInternal(inflater, R.layout.login_close_accounting, root, attachToRoot, component);
  }

  @NonNull
  public static LoginCloseAccountingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginCloseAccountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginCloseAccountingBinding>inflateInternal(inflater, R.layout.login_close_accounting, null, false, component);
  }

  public static LoginCloseAccountingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginCloseAccountingBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of login_close_accounting.
    return (LoginCloseAccountingBinding)bind(component, view, R.layout.login_close_accounting);
  }
}
