/*
 * Gives typed access to the four views of the activity_material_video layout, including a
 * VideoView and a StatusBarView, and provides static factories to inflate the layout or bind an
 * existing view from it. Overloads without a component supply DataBindingUtil's default component
 * and delegate to deprecated versions. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_material_video. The protected constructor receives views a subclass has
 * already located and keeps them in final fields.
 */
package com.ms.app_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ms.app_course.R;
import com.ms.baselib.widget.title.StatusBarView;
import com.synoro.player.lib_video.player.VideoView;

public abstract class ActivityMaterialVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMaterialAudioPlayer;

  @NonNull
  public final ImageView ivMaterialBack;

  @NonNull
  public final StatusBarView viewMaterialStatus;

  @NonNull
  public final VideoView vvMaterialVideo;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them and passes
   * the local field count up to ViewDataBinding.
   */
  protected ActivityMaterialVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMaterialAudioPlayer, ImageView ivMaterialBack,
      StatusBarView viewMaterialStatus, VideoView vvMaterialVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMaterialAudioPlayer = ivMaterialAudioPlayer;
    this.ivMaterialBack = ivMaterialBack;
    this.viewMaterialStatus = viewMaterialStatus;
    this.vvMaterialVideo = vvMaterialVideo;
  }

  @NonNull
  public static ActivityMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; false uses root just for layout
    // parameters and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes from the type argument, while the layout id makes the library pick the
    // binding class for this layout.
    return ViewDataBinding.<ActivityMaterialVideoBinding>inflateInternal(inflater, R.layout.activity_material_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout parameters on the layout's root element are not applied, and
    // the view is returned unattached.
    return ViewDataBinding.<ActivityMaterialVideoBinding>inflateInternal(inflater, R.layout.activity_material_video, null, false, component);
  }

  public static ActivityMaterialVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, so the result is cast; this depends on the
    // view having been inflated from this layout.
    return (ActivityMaterialVideoBinding)bind(component, view, R.layout.activity_material_video);
  }
}
