/*
 * Typed holder for the six id'd views of im_group_filter_setting: a HalfCheckBox, a RecyclerView,
 * a TitleBar, two TextViews and a plain View. Callers get an instance from inflate, which creates
 * the views from the layout resource, or from bind, which wraps views already on screen. Either
 * way ViewDataBinding builds the concrete subclass, whose constructor fills the final fields once.
 * Callers then reach each view through a field instead of a findViewById lookup.
 */
package com.ms.app_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_im.R;
import com.ms.app_im.widget.HalfCheckBox;
import com.ms.baselib.widget.TitleBar;

public abstract class ImGroupFilterSettingBinding extends ViewDataBinding {
  /**
   * Public final fields are set once by the constructor and keep the same view for the life of the
   * binding.
   */
  @NonNull
  public final HalfCheckBox hcbImGroupFilterSettingSelectAllCheck;

  @NonNull
  public final RecyclerView rvImGroupFilterSettingSelectList;

  @NonNull
  public final TitleBar tbImGroupFilterSettingSelectTitle;

  @NonNull
  public final TextView tvImGroupFilterSettingConfirm;

  @NonNull
  public final TextView tvImGroupFilterSettingSelectName;

  @NonNull
  public final View vImGroupFilterSettingSelectAllBg;

  /**
   * The argument order is fixed: it follows the field names alphabetically, not the view order in
   * the layout, and the subclass picks each array slot to match.
   */
  protected ImGroupFilterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HalfCheckBox hcbImGroupFilterSettingSelectAllCheck,
      RecyclerView rvImGroupFilterSettingSelectList, TitleBar tbImGroupFilterSettingSelectTitle,
      TextView tvImGroupFilterSettingConfirm, TextView tvImGroupFilterSettingSelectName,
      View vImGroupFilterSettingSelectAllBg) {
    // The parent records the root and the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.hcbImGroupFilterSettingSelectAllCheck = hcbImGroupFilterSettingSelectAllCheck;
    this.rvImGroupFilterSettingSelectList = rvImGroupFilterSettingSelectList;
    this.tbImGroupFilterSettingSelectTitle = tbImGroupFilterSettingSelectTitle;
    this.tvImGroupFilterSettingConfirm = tvImGroupFilterSettingConfirm;
    this.tvImGroupFilterSettingSelectName = tvImGroupFilterSettingSelectName;
    this.vImGroupFilterSettingSelectAllBg = vImGroupFilterSettingSelectAllBg;
  }

  @NonNull
  public static ImGroupFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true the
    // root is added to the parent; otherwise the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates im_group_filter_setting and returns the binding built for its root.
    return ViewDataBinding.<ImGroupFilterSettingBinding>inflateInternal(inflater, R.layout.im_group_filter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ImGroupFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImGroupFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the two-argument form parent-free.
    return ViewDataBinding.<ImGroupFilterSettingBinding>inflateInternal(inflater, R.layout.im_group_filter_setting, null, false, component);
  }

  public static ImGroupFilterSettingBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example after a plain setContentView with
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGroupFilterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from im_group_filter_setting.
    return (ImGroupFilterSettingBinding)bind(component, view, R.layout.im_group_filter_setting);
  }
}
