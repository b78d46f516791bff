/*
 * Declares the LandscapeVideoView field and the bindable CoursePlayerViewModel for the course
 * player activity layout. It also provides static factories that inflate or bind
 * R.layout.course_player_activity. The concrete implementation finds the video view, passes it to
 * the constructor and implements the setter. The getter returns the stored model. The factories
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;
import com.ms.app_course.view_model.CoursePlayerViewModel;
import com.ms.lib_video.view.LandscapeVideoView;

/**
 * Gives callers direct access to the video view through vvCoursePlayerView once inflate or bind
 * returns.
 */
public abstract class CoursePlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final LandscapeVideoView vvCoursePlayerView;

  /**
   * Null until setCoursePlayerViewModel runs. The getter below returns it unchanged.
   */
  @Bindable
  protected CoursePlayerViewModel mCoursePlayerViewModel;

  /**
   * Stores the video view that the subclass found in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass registers.
   */
  protected CoursePlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LandscapeVideoView vvCoursePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vvCoursePlayerView = vvCoursePlayerView;
  }

  /**
   * Implementations decide whether setting a model triggers a rebind. This class only declares the
   * method.
   */
  public abstract void setCoursePlayerViewModel(
      @Nullable CoursePlayerViewModel coursePlayerViewModel);

  @Nullable
  public CoursePlayerViewModel getCoursePlayerViewModel() {
    // Returns the last model passed to the setter, or null if the setter has not been called.
    return mCoursePlayerViewModel;
  }

  @NonNull
  public static CoursePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CoursePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<CoursePlayerActivityBinding>inflateInternal(inflater, R.layout.course_player_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CoursePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add binding.getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<CoursePlayerActivityBinding>inflateInternal(inflater, R.layout.course_player_activity, null, false, component);
  }

  @NonNull
  public static CoursePlayerActivityBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the player layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CoursePlayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the player binding for this layout id.
    return (CoursePlayerActivityBinding)bind(component, view, R.layout.course_player_activity);
  }
}
