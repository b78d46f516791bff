/*
 * Exposes the views of the course_info_enrolled layout as final fields and holds a
 * CourseInfoEnrolledViewModel as its one bindable variable. The static inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated ones. CourseInfoEnrolledBindingImpl supplies setCourseInfoEnrolledViewModel
 * and does the rebinding, so this type only keeps the references and returns the stored model.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseInfoEnrolledViewModel;
import com.ms.basewidget.indicator.MSIndicator;
import com.ms.basewidget.refresh.MSRefreshLayout;

public abstract class CourseInfoEnrolledBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clCoursePlayerLayout;

  @NonNull
  public final AppBarLayout courseAppbarLayout;

  @NonNull
  public final ImageView courseInfoIvHeadBg;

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
  public final ConstraintLayout llProgress;

  @NonNull
  public final ProgressBar pbCourseProgress;

  @NonNull
  public final RecyclerView recyclerviewTools;

  @NonNull
  public final MSRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewIndicatorBg;

  @NonNull
  public final ShapeableImageView viewToolsBg;

  /**
   * Written only by the subclass setter and returned unchanged by getCourseInfoEnrolledViewModel.
   * It has no initializer, so it is null until a model is set.
   */
  @Bindable
  protected CourseInfoEnrolledViewModel mCourseInfoEnrolledViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration, and CourseInfoEnrolledBindingImpl passes 4. Every view argument is stored
   * as given, so callers must pass the views mapped from this layout.
   */
  protected CourseInfoEnrolledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clCoursePlayerLayout, AppBarLayout courseAppbarLayout,
      ImageView courseInfoIvHeadBg, RelativeLayout courseInfoLayoutPin,
      ViewPager2 coursePlanViewPager, TextView ivArrow, ConstraintLayout layoutList,
      MSIndicator layoutPlanTabs, LinearLayout layoutTools, ConstraintLayout layoutTop,
      ConstraintLayout llProgress, ProgressBar pbCourseProgress, RecyclerView recyclerviewTools,
      MSRefreshLayout refreshLayout, RelativeLayout rootLayout, TextView tvCourseProgress,
      TextView tvState, View viewIndicatorBg, ShapeableImageView viewToolsBg) {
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
    this.llProgress = llProgress;
    this.pbCourseProgress = pbCourseProgress;
    this.recyclerviewTools = recyclerviewTools;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.tvCourseProgress = tvCourseProgress;
    this.tvState = tvState;
    this.viewIndicatorBg = viewIndicatorBg;
    this.viewToolsBg = viewToolsBg;
  }

  public abstract void setCourseInfoEnrolledViewModel(
      @Nullable CourseInfoEnrolledViewModel courseInfoEnrolledViewModel);

  @Nullable
  public CourseInfoEnrolledViewModel getCourseInfoEnrolledViewModel() {
    return mCourseInfoEnrolledViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static CourseInfoEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The plain overload above forwards the
   * default component here.
   */
  @NonNull
  @Deprecated
  public static CourseInfoEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseInfoEnrolledBinding>inflateInternal(inflater, R.layout.course_info_enrolled, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static CourseInfoEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseInfoEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseInfoEnrolledBinding>inflateInternal(inflater, R.layout.course_info_enrolled, null, false, component);
  }

  /**
   * For a view already inflated from course_info_enrolled. The deprecated overload casts the base
   * result to this type.
   */
  public static CourseInfoEnrolledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseInfoEnrolledBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseInfoEnrolledBinding)bind(component, view, R.layout.course_info_enrolled);
  }
}
