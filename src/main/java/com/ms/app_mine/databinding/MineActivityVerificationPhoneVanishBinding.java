/*
 * Declares typed handles for the two views of the mine_activity_verification_phone_vanish layout,
 * a TitleBar and a TextView, and factory methods that produce the concrete binding. There is no
 * bindable variable. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * the bind overloads wrap a view that is already inflated, and forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.baselib.widget.TitleBar;

public abstract class MineActivityVerificationPhoneVanishBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar tbVerificationPhoneVanishTitle;

  @NonNull
  public final TextView tvVerificationPhoneVanishDescription;

  /**
   * The subclass supplies both views and a _localFieldCount of zero.
   */
  protected MineActivityVerificationPhoneVanishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar tbVerificationPhoneVanishTitle,
      TextView tvVerificationPhoneVanishDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbVerificationPhoneVanishTitle = tbVerificationPhoneVanishTitle;
    this.tvVerificationPhoneVanishDescription = tvVerificationPhoneVanishDescription;
  }

  @NonNull
  public static MineActivityVerificationPhoneVanishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneVanishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates this layout into parent, attaching only when attachToParent is true.
    return ViewDataBinding.<MineActivityVerificationPhoneVanishBinding>inflateInternal(inflater, R.layout.mine_activity_verification_phone_vanish, parent, attachToParent, component);
  }

  @NonNull
  public static MineActivityVerificationPhoneVanishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneVanishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching give a detached root.
    return ViewDataBinding.<MineActivityVerificationPhoneVanishBinding>inflateInternal(inflater, R.layout.mine_activity_verification_phone_vanish, null, false, component);
  }

  @NonNull
  public static MineActivityVerificationPhoneVanishBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneVanishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for the view against this layout id, then narrows it to this
    // type.
    return (MineActivityVerificationPhoneVanishBinding)bind(component, view, R.layout.mine_activity_verification_phone_vanish);
  }
}
