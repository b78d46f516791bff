/*
 * Seek preview for a slide gesture. When a slide starts it hides the rest of the controller and
 * shows itself. While the finger moves it shows the target time over the duration. It goes away
 * when the slide stops or when any play state arrives.
 */
package com.synoro.player.lib_video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.R;
import com.synoro.player.lib_video.controller.ControlWrapper;
import com.synoro.player.lib_video.controller.IGestureComponent;
import com.synoro.player.lib_video.util.PlayerUtils;

/**
 * Shows where a slide will seek to ("01:20 / 05:00") while the finger moves.
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    private ControlWrapper mControlWrapper;
    private final TextView mText;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_gesture_control_view, this, true);
        mText = findViewById(R.id.tv_percent);
    }

    @Override
    public void onStartSlide() {
        // mControlWrapper is used without a null check, so attach must have run before a slide
        // starts.
        mControlWrapper.hide();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Only the slide target and the duration are shown, each formatted by
        // PlayerUtils.stringForTime. currentPosition does not appear in the text.
        mText.setText(PlayerUtils.stringForTime(slidePosition) + " / " + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Every play state change, whatever its value, ends the preview, so it cannot stay on
        // screen when playback changes during a slide.
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
