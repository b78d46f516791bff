/*
 * Video controller that installs a PrepareView and a TikTokControllerView as its components and
 * relays their events to listeners set by the caller. addDefaultControlComponent registers this
 * controller as the view's progress and touch-down listener. onProgressChange and onDown then
 * forward each event to whatever listener is set when the event arrives, so the setters work
 * whether they are called before or after it.
 */
package com.ms.lib_video.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.lib_video.view.TikTokControllerView;
import com.ms.lib_video.widget.TikTokSeekBar;
import com.synoro.player.lib_video.component.PrepareView;
import com.synoro.player.lib_video.controller.BaseVideoController;

public class TikTokController  extends BaseVideoController implements TikTokControllerView.OnTikTokChangeListener, TikTokSeekBar.OnDownListener {
    /**
     * Null until addDefaultControlComponent runs; resetProgress checks for that.
     */
    TikTokControllerView tikTokControllerView;
    private TikTokControllerView.OnNetWarningChangeListener mOnNetWarningChangeListener;
    private TikTokControllerView.OnTikTokChangeListener mOnTikTokChangeListener;
    private TikTokSeekBar.OnDownListener mOnDownListener;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Must run before resetProgress can have any effect, since it creates the view that
     * resetProgress resets.
     */
    public void addDefaultControlComponent() {
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        tikTokControllerView = new TikTokControllerView(getContext());
        tikTokControllerView.setOnTikTokChangeListener(this);
        tikTokControllerView.setOnDownListener(this);
        addControlComponent(prepareView,tikTokControllerView);
    }

    public void resetProgress() {
        if (null!=tikTokControllerView)
            tikTokControllerView.resetProgress();
    }

    @Override
    public boolean showNetWarning() {
        // super.showNetWarning is called only when a listener is set, and its result only decides
        // whether the listener fires; this method returns false in every case.
        if (null!=mOnNetWarningChangeListener && super.showNetWarning())
            mOnNetWarningChangeListener.onShowNetWarning();
        return false;
    }

    @Override
    public void onProgressChange() {
        if (null!=mOnTikTokChangeListener)
            mOnTikTokChangeListener.onProgressChange();
    }

    public void setOnNetWarningChangeListener(TikTokControllerView.OnNetWarningChangeListener onNetWarningChangeListener) {
        mOnNetWarningChangeListener = onNetWarningChangeListener;
    }

    public void setOnTikTokChangeListener(TikTokControllerView.OnTikTokChangeListener onTikTokChangeListener) {
        mOnTikTokChangeListener = onTikTokChangeListener;
    }

    public void setOnDownListener(TikTokSeekBar.OnDownListener onDownListener) {
        mOnDownListener = onDownListener;
    }

    @Override
    public void onDown(boolean isDown) {
        if (null!=mOnDownListener)
            mOnDownListener.onDown(isDown);
    }
}
