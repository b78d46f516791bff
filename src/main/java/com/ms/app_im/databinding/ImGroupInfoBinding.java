/*
 * Typed access to the 24 id'd views of im_group_info. These are four ConstraintLayout Groups, a
 * RecyclerView, a TitleBar, an ImageView, a plain View, seven TextViews and ten setting-item
 * widgets of three kinds. The inflate overloads create the views from the layout resource, and the
 * bind overloads wrap a tree that already exists. Both end in ViewDataBinding constructing the
 * concrete subclass, whose constructor assigns every final field exactly once. The class holds no
 * variables or logic of its own, so all behaviour of these views is set by whoever holds the
 * binding.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.baselib.widget.TitleBar;
import com.ms.baselib.widget.setting.SettingNameImageItem;
import com.ms.baselib.widget.setting.SettingNameSwitchItem;
import com.ms.baselib.widget.setting.SettingNameTextItem;

public abstract class ImGroupInfoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Hiding one of these four Groups hides its whole block of views in one call.
   */
  @NonNull
  public final Group gImGroupInfoInfo;

  @NonNull
  public final Group gImGroupInfoMember;

  @NonNull
  public final Group gImGroupInfoRegulate;

  @NonNull
  public final Group gImGroupInfoSetting;

  @NonNull
  public final ImageView ivImGroupInfoMemberMore;

  /**
   * This class never sets an adapter on the RecyclerView, so the list shows no items until the
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView rvImGroupInfoMemberList;

  /**
   * The setting items come in three types: SettingNameSwitchItem, SettingNameTextItem and
   * SettingNameImageItem. Each field's declared type must match the tag in the layout, or the cast
   * in the subclass fails.
   */
  @NonNull
  public final SettingNameSwitchItem sntiImGroupInfoConversationDisturbing;

  @NonNull
  public final SettingNameSwitchItem sntiImGroupInfoConversationPinned;

  @NonNull
  public final SettingNameTextItem sntiImGroupInfoConversationReport;

  @NonNull
  public final SettingNameImageItem sntiImGroupInfoInfoAvatar;

  @NonNull
  public final SettingNameTextItem sntiImGroupInfoInfoId;

  @NonNull
  public final SettingNameTextItem sntiImGroupInfoInfoName;

  @NonNull
  public final SettingNameSwitchItem sntiImGroupInfoRegulateMute;

  @NonNull
  public final SettingNameTextItem sntiImGroupInfoRegulateName;

  @NonNull
  public final SettingNameTextItem sntiImGroupInfoSettingWay;

  /**
   * The TitleBar is the first view after the root in the layout, and it fills slot 1 of the
   * binding array.
   */
  @NonNull
  public final TitleBar tbImGroupInfoTitle;

  @NonNull
  public final TextView tvImGroupInfoConversationTitle;

  @NonNull
  public final TextView tvImGroupInfoInfoTitle;

  @NonNull
  public final TextView tvImGroupInfoMemberMore;

  @NonNull
  public final TextView tvImGroupInfoMemberTitle;

  /**
   * A TextView like the other titles; any click handling must be added by the caller, because this
   * binding sets none.
   */
  @NonNull
  public final TextView tvImGroupInfoQuit;

  @NonNull
  public final TextView tvImGroupInfoRegulateTitle;

  @NonNull
  public final TextView tvImGroupInfoSettingTitle;

  /**
   * Plain View, typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vImGroupInfoMemberMore;

  /**
   * The 24 view parameters follow the field names alphabetically, with Groups first and the View
   * last. The subclass reorders its array slots to fit, so adding a view means changing the list
   * here, the fields and the subclass call together.
   */
  protected ImGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gImGroupInfoInfo, Group gImGroupInfoMember, Group gImGroupInfoRegulate,
      Group gImGroupInfoSetting, ImageView ivImGroupInfoMemberMore,
      RecyclerView rvImGroupInfoMemberList,
      SettingNameSwitchItem sntiImGroupInfoConversationDisturbing,
      SettingNameSwitchItem sntiImGroupInfoConversationPinned,
      SettingNameTextItem sntiImGroupInfoConversationReport,
      SettingNameImageItem sntiImGroupInfoInfoAvatar, SettingNameTextItem sntiImGroupInfoInfoId,
      SettingNameTextItem sntiImGroupInfoInfoName,
      SettingNameSwitchItem sntiImGroupInfoRegulateMute,
      SettingNameTextItem sntiImGroupInfoRegulateName,
      SettingNameTextItem sntiImGroupInfoSettingWay, TitleBar tbImGroupInfoTitle,
      TextView tvImGroupInfoConversationTitle, TextView tvImGroupInfoInfoTitle,
      TextView tvImGroupInfoMemberMore, TextView tvImGroupInfoMemberTitle,
      TextView tvImGroupInfoQuit, TextView tvImGroupInfoRegulateTitle,
      TextView tvImGroupInfoSettingTitle, View vImGroupInfoMemberMore) {
    // The parent stores the root and the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gImGroupInfoInfo = gImGroupInfoInfo;
    this.gImGroupInfoMember = gImGroupInfoMember;
    this.gImGroupInfoRegulate = gImGroupInfoRegulate;
    this.gImGroupInfoSetting = gImGroupInfoSetting;
    this.ivImGroupInfoMemberMore = ivImGroupInfoMemberMore;
    this.rvImGroupInfoMemberList = rvImGroupInfoMemberList;
    this.sntiImGroupInfoConversationDisturbing = sntiImGroupInfoConversationDisturbing;
    this.sntiImGroupInfoConversationPinned = sntiImGroupInfoConversationPinned;
    this.sntiImGroupInfoConversationReport = sntiImGroupInfoConversationReport;
    this.sntiImGroupInfoInfoAvatar = sntiImGroupInfoInfoAvatar;
    this.sntiImGroupInfoInfoId = sntiImGroupInfoInfoId;
    this.sntiImGroupInfoInfoName = sntiImGroupInfoInfoName;
    this.sntiImGroupInfoRegulateMute = sntiImGroupInfoRegulateMute;
    this.sntiImGroupInfoRegulateName = sntiImGroupInfoRegulateName;
    this.sntiImGroupInfoSettingWay = sntiImGroupInfoSettingWay;
    this.tbImGroupInfoTitle = tbImGroupInfoTitle;
    this.tvImGroupInfoConversationTitle = tvImGroupInfoConversationTitle;
    this.tvImGroupInfoInfoTitle = tvImGroupInfoInfoTitle;
    this.tvImGroupInfoMemberMore = tvImGroupInfoMemberMore;
    this.tvImGroupInfoMemberTitle = tvImGroupInfoMemberTitle;
    this.tvImGroupInfoQuit = tvImGroupInfoQuit;
    this.tvImGroupInfoRegulateTitle = tvImGroupInfoRegulateTitle;
    this.tvImGroupInfoSettingTitle = tvImGroupInfoSettingTitle;
    this.vImGroupInfoMemberMore = vImGroupInfoMemberMore;
  }

  @NonNull
  public static ImGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this behaves like the deprecated overload called
    // with null when no component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates im_group_info and returns the binding created for its root view.
    return ViewDataBinding.<ImGroupInfoBinding>inflateInternal(inflater, R.layout.im_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-free inflation: the root keeps no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag here are what give the two-argument form its
    // parent-free result.
    return ViewDataBinding.<ImGroupInfoBinding>inflateInternal(inflater, R.layout.im_group_info, null, false, component);
  }

  public static ImGroupInfoBinding bind(@NonNull View view) {
    // Wraps an existing im_group_info tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from im_group_info.
    return (ImGroupInfoBinding)bind(component, view, R.layout.im_group_info);
  }
}
