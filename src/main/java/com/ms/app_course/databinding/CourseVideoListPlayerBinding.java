/*
 * Exposes the views of the course_video_list_player layout as public final fields. They are a
 * StatusBarView, an MSRefreshLayout, a ViewPager2, a back ImageView, and a guide built from a
 * background View, two ImageViews, a TextView and a Group. No model variable is declared, so
 * callers inflate or attach the layout and then drive these views themselves. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.course_video_list_player, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ms.app_course.R;
import com.ms.baselib.widget.title.StatusBarView;
import com.ms.basewidget.refresh.MSRefreshLayout;

public abstract class CourseVideoListPlayerBinding extends ViewDataBinding {
  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group gVideoListPlayerGuide;

  @NonNull
  public final ImageView ivVideoListPlayerBack;

  @NonNull
  public final ImageView ivVideoListPlayerGuidePlace;

  @NonNull
  public final ImageView ivVideoListPlayerGuideTrack;

  @NonNull
  public final MSRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvVideoListPlayerGuide;

  @NonNull
  public final View vVideoListPlayerGuideBg;

  @NonNull
  public final StatusBarView vVideoListPlayerStatusBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Each view is assigned once to its final field. The subclass passes the views in this order
   * from the slots mapBindings filled, so adding a view means changing both lists together.
   */
  protected CourseVideoListPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gVideoListPlayerGuide, ImageView ivVideoListPlayerBack,
      ImageView ivVideoListPlayerGuidePlace, ImageView ivVideoListPlayerGuideTrack,
      MSRefreshLayout refreshLayout, TextView tvVideoListPlayerGuide, View vVideoListPlayerGuideBg,
      StatusBarView vVideoListPlayerStatusBar, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gVideoListPlayerGuide = gVideoListPlayerGuide;
    this.ivVideoListPlayerBack = ivVideoListPlayerBack;
    this.ivVideoListPlayerGuidePlace = ivVideoListPlayerGuidePlace;
    this.ivVideoListPlayerGuideTrack = ivVideoListPlayerGuideTrack;
    this.refreshLayout = refreshLayout;
    this.tvVideoListPlayerGuide = tvVideoListPlayerGuide;
    this.vVideoListPlayerGuideBg = vVideoListPlayerGuideBg;
    this.vVideoListPlayerStatusBar = vVideoListPlayerStatusBar;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static CourseVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters, and the returned view is not
    // added to it.
    return ViewDataBinding.<CourseVideoListPlayerBinding>inflateInternal(inflater, R.layout.course_video_list_player, root, attachToRoot, component);
  }

  @NonNull
  public static CourseVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseVideoListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseVideoListPlayerBinding>inflateInternal(inflater, R.layout.course_video_list_player, null, false, component);
  }

  public static CourseVideoListPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseVideoListPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from course_video_list_player and casts the
    // result to this type.
    return (CourseVideoListPlayerBinding)bind(component, view, R.layout.course_video_list_player);
  }
}
