/*
 * Declares typed, non-null references to the four id'd views of R.layout.course_publicity, plus
 * the static entry points that produce a binding for that layout. inflate builds a new view tree
 * and bind wraps a tree that was already inflated. Both paths go through ViewDataBinding with the
 * default component, and the concrete subclass fills the fields from the view array it mapped.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.ms.baselib.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_publicity.
 */
public abstract class CoursePublicityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCoursePublicityList;

  @NonNull
  public final RecyclerView rvCoursePublicityType;

  @NonNull
  public final SmartRefreshLayout srlCoursePublicityList;

  @NonNull
  public final TitleBar tbCoursePublicityTitle;

  /**
   * Called by the concrete subclass once it has located every view. The fields are final, so they
   * are set exactly once here and cannot be swapped later.
   */
  protected CoursePublicityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCoursePublicityList, RecyclerView rvCoursePublicityType, SmartRefreshLayout srlCoursePublicityList, TitleBar tbCoursePublicityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCoursePublicityList = rvCoursePublicityList;
    this.rvCoursePublicityType = rvCoursePublicityType;
    this.srlCoursePublicityList = srlCoursePublicityList;
    this.tbCoursePublicityTitle = tbCoursePublicityTitle;
  }

  @NonNull
  public static CoursePublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the new tree is
    // also added to it.
    return ViewDataBinding.<CoursePublicityBinding>inflateInternal(inflater, R.layout.course_publicity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoursePublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached, and the root's layout_ attributes from
    // the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static CoursePublicityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated course_publicity tree; the cast relies on the
    // library returning this layout's binding type.
    return (CoursePublicityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_publicity);
  }
}
