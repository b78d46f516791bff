/*
 * Overlay for the end of playback, driven by the controller's play states. It starts hidden,
 * appears on top when playback completes, and hides on every other state. Its replay button goes
 * through the ControlWrapper handed over in attach.
 */
package com.synoro.player.lib_video.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.R;
import com.synoro.player.lib_video.controller.ControlWrapper;
import com.synoro.player.lib_video.controller.IControlComponent;
import com.synoro.player.lib_video.player.VideoView;

/**
 * Shown when the video has ended: "重新播放" plays it again from the start.
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public CompleteView(@NonNull Context context) {
        this(context, null);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(v -> {
            // Guarded because the button can be tapped before attach has given it a wrapper. true
            // restarts from the start, while ErrorView passes false.
            if (mControlWrapper != null) mControlWrapper.replay(true);
        });
        // Clickable, so taps on the shown overlay are consumed instead of reaching the views
        // below.
        setClickable(true);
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // Raised above the other components in the same parent, since components are added
            // below one another.
            bringToFront();
        } else {
            setVisibility(GONE);
        }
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
