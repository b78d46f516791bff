/*
 * Holds typed, final references to the views of the activity_egg layout, along with the static
 * entry points that create or attach a binding for it. Both inflate routes and both bind routes
 * end in ViewDataBinding helpers keyed by R.layout.activity_egg. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view in
 * the inflated tree and passes it to the protected constructor, so every field of an instance
 * points into that one view hierarchy. Callers read the fields directly, since this binding
 * exposes no variables.
 */
package com.ms.app_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_mine.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.basewidget.widget.ClearableEditText;

public abstract class ActivityEggBinding extends ViewDataBinding {
  @NonNull
  public final TextView btClearApp;

  @NonNull
  public final RadioButton btEnvironmentDev;

  @NonNull
  public final RadioGroup btEnvironmentGroup;

  @NonNull
  public final RadioButton btEnvironmentOther;

  @NonNull
  public final RadioButton btEnvironmentPre;

  @NonNull
  public final RadioButton btEnvironmentProduct;

  @NonNull
  public final RadioButton btEnvironmentTest;

  @NonNull
  public final RadioGroup btSdkGroup;

  @NonNull
  public final RadioButton btSdkProduct;

  @NonNull
  public final RadioButton btSdkTest;

  @NonNull
  public final TextView btWeburlGo;

  @NonNull
  public final ClearableEditText etUserInput;

  @NonNull
  public final ClearableEditText etWeburlHttp;

  @NonNull
  public final RadioButton rbUserPhone;

  @NonNull
  public final RadioButton rbUserToken;

  @NonNull
  public final RadioButton rbUserUserinfo;

  @NonNull
  public final RadioGroup rgUserInfo;

  @NonNull
  public final TitleBar tbEggTitle;

  /**
   * Typed as ClearableEditText despite its tv prefix, so it is an editable field; read or set its
   * text rather than treating it as a plain label.
   */
  @NonNull
  public final ClearableEditText tvEnvironmentBaseurl;

  @NonNull
  public final TextView tvEnvironmentName;

  @NonNull
  public final TextView tvEnvironmentTitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvUserInput;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvWeburlName;

  /**
   * Each view is stored as passed, so the subclass must supply arguments in exactly this parameter
   * order or the fields end up holding the wrong views. _localFieldCount tells the base class how
   * many observable fields to track, and the concrete subclass passes 0.
   */
  protected ActivityEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btClearApp, RadioButton btEnvironmentDev, RadioGroup btEnvironmentGroup,
      RadioButton btEnvironmentOther, RadioButton btEnvironmentPre,
      RadioButton btEnvironmentProduct, RadioButton btEnvironmentTest, RadioGroup btSdkGroup,
      RadioButton btSdkProduct, RadioButton btSdkTest, TextView btWeburlGo,
      ClearableEditText etUserInput, ClearableEditText etWeburlHttp, RadioButton rbUserPhone,
      RadioButton rbUserToken, RadioButton rbUserUserinfo, RadioGroup rgUserInfo,
      TitleBar tbEggTitle, ClearableEditText tvEnvironmentBaseurl, TextView tvEnvironmentName,
      TextView tvEnvironmentTitle, TextView tvOtherTitle, TextView tvUserInput, TextView tvUserTitle,
      TextView tvWeburlName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClearApp = btClearApp;
    this.btEnvironmentDev = btEnvironmentDev;
    this.btEnvironmentGroup = btEnvironmentGroup;
    this.btEnvironmentOther = btEnvironmentOther;
    this.btEnvironmentPre = btEnvironmentPre;
    this.btEnvironmentProduct = btEnvironmentProduct;
    this.btEnvironmentTest = btEnvironmentTest;
    this.btSdkGroup = btSdkGroup;
    this.btSdkProduct = btSdkProduct;
    this.btSdkTest = btSdkTest;
    this.btWeburlGo = btWeburlGo;
    this.etUserInput = etUserInput;
    this.etWeburlHttp = etWeburlHttp;
    this.rbUserPhone = rbUserPhone;
    this.rbUserToken = rbUserToken;
    this.rbUserUserinfo = rbUserUserinfo;
    this.rgUserInfo = rgUserInfo;
    this.tbEggTitle = tbEggTitle;
    this.tvEnvironmentBaseurl = tvEnvironmentBaseurl;
    this.tvEnvironmentName = tvEnvironmentName;
    this.tvEnvironmentTitle = tvEnvironmentTitle;
    this.tvOtherTitle = tvOtherTitle;
    this.tvUserInput = tvUserInput;
    this.tvUserTitle = tvUserTitle;
    this.tvWeburlName = tvWeburlName;
  }

  /**
   * Inflates activity_egg under root with the default binding component. When attachToRoot is
   * true, the inflated tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the actual inflation through inflateInternal for R.layout.activity_egg. The
   * component, which may be null, is handed on to the binding that is created.
   */
  @NonNull
  @Deprecated
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEggBinding>inflateInternal(inflater, R.layout.activity_egg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by routing to the component overload, which passes a null root and
   * attachToRoot false, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEggBinding>inflateInternal(inflater, R.layout.activity_egg, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_egg, using the default component.
   */
  public static ActivityEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEggBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this view and layout id, and the cast is needed because
    // it returns the general ViewDataBinding type.
    return (ActivityEggBinding)bind(component, view, R.layout.activity_egg);
  }
}
