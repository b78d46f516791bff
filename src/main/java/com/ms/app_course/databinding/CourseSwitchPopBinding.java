/*
 * Declares typed, non-null references to the list, indicator image and content container of
 * R.layout.course_switch_pop. It also provides the static entry points that inflate that layout or
 * wrap an existing tree of it. Both entry points use the default component, and the concrete
 * subclass assigns the fields.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_switch_pop.
 */
public abstract class CourseSwitchPopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseSwitchRecyclerView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View popContentLayout;

  /**
   * Invoked by the concrete subclass once the views are mapped; the final fields cannot change
   * afterwards.
   */
  protected CourseSwitchPopBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView courseSwitchRecyclerView, ImageView ivIndicator, View popContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSwitchRecyclerView = courseSwitchRecyclerView;
    this.ivIndicator = ivIndicator;
    this.popContentLayout = popContentLayout;
  }

  @NonNull
  public static CourseSwitchPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<CourseSwitchPopBinding>inflateInternal(inflater, R.layout.course_switch_pop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseSwitchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and its root layout attributes apply
    // only once it is attached.
    return inflate(inflater, null, false);
  }

  public static CourseSwitchPopBinding bind(@NonNull View view) {
    // Expects the root of a course_switch_pop tree; the cast relies on the library returning this
    // layout's binding.
    return (CourseSwitchPopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_switch_pop);
  }
}
