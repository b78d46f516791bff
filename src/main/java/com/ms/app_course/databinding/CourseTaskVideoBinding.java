/*
 * Exposes the views of the course_task_video layout and one bindable CourseTaskVideoViewModel. The
 * views are a TitleBar, a name TextView and a RecyclerView. Callers inflate or attach the layout,
 * then hand the binding a model. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.course_task_video, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass implements the
 * setter and writes to the views.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseTaskVideoViewModel;
import com.ms.baselib.widget.title.TitleBar;

public abstract class CourseTaskVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseVideoRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the model last passed to the setter. It is null until one is set, and it is read by the
   * getter and by the subclass during each binding pass.
   */
  @Bindable
  protected CourseTaskVideoViewModel mCourseTaskVideoViewModel;

  protected CourseTaskVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseVideoRecyclerView, TitleBar titleBar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseVideoRecyclerView = courseVideoRecyclerView;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Passing null is accepted
   * and leads to the name text being cleared on the next pass.
   */
  public abstract void setCourseTaskVideoViewModel(
      @Nullable CourseTaskVideoViewModel courseTaskVideoViewModel);

  @Nullable
  public CourseTaskVideoViewModel getCourseTaskVideoViewModel() {
    return mCourseTaskVideoViewModel;
  }

  @NonNull
  public static CourseTaskVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseTaskVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseTaskVideoBinding>inflateInternal(inflater, R.layout.course_task_video, root, attachToRoot, component);
  }

  @NonNull
  public static CourseTaskVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseTaskVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseTaskVideoBinding>inflateInternal(inflater, R.layout.course_task_video, null, false, component);
  }

  public static CourseTaskVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseTaskVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from course_task_video and casts the result to
    // this type.
    return (CourseTaskVideoBinding)bind(component, view, R.layout.course_task_video);
  }
}
