/*
 * Bottom overlay for a video player that switches between hidden, loading (spinner and backdrop)
 * and paused (draggable TikTokSeekBar, play icon and backdrop) layouts. The player drives it
 * through the IControlComponent callbacks: attach supplies the ControlWrapper that the other
 * methods use, onPlayStateChanged picks which children show, and setProgress moves the bar and its
 * time text. A chosen bar position comes back through seekToProgress or onStopTrackingTouch. Both
 * convert the bar's 0..max value to a time, seek the wrapper and notify the optional
 * OnTikTokChangeListener. attach must come first, because those paths call the wrapper without a
 * null check.
 */
package com.ms.lib_video.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ms.lib_video.widget.TikTokSeekBar;
import com.ms.video.R;
import com.synoro.player.lib_video.controller.ControlWrapper;
import com.synoro.player.lib_video.controller.IControlComponent;
import com.synoro.player.lib_video.util.PlayerUtils;

/**
 * 底部进度条背景
 */
public class BackdropControlView extends FrameLayout implements IControlComponent,SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by attach; every callback that seeks, or starts or stops progress updates, reads
     * it.
     */
    protected ControlWrapper mControlWrapper;

    /**
     * The bar found in the inflated layout; all three constructors style it the same way, with a
     * maximum of 1000 steps.
     */
    private TikTokSeekBar mAudioProgress;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while it is set, setProgress
     * ignores player updates so they don't move the thumb under the finger.
     */
    private boolean mIsDragging ;
    //播放加载中
    private ProgressBar mLoading;

    /**
     * Backdrop behind the bar: shown in cases 1, 8 and 4, hidden in case 3.
     */
    private View mBackground;
    /**
     * Play icon; only case 4 shows it.
     */
    private View mPlay;
    //底部进度变化监听器
    private BackdropControlView.OnTikTokChangeListener mOnTikTokChangeListener;

    /**
     * Starts GONE until a play state shows it, inflates getLayoutId() into this view and styles
     * the bar; the other two constructors repeat these steps, so an edit here must be made in all
     * three.
     */
    public BackdropControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mLoading = findViewById(R.id.pb_progress_control_loading);
        mBackground = findViewById(R.id.v_progress_control_bg);
        mPlay = findViewById(R.id.iv_progress_control_play);
        mAudioProgress = findViewById(R.id.csb_progress_control_seekbar);
        mAudioProgress.setProgressBarHeight(PlayerUtils.dp2px(getContext(),2));
        mAudioProgress.setBottomHeight(26);
        mAudioProgress.setProgressBarColor(com.lanmeto.res.R.color.my_transparent_44ffffff);
        mAudioProgress.setTextBgColor(android.R.color.white);
        mAudioProgress.setTextColor(R.color.white);
        mAudioProgress.setTextSize(18);
        mAudioProgress.setMaxProgress(1000);
        // Routes the bar's own progress callback to seekToProgress.
        mAudioProgress.setProgressListener(this::seekToProgress);
        // On API level 22 (LOLLIPOP_MR1) and below, the bar's height is switched to WRAP_CONTENT
        // instead of the layout's value.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1)
            mAudioProgress.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BackdropControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mLoading = findViewById(R.id.pb_progress_control_loading);
        mBackground = findViewById(R.id.v_progress_control_bg);
        mPlay = findViewById(R.id.iv_progress_control_play);
        mAudioProgress = findViewById(R.id.csb_progress_control_seekbar);
        mAudioProgress.setProgressBarHeight(PlayerUtils.dp2px(getContext(),2));
        mAudioProgress.setBottomHeight(26);
        mAudioProgress.setProgressBarColor(com.lanmeto.res.R.color.my_transparent_44ffffff);
        mAudioProgress.setTextBgColor(android.R.color.white);
        mAudioProgress.setTextColor(R.color.white);
        mAudioProgress.setTextSize(18);
        mAudioProgress.setMaxProgress(1000);
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1)
            mAudioProgress.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        mAudioProgress.setProgressListener(this::seekToProgress);
    }

    public BackdropControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mLoading = findViewById(R.id.pb_progress_control_loading);
        mBackground = findViewById(R.id.v_progress_control_bg);
        mPlay = findViewById(R.id.iv_progress_control_play);
        mAudioProgress = findViewById(R.id.csb_progress_control_seekbar);
        mAudioProgress.setProgressBarHeight(PlayerUtils.dp2px(getContext(),2));
        mAudioProgress.setBottomHeight(26);
        mAudioProgress.setProgressBarColor(com.lanmeto.res.R.color.my_transparent_44ffffff);
        mAudioProgress.setTextBgColor(android.R.color.white);
        mAudioProgress.setTextColor(R.color.white);
        mAudioProgress.setTextSize(18);
        mAudioProgress.setMaxProgress(1000);
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1)
            mAudioProgress.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        mAudioProgress.setProgressListener(this::seekToProgress);
    }

    /**
     * A subclass may return another layout, but it must contain the four ids looked up in the
     * constructors, or the bar setup fails on a null view.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_progress_view;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress updates and the auto-hide timer keeps the bar still and on screen
        // while the user drags.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the thumb back to a time: with a duration of 60000, progress 250 and getMax() of
        // 1000, this gives 15000.
        long newPosition = (long) ((mControlWrapper.getDuration() * seekBar.getProgress()) / mAudioProgress.getMax());
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        // Restarts the updates and the auto-hide that onStartTrackingTouch stopped, then tells the
        // listener that a seek happened.
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
        if (null!=mOnTikTokChangeListener)
            mOnTikTokChangeListener.onProgressChange();
    }

    /**
     * The bar is a TikTokSeekBar, not a SeekBar, and reports only where a drag ended (0..1000).
     */
    private void seekToProgress(int progress) {
        // Same mapping as onStopTrackingTouch (progress 500 of 1000 on a duration of 60000 seeks
        // to 30000), but it leaves mIsDragging, progress updates and fade-out untouched.
        mControlWrapper.seekTo(mControlWrapper.getDuration() * progress / mAudioProgress.getMax());
        if (null!=mOnTikTokChangeListener)
            mOnTikTokChangeListener.onProgressChange();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Stored without a null check; later callbacks assume it is set.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each case sets root and child visibility for one player state number; numbers not listed
        // leave everything as it was.
        switch (playState) {
            // Only the root is hidden; children keep their last visibility until another state
            // sets them.
            case -1:
            case 2:
                setVisibility(GONE);
                break;
            case 3:
                //播放过程中不能操作seekbar
                mAudioProgress.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                mBackground.setVisibility(View.GONE);
                mPlay.setVisibility(View.GONE);
                //开始启动进度条
                setVisibility(VISIBLE);
                // Resumes progress updates, so setProgress keeps the hidden bar's position and
                // text current for when case 4 shows it.
                mControlWrapper.startProgress();
                break;
            // Only children change here; the root keeps whatever visibility the previous state
            // gave it, and mLoading is left as it was.
            case 4:
                //暂停时显示
                mAudioProgress.setVisibility(View.VISIBLE);
                mBackground.setVisibility(View.VISIBLE);
                mPlay.setVisibility(View.VISIBLE);
                break;
            // mPlay is hidden too, so the spinner and backdrop are the only children showing.
            case 1:
            case 8:
                //加载中，隐藏seekbar并显示加载
                mAudioProgress.setVisibility(View.GONE);
                mPlay.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                mBackground.setVisibility(View.VISIBLE);
                setVisibility(VISIBLE);

                break;
            // Hides the view and resets the bar to 0 with a zeroed label, so a restart doesn't
            // show the last position.
            case 0:
            case 5:
                setVisibility(GONE);
                mAudioProgress.progressText(0,"00:00" + " / " + "00:00",1000);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // Drops player updates during a drag, so the thumb follows the finger.
        if (mIsDragging) {
            return;
        }

        if (null!=mAudioProgress) {
            // A duration of 0 or less disables the bar and skips the division below.
            if (duration > 0) {
                mAudioProgress.setEnabled(true);
                // Scales the position to bar steps in floating point: position 15000 of 60000 with
                // getMax() 1000 gives 250. The time text and the raw duration go along with it.
                int pos = (int)((position * 1.0 / duration) *  mAudioProgress.getMax());
                mAudioProgress.progressText(pos,PlayerUtils.stringForTime(position) + " / " + PlayerUtils.stringForTime(duration),duration);
            } else {
                mAudioProgress.setEnabled(false);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Maps a lock to onVisibilityChanged(false) and an unlock to true; that method does
        // nothing in this class.
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * Fired after a user seek, from seekToProgress or onStopTrackingTouch.
     */
    public interface OnTikTokChangeListener {
        void onProgressChange();
    }

    public void setOnTikTokChangeListener(BackdropControlView.OnTikTokChangeListener onTikTokChangeListener) {
        mOnTikTokChangeListener = onTikTokChangeListener;
    }

    /**
     * Passes the listener to the bar itself, which reports its touch-down state through it.
     */
    public void setOnDownListener(TikTokSeekBar.OnDownListener onDownListener) {
        if (null!=mAudioProgress)
            mAudioProgress.setOnDownListener(onDownListener);
    }

    /**
     * Delegates the reset to the bar's resetDown; it does nothing if the layout had no bar.
     */
    public void resetProgress() {
        if (null!=mAudioProgress)
            mAudioProgress.resetDown();
    }

    public interface OnNetWarningChangeListener {
        void onShowNetWarning();
    }
}
