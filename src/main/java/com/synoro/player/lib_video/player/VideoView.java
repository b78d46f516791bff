/*
 * Plays one source at a time through a core made by the configured PlayerFactory. start leads to
 * startPlay, which creates the core, attaches a fresh render view and calls startPrepare; the
 * core's onPrepared then seeks to the pending position, applies the speed and starts, unless a
 * pause arrived in the meantime. Every play state change goes through setPlayState, which notifies
 * the controller and each state listener, and isInPlaybackState, built on that state, guards most
 * calls into the core. While playing, a main-thread ticker reports the position near each whole
 * second of video and adds speed-scaled watched time. Full screen moves the player container
 * between this view and the activity's decor view.
 */
package com.synoro.player.lib_video.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synoro.player.lib_video.controller.BaseVideoController;
import com.synoro.player.lib_video.controller.MediaPlayerControl;
import com.synoro.player.lib_video.render.IRenderView;
import com.synoro.player.lib_video.render.RenderViewFactory;
import com.synoro.player.lib_video.util.PlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player view: plays a source through the configured core (VideoViewManager's config), shows
 * it through a render view, drives its controller, goes full screen, and follows the lifecycle it
 * observes (pause with the screen, resume with it, release when it is destroyed). While playing it
 * reports the position about once a second, the furthest position reached (read progress) and the
 * time of video watched (mark duration).
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener, DefaultLifecycleObserver {

    /**
     * Play states sent to the controller and listeners. STATE_START_ABORT means startPlay stopped
     * at the controller's network warning, and start treats it like idle.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    /**
     * Layout states; full screen is also announced when defaultFullScreen(true) has set the flag.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Null before the first start and after release; many methods check this before touching the
     * core.
     */
    protected P mMediaPlayer;
    protected PlayerFactory<P> mPlayerFactory;
    @Nullable
    protected BaseVideoController mVideoController;
    protected FrameLayout mPlayerContainer;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory;
    protected int mCurrentScreenScaleType;
    /**
     * Last size reported by the core, applied again to each new render view; it stays set until
     * the next size report.
     */
    protected int[] mVideoSize = {0, 0};
    protected boolean mIsMute;

    protected String mUrl;
    /**
     * Sent with every setDataSource; when empty, the core uses its call that takes no headers.
     */
    protected Map<String, String> mHeaders = new HashMap<>();
    /** What identifies the video whatever definition (url) plays it. */
    protected String mVideoID;

    /**
     * Position to seek to once the core is prepared. It is filled from the progress manager,
     * replay or alwaysSeekTo, and zeroed on a new video id, on completion and on release.
     */
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mDefaultFullScreen;
    protected boolean mEnableAudioFocus;
    @Nullable
    protected ProgressManager mProgressManager;
    protected boolean mIsLooping;
    protected float mSpeed = 1f;

    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();
    private OnCompletionListener mOnCompletionListener;
    private OnReadProgressListener mOnReadProgressListener;
    private OnPositionChangeListener mOnPositionChangeListener;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    /**
     * Read progress and mark duration belong to the current video id; setUrlAndId zeroes them only
     * when the id changes.
     */
    private long mReadProgress;
    private long mMarkDuration;
    /**
     * Uptime of the last tick, and 0 while not ticking, so the time spent paused is never counted.
     */
    private long mLastTickTime;
    /**
     * Set only when onPause paused the player, so onResume does not restart a video the user
     * paused.
     */
    private boolean mPausedByLifecycle;
    /**
     * A pause asked for while preparing; onPrepared honours it by stopping in STATE_PAUSED instead
     * of starting.
     */
    private boolean mPauseWhenPrepared;
    /**
     * Main-looper handler for the ticker, so ticks and their listener calls run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
        // Permanent and transient losses pause playback; a can-duck loss and regaining focus
        // change nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pause();
        }
    };

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are copied from the global config at construction; the setters below override
        // them for this view.
        VideoViewConfig config = VideoViewManager.getConfig();
        mEnableAudioFocus = config.mEnableAudioFocus;
        mProgressManager = config.mProgressManager;
        mPlayerFactory = config.mPlayerFactory;
        mRenderViewFactory = config.mRenderViewFactory;
        // The render view and the controller both live in this black container, so full screen can
        // move them as one unit.
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- sources ----

    public void setUrl(String url) {
        setUrlAndId(url, url);
    }

    /**
     * A new id starts the video's read progress and mark duration afresh; the same id with
     * another url (another definition) keeps them.
     */
    public void setUrlAndId(String url, String videoId) {
        // For example, setUrlAndId(hdUrl, "42") after setUrlAndId(sdUrl, "42") keeps the progress,
        // watched time and resume position; switching to id "43" zeroes all three. A null id falls
        // back to the url.
        String id = videoId == null ? url : videoId;
        if (!TextUtils.equals(id, mVideoID)) {
            mReadProgress = 0;
            mMarkDuration = 0;
            mCurrentPosition = 0;
        }
        mUrl = url;
        mVideoID = id;
    }

    // ---- playing ----

    @Override
    public void start() {
        // No core, or an aborted start, begins a fresh play. A prepared, paused, buffering or
        // completed core is only started again. Preparing and error states are ignored.
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT || mMediaPlayer == null) {
            startPlay();
        } else if (isInPlaybackState() || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            startInPlaybackState();
        }
    }

    protected void startPlay() {
        // Only remote sources can stop at the controller's network warning; the abort state lets a
        // later start try again.
        if (!isLocalDataSource() && mVideoController != null && mVideoController.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        mPauseWhenPrepared = false;
        // A position already pending, from replay, alwaysSeekTo or a url change under the same id,
        // takes priority over the saved one.
        if (mCurrentPosition == 0 && mProgressManager != null) {
            mCurrentPosition = mProgressManager.getSavedProgress(mUrl);
        }
        initPlayer();
        addDisplay();
        startPrepare(false);
    }

    protected boolean isLocalDataSource() {
        return mUrl != null && (mUrl.startsWith("/") || mUrl.startsWith("file:") || mUrl.startsWith("content:")
                || mUrl.startsWith("android.resource:"));
    }

    protected void initPlayer() {
        // A new core for each fresh play. Loop and mute are held in this view and copied into each
        // new core.
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setLooping(mIsLooping);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    protected void addDisplay() {
        // The old render view is bound to the previous core, so it is removed and released before
        // a new one is attached.
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mRenderView.setScaleType(mCurrentScreenScaleType);
        if (mVideoSize[0] > 0) {
            mRenderView.setVideoSize(mVideoSize[0], mVideoSize[1]);
        }
        // Index 0 puts the video under the controller, which sits above it in the same container.
        mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void startPrepare(boolean reset) {
        // A reused core is first reset to idle so it can take the source again; reset restores
        // full volume, so loop and mute are applied once more.
        if (reset) {
            mMediaPlayer.reset();
            mMediaPlayer.setLooping(mIsLooping);
            float volume = mIsMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
        // An empty url fails at once through the normal error path and leaves the state at ERROR.
        if (TextUtils.isEmpty(mUrl)) {
            onError("empty url");
            return;
        }
        // Set to IDLE so the check below can tell whether setDataSource reported an error
        // synchronously through onError, which sets ERROR.
        mCurrentPlayState = STATE_IDLE;
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        if (mCurrentPlayState == STATE_ERROR) {
            return;
        }
        setPlayState(STATE_PREPARING);
        // The layout state is sent again at every prepare, so the controller and listeners match
        // the current screen mode.
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        mMediaPlayer.prepareAsync();
    }

    protected void startInPlaybackState() {
        // Prevents a second start, and a second audio focus request, while the core is already
        // playing.
        if (mMediaPlayer.isPlaying()) return;
        mPauseWhenPrepared = false;
        requestAudioFocus();
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
        startTicking();
    }

    @Override
    public void pause() {
        // The core cannot be paused before it starts, so the request is stored and onPrepared
        // applies it.
        if (mCurrentPlayState == STATE_PREPARING || mCurrentPlayState == STATE_PREPARED) {
            mPauseWhenPrepared = true;
            return;
        }
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            // The last tick adds the watched time up to now; stopTicking then clears
            // mLastTickTime.
            tick(false);
            stopTicking();
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            abandonAudioFocus();
            setKeepScreenOn(false);
            // Saved after the state becomes PAUSED, which still counts as a playback state, so the
            // position is stored.
            saveProgress();
        }
    }

    public void resume() {
        // Restarts a paused core, or cancels a pause queued during preparing so that the video
        // starts when it is ready.
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mPauseWhenPrepared = false;
        }
    }

    /**
     * Plays the source again, from the start or from where it was.
     */
    @Override
    public void replay(boolean resetPosition) {
        // With no core this is a fresh start, which also reads the saved position when none is
        // pending.
        if (mMediaPlayer == null) {
            if (resetPosition) mCurrentPosition = 0;
            startPlay();
            return;
        }
        if (resetPosition) {
            mCurrentPosition = 0;
        } else if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        stopTicking();
        // The core is reused: a new render view is attached, and startPrepare(true) resets the
        // core and loads the source again.
        addDisplay();
        startPrepare(true);
    }

    public void release() {
        // Returns at once only when the view was never started; an aborted or errored view still
        // has state to clear.
        if (mCurrentPlayState == STATE_IDLE && mMediaPlayer == null) return;
        stopTicking();
        if (mMediaPlayer != null) {
            // Saved before release, while the core can still report its position.
            saveProgress();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        abandonAudioFocus();
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        mPauseWhenPrepared = false;
        setPlayState(STATE_IDLE);
    }

    private void saveProgress() {
        // Only in states where the core's position means something; a completed video was already
        // stored as 0 by onCompletion.
        if (mProgressManager != null && mMediaPlayer != null && isInPlaybackState()) {
            mProgressManager.saveProgress(mUrl, mMediaPlayer.getCurrentPosition());
        }
    }

    // ---- the core's events ----

    @Override
    public void onPrepared() {
        // PREPARED is announced before seeking and starting, so a listener that calls pause here
        // sets mPauseWhenPrepared and is honoured below.
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            // Resumes from the pending spot. mCurrentPosition is not cleared here; it stays until
            // completion, release or a new id.
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        // The speed chosen before prepare is applied now, once the core can take it.
        mMediaPlayer.setSpeed(mSpeed);
        if (mPauseWhenPrepared) {
            mPauseWhenPrepared = false;
            setPlayState(STATE_PAUSED);
            return;
        }
        requestAudioFocus();
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
        startTicking();
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_END) {
            // At buffering end the state goes to BUFFERED and, if the core is still playing,
            // straight on to PLAYING, so listeners see both states.
            setPlayState(STATE_BUFFERED);
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                setPlayState(STATE_PLAYING);
            }
        }
    }

    @Override
    public void onCompletion() {
        if (mIsLooping && mMediaPlayer != null) {
            // A core that reports the end of a looping source: play it again from the start.
            tick(false);
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
            return;
        }
        // tick(true) uses the duration as the position, so the read progress reaches the end even
        // if the last tick fell short, and no position report is made.
        tick(true);
        stopTicking();
        setKeepScreenOn(false);
        // The next start begins at 0, and a stored 0 removes the resume entry in
        // ProgressManagerImpl.
        mCurrentPosition = 0;
        if (mProgressManager != null) {
            mProgressManager.saveProgress(mUrl, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    @Override
    public void onError(String message) {
        stopTicking();
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
        // Iterates over a copy, so a listener may add or remove listeners during the call;
        // setPlayState and setPlayerState do the same.
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayError(message);
            // Each listener gets the core's raw message and also a fixed user-facing text.
            l.onErrorMessage("视频播放失败，请稍后重试");
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Stored even without a render view, so addDisplay can apply it to the next one.
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setScaleType(mCurrentScreenScaleType);
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    // ---- position reports ----

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // The tick runs first, so each run reports the position before the next one is
            // scheduled.
            long position = tick(false);
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                // A speed of zero or below counts as 1, so the division below never divides by
                // zero.
                float speed = mSpeed > 0 ? mSpeed : 1f;
                // Waits until the next whole second of video, in real time divided by speed. For
                // example, at 12300 ms and speed 2, the remaining 700 ms of video takes 350 ms.
                // The delay is at least 1 ms, and nothing is posted once the core stops playing,
                // so the loop ends by itself.
                mHandler.postDelayed(this, Math.max(1, (long) ((1000 - position % 1000) / speed)));
            }
        }
    };

    private void startTicking() {
        // Removing first keeps a single tick loop when playback starts twice.
        mHandler.removeCallbacks(mTicker);
        // The clock starts here, so the time before the first start is not counted as watched.
        mLastTickTime = SystemClock.uptimeMillis();
        mHandler.post(mTicker);
    }

    private void stopTicking() {
        mHandler.removeCallbacks(mTicker);
        mLastTickTime = 0;
    }

    /**
     * Adds the video time played since the last tick to the mark duration, moves the read
     * progress on, and reports the position.
     */
    private long tick(boolean atEnd) {
        if (mMediaPlayer == null) return 0;
        long position = atEnd ? mMediaPlayer.getDuration() : mMediaPlayer.getCurrentPosition();
        long now = SystemClock.uptimeMillis();
        if (mLastTickTime > 0) {
            // Watched time is real time multiplied by speed. For example, 1000 ms of uptime at
            // speed 1.5 adds 1500 ms.
            mMarkDuration += (long) ((now - mLastTickTime) * (mSpeed > 0 ? mSpeed : 1f));
        }
        mLastTickTime = now;
        // Read progress only grows, so seeking back does not lower it, and the listener hears only
        // new maxima.
        if (position > mReadProgress) {
            mReadProgress = position;
            if (mOnReadProgressListener != null) {
                mOnReadProgressListener.onReadProgress(position);
            }
        }
        // The final tick at completion updates the read progress but reports no position.
        if (!atEnd && mOnPositionChangeListener != null) {
            mOnPositionChangeListener.onPositionChange(position);
        }
        return position;
    }

    /** The time of video watched, in milliseconds. */
    public long getMarkDuration() {
        return mMarkDuration;
    }

    /** The furthest position reached, in milliseconds. */
    public long getReadProgress() {
        return mReadProgress;
    }

    // ---- MediaPlayerControl ----

    protected boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED, BUFFERING and BUFFERED pass. No core, error, idle, preparing,
        // aborted and completed fail, because in those states the core cannot report a position or
        // take a start.
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public long getDuration() {
        // The completed state also reports the duration, so the end time can still be shown.
        if (mMediaPlayer != null && (isInPlaybackState() || mCurrentPlayState == STATE_PLAYBACK_COMPLETED)) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getPlayerPosition() {
        // Unlike getCurrentPosition, this falls back to the pending position, such as the resume
        // point before prepare.
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : mCurrentPosition;
    }

    @Override
    public void seekTo(long pos) {
        // Ignored while idle or preparing; alwaysSeekTo covers those states by also storing the
        // position.
        if (isInPlaybackState() || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.seekTo(pos);
        }
    }

    /**
     * Seeks now if it can, and in any case plays on from there.
     */
    public void alwaysSeekTo(long pos) {
        // Stored so that onPrepared, or the next fresh start, seeks there when the core cannot
        // seek now.
        mCurrentPosition = pos;
        seekTo(pos);
    }

    @Override
    public void seekToAndPlayer(long pos) {
        alwaysSeekTo(pos);
        // Starts, or prepares and then starts, only when not already playing.
        if (!isPlaying()) {
            start();
        }
    }

    @Override
    public void seekFromUser(long pos) {
        // The listener gets the target and the current position; true means it dealt with the seek
        // itself, and the core is left where it is.
        if (mOnSeekBarChangeListener != null && mOnSeekBarChangeListener.onSeekBarChange(pos, getCurrentPosition())) {
            return;
        }
        seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        // Kept so each new core gets the same mute state, in initPlayer and in startPrepare(true).
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        // Kept for the render views that addDisplay creates later.
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Before prepare the speed is only stored, and onPrepared applies it; it also scales the
        // tick interval and the watched time.
        mSpeed = speed;
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    /** The speed of the core playing, or the one it will play at. */
    @Override
    public float getSpeed() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getSpeed();
        }
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public boolean isLooping() {
        return mIsLooping;
    }

    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        // A null factory is ignored, so addDisplay always has a factory to create a render view
        // from.
        if (renderViewFactory != null) {
            mRenderViewFactory = renderViewFactory;
        }
    }

    @Nullable
    public ProgressManager getProgressManager() {
        return mProgressManager;
    }

    public void setProgressManager(@Nullable ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public String getUrl() {
        return mUrl;
    }

    // ---- full screen ----

    @Override
    public void startFullScreen() {
        if (mIsFullScreen) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Without an activity from scanForActivity, nothing changes.
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = true;
        // Hides the status and navigation bars; sticky immersive mode lets them show briefly on a
        // swipe and hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The container, with its render view and controller, moves to the decor view, leaving
        // this view in its parent with no children.
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer);
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /**
     * Back from full screen; a player full screen by default stays so.
     */
    @Override
    public void stopFullScreen() {
        // defaultFullScreen sets the flag without moving the container, so both startFullScreen
        // and this method leave such a player where it is.
        if (!mIsFullScreen || mDefaultFullScreen) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mIsFullScreen = false;
        // 0 brings the system bars back to their default visibility.
        decorView.setSystemUiVisibility(0);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer);
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * For a screen that only shows the player (landscape): the player counts as full screen from
     * the start and cannot leave it.
     */
    public void defaultFullScreen(boolean isFull) {
        // The container is not moved; the flag alone makes startFullScreen and stopFullScreen
        // return early and makes startPrepare announce full screen.
        mDefaultFullScreen = isFull;
        mIsFullScreen = isFull;
        if (mVideoController != null) {
            mVideoController.defaultFullScreen(isFull);
        }
        setPlayerState(isFull ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    public boolean onBackPressed() {
        // False when there is no controller, leaving back handling to the caller.
        return mVideoController != null && mVideoController.onBackPressed();
    }

    // ---- controller and listeners ----

    public void setVideoController(@Nullable BaseVideoController mediaController) {
        // The previous controller is detached first; the new one is added above the render view.
        mPlayerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mediaController != null) {
            // The controller drives playback back through this view's MediaPlayerControl methods.
            mediaController.setMediaPlayer(this);
            mPlayerContainer.addView(mediaController, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    public void addOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    /** Replaces every state listener with this one. */
    public void setOnStateChangeListener(@NonNull OnStateChangeListener listener) {
        // This also drops the listeners that addOnStateChangeListener added.
        mOnStateChangeListeners.clear();
        mOnStateChangeListeners.add(listener);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnReadProgressListener(OnReadProgressListener listener) {
        mOnReadProgressListener = listener;
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        mOnPositionChangeListener = listener;
    }

    /** Null stops intercepting the user's seeks. */
    public void setOnSeekBarChangeListener(@Nullable OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    // ---- audio focus ----

    private void requestAudioFocus() {
        // Focus is requested only when enabled, but abandonAudioFocus runs regardless of this
        // flag.
        if (!mEnableAudioFocus) return;
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(mAudioFocusListener);
        }
    }

    // ---- lifecycle ----

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Resumes only what onPause paused.
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false;
            resume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Preparing counts too: pause then queues mPauseWhenPrepared, and resume in onResume
        // clears it, so the video starts once prepared.
        if (isPlaying() || mCurrentPlayState == STATE_PREPARING || mCurrentPlayState == STATE_PREPARED) {
            mPausedByLifecycle = true;
            pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Unregisters before releasing, so this owner sends no further lifecycle events to the
        // released view.
        owner.getLifecycle().removeObserver(this);
        release();
    }

    // ---- listener types ----

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);

        void onPlayError(String error);

        void onErrorMessage(String errorMessage);
    }

    /**
     * Empty implementations, so a caller overrides only the callbacks it needs.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }

        @Override
        public void onPlayError(String error) {
        }

        @Override
        public void onErrorMessage(String errorMessage) {
        }
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnReadProgressListener {
        /**
         * Called from tick with each new furthest position, in milliseconds.
         */
        void onReadProgress(long progress);
    }

    public interface OnPositionChangeListener {
        /**
         * Called about once per second of video while playing, and not on the final completion
         * tick.
         */
        void onPositionChange(long position);
    }

    /**
     * Told of a seek the user drags to; returning true keeps the player where it is (the
     * listener then decides, e.g. through alwaysSeekTo).
     */
    public interface OnSeekBarChangeListener {
        boolean onSeekBarChange(long progress, long currentPosition);
    }
}
