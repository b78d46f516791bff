/*
 * Holds typed references to the four views of the im_group_member_info layout: a title bar, two
 * setting items and a text view. It also offers static factories that either inflate that layout
 * or attach to a view that already holds it. Each factory that takes no component fills in
 * DataBindingUtil's default one, then hands off to ViewDataBinding, which builds the concrete
 * subclass that fills the fields. The four fields are final and set once in the constructor, so
 * callers read views from them instead of looking them up by id.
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
import com.ms.baselib.widget.setting.SettingNameTextItem;

public abstract class ImGroupMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final SettingNameTextItem sntiImGroupMemberInfoC2c;

  @NonNull
  public final SettingNameTextItem sntiImGroupMemberInfoMute;

  @NonNull
  public final TitleBar tbImGroupMemberInfoTitle;

  @NonNull
  public final TextView tvImGroupInfoShift;

  /**
   * Only a subclass calls this, passing views it has already located; the local field count goes
   * to ViewDataBinding, which uses it to size observable tracking.
   */
  protected ImGroupMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingNameTextItem sntiImGroupMemberInfoC2c, SettingNameTextItem sntiImGroupMemberInfoMute,
      TitleBar tbImGroupMemberInfoTitle, TextView tvImGroupInfoShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sntiImGroupMemberInfoC2c = sntiImGroupMemberInfoC2c;
    this.sntiImGroupMemberInfoMute = sntiImGroupMemberInfoMute;
    this.tbImGroupMemberInfoTitle = tbImGroupMemberInfoTitle;
    this.tvImGroupInfoShift = tvImGroupInfoShift;
  }

  @NonNull
  public static ImGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater's meaning: with a null root, the layout's root
   * params are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static ImGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImGroupMemberInfoBinding>inflateInternal(inflater, R.layout.im_group_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root, which the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<ImGroupMemberInfoBinding>inflateInternal(inflater, R.layout.im_group_member_info, null, false, component);
  }

  public static ImGroupMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from im_group_member_info, because the layout id passed here
    // decides which binding class is built.
    return (ImGroupMemberInfoBinding)bind(component, view, R.layout.im_group_member_info);
  }
}
