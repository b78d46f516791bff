/*
 * Abstract data-binding type for the im_chat_forwarding_page layout. It holds final references to
 * a title bar, a search View, ImageView and SearchEditView, a list-name TextView and a
 * NotScrollRecyclerView. Its fields match the im_chat_forwarding binding except for that list's
 * type and name. The concrete subclass supplies the views once through the protected constructor.
 * Each inflate or bind overload ends in ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_im.R;
import com.ms.app_im.widget.SearchEditView;
import com.ms.baselib.widget.TitleBar;
import com.ms.basewidget.widget.NotScrollRecyclerView;

public abstract class ImChatForwardingPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImChatForwardingSearch;

  @NonNull
  public final NotScrollRecyclerView nsrvImChatForwardingPage;

  @NonNull
  public final SearchEditView sevImChatForwardingSearch;

  @NonNull
  public final TitleBar tbImChatForwardingTitle;

  @NonNull
  public final TextView tvImChatForwardingListName;

  @NonNull
  public final View vImChatForwardingSearch;

  /**
   * Views come in alphabetical field order; the subclass must put each located view in its
   * matching parameter.
   */
  protected ImChatForwardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImChatForwardingSearch,
      NotScrollRecyclerView nsrvImChatForwardingPage, SearchEditView sevImChatForwardingSearch,
      TitleBar tbImChatForwardingTitle, TextView tvImChatForwardingListName,
      View vImChatForwardingSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImChatForwardingSearch = ivImChatForwardingSearch;
    this.nsrvImChatForwardingPage = nsrvImChatForwardingPage;
    this.sevImChatForwardingSearch = sevImChatForwardingSearch;
    this.tbImChatForwardingTitle = tbImChatForwardingTitle;
    this.tvImChatForwardingListName = tvImChatForwardingListName;
    this.vImChatForwardingSearch = vImChatForwardingSearch;
  }

  @NonNull
  public static ImChatForwardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatForwardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view stays detached, and root is used only for its
    // layout parameters.
    return ViewDataBinding.<ImChatForwardingPageBinding>inflateInternal(inflater, R.layout.im_chat_forwarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static ImChatForwardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatForwardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<ImChatForwardingPageBinding>inflateInternal(inflater, R.layout.im_chat_forwarding_page, null, false, component);
  }

  public static ImChatForwardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImChatForwardingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an im_chat_forwarding_page layout.
    return (ImChatForwardingPageBinding)bind(component, view, R.layout.im_chat_forwarding_page);
  }
}
