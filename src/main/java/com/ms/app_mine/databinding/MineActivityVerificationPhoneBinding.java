/*
 * Declares typed handles for the six views of the mine_activity_verification_phone layout, among
 * them a CountdownTextView and a SeparatedEditText, and factory methods that produce the concrete
 * binding. There is no bindable variable, so callers just inflate or bind and then use the fields
 * directly. Each inflate overload passes this layout id to ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that is already inflated. Overloads without a component use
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
import com.ms.baselib.widget.CountdownTextView;
import com.ms.baselib.widget.SeparatedEditText;
import com.ms.baselib.widget.TitleBar;

public abstract class MineActivityVerificationPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CountdownTextView ctvVerificationPhoneCodeSend;

  @NonNull
  public final SeparatedEditText setVerificationPhoneCodeInput;

  @NonNull
  public final TitleBar tbVerificationPhoneTitle;

  @NonNull
  public final TextView tvVerificationPhone;

  @NonNull
  public final TextView tvVerificationPhoneCodeVanish;

  @NonNull
  public final TextView tvVerificationPhoneTitle;

  /**
   * Receives each view already located by the subclass. _localFieldCount reserves observable
   * slots, and the concrete class passes zero.
   */
  protected MineActivityVerificationPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownTextView ctvVerificationPhoneCodeSend,
      SeparatedEditText setVerificationPhoneCodeInput, TitleBar tbVerificationPhoneTitle,
      TextView tvVerificationPhone, TextView tvVerificationPhoneCodeVanish,
      TextView tvVerificationPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvVerificationPhoneCodeSend = ctvVerificationPhoneCodeSend;
    this.setVerificationPhoneCodeInput = setVerificationPhoneCodeInput;
    this.tbVerificationPhoneTitle = tbVerificationPhoneTitle;
    this.tvVerificationPhone = tvVerificationPhone;
    this.tvVerificationPhoneCodeVanish = tvVerificationPhoneCodeVanish;
    this.tvVerificationPhoneTitle = tvVerificationPhoneTitle;
  }

  @NonNull
  public static MineActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates this layout into parent, attaching only when attachToParent is true, and returns
    // the typed binding.
    return ViewDataBinding.<MineActivityVerificationPhoneBinding>inflateInternal(inflater, R.layout.mine_activity_verification_phone, parent, attachToParent, component);
  }

  @NonNull
  public static MineActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the root detached for the caller to place.
    return ViewDataBinding.<MineActivityVerificationPhoneBinding>inflateInternal(inflater, R.layout.mine_activity_verification_phone, null, false, component);
  }

  @NonNull
  public static MineActivityVerificationPhoneBinding bind(@NonNull View view) {
    // For a view already inflated from mine_activity_verification_phone.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityVerificationPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for the view against this layout id, then narrows it to this
    // type.
    return (MineActivityVerificationPhoneBinding)bind(component, view, R.layout.mine_activity_verification_phone);
  }
}
