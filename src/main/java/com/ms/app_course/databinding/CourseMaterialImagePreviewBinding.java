/*
 * Declares the typed view fields for the course material image preview layout, plus static entry
 * points that inflate that layout or bind an already inflated view. Every entry point ends up
 * calling ViewDataBinding.inflateInternal or bind with R.layout.course_material_image_preview. The
 * library then builds the concrete implementation, which looks up each view and passes it into
 * this class's constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Exposes the views and has no bindable variable. Callers reach the widgets through these final
 * fields after inflate or bind returns.
 */
public abstract class CourseMaterialImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseMaterialImagePreviewBlack;

  @NonNull
  public final ImageView ivCourseMaterialImagePreviewSelector;

  @NonNull
  public final TextView ivCourseMaterialTvStatus;

  @NonNull
  public final RecyclerView rvCourseMaterialImagePreviewList;

  @NonNull
  public final TextView rvCourseMaterialImagePreviewNum;

  @NonNull
  public final View vCourseMaterialImagePreviewStatus;

  @NonNull
  public final View videoCourseMaterialImagePreviewTitle;

  /**
   * Receives views that a subclass has already found in the inflated tree. It only stores them, so
   * each field stays fixed for the life of the binding. _localFieldCount tells the base class how
   * many observable fields the subclass will register.
   */
  protected CourseMaterialImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCourseMaterialImagePreviewBlack,
      ImageView ivCourseMaterialImagePreviewSelector, TextView ivCourseMaterialTvStatus,
      RecyclerView rvCourseMaterialImagePreviewList, TextView rvCourseMaterialImagePreviewNum,
      View vCourseMaterialImagePreviewStatus, View videoCourseMaterialImagePreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseMaterialImagePreviewBlack = ivCourseMaterialImagePreviewBlack;
    this.ivCourseMaterialImagePreviewSelector = ivCourseMaterialImagePreviewSelector;
    this.ivCourseMaterialTvStatus = ivCourseMaterialTvStatus;
    this.rvCourseMaterialImagePreviewList = rvCourseMaterialImagePreviewList;
    this.rvCourseMaterialImagePreviewNum = rvCourseMaterialImagePreviewNum;
    this.vCourseMaterialImagePreviewStatus = vCourseMaterialImagePreviewStatus;
    this.videoCourseMaterialImagePreviewTitle = videoCourseMaterialImagePreviewTitle;
  }

  @NonNull
  public static CourseMaterialImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the preview layout into root. When attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return ViewDataBinding.<CourseMaterialImagePreviewBinding>inflateInternal(inflater, R.layout.course_material_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static CourseMaterialImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<CourseMaterialImagePreviewBinding>inflateInternal(inflater, R.layout.course_material_image_preview, null, false, component);
  }

  @NonNull
  public static CourseMaterialImagePreviewBinding bind(@NonNull View view) {
    // Used when the preview layout was inflated elsewhere. The view passed in must be that
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialImagePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind to this type. That cast assumes the layout id resolves to
    // this binding class.
    return (CourseMaterialImagePreviewBinding)bind(component, view, R.layout.course_material_image_preview);
  }
}
