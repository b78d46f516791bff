/*
 * Abstract data-binding type for the im_c2c_info layout, giving typed, final references to its
 * title bar, two SettingNameSwitchItem rows, a SettingNameTextItem row and two TextViews. The
 * concrete subclass finds these views and passes them through the protected constructor, after
 * which they never change. Every inflate and bind overload ends in ViewDataBinding with the
 * im_c2c_info layout id, using DataBindingUtil's default component when none is given.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.baselib.widget.setting.SettingNameSwitchItem;
import com.ms.baselib.widget.setting.SettingNameTextItem;

public abstract class ImC2cInfoBinding extends ViewDataBinding {
  @NonNull
  public final SettingNameSwitchItem sntiImC2cInfoConversationDisturbing;

  @NonNull
  public final SettingNameSwitchItem sntiImC2cInfoConversationPinned;

  @NonNull
  public final SettingNameTextItem sntiImC2cInfoConversationReport;

  @NonNull
  public final TitleBar tbImC2cInfoTitle;

  @NonNull
  public final TextView tvImC2cInfoConversationTitle;

  @NonNull
  public final TextView tvImC2cInfoDelete;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must put
   * each one in its matching parameter.
   */
  protected ImC2cInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingNameSwitchItem sntiImC2cInfoConversationDisturbing,
      SettingNameSwitchItem sntiImC2cInfoConversationPinned,
      SettingNameTextItem sntiImC2cInfoConversationReport, TitleBar tbImC2cInfoTitle,
      TextView tvImC2cInfoConversationTitle, TextView tvImC2cInfoDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sntiImC2cInfoConversationDisturbing = sntiImC2cInfoConversationDisturbing;
    this.sntiImC2cInfoConversationPinned = sntiImC2cInfoConversationPinned;
    this.sntiImC2cInfoConversationReport = sntiImC2cInfoConversationReport;
    this.tbImC2cInfoTitle = tbImC2cInfoTitle;
    this.tvImC2cInfoConversationTitle = tvImC2cInfoConversationTitle;
    this.tvImC2cInfoDelete = tvImC2cInfoDelete;
  }

  @NonNull
  public static ImC2cInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImC2cInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<ImC2cInfoBinding>inflateInternal(inflater, R.layout.im_c2c_info, root, attachToRoot, component);
  }

  @NonNull
  public static ImC2cInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImC2cInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout's root gets no container layout parameters and
    // stays detached.
    return ViewDataBinding.<ImC2cInfoBinding>inflateInternal(inflater, R.layout.im_c2c_info, null, false, component);
  }

  public static ImC2cInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImC2cInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ImC2cInfoBinding, so view must be the root of an inflated im_c2c_info
    // layout.
    return (ImC2cInfoBinding)bind(component, view, R.layout.im_c2c_info);
  }
}
