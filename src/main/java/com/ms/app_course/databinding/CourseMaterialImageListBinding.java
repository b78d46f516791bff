/*
 * Declares the typed view holder for the course_material_image_list layout, exposing its
 * RecyclerView and SmartRefreshLayout. Static factories either inflate the layout or attach to an
 * existing view. Overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated ones, which pass R.layout.course_material_image_list to ViewDataBinding.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_course.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CourseMaterialImageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourseMaterialImageList;

  @NonNull
  public final SmartRefreshLayout srlCourseMaterialImageList;

  /**
   * Both views are assigned once and stay fixed for the life of the binding; there are no bindable
   * variables to set.
   */
  protected CourseMaterialImageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCourseMaterialImageList,
      SmartRefreshLayout srlCourseMaterialImageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourseMaterialImageList = rvCourseMaterialImageList;
    this.srlCourseMaterialImageList = srlCourseMaterialImageList;
  }

  @NonNull
  public static CourseMaterialImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false this returns a detached hierarchy, whose root the
    // caller must place.
    return ViewDataBinding.<CourseMaterialImageListBinding>inflateInternal(inflater, R.layout.course_material_image_list, null, false, component);
  }

  @NonNull
  public static CourseMaterialImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CourseMaterialImageListBinding>inflateInternal(inflater, R.layout.course_material_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static CourseMaterialImageListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.course_material_image_list.
    return (CourseMaterialImageListBinding)bind(component, view, R.layout.course_material_image_list);
  }
}
