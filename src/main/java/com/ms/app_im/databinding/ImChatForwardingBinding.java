/*
 * Abstract data-binding type for the im_chat_forwarding layout. It gives final references to its
 * title bar, a search View, ImageView and SearchEditView, a list-name TextView and a RecyclerView.
 * The subclass locates those views and hands them to the protected constructor once. Each inflate
 * and bind overload ends in ViewDataBinding with the im_chat_forwarding layout id, substituting
 * DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.SearchEditView;
import com.ms.baselib.widget.TitleBar;

public abstract class ImChatForwardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImChatForwardingSearch;

  @NonNull
  public final RecyclerView nsrvImChatForwardingList;

  @NonNull
  public final SearchEditView sevImChatForwardingSearch;

  @NonNull
  public final TitleBar tbImChatForwardingTitle;

  @NonNull
  public final TextView tvImChatForwardingListName;

  @NonNull
  public final View vImChatForwardingSearch;

  /**
   * Parameters follow alphabetical field order, so a subclass must match each located view to its
   * slot here rather than by layout position.
   */
  protected ImChatForwardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImChatForwardingSearch, RecyclerView nsrvImChatForwardingList,
      SearchEditView sevImChatForwardingSearch, TitleBar tbImChatForwardingTitle,
      TextView tvImChatForwardingListName, View vImChatForwardingSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImChatForwardingSearch = ivImChatForwardingSearch;
    this.nsrvImChatForwardingList = nsrvImChatForwardingList;
    this.sevImChatForwardingSearch = sevImChatForwardingSearch;
    this.tbImChatForwardingTitle = tbImChatForwardingTitle;
    this.tvImChatForwardingListName = tvImChatForwardingListName;
    this.vImChatForwardingSearch = vImChatForwardingSearch;
  }

  @NonNull
  public static ImChatForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the deprecated four-argument form, supplying whatever default component
    // DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImChatForwardingBinding>inflateInternal(inflater, R.layout.im_chat_forwarding, root, attachToRoot, component);
  }

  @NonNull
  public static ImChatForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ImChatForwardingBinding>inflateInternal(inflater, R.layout.im_chat_forwarding, null, false, component);
  }

  public static ImChatForwardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImChatForwardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an im_chat_forwarding layout.
    return (ImChatForwardingBinding)bind(component, view, R.layout.im_chat_forwarding);
  }
}
