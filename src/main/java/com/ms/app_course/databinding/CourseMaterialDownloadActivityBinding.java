/*
 * Declares the typed view holder for the course_material_download_activity layout. It has seven
 * public final view references, a bindable CourseMaterialDownloadViewModel slot, and static
 * factories that either inflate that layout or attach to an already inflated view. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload, which hands the layout id to ViewDataBinding. The abstract view-model
 * setter is left to a subclass, and the getter reads back whatever that setter stored.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseMaterialDownloadViewModel;
import com.ms.baselib.widget.title.StatusBarView;
import com.ms.basewidget.refresh.MSRefreshLayout;
import com.ms.basewidget.widget.SearchView;

public abstract class CourseMaterialDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseMaterialDownloadBack;

  /**
   * Despite its prefix this is a TextView; the binding sets its text from the view model's
   * rightText and sends its clicks to clickRight.
   */
  @NonNull
  public final TextView ivCourseMaterialModelRight;

  @NonNull
  public final RecyclerView rvCourseMaterialDownloadList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MSRefreshLayout srlCourseMaterialDownloadList;

  @NonNull
  public final TextView tvMaterialDownloadTitle;

  @NonNull
  public final StatusBarView viewCourseMaterialDownloadStatus;

  /**
   * Read on every rebind and at every click; it stays null until the setter runs, and until then
   * view-model reads and click handling are skipped.
   */
  @Bindable
  protected CourseMaterialDownloadViewModel mCourseMaterialDownloadViewModel;

  /**
   * The subclass supplies the views from its bindings array, and each is stored once, so a field
   * keeps pointing at the same view for the life of the binding.
   */
  protected CourseMaterialDownloadActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCourseMaterialDownloadBack,
      TextView ivCourseMaterialModelRight, RecyclerView rvCourseMaterialDownloadList,
      SearchView searchView, MSRefreshLayout srlCourseMaterialDownloadList,
      TextView tvMaterialDownloadTitle, StatusBarView viewCourseMaterialDownloadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseMaterialDownloadBack = ivCourseMaterialDownloadBack;
    this.ivCourseMaterialModelRight = ivCourseMaterialModelRight;
    this.rvCourseMaterialDownloadList = rvCourseMaterialDownloadList;
    this.searchView = searchView;
    this.srlCourseMaterialDownloadList = srlCourseMaterialDownloadList;
    this.tvMaterialDownloadTitle = tvMaterialDownloadTitle;
    this.viewCourseMaterialDownloadStatus = viewCourseMaterialDownloadStatus;
  }

  /**
   * A null argument is accepted; the next rebind then treats every observed value as absent,
   * giving null text and a false visibility flag.
   */
  public abstract void setCourseMaterialDownloadViewModel(
      @Nullable CourseMaterialDownloadViewModel courseMaterialDownloadViewModel);

  @Nullable
  public CourseMaterialDownloadViewModel getCourseMaterialDownloadViewModel() {
    return mCourseMaterialDownloadViewModel;
  }

  @NonNull
  public static CourseMaterialDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false the inflated hierarchy is returned detached, so the
    // caller must place getRoot() itself.
    return ViewDataBinding.<CourseMaterialDownloadActivityBinding>inflateInternal(inflater, R.layout.course_material_download_activity, null, false, component);
  }

  @NonNull
  public static CourseMaterialDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root immediately; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CourseMaterialDownloadActivityBinding>inflateInternal(inflater, R.layout.course_material_download_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CourseMaterialDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CourseMaterialDownloadActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the library which layout the given view is expected to come
    // from.
    return (CourseMaterialDownloadActivityBinding)bind(component, view, R.layout.course_material_download_activity);
  }
}
