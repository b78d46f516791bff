/*
 * Exposes typed references to the twelve views of the im_group_member_select layout. These include
 * a title bar, a search edit view, two recycler views, an index bar, a half check box, four text
 * views and two plain background views. The static factories either inflate the layout or bind to
 * a view already holding it, and use DataBindingUtil's default component when the caller gives
 * none. ViewDataBinding then builds the concrete subclass, which passes every view through the
 * constructor in a fixed order. Each field is final and set only there.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.HalfCheckBox;
import com.ms.app_im.widget.MemberIndexBar;
import com.ms.app_im.widget.SearchEditView;
import com.ms.baselib.widget.TitleBar;

/**
 * Callers reach views through these final fields; none can be swapped after construction.
 */
public abstract class ImGroupMemberSelectBinding extends ViewDataBinding {
  @NonNull
  public final HalfCheckBox hcbImGroupMemberSelectAllCheck;

  @NonNull
  public final MemberIndexBar mibImGroupMemberSelectIndex;

  /**
   * The two recycler views share a type and are told apart only by order:
   * rvImGroupMemberSelectList comes from rv_im_group_member_select_list, and
   * rvImGroupMemberSelectParent comes from rv_im_group_member_select_parent.
   */
  @NonNull
  public final RecyclerView rvImGroupMemberSelectList;

  @NonNull
  public final RecyclerView rvImGroupMemberSelectParent;

  @NonNull
  public final SearchEditView sevImGroupMemberSelectListSearch;

  @NonNull
  public final TitleBar tbImGroupMemberSelectTitle;

  @NonNull
  public final TextView tvImGroupMemberSelectBottomConfirm;

  @NonNull
  public final TextView tvImGroupMemberSelectBottomNum;

  @NonNull
  public final TextView tvImGroupMemberSelectTips;

  /**
   * Despite the item prefix, this view belongs to this layout's own hierarchy, bound from
   * tv_item_im_group_member_select_name.
   */
  @NonNull
  public final TextView tvItemImGroupMemberSelectName;

  @NonNull
  public final View vImGroupMemberSelectAllBg;

  @NonNull
  public final View vImGroupMemberSelectBottomBg;

  /**
   * The parameter order must match the subclass call exactly. Four TextViews and two Views share
   * types, so a reordering still compiles but silently assigns the wrong view to a field.
   */
  protected ImGroupMemberSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HalfCheckBox hcbImGroupMemberSelectAllCheck, MemberIndexBar mibImGroupMemberSelectIndex,
      RecyclerView rvImGroupMemberSelectList, RecyclerView rvImGroupMemberSelectParent,
      SearchEditView sevImGroupMemberSelectListSearch, TitleBar tbImGroupMemberSelectTitle,
      TextView tvImGroupMemberSelectBottomConfirm, TextView tvImGroupMemberSelectBottomNum,
      TextView tvImGroupMemberSelectTips, TextView tvItemImGroupMemberSelectName,
      View vImGroupMemberSelectAllBg, View vImGroupMemberSelectBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hcbImGroupMemberSelectAllCheck = hcbImGroupMemberSelectAllCheck;
    this.mibImGroupMemberSelectIndex = mibImGroupMemberSelectIndex;
    this.rvImGroupMemberSelectList = rvImGroupMemberSelectList;
    this.rvImGroupMemberSelectParent = rvImGroupMemberSelectParent;
    this.sevImGroupMemberSelectListSearch = sevImGroupMemberSelectListSearch;
    this.tbImGroupMemberSelectTitle = tbImGroupMemberSelectTitle;
    this.tvImGroupMemberSelectBottomConfirm = tvImGroupMemberSelectBottomConfirm;
    this.tvImGroupMemberSelectBottomNum = tvImGroupMemberSelectBottomNum;
    this.tvImGroupMemberSelectTips = tvImGroupMemberSelectTips;
    this.tvItemImGroupMemberSelectName = tvItemImGroupMemberSelectName;
    this.vImGroupMemberSelectAllBg = vImGroupMemberSelectAllBg;
    this.vImGroupMemberSelectBottomBg = vImGroupMemberSelectBottomBg;
  }

  @NonNull
  public static ImGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater; with a null root, the layout's root params are
    // not resolved against a parent.
    return ViewDataBinding.<ImGroupMemberSelectBinding>inflateInternal(inflater, R.layout.im_group_member_select, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach yields a detached root, which the caller must add to a hierarchy.
    return ViewDataBinding.<ImGroupMemberSelectBinding>inflateInternal(inflater, R.layout.im_group_member_select, null, false, component);
  }

  public static ImGroupMemberSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupMemberSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from im_group_member_select, because the layout
    // id selects the binding class built.
    return (ImGroupMemberSelectBinding)bind(component, view, R.layout.im_group_member_select);
  }
}
