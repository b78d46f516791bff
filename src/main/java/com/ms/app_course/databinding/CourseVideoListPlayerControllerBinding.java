/*
 * Exposes the views of the course_video_list_player_controller layout as public final fields. They
 * are a thumbnail and a play ImageView, a title TextView, and an ImageView named
 * tvVideoListPlayerControllerGet. There are download ImageViews with QueueDownloaderView fields
 * for video and audio, ImageView/TextView pairs for subtitles and link, and four ConstraintLayout
 * Groups named for video, audio, subtitles and link. No bindable variable is declared, so callers
 * set visibility, text and listeners on these fields directly. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.course_video_list_player_controller, and the short forms supply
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

import com.ms.app_course.R;
import com.ms.downloader.widget.QueueDownloaderView;

public abstract class CourseVideoListPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final QueueDownloaderView audioLoadingView;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references; the same holds for the other three Group fields.
   */
  @NonNull
  public final Group gVideoListPlayerControllerAudio;

  @NonNull
  public final Group gVideoListPlayerControllerLink;

  @NonNull
  public final Group gVideoListPlayerControllerSubtitles;

  @NonNull
  public final Group gVideoListPlayerControllerVideo;

  @NonNull
  public final ImageView ivVideoListPlayerControllerAudioDownload;

  @NonNull
  public final ImageView ivVideoListPlayerControllerLink;

  @NonNull
  public final ImageView ivVideoListPlayerControllerPlay;

  @NonNull
  public final ImageView ivVideoListPlayerControllerSubtitles;

  @NonNull
  public final ImageView ivVideoListPlayerControllerThumb;

  @NonNull
  public final ImageView ivVideoListPlayerControllerVideoDownload;

  /**
   * It is typed ImageView even though its name starts with tv, so callers must use it as an image
   * view.
   */
  @NonNull
  public final ImageView tvVideoListPlayerControllerGet;

  @NonNull
  public final TextView tvVideoListPlayerControllerLink;

  @NonNull
  public final TextView tvVideoListPlayerControllerSubtitles;

  @NonNull
  public final TextView tvVideoListPlayerControllerTitle;

  @NonNull
  public final QueueDownloaderView videoLoadingView;

  /**
   * Each view is stored once in a final field of the same name. The subclass supplies the views in
   * this parameter order from its array slots, so a new view needs a parameter, a field and a slot
   * kept in step.
   */
  protected CourseVideoListPlayerControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QueueDownloaderView audioLoadingView, Group gVideoListPlayerControllerAudio,
      Group gVideoListPlayerControllerLink, Group gVideoListPlayerControllerSubtitles,
      Group gVideoListPlayerControllerVideo, ImageView ivVideoListPlayerControllerAudioDownload,
      ImageView ivVideoListPlayerControllerLink, ImageView ivVideoListPlayerControllerPlay,
      ImageView ivVideoListPlayerControllerSubtitles, ImageView ivVideoListPlayerControllerThumb,
      ImageView ivVideoListPlayerControllerVideoDownload, ImageView tvVideoListPlayerControllerGet,
      TextView tvVideoListPlayerControllerLink, TextView tvVideoListPlayerControllerSubtitles,
      TextView tvVideoListPlayerControllerTitle, QueueDownloaderView videoLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioLoadingView = audioLoadingView;
    this.gVideoListPlayerControllerAudio = gVideoListPlayerControllerAudio;
    this.gVideoListPlayerControllerLink = gVideoListPlayerControllerLink;
    this.gVideoListPlayerControllerSubtitles = gVideoListPlayerControllerSubtitles;
    this.gVideoListPlayerControllerVideo = gVideoListPlayerControllerVideo;
    this.ivVideoListPlayerControllerAudioDownload = ivVideoListPlayerControllerAudioDownload;
    this.ivVideoListPlayerControllerLink = ivVideoListPlayerControllerLink;
    this.ivVideoListPlayerControllerPlay = ivVideoListPlayerControllerPlay;
    this.ivVideoListPlayerControllerSubtitles = ivVideoListPlayerControllerSubtitles;
    this.ivVideoListPlayerControllerThumb = ivVideoListPlayerControllerThumb;
    this.ivVideoListPlayerControllerVideoDownload = ivVideoListPlayerControllerVideoDownload;
    this.tvVideoListPlayerControllerGet = tvVideoListPlayerControllerGet;
    this.tvVideoListPlayerControllerLink = tvVideoListPlayerControllerLink;
    this.tvVideoListPlayerControllerSubtitles = tvVideoListPlayerControllerSubtitles;
    this.tvVideoListPlayerControllerTitle = tvVideoListPlayerControllerTitle;
    this.videoLoadingView = videoLoadingView;
  }

  @NonNull
  public static CourseVideoListPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseVideoListPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the inflated view is
    // returned unattached.
    return ViewDataBinding.<CourseVideoListPlayerControllerBinding>inflateInternal(inflater, R.layout.course_video_list_player_controller, root, attachToRoot, component);
  }

  @NonNull
  public static CourseVideoListPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseVideoListPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root comes back detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<CourseVideoListPlayerControllerBinding>inflateInternal(inflater, R.layout.course_video_list_player_controller, null, false, component);
  }

  public static CourseVideoListPlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseVideoListPlayerControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view already inflated from course_video_list_player_controller and
    // casts the result to this type.
    return (CourseVideoListPlayerControllerBinding)bind(component, view, R.layout.course_video_list_player_controller);
  }
}
