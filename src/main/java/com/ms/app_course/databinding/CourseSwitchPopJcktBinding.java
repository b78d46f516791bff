/*
 * Declares typed, non-null references to the five id'd views of R.layout.course_switch_pop_jckt:
 * the list, indicator, content container, close image and a screen view. It also provides the
 * static entry points that inflate or wrap that layout. Both entry points go through
 * ViewDataBinding with the default component, and the concrete subclass fills the fields.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;

/**
 * Typed holder for course_switch_pop_jckt.
 */
public abstract class CourseSwitchPopJcktBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseSwitchRecyclerView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View popContentLayout;

  @NonNull
  public final ImageView switchIvClose;

  @NonNull
  public final View viewScreen;

  /**
   * Called by the concrete subclass after mapping. Each of the five final fields is assigned once
   * and then fixed.
   */
  protected CourseSwitchPopJcktBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView courseSwitchRecyclerView, ImageView ivIndicator, View popContentLayout, ImageView switchIvClose, View viewScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseSwitchRecyclerView = courseSwitchRecyclerView;
    this.ivIndicator = ivIndicator;
    this.popContentLayout = popContentLayout;
    this.switchIvClose = switchIvClose;
    this.viewScreen = viewScreen;
  }

  @NonNull
  public static CourseSwitchPopJcktBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the tree joins it only when attachToRoot is true.
    return ViewDataBinding.<CourseSwitchPopJcktBinding>inflateInternal(inflater, R.layout.course_switch_pop_jckt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseSwitchPopJcktBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached and its root layout attributes wait until
    // it is attached.
    return inflate(inflater, null, false);
  }

  public static CourseSwitchPopJcktBinding bind(@NonNull View view) {
    // The view must be the root of a course_switch_pop_jckt tree; the cast trusts the library to
    // return this layout's binding.
    return (CourseSwitchPopJcktBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.course_switch_pop_jckt);
  }
}
