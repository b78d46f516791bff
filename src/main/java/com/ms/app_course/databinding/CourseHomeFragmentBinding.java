/*
 * Typed access to the course home layout: a frame container and an error text view, with no
 * variables. The static inflate and bind methods build the binding for course_home_fragment
 * through the default binding component.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_home_fragment.
 */
public abstract class CourseHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout courseHomeFrameLayout;

  @NonNull
  public final TextView viewError;

  protected CourseHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout courseHomeFrameLayout, TextView viewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseHomeFrameLayout = courseHomeFrameLayout;
    this.viewError = viewError;
  }

  @NonNull
  public static CourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource picks the binding class built; inflation may attach the root to the
    // parent when attachToRoot is true.
    return ViewDataBinding.<CourseHomeFragmentBinding>inflateInternal(inflater, R.layout.course_home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CourseHomeFragmentBinding bind(@NonNull View view) {
    // Expects a view inflated from course_home_fragment; the cast to this type rests on that.
    return (CourseHomeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_home_fragment);
  }
}
