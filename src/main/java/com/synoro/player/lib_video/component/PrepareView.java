/*
 * Cover shown before playback, driven by the controller's play states. Idle shows the thumbnail
 * and start button. Preparing swaps them for the loading view. Start abort adds the mobile-network
 * warning. Playing and every later listed state hide the whole cover. The warning's button stores
 * the choice to play on a mobile network in VideoViewManager and then starts through the attached
 * ControlWrapper. The thumbnail is loaded with Glide, and a tap on the whole cover starts playback
 * only after setClickStart.
 */
package com.synoro.player.lib_video.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.synoro.player.R;
import com.synoro.player.lib_video.controller.ControlWrapper;
import com.synoro.player.lib_video.controller.IControlComponent;
import com.synoro.player.lib_video.player.VideoView;
import com.synoro.player.lib_video.player.VideoViewManager;

/**
 * The cover before playing: thumbnail and start button, loading while preparing, and the
 * mobile-network warning with its "play anyway".
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final View mLoading;
    private final View mNetWarning;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // Stores the choice in the shared VideoViewManager, so BaseVideoController.showNetWarning
        // returns false afterwards, for later videos too, until that flag is changed.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            mNetWarning.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            if (mControlWrapper != null) mControlWrapper.start();
        });
    }

    /**
     * A tap anywhere on the cover starts playing.
     */
    public void setClickStart() {
        // Not called by the constructor, so by default the cover itself has no click listener. A
        // later call replaces any earlier listener.
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.start();
        });
    }

    public void setThumb(String thumbUrl) {
        // An empty url keeps whatever the thumb shows. dontAnimate skips Glide's transition when
        // the image arrives.
        if (TextUtils.isEmpty(thumbUrl)) return;
        Glide.with(mThumb).load(thumbUrl).dontAnimate().into(mThumb);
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
        // States not listed here, such as STATE_PREPARED, leave the cover as it is.
        switch (playState) {
            case VideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                // The thumb keeps its visibility, so the loading view shows over the thumbnail.
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Once playback is under way, or has failed or ended, the cover gets out of the
                // way.
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                // Idle restores every part to the starting look, in case a previous play left
                // parts changed.
                mThumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                // Only the warning is turned on. The start button and loading view keep the
                // visibility they had.
                mNetWarning.setVisibility(VISIBLE);
                break;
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
