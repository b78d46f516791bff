/*
 * Builds the standard player controls on top of the gesture controller. initView finds the lock
 * button, loading spinner and title in the layout, and addDefaultControlComponent installs the
 * end, error, cover and bottom-bar views, plus the slide view for on-demand sources. The
 * overridden state hooks keep the lock button and title visible only in full screen while the
 * controls are showing. They show the spinner only while buffering and clear the lock's selected
 * look when playback goes idle or completes. Back presses are intercepted while locked or in full
 * screen, then fall through to the base class.
 */
package com.synoro.player.lib_video.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.R;
import com.synoro.player.lib_video.component.CompleteView;
import com.synoro.player.lib_video.component.ErrorView;
import com.synoro.player.lib_video.component.GestureView;
import com.synoro.player.lib_video.component.PrepareView;
import com.synoro.player.lib_video.player.VideoView;

/**
 * The usual controller: cover, bottom bar with seek bar and full screen, end and error views,
 * slide-to-seek; in full screen a title and a lock that freezes the controls.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Its selected state mirrors the lock, and it is shown only in full screen.
     */
    protected ImageView mLockButton;
    protected ProgressBar mLoadingProgress;
    protected TextView mTitle;
    private boolean mIsVertical;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // The lock button and spinner are used without null checks in every hook, so the layout
        // must contain them; the title is checked for null.
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        mTitle = findViewById(R.id.title);
    }

    /**
     * Cover, bottom bar, end, error and slide views; a live source gets no seeking.
     */
    public void addDefaultControlComponent(String title, String thumb, boolean isLive) {
        // The three overlay views are added in one call before the bottom bar. The live flag then
        // removes seeking in three places: the bar's seek bar, the slide view and the gesture
        // flags.
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setThumb(thumb);
        prepareView.setClickStart();
        addControlComponent(completeView, errorView, prepareView);
        VideoControlView controlView = new VideoControlView(getContext());
        controlView.setSeekEnabled(!isLive);
        addControlComponent(controlView);
        if (!isLive) {
            addControlComponent(new GestureView(getContext()));
        }
        // Both flags follow the live flag, so an on-demand source can slide in the normal player
        // too, while a live one can never slide.
        setEnableInNormal(!isLive);
        setCanChangePosition(!isLive);
        // The title is set even when it is empty, because onVisibilityChanged hides an empty
        // title.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * A vertical video goes full screen without turning the screen.
     */
    public void setIsVertical(boolean isVertical) {
        mIsVertical = isVertical;
    }

    @Override
    public boolean isVerticalFullScreen() {
        // Read by ControlWrapper.toggleFullScreen to skip the landscape request.
        return mIsVertical;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            // Goes through the wrapper, which reads and flips the controller's own lock.
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The selected look follows the new state, and a short toast reports each change.
        mLockButton.setSelected(isLocked);
        Toast.makeText(getContext(), isLocked ? R.string.dkplayer_locked : R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen, the lock and title stay hidden as onPlayerStateChanged left them.
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) return;
        mLockButton.setVisibility(isVisible ? VISIBLE : GONE);
        if (mTitle != null) {
            // The title needs the controls showing, no lock and some text, so a locked player
            // shows the lock button without the title.
            mTitle.setVisibility(isVisible && !isLocked() && !TextUtils.isEmpty(mTitle.getText()) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // On entering full screen, the lock shows only if the controls are showing now;
            // otherwise the next visibility change shows it.
            mLockButton.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            mLockButton.setVisibility(GONE);
            if (mTitle != null) mTitle.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Base handling runs first, then the lock and spinner follow the new state.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle clears the lock's selected look, so the next playback starts with the
                // button drawn unlocked.
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                break;
            // Every other state hides the spinner, so it stays visible only until the state after
            // buffering.
            default:
                mLoadingProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls show with a hint instead of leaving full
        // screen.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            // In full screen, back leaves it and returns what the controller's own
            // stopFullScreen() reports.
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
