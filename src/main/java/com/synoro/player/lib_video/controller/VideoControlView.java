/*
 * Shows and drives the bottom bar through the IControlComponent callbacks. The controller attaches
 * a ControlWrapper, then reports visibility, play state, player state, progress and lock, and this
 * view updates its buttons, time labels and seek bar from them. User input flows back the other
 * way: clicks toggle play or full screen through the wrapper, and a seek-bar drag stops progress
 * updates and fade-out, then seeks once on release. A separate network check, run on each
 * onTcpSpeedChanged call, counts slow samples while buffering and shows a prompt. Several
 * callbacks use mControlWrapper without a null check, so attach must come first.
 */
package com.synoro.player.lib_video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.R;
import com.synoro.player.lib_video.interfaces.OnClickRemindClarityListener;
import com.synoro.player.lib_video.player.VideoView;
import com.synoro.player.lib_video.util.PlayerUtils;

/**
 * The bottom bar of an on-demand player: play/pause, time, seek bar (the part already watched
 * marked as its secondary progress), full screen, and the slow-network prompt.
 */
public class VideoControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and used by most callbacks.
     */
    protected ControlWrapper mControlWrapper;
    private final ImageView mPlayButton;
    private final ImageView mFullScreen;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mVideoProgress;
    private final View mPromptLayout;
    private final TextView mPromptText;
    private final View mPromptAction;
    /**
     * True while the user drags the seek bar; setProgress ignores player updates then, so the
     * thumb is not pulled back.
     */
    private boolean mIsDragging;
    /**
     * Reapplied on each setProgress with a positive duration, because a zero duration disables the
     * bar.
     */
    private boolean mSeekEnabled = true;
    private boolean mDefaultFullScreen;
    private boolean mIsAudio;
    /**
     * The furthest watched position in milliseconds, drawn as secondary progress and capped at the
     * duration when drawn.
     */
    private long mReadProgress;
    /**
     * The last play state, read by onTcpSpeedChanged so that only buffering samples count as slow.
     */
    private int mPlayState;
    /**
     * The run of consecutive slow buffering samples; it is reset on playing and by any fast or
     * non-buffering sample.
     */
    private int mSlowSamples;

    private OnFullScreenClickListener mOnFullScreenClickListener;
    private OnPlayOrPauseClickListener mOnPlayOrPauseClickListener;
    private OnClickRemindClarityListener mOnClickRemindClarityListener;

    public VideoControlView(@NonNull Context context) {
        this(context, null);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden until onVisibilityChanged shows it.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        mPlayButton = findViewById(R.id.iv_play);
        mFullScreen = findViewById(R.id.fullscreen);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mVideoProgress = findViewById(R.id.seekBar);
        mPromptLayout = findViewById(R.id.layout_video_network_prompt);
        mPromptText = findViewById(R.id.tv_video_network_prompt_text);
        mPromptAction = findViewById(R.id.tv_video_network_prompt_action);
        mPlayButton.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mPromptAction.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
    }

    public void setSeekEnabled(boolean seekEnabled) {
        mSeekEnabled = seekEnabled;
        mVideoProgress.setEnabled(seekEnabled);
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
        // Visibility and the animation change only on a real transition, so repeated calls do not
        // restart the animation.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mPlayState = playState;
        switch (playState) {
            // Idle and completed hide the bar and zero both progress marks and the prompt, ready
            // for the next source.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mPromptLayout.setVisibility(GONE);
                break;
            // These states hide the bar but keep the progress marks.
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            // Playing also clears the slow-sample run and the prompt, then restarts progress
            // updates.
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                mPromptLayout.setVisibility(GONE);
                mSlowSamples = 0;
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the button follows whether the player still reports playing.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
        updateFullScreenButton();
    }

    private void updateFullScreenButton() {
        // Hidden when full screen is the default or the source is audio; it is re-evaluated
        // whenever either flag or the player state changes.
        mFullScreen.setVisibility(mDefaultFullScreen || mIsAudio ? GONE : VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        // For example, a duration of 200000 with position 50000 and max 1000 gives progress 250,
        // and mReadProgress 300000 is capped to give secondary 1000. A duration of 0 or less
        // disables the bar, leaves the marks as they were and avoids dividing by zero.
        if (duration > 0) {
            mVideoProgress.setEnabled(mSeekEnabled);
            mVideoProgress.setProgress((int) (position * 1.0 / duration * mVideoProgress.getMax()));
            mVideoProgress.setSecondaryProgress((int) (Math.min(mReadProgress, duration) * 1.0 / duration * mVideoProgress.getMax()));
        } else {
            mVideoProgress.setEnabled(false);
        }
        // The labels update even when the duration is 0.
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            if (mOnFullScreenClickListener != null) {
                // The listener receives the state after the toggle, read back from the wrapper.
                mOnFullScreenClickListener.onClick(mControlWrapper.isFullScreen());
            }
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
            if (mOnPlayOrPauseClickListener != null) {
                mOnPlayOrPauseClickListener.onClick();
            }
        } else if (id == R.id.tv_video_network_prompt_action) {
            // The prompt is hidden before the listener runs.
            mPromptLayout.setVisibility(GONE);
            if (mOnClickRemindClarityListener != null) {
                mOnClickRemindClarityListener.onClickRemind();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags move the time label; progress set from code is ignored here.
        if (!fromUser) return;
        // For example, a duration of 180000 with progress 500 and max 1000 gives 90000. The long
        // multiplication happens before the division, so no fraction is lost early.
        long newPosition = mControlWrapper.getDuration() * progress / mVideoProgress.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress updates and fade-out keeps the thumb and the bar in place during the
        // drag.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One seek per drag, computed at release the same way as the label.
        long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / mVideoProgress.getMax();
        mControlWrapper.seekFromUser(newPosition);
        // The drag flag clears after the seek request and before progress restarts, so the next
        // setProgress can move the thumb again.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    /**
     * An audio source has no picture to put full screen.
     */
    public void updataVideoInfo(boolean isAudio) {
        mIsAudio = isAudio;
        updateFullScreenButton();
    }

    /**
     * A player full screen by default has no way out of it here.
     */
    public void defaultFullScreen(boolean isFull) {
        mDefaultFullScreen = isFull;
        updateFullScreenButton();
    }

    /**
     * The furthest position watched, marked on the seek bar.
     */
    public void onReadProgress(long progress) {
        // Only stored; it is drawn on the next setProgress.
        mReadProgress = progress;
    }

    /**
     * Checks the network speed while buffering: after more than five slow samples in a row
     * (under 100 KB/s) the prompt shows; in full screen it offers another definition, otherwise
     * the host lowers the definition itself.
     */
    public void onTcpSpeedChanged() {
        if (mControlWrapper == null) return;
        // Uses integer division: 99999 becomes 99 and counts as slow, while 100000 becomes 100 and
        // does not.
        long speed = mControlWrapper.getTcpSpeed() / 1000;
        if (mPlayState == VideoView.STATE_BUFFERING && speed < 100) {
            mSlowSamples++;
        } else {
            mSlowSamples = 0;
        }
        // A count of 6 is the first to pass, so the sixth slow buffering call in a row shows the
        // prompt.
        if (mSlowSamples > 5) {
            // Text and callbacks are applied only when the prompt first appears, so
            // onAutoUpdateClarity fires once while the prompt stays up.
            if (mPromptLayout.getVisibility() != VISIBLE) {
                mPromptLayout.setVisibility(VISIBLE);
                if (mControlWrapper.isFullScreen()) {
                    mPromptText.setText(R.string.dkplayer_network_poor);
                    mPromptAction.setVisibility(VISIBLE);
                } else {
                    mPromptText.setText(R.string.dkplayer_network_auto_clarity);
                    mPromptAction.setVisibility(GONE);
                    if (mOnClickRemindClarityListener != null) {
                        mOnClickRemindClarityListener.onAutoUpdateClarity();
                    }
                }
            }
        } else {
            // Any call with the count at five or less hides the prompt, so one fast or
            // non-buffering sample clears it.
            mPromptLayout.setVisibility(GONE);
        }
    }

    public void setOnClickStatisticsFullScreenListener(OnFullScreenClickListener listener) {
        mOnFullScreenClickListener = listener;
    }

    public void setOnClickStatisticsPlayOrPauseListener(OnPlayOrPauseClickListener listener) {
        mOnPlayOrPauseClickListener = listener;
    }

    public void setOnClickRemindClarityListener(OnClickRemindClarityListener listener) {
        mOnClickRemindClarityListener = listener;
    }

    public interface OnFullScreenClickListener {
        void onClick(boolean isFullScreen);
    }

    public interface OnPlayOrPauseClickListener {
        void onClick();
    }
}
