/*
 * Provides typed access to the eleven views of the im_group_mute_setting layout. These include a
 * title bar, a recycler view, a constraint Group, three wheel views, four text views and a
 * background view. The static factories either inflate that layout or bind to a view already
 * holding it, and substitute DataBindingUtil's default component when none is passed.
 * ViewDataBinding returns the concrete subclass, which assigns each final field once through the
 * constructor.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.wheel.WheelView;
import com.ms.baselib.widget.TitleBar;

public abstract class ImGroupMuteSettingBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Showing or hiding it therefore changes several views at once, not one.
   */
  @NonNull
  public final Group gImGroupMuteSettingCustom;

  @NonNull
  public final RecyclerView rvImGroupMuteSettingList;

  @NonNull
  public final TitleBar tbImGroupMuteSettingTitle;

  /**
   * The day, hour and minute text views share the TextView type with the custom title, so their
   * order in the constructor is what tells them apart.
   */
  @NonNull
  public final TextView tvImGroupMuteSettingCustomDay;

  @NonNull
  public final TextView tvImGroupMuteSettingCustomHour;

  @NonNull
  public final TextView tvImGroupMuteSettingCustomMinute;

  @NonNull
  public final TextView tvImGroupMuteSettingCustomTitle;

  @NonNull
  public final View vImGroupMuteSettingCustomBg;

  /**
   * Three WheelView fields share one type and differ only by constructor position: day, then hour,
   * then minute.
   */
  @NonNull
  public final WheelView wvImGroupMuteSettingCustomDay;

  @NonNull
  public final WheelView wvImGroupMuteSettingCustomHour;

  @NonNull
  public final WheelView wvImGroupMuteSettingCustomMinute;

  /**
   * Callers must pass views in exactly this order. Several parameters share a type, so a
   * misordered call compiles and binds the wrong view to a field.
   */
  protected ImGroupMuteSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gImGroupMuteSettingCustom, RecyclerView rvImGroupMuteSettingList,
      TitleBar tbImGroupMuteSettingTitle, TextView tvImGroupMuteSettingCustomDay,
      TextView tvImGroupMuteSettingCustomHour, TextView tvImGroupMuteSettingCustomMinute,
      TextView tvImGroupMuteSettingCustomTitle, View vImGroupMuteSettingCustomBg,
      WheelView wvImGroupMuteSettingCustomDay, WheelView wvImGroupMuteSettingCustomHour,
      WheelView wvImGroupMuteSettingCustomMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gImGroupMuteSettingCustom = gImGroupMuteSettingCustom;
    this.rvImGroupMuteSettingList = rvImGroupMuteSettingList;
    this.tbImGroupMuteSettingTitle = tbImGroupMuteSettingTitle;
    this.tvImGroupMuteSettingCustomDay = tvImGroupMuteSettingCustomDay;
    this.tvImGroupMuteSettingCustomHour = tvImGroupMuteSettingCustomHour;
    this.tvImGroupMuteSettingCustomMinute = tvImGroupMuteSettingCustomMinute;
    this.tvImGroupMuteSettingCustomTitle = tvImGroupMuteSettingCustomTitle;
    this.vImGroupMuteSettingCustomBg = vImGroupMuteSettingCustomBg;
    this.wvImGroupMuteSettingCustomDay = wvImGroupMuteSettingCustomDay;
    this.wvImGroupMuteSettingCustomHour = wvImGroupMuteSettingCustomHour;
    this.wvImGroupMuteSettingCustomMinute = wvImGroupMuteSettingCustomMinute;
  }

  @NonNull
  public static ImGroupMuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot carry LayoutInflater's meaning; a null root leaves the layout's root
    // params unresolved.
    return ViewDataBinding.<ImGroupMuteSettingBinding>inflateInternal(inflater, R.layout.im_group_mute_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupMuteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach, so the returned root is detached until the caller adds
    // it.
    return ViewDataBinding.<ImGroupMuteSettingBinding>inflateInternal(inflater, R.layout.im_group_mute_setting, null, false, component);
  }

  public static ImGroupMuteSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupMuteSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from im_group_mute_setting, since that layout id
    // determines the binding class.
    return (ImGroupMuteSettingBinding)bind(component, view, R.layout.im_group_mute_setting);
  }
}
