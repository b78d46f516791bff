/*
 * Typed access to the not-enrolled course layout: its pager and indicator views plus a
 * CourseNotEnrolledViewModel variable. The static inflate and bind methods build the binding for
 * course_fragment_not_enrolled through the default binding component. Subclasses store the view
 * model in mCourseNotEnrolledViewModel.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ms.app_course.view_model.CourseNotEnrolledViewModel;
import com.ms.basewidget.indicator.MSIndicator;
import com.ms.basewidget.viewpager.MSViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_fragment_not_enrolled.
 */
public abstract class CourseFragmentNotEnrolledBinding extends ViewDataBinding {
  @NonNull
  public final MSViewPager2 courseViewPager2;

  @NonNull
  public final MSIndicator titleTab;

  /**
   * Set only through setCourseNotEnrolledViewModel; the getter returns it as it is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected CourseNotEnrolledViewModel mCourseNotEnrolledViewModel;

  protected CourseFragmentNotEnrolledBinding(Object _bindingComponent, View _root, int _localFieldCount, MSViewPager2 courseViewPager2, MSIndicator titleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseViewPager2 = courseViewPager2;
    this.titleTab = titleTab;
  }

  public abstract void setCourseNotEnrolledViewModel(@Nullable CourseNotEnrolledViewModel courseNotEnrolledViewModel);

  @Nullable
  public CourseNotEnrolledViewModel getCourseNotEnrolledViewModel() {
    return mCourseNotEnrolledViewModel;
  }

  @NonNull
  public static CourseFragmentNotEnrolledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource picks which binding class is built; the result is returned as this type.
    return ViewDataBinding.<CourseFragmentNotEnrolledBinding>inflateInternal(inflater, R.layout.course_fragment_not_enrolled, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseFragmentNotEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static CourseFragmentNotEnrolledBinding bind(@NonNull View view) {
    // Expects a view inflated from course_fragment_not_enrolled; the cast to this type rests on
    // that.
    return (CourseFragmentNotEnrolledBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_fragment_not_enrolled);
  }
}
