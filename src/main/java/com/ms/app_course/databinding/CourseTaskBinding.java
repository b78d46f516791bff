/*
 * Declares typed, non-null references to the list and the progress bar of R.layout.course_task. It
 * also provides the static entry points that inflate that layout or wrap an existing tree of it.
 * Both entry points use the default component, and the concrete subclass assigns the fields.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_task.
 */
public abstract class CourseTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView coursePlanRecyclerView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Invoked by the concrete subclass once the two views are mapped; the final fields stay fixed
   * afterwards.
   */
  protected CourseTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView coursePlanRecyclerView, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursePlanRecyclerView = coursePlanRecyclerView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static CourseTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<CourseTaskBinding>inflateInternal(inflater, R.layout.course_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is returned detached and its root layout attributes apply only after
    // attachment.
    return inflate(inflater, null, false);
  }

  public static CourseTaskBinding bind(@NonNull View view) {
    // Expects the root of a course_task tree; the cast depends on the library returning this
    // layout's binding.
    return (CourseTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_task);
  }
}
