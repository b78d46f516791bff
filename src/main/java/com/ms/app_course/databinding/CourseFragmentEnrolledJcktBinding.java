/*
 * Gives typed access to eight views of course_fragment_enrolled_jckt, among them a cover image, a
 * progress bar and several text views, and holds a JcktCourseEnrolledViewModel as a bindable
 * variable. Static factories inflate the layout or bind a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component and delegate to deprecated
 * versions that call ViewDataBinding.inflateInternal or bind. A subclass locates the views, passes
 * them to the protected constructor and implements the model setter.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ms.app_course.R;
import com.ms.app_course.view_model.jckt.JcktCourseEnrolledViewModel;

public abstract class CourseFragmentEnrolledJcktBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout courseEnrolledFrameLayout;

  @NonNull
  public final ShapeableImageView courseIvCover;

  @NonNull
  public final TextView courseTvName;

  @NonNull
  public final TextView courseTvSwitch;

  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final ProgressBar pbCourseProgress;

  @NonNull
  public final TextView tvCourseProgress;

  @NonNull
  public final TextView tvState;

  @Bindable
  protected JcktCourseEnrolledViewModel mJcktCourseEnrolledViewModel;

  /**
   * All eight views are stored as passed, and the local field count is handed to ViewDataBinding
   * to size the slots for observed fields.
   */
  protected CourseFragmentEnrolledJcktBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout courseEnrolledFrameLayout,
      ShapeableImageView courseIvCover, TextView courseTvName, TextView courseTvSwitch,
      ConstraintLayout llProgress, ProgressBar pbCourseProgress, TextView tvCourseProgress,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseEnrolledFrameLayout = courseEnrolledFrameLayout;
    this.courseIvCover = courseIvCover;
    this.courseTvName = courseTvName;
    this.courseTvSwitch = courseTvSwitch;
    this.llProgress = llProgress;
    this.pbCourseProgress = pbCourseProgress;
    this.tvCourseProgress = tvCourseProgress;
    this.tvState = tvState;
  }

  /**
   * Implemented by the subclass, which is expected to store the model in
   * mJcktCourseEnrolledViewModel; null is allowed by the annotation.
   */
  public abstract void setJcktCourseEnrolledViewModel(
      @Nullable JcktCourseEnrolledViewModel jcktCourseEnrolledViewModel);

  @Nullable
  public JcktCourseEnrolledViewModel getJcktCourseEnrolledViewModel() {
    // Returns only the stored reference, which stays null until a model is set.
    return mJcktCourseEnrolledViewModel;
  }

  @NonNull
  public static CourseFragmentEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root right away; false uses root just for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for course_fragment_enrolled_jckt,
    // returned as the type argument.
    return ViewDataBinding.<CourseFragmentEnrolledJcktBinding>inflateInternal(inflater, R.layout.course_fragment_enrolled_jckt, root, attachToRoot, component);
  }

  @NonNull
  public static CourseFragmentEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentEnrolledJcktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout parameters on the layout's root element are not applied, and
    // the view is returned unattached.
    return ViewDataBinding.<CourseFragmentEnrolledJcktBinding>inflateInternal(inflater, R.layout.course_fragment_enrolled_jckt, null, false, component);
  }

  public static CourseFragmentEnrolledJcktBinding bind(@NonNull View view) {
    // Uses the default component so callers can bind a view they inflated themselves, such as a
    // fragment's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentEnrolledJcktBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind gives back a general ViewDataBinding, so the result is cast; that holds only for a view
    // built from this layout.
    return (CourseFragmentEnrolledJcktBinding)bind(component, view, R.layout.course_fragment_enrolled_jckt);
  }
}
