/*
 * Gives typed access to the four views of the activity_material_image layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_material_image. A concrete subclass finds the views and hands them to the
 * protected constructor, which keeps them in final fields.
 */
package com.ms.app_course.databinding;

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

import com.ms.app_course.R;
import com.ms.baselib.widget.title.StatusBarView;

public abstract class ActivityMaterialImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMaterialImageBlack;

  @NonNull
  public final RecyclerView rvMaterialImageList;

  @NonNull
  public final TextView rvMaterialImageNum;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * The local field count goes to ViewDataBinding unchanged, and the four views are stored exactly
   * as passed, so callers use these fields instead of findViewById.
   */
  protected ActivityMaterialImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMaterialImageBlack, RecyclerView rvMaterialImageList,
      TextView rvMaterialImageNum, StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMaterialImageBlack = ivMaterialImageBlack;
    this.rvMaterialImageList = rvMaterialImageList;
    this.rvMaterialImageNum = rvMaterialImageNum;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot true adds the inflated view to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the type argument fixes
    // the result type.
    return ViewDataBinding.<ActivityMaterialImageBinding>inflateInternal(inflater, R.layout.activity_material_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view stays detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityMaterialImageBinding>inflateInternal(inflater, R.layout.activity_material_image, null, false, component);
  }

  public static ActivityMaterialImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding; it relies
    // on the view coming from this layout.
    return (ActivityMaterialImageBinding)bind(component, view, R.layout.activity_material_image);
  }
}
