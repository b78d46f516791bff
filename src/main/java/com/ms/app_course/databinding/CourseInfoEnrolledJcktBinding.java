/*
 * Holds the views of the course_info_enrolled_jckt layout as final fields and a
 * JcktCourseInfoEnrolledViewModel as its one bindable variable. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * already inflated view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Unlike CourseInfoEnrolledBinding,
 * it has no progress bar, progress label or state text, exposes the header background as a plain
 * View, and adds tvTag, viewLine and viewTitleBg. A subclass must implement
 * setCourseInfoEnrolledViewModel and do the rebinding.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ms.app_course.R;
import com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel;
import com.ms.basewidget.indicator.MSIndicator;
import com.ms.basewidget.refresh.MSRefreshLayout;

public abstract class CourseInfoEnrolledJcktBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clCoursePlayerLayout;

  @NonNull
  public final AppBarLayout courseAppbarLayout;

  @NonNull
  public final View courseInfoIvHeadBg;

  @NonNull
  public final RelativeLayout courseInfoLayoutPin;

  @NonNull
  public final ViewPager2 coursePlanViewPager;

  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final MSIndicator layoutPlanTabs;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerviewTools;

  @NonNull
  public final MSRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitleBg;

  /**
   * Written by the subclass setter and returned unchanged by getCourseInfoEnrolledViewModel. It
   * has no initializer, so it stays null until a model is set.
   */
  @Bindable
  protected JcktCourseInfoEnrolledViewModel mCourseInfoEnrolledViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. Each
   * view argument is stored exactly as passed, so callers must supply the views mapped from the
   * jckt layout in this parameter order.
   */
  protected CourseInfoEnrolledJcktBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clCoursePlayerLayout,
      AppBarLayout courseAppbarLayout, View courseInfoIvHeadBg, RelativeLayout courseInfoLayoutPin,
      ViewPager2 coursePlanViewPager, TextView ivArrow, ConstraintLayout layoutList,
      MSIndicator layoutPlanTabs, LinearLayout layoutTools, ConstraintLayout layoutTop,
      RecyclerView recyclerviewTools, MSRefreshLayout refreshLayout, RelativeLayout rootLayout,
      ImageView tvTag, View viewLine, View viewTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoursePlayerLayout = clCoursePlayerLayout;
    this.courseAppbarLayout = courseAppbarLayout;
    this.courseInfoIvHeadBg = courseInfoIvHeadBg;
    this.courseInfoLayoutPin = courseInfoLayoutPin;
    this.coursePlanViewPager = coursePlanViewPager;
    this.ivArrow = ivArrow;
    this.layoutList = layoutList;
    this.layoutPlanTabs = layoutPlanTabs;
    this.layoutTools = layoutTools;
    this.layoutTop = layoutTop;
    this.recyclerviewTools = recyclerviewTools;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
    this.viewTitleBg = viewTitleBg;
  }

  public abstract void setCourseInfoEnrolledViewModel(
      @Nullable JcktCourseInfoEnrolledViewModel courseInfoEnrolledViewModel);

  @Nullable
  public JcktCourseInfoEnrolledViewModel getCourseInfoEnrolledViewModel() {
    return mCourseInfoEnrolledViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static CourseInfoEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The overload above forwards the default component here.
   */
  @NonNull
  @Deprecated
  public static CourseInfoEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseInfoEnrolledJcktBinding>inflateInternal(inflater, R.layout.course_info_enrolled_jckt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static CourseInfoEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseInfoEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseInfoEnrolledJcktBinding>inflateInternal(inflater, R.layout.course_info_enrolled_jckt, null, false, component);
  }

  /**
   * For a view already inflated from course_info_enrolled_jckt. The deprecated overload casts the
   * base result to this type.
   */
  public static CourseInfoEnrolledJcktBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseInfoEnrolledJcktBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseInfoEnrolledJcktBinding)bind(component, view, R.layout.course_info_enrolled_jckt);
  }
}
