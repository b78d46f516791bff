/*
 * Typed access to the course info layout: its frame container plus a CourseInfoViewModel variable.
 * The static inflate and bind methods build the binding for course_info through the default
 * binding component, and subclasses store the view model in mCourseInfoViewModel.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import com.ms.app_course.view_model.CourseInfoViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_info.
 */
public abstract class CourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout courseInfoFrameLayout;

  /**
   * Set only through setCourseInfoViewModel; the getter returns it, so it is null until a view
   * model is set.
   */
  @Bindable
  protected CourseInfoViewModel mCourseInfoViewModel;

  protected CourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout courseInfoFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseInfoFrameLayout = courseInfoFrameLayout;
  }

  public abstract void setCourseInfoViewModel(@Nullable CourseInfoViewModel courseInfoViewModel);

  @Nullable
  public CourseInfoViewModel getCourseInfoViewModel() {
    return mCourseInfoViewModel;
  }

  @NonNull
  public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource picks which binding class is built; the result is returned as this type.
    return ViewDataBinding.<CourseInfoBinding>inflateInternal(inflater, R.layout.course_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  public static CourseInfoBinding bind(@NonNull View view) {
    // Expects a view inflated from course_info; the cast to this type rests on that.
    return (CourseInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_info);
  }
}
