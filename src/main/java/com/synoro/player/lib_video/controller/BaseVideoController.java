/*
 * Base for player controllers. The VideoView hands it a MediaPlayerControl through setMediaPlayer,
 * which wraps it in a ControlWrapper and attaches it to every registered component. The VideoView
 * then pushes play and player states through setPlayState and setPlayerState, which reach all
 * components before the subclass hook. show and hide act only on a change, tell the components
 * unless the controller is locked, and arm or cancel a delayed hide. Progress is read on the
 * view's message queue while playing, timed to the video's whole seconds. Cutout details are
 * computed once, on first use.
 */
package com.synoro.player.lib_video.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.lib_video.player.VideoView;
import com.synoro.player.lib_video.player.VideoViewManager;
import com.synoro.player.lib_video.util.PlayerUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A player's controller: holds the control components, hands them the play and player states,
 * the progress (once a second while playing), lock and show/hide, and fades itself out after a
 * while.
 */
public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;

    /** Components and whether each is dissociated (its view lives outside the controller). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    /**
     * Milliseconds a shown controller waits before hiding itself. Subclasses may change it.
     */
    protected int mDefaultTimeout = 4000;
    /**
     * Set by show and hide. The idle, completed and error states clear it without running the hide
     * callbacks.
     */
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mCurrentPlayState = VideoView.STATE_IDLE;
    protected int mCurrentPlayerState = VideoView.PLAYER_NORMAL;
    /**
     * True while a progress callback is queued, so startProgress does not queue a second one.
     */
    private boolean mIsStartProgress;
    /**
     * Boxed so that null means not checked yet. checkCutout fills it on first use.
     */
    private Boolean mHasCutout;
    private int mCutoutHeight;

    private final Animation mShowAnim;
    private final Animation mHideAnim;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
        // Runs inside the base constructor, so a subclass's getLayoutId runs before that
        // subclass's own fields are initialized.
        initView();
    }

    protected void initView() {
        // A layout id of 0 means the subclass builds its views itself.
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Called by the VideoView the controller is set on.
     */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        // A new wrapper each call. Components added earlier get it here; components added later
        // get it in addControlComponent.
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * A dissociated component gets the states but its view is not added to the controller.
     */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        // Keyed by the component, so putting the same one again replaces its flag.
        mControlComponents.put(component, isDissociate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isDissociate) {
            // Index 0 draws each new component below the ones added before it.
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        removeView(component.getView());
        mControlComponents.remove(component);
    }

    @Override
    public void show() {
        if (mShowing) return;
        // Components are told before the flag changes. The delayed hide is armed at once and fires
        // after mDefaultTimeout unless it is stopped or restarted.
        handleVisibilityChanged(true, mShowAnim);
        startFadeOut();
        mShowing = true;
    }

    @Override
    public void hide() {
        if (!mShowing) return;
        stopFadeOut();
        handleVisibilityChanged(false, mHideAnim);
        mShowing = false;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        // Removes a pending hide first, so the timeout restarts instead of two hides being queued.
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    /**
     * Posted by startFadeOut, so hide runs on the UI thread.
     */
    private final Runnable mFadeOut = this::hide;

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onLockStateChanged(locked);
        }
        // Components are told first, then the subclass hook runs.
        onLockStateChanged(locked);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mIsStartProgress) return;
        // Posted rather than run directly, so the first reading happens on the next pass of the UI
        // thread.
        post(mShowProgress);
        mIsStartProgress = true;
    }

    @Override
    public void stopProgress() {
        if (!mIsStartProgress) return;
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    /**
     * Hands the progress on, then comes again at the next whole second of the video.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mControlWrapper != null && mControlWrapper.isPlaying()) {
                float speed = mControlWrapper.getSpeed() > 0 ? mControlWrapper.getSpeed() : 1f;
                // Waits until the next whole second of the video, scaled by speed. At position
                // 2300 and speed 2.0 the wait is (1000 − 300) / 2 = 350. At position 3000 and
                // speed 1 it is 1000. A speed of 0 or less counts as 1, and max keeps the delay at
                // least 1.
                postDelayed(this, Math.max(1, (long) ((1000 - position % 1000) / speed)));
            } else {
                // Not playing: the loop ends and clears the flag, so a later startProgress can
                // start it again.
                mIsStartProgress = false;
            }
        }
    };

    private int setProgress() {
        if (mControlWrapper == null) return 0;
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : mControlComponents.keySet()) {
            component.setProgress(duration, position);
        }
        return position;
    }

    @Override
    public boolean hasCutout() {
        if (mHasCutout == null) {
            checkCutout();
        }
        // Unboxes the value checkCutout has just set.
        return mHasCutout;
    }

    @Override
    public int getCutoutHeight() {
        if (mHasCutout == null) {
            checkCutout();
        }
        return mCutoutHeight;
    }

    @Override
    public boolean isVerticalFullScreen() {
        return false;
    }

    private void checkCutout() {
        // Set before the early return, so no activity, Android below P, or a window without insets
        // yet (such as before the view is attached) are all cached as no cutout and not checked
        // again.
        mHasCutout = false;
        mCutoutHeight = 0;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
            mHasCutout = true;
            // Uses the top inset when there is one, otherwise the larger side inset. For example,
            // top 0, left 80, right 0 gives 80.
            mCutoutHeight = cutout.getSafeInsetTop() > 0 ? cutout.getSafeInsetTop()
                    : Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
        }
    }

    /**
     * Whether to stop and ask before playing over the mobile network.
     */
    public boolean showNetWarning() {
        // True only on a mobile network when playing on it has not been allowed in
        // VideoViewManager, the flag that PrepareView's button sets.
        return PlayerUtils.isMobileNetwork(getContext()) && !VideoViewManager.instance().playOnMobileNetwork();
    }

    /**
     * Called by the VideoView when its play state changes.
     */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
        // Components see the new state before the controller's own handling.
        onPlayStateChanged(playState);
    }

    /**
     * Called by the VideoView when it goes full screen or back.
     */
    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle and completed unlock and mark the controller hidden without running the
                // hide callbacks. Error only marks it hidden and keeps the lock.
                mIsLocked = false;
                mShowing = false;
                removeCallbacks(mFadeOut);
                stopProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mIsLocked = false;
                mShowing = false;
                stopFadeOut();
                stopProgress();
                break;
            case VideoView.STATE_ERROR:
                mShowing = false;
                stopProgress();
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        // While locked, components hear nothing about show or hide, but the subclass hook still
        // runs.
        if (!mIsLocked) {
            for (IControlComponent component : mControlComponents.keySet()) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onVisibilityChanged(isVisible, anim);
    }

    /**
     * Playing or paused, buffering included: the states a seek or a pause applies to.
     */
    protected boolean isInPlaybackState() {
        // Excludes the states before playback has begun and those where it has ended. For example,
        // STATE_PAUSED and STATE_BUFFERING count, but STATE_PREPARED does not.
        return mControlWrapper != null
                && mCurrentPlayState != VideoView.STATE_ERROR
                && mCurrentPlayState != VideoView.STATE_IDLE
                && mCurrentPlayState != VideoView.STATE_PREPARING
                && mCurrentPlayState != VideoView.STATE_PREPARED
                && mCurrentPlayState != VideoView.STATE_START_ABORT
                && mCurrentPlayState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    protected boolean isPausedState() {
        return mCurrentPlayState == VideoView.STATE_PAUSED;
    }

    /**
     * The player view calls this when it opens in full screen (a landscape-only screen).
     */
    public void defaultFullScreen(boolean isFull) {
    }

    protected void toggleFullScreen() {
        mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
    }

    protected boolean startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing()) return false;
        // Landscape is requested before the wrapper switches to full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mControlWrapper.startFullScreen();
        return true;
    }

    protected boolean stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing()) return false;
        mControlWrapper.stopFullScreen();
        // A player that is full screen by default (a landscape-only screen) stays so.
        if (mControlWrapper.isFullScreen()) return false;
        // Portrait is requested only once the wrapper has really left full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return true;
    }

    /**
     * @return true if the back press was used here
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending hide so it does not run after the view leaves the window.
        removeCallbacks(mFadeOut);
    }
}
