/*
 * Declares the views and the bindable CourseMaterialModelViewModel for the course material model
 * layout. It also provides static factories that inflate or bind R.layout.course_material_model.
 * The concrete implementation passes the looked-up views into the constructor and overrides
 * setCourseMaterialModelViewModel to store the model and schedule a rebind. The getter returns
 * whatever was last stored. The factories without a component delegate to overloads that use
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_course.R;
import com.ms.app_course.view_model.CourseMaterialModelViewModel;
import com.ms.baselib.widget.title.StatusBarView;
import com.ms.basewidget.widget.SearchView;

/**
 * Holds six view references that stay fixed after construction, plus one mutable view-model
 * reference.
 */
public abstract class CourseMaterialModelBinding extends ViewDataBinding {
  @NonNull
  public final SearchView courseMaterialModelSearch;

  @NonNull
  public final ImageView ivCourseMaterialModelBack;

  @NonNull
  public final TextView ivCourseMaterialModelRight;

  @NonNull
  public final RecyclerView rvCourseMaterialModelList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StatusBarView viewCourseMaterialModelStatus;

  /**
   * Written only through the subclass's setCourseMaterialModelViewModel. It is null until a model
   * is set, and the rebind code treats null as if every value were empty or false.
   */
  @Bindable
  protected CourseMaterialModelViewModel mCourseMaterialModelViewModel;

  /**
   * Stores the views a subclass has already located. _localFieldCount is the number of observable
   * fields the subclass tracks, and for the implementation of this layout that number is 3.
   */
  protected CourseMaterialModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView courseMaterialModelSearch, ImageView ivCourseMaterialModelBack,
      TextView ivCourseMaterialModelRight, RecyclerView rvCourseMaterialModelList,
      TextView tvTitle, StatusBarView viewCourseMaterialModelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseMaterialModelSearch = courseMaterialModelSearch;
    this.ivCourseMaterialModelBack = ivCourseMaterialModelBack;
    this.ivCourseMaterialModelRight = ivCourseMaterialModelRight;
    this.rvCourseMaterialModelList = rvCourseMaterialModelList;
    this.tvTitle = tvTitle;
    this.viewCourseMaterialModelStatus = viewCourseMaterialModelStatus;
  }

  /**
   * Implementations store the model and must also mark the binding dirty, because only then do the
   * bound views refresh.
   */
  public abstract void setCourseMaterialModelViewModel(
      @Nullable CourseMaterialModelViewModel courseMaterialModelViewModel);

  /**
   * Returns null until a model has been set, and after that the most recent value, which may
   * itself be null.
   */
  @Nullable
  public CourseMaterialModelViewModel getCourseMaterialModelViewModel() {
    return mCourseMaterialModelViewModel;
  }

  @NonNull
  public static CourseMaterialModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<CourseMaterialModelBinding>inflateInternal(inflater, R.layout.course_material_model, root, attachToRoot, component);
  }

  @NonNull
  public static CourseMaterialModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the caller must place binding.getRoot() into a view
    // hierarchy.
    return ViewDataBinding.<CourseMaterialModelBinding>inflateInternal(inflater, R.layout.course_material_model, null, false, component);
  }

  @NonNull
  public static CourseMaterialModelBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CourseMaterialModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind creating this layout's binding type for the given view.
    return (CourseMaterialModelBinding)bind(component, view, R.layout.course_material_model);
  }
}
