/*
 * Gives typed access to the four views of the im_chat_list layout: a Lottie animation view, a
 * ConversationLayout, a title TextView and a plain View. The static inflate overloads inflate the
 * layout resource, and the bind overloads attach to a view already inflated from it. Both paths
 * reach ViewDataBinding, which builds the concrete subclass. That subclass's constructor sets each
 * final field once, so the fields never change afterwards.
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
import com.ms.basewidget.widget.MSLottieAnimationView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public abstract class ImChatListBinding extends ViewDataBinding {
  @NonNull
  public final MSLottieAnimationView messageLoading;

  @NonNull
  public final ConversationLayout srfChatListList;

  @NonNull
  public final TextView tvChatListTitle;

  @NonNull
  public final View viewChatListTitleStatus;

  /**
   * Takes views that were already found in the layout tree. _localFieldCount is the number of
   * observable fields the subclass tracks, and it goes unchanged to ViewDataBinding.
   */
  protected ImChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MSLottieAnimationView messageLoading, ConversationLayout srfChatListList,
      TextView tvChatListTitle, View viewChatListTitleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLoading = messageLoading;
    this.srfChatListList = srfChatListList;
    this.tvChatListTitle = tvChatListTitle;
    this.viewChatListTitleStatus = viewChatListTitleStatus;
  }

  @NonNull
  public static ImChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImChatListBinding>inflateInternal(inflater, R.layout.im_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static ImChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, LayoutInflater drops the root element's layout_* attributes, so the
    // caller must attach the root and give it layout params itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImChatListBinding>inflateInternal(inflater, R.layout.im_chat_list, null, false, component);
  }

  public static ImChatListBinding bind(@NonNull View view) {
    // Only meant for a view inflated from im_chat_list; the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImChatListBinding)bind(component, view, R.layout.im_chat_list);
  }
}
