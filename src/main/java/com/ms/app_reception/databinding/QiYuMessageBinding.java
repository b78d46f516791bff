/*
 * Holds the two views of the qi_yu_message layout as final fields. Static methods produce a
 * binding either by inflating the layout or by binding an already inflated root. The overloads
 * without a component use DataBindingUtil's default component and lead to the deprecated ones,
 * which call inflateInternal or bind with R.layout.qi_yu_message.
 */
package com.ms.app_reception.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.ms.baselib.widget.TitleBar;

import com.ms.app_reception.R;

/**
 * Binding for R.layout.qi_yu_message: the title bar and the container the chat fragment goes into; no variables.
 */
public abstract class QiYuMessageBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar tbQiYuMessageTitle;

  @NonNull
  public final FragmentContainerView fcvQiYuMessagePreview;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected QiYuMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar tbQiYuMessageTitle,
      FragmentContainerView fcvQiYuMessagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbQiYuMessageTitle = tbQiYuMessageTitle;
    this.fcvQiYuMessagePreview = fcvQiYuMessagePreview;
  }

  @NonNull
  public static QiYuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QiYuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QiYuMessageBinding>inflateInternal(inflater, R.layout.qi_yu_message, root, attachToRoot, component);
  }

  @NonNull
  public static QiYuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so its root layout params are not
    // resolved against a container. The caller adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QiYuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QiYuMessageBinding>inflateInternal(inflater, R.layout.qi_yu_message, null, false, component);
  }

  public static QiYuMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QiYuMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the qi_yu_message layout id, so the cast holds only when the view
    // is that layout's root.
    return (QiYuMessageBinding)bind(component, view, R.layout.qi_yu_message);
  }
}
