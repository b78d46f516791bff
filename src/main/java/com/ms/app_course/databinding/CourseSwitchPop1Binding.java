/*
 * Declares typed, non-null references to the three id'd views of R.layout.course_switch_pop1: a
 * list, an indicator image and a content container. It also provides the static entry points that
 * inflate or wrap that layout. Both entry points use the default component and leave field filling
 * to the concrete subclass.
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
 * Typed holder for course_switch_pop1.
 */
public abstract class CourseSwitchPop1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseSwitchRecyclerView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View popContentLayout;

  /**
   * Called by the concrete subclass after it has mapped the views. The three final fields are
   * fixed from here on.
   */
  protected CourseSwitchPop1Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView courseSwitchRecyclerView, ImageView ivIndicator, View popContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSwitchRecyclerView = courseSwitchRecyclerView;
    this.ivIndicator = ivIndicator;
    this.popContentLayout = popContentLayout;
  }

  @NonNull
  public static CourseSwitchPop1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout params; the new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<CourseSwitchPop1Binding>inflateInternal(inflater, R.layout.course_switch_pop1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseSwitchPop1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached and its root layout attributes wait
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static CourseSwitchPop1Binding bind(@NonNull View view) {
    // The view must be the root of a course_switch_pop1 tree; the cast trusts the library to
    // return this layout's binding.
    return (CourseSwitchPop1Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_switch_pop1);
  }
}
