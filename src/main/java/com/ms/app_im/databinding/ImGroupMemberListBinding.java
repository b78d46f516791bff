/*
 * Gives typed access to the five views of the im_group_member_list layout: a title bar, two image
 * views, a search edit view and a recycler view. The static factories either inflate that layout
 * or bind to a view that already holds it. When no component is given, they substitute
 * DataBindingUtil's default one. ViewDataBinding then returns the concrete subclass, which sets
 * every final field once through the constructor.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.SearchEditView;
import com.ms.baselib.widget.TitleBar;

public abstract class ImGroupMemberListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImGroupMemberListSearch;

  @NonNull
  public final RecyclerView rvImGroupMemberListList;

  @NonNull
  public final SearchEditView sevImGroupMemberListSearch;

  @NonNull
  public final TitleBar tbImGroupMemberListTitle;

  @NonNull
  public final ImageView vImGroupMemberListSearch;

  /**
   * ivImGroupMemberListSearch and vImGroupMemberListSearch share the ImageView type, so passing
   * them in swapped order still compiles but wires each field to the other view.
   */
  protected ImGroupMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImGroupMemberListSearch, RecyclerView rvImGroupMemberListList,
      SearchEditView sevImGroupMemberListSearch, TitleBar tbImGroupMemberListTitle,
      ImageView vImGroupMemberListSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImGroupMemberListSearch = ivImGroupMemberListSearch;
    this.rvImGroupMemberListList = rvImGroupMemberListList;
    this.sevImGroupMemberListSearch = sevImGroupMemberListSearch;
    this.tbImGroupMemberListTitle = tbImGroupMemberListTitle;
    this.vImGroupMemberListSearch = vImGroupMemberListSearch;
  }

  @NonNull
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater; a null root leaves the layout's root
    // params unresolved.
    return ViewDataBinding.<ImGroupMemberListBinding>inflateInternal(inflater, R.layout.im_group_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root into a
    // hierarchy.
    return ViewDataBinding.<ImGroupMemberListBinding>inflateInternal(inflater, R.layout.im_group_member_list, null, false, component);
  }

  public static ImGroupMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupMemberListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from im_group_member_list, since that layout id
    // selects the binding class.
    return (ImGroupMemberListBinding)bind(component, view, R.layout.im_group_member_list);
  }
}
