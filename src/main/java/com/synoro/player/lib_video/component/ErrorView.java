/*
 * Overlay for a playback error. It starts hidden, comes to the front when the play state is
 * STATE_ERROR, and hides again only on idle or preparing. Its retry button replays through the
 * ControlWrapper handed over in attach. The message text can be replaced from outside.
 */
package com.synoro.player.lib_video.component;

import android.content.Context;
import android.text.TextUtils;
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
import com.synoro.player.lib_video.controller.IControlComponent;
import com.synoro.player.lib_video.player.VideoView;

/**
 * Shown when playing fails: its message and "重试", which prepares the source again from where
 * it was.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final TextView mMessage;

    public ErrorView(@NonNull Context context) {
        this(context, null);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_error_view, this, true);
        mMessage = findViewById(R.id.message);
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            // Hides itself at once instead of waiting for the next state. false keeps the
            // position, while CompleteView passes true.
            setVisibility(GONE);
            if (mControlWrapper != null) mControlWrapper.replay(false);
        });
        // Clickable, so taps on the error overlay do not reach the player below it.
        setClickable(true);
    }

    /**
     * Null or empty keeps the message the layout shows.
     */
    public void setErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);
        }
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
        // Only idle and preparing hide it. Other states, such as playing or paused, leave it as it
        // is, so after STATE_ERROR it stays up until a retry or a reset.
        if (playState == VideoView.STATE_ERROR) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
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
