/*
 * Declares typed, non-null references to the close and download images, the image list and the
 * status bar view of R.layout.im_image_list. It also provides the static entry points that create
 * such a binding. Each non-deprecated overload fills in the default component and forwards to a
 * deprecated overload that takes an explicit component. The concrete subclass assigns the fields
 * from its mapped view array.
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

/**
 * Typed handles for the views of R.layout.im_image_list, the image viewer.
 */
public abstract class ImImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImImageListClose;

  @NonNull
  public final ImageView ivImImageListDownload;

  @NonNull
  public final RecyclerView rvImImageListList;

  @NonNull
  public final View vImImageListStatusBar;

  /**
   * Called by the concrete subclass once it has mapped the four views; the final fields cannot
   * change afterwards.
   */
  protected ImImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImImageListClose, ImageView ivImImageListDownload, RecyclerView rvImImageListList, View vImImageListStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImImageListClose = ivImImageListClose;
    this.ivImImageListDownload = ivImImageListDownload;
    this.rvImImageListList = rvImImageListList;
    this.vImImageListStatusBar = vImImageListStatusBar;
  }

  @NonNull
  public static ImImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root lends layout params, and the tree joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller-supplied component goes straight to inflateInternal in place of the default one.
    return ViewDataBinding.<ImImageListBinding>inflateInternal(inflater, R.layout.im_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ImImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument form, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the tree is detached and its root layout
    // attributes wait until it is added somewhere.
    return ViewDataBinding.<ImImageListBinding>inflateInternal(inflater, R.layout.im_image_list, null, false, component);
  }

  public static ImImageListBinding bind(@NonNull View view) {
    // Wraps an existing im_image_list root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an im_image_list tree; the cast trusts the library to return
    // this layout's binding.
    return (ImImageListBinding)bind(component, view, R.layout.im_image_list);
  }
}
