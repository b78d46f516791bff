/*
 * Declares the typed view holder for the course_material_image layout. It has sixteen public final
 * views, including an app bar, a ViewPager, an indicator, a fragment container and a picture
 * downloader widget, and static factories to inflate the layout or attach to an existing view.
 * There are no bindable variables, so callers fill the views themselves after creation. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.course_material_image to ViewDataBinding.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ms.app_course.R;
import com.ms.basewidget.indicator.MSIndicator;
import com.ms.downloader.widget.pic_download.PictureCombineDownloaderView;

public abstract class CourseMaterialImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablCourseMaterialImageTitle;

  @NonNull
  public final ConstraintLayout clCourseMaterialImageTop;

  /**
   * The binding only holds this reference, so any fragment placed inside is up to the caller.
   */
  @NonNull
  public final FragmentContainerView fcvCourseMaterialImagePreview;

  @NonNull
  public final ImageView ivCourseMaterialImageBack;

  @NonNull
  public final ImageView ivCourseMaterialImageIndicatorBg;

  @NonNull
  public final MSIndicator midCourseMaterialImageIndicator;

  @NonNull
  public final TextView tvCourseMaterialImageAi;

  /**
   * Typed as PictureCombineDownloaderView, not as a TextView, despite its prefix.
   */
  @NonNull
  public final PictureCombineDownloaderView tvCourseMaterialImageDownload;

  /**
   * Declared as AppCompatTextView rather than plain TextView, so AppCompat text APIs are available
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView tvCourseMaterialImageGenerate;

  @NonNull
  public final TextView tvCourseMaterialImageName;

  @NonNull
  public final TextView tvCourseMaterialImageTitleName;

  @NonNull
  public final TextView tvCourseMaterialImageTitleTotal;

  @NonNull
  public final TextView tvCourseMaterialImageTotal;

  @NonNull
  public final View vCourseMaterialImageTop;

  @NonNull
  public final View viewCourseMaterialImageStatus;

  /**
   * Only the ViewPager reference is held; its adapter and page listeners are left to the caller.
   */
  @NonNull
  public final ViewPager vpCourseMaterialImagePage;

  /**
   * The subclass passes 0 for _localFieldCount because no observable fields are watched. Each view
   * is stored once and never replaced.
   */
  protected CourseMaterialImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablCourseMaterialImageTitle, ConstraintLayout clCourseMaterialImageTop,
      FragmentContainerView fcvCourseMaterialImagePreview, ImageView ivCourseMaterialImageBack,
      ImageView ivCourseMaterialImageIndicatorBg,
      MSIndicator midCourseMaterialImageIndicator, TextView tvCourseMaterialImageAi,
      PictureCombineDownloaderView tvCourseMaterialImageDownload,
      AppCompatTextView tvCourseMaterialImageGenerate, TextView tvCourseMaterialImageName,
      TextView tvCourseMaterialImageTitleName, TextView tvCourseMaterialImageTitleTotal,
      TextView tvCourseMaterialImageTotal, View vCourseMaterialImageTop,
      View viewCourseMaterialImageStatus, ViewPager vpCourseMaterialImagePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablCourseMaterialImageTitle = ablCourseMaterialImageTitle;
    this.clCourseMaterialImageTop = clCourseMaterialImageTop;
    this.fcvCourseMaterialImagePreview = fcvCourseMaterialImagePreview;
    this.ivCourseMaterialImageBack = ivCourseMaterialImageBack;
    this.ivCourseMaterialImageIndicatorBg = ivCourseMaterialImageIndicatorBg;
    this.midCourseMaterialImageIndicator = midCourseMaterialImageIndicator;
    this.tvCourseMaterialImageAi = tvCourseMaterialImageAi;
    this.tvCourseMaterialImageDownload = tvCourseMaterialImageDownload;
    this.tvCourseMaterialImageGenerate = tvCourseMaterialImageGenerate;
    this.tvCourseMaterialImageName = tvCourseMaterialImageName;
    this.tvCourseMaterialImageTitleName = tvCourseMaterialImageTitleName;
    this.tvCourseMaterialImageTitleTotal = tvCourseMaterialImageTitleTotal;
    this.tvCourseMaterialImageTotal = tvCourseMaterialImageTotal;
    this.vCourseMaterialImageTop = vCourseMaterialImageTop;
    this.viewCourseMaterialImageStatus = viewCourseMaterialImageStatus;
    this.vpCourseMaterialImagePage = vpCourseMaterialImagePage;
  }

  @NonNull
  public static CourseMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy, so the caller must attach getRoot() itself.
    return ViewDataBinding.<CourseMaterialImageBinding>inflateInternal(inflater, R.layout.course_material_image, null, false, component);
  }

  @NonNull
  public static CourseMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root at once; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CourseMaterialImageBinding>inflateInternal(inflater, R.layout.course_material_image, root, attachToRoot, component);
  }

  @NonNull
  public static CourseMaterialImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is tied to R.layout.course_material_image, so the view is expected to come from
    // that layout.
    return (CourseMaterialImageBinding)bind(component, view, R.layout.course_material_image);
  }
}
