/*
 * Gives typed access to six views of course_fragment_enrolled and holds a CourseEnrolledViewModel
 * as a bindable variable. Static factories inflate the layout or attach to a view already built
 * from it. Overloads without a component use DataBindingUtil's default component and forward to
 * deprecated overloads that call ViewDataBinding.inflateInternal or bind. A subclass supplies the
 * located views to the protected constructor and implements the model setter. Its rebind reads the
 * model stored here and fills the course name text.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseEnrolledViewModel;

public abstract class CourseFragmentEnrolledBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrivateChatTip;

  @NonNull
  public final FrameLayout courseEnrolledFrameLayout;

  @NonNull
  public final TextView courseTvSwitch;

  @NonNull
  public final LinearLayout titleSwitch;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrivateChatCancel;

  @Bindable
  protected CourseEnrolledViewModel mCourseEnrolledViewModel;

  /**
   * The local field count tells ViewDataBinding how many observed fields the subclass can
   * register; the views are stored as given.
   */
  protected CourseFragmentEnrolledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPrivateChatTip,
      FrameLayout courseEnrolledFrameLayout, TextView courseTvSwitch, LinearLayout titleSwitch,
      TextView tvCourseName, TextView tvPrivateChatCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrivateChatTip = clPrivateChatTip;
    this.courseEnrolledFrameLayout = courseEnrolledFrameLayout;
    this.courseTvSwitch = courseTvSwitch;
    this.titleSwitch = titleSwitch;
    this.tvCourseName = tvCourseName;
    this.tvPrivateChatCancel = tvPrivateChatCancel;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; null is accepted and
   * leaves the course name empty.
   */
  public abstract void setCourseEnrolledViewModel(@Nullable CourseEnrolledViewModel courseEnrolledViewModel);

  @Nullable
  public CourseEnrolledViewModel getCourseEnrolledViewModel() {
    // Returns the stored reference only, which is null before any model is set.
    return mCourseEnrolledViewModel;
  }

  @NonNull
  public static CourseFragmentEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the binding class for course_fragment_enrolled, cast
    // to the type argument.
    return ViewDataBinding.<CourseFragmentEnrolledBinding>inflateInternal(inflater, R.layout.course_fragment_enrolled, root, attachToRoot, component);
  }

  @NonNull
  public static CourseFragmentEnrolledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseFragmentEnrolledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<CourseFragmentEnrolledBinding>inflateInternal(inflater, R.layout.course_fragment_enrolled, null, false, component);
  }

  public static CourseFragmentEnrolledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFragmentEnrolledBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding that bind returns; it depends on the view coming from
    // this layout.
    return (CourseFragmentEnrolledBinding)bind(component, view, R.layout.course_fragment_enrolled);
  }
}
