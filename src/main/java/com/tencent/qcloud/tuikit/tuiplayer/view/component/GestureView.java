/*
 * Shows a centered overlay that reports gesture feedback (seek position, brightness or volume)
 * over the player. Playback state controls the whole view: it appears only when the state becomes
 * PLAY_BEGIN and hides for any other state. A slide gesture brackets the updates: onStartSlide
 * makes the center panel fully opaque, the change callbacks then set its icon, text and progress
 * bar, and onStopSlide fades it out and hides it. The player, progress and clear-screen callbacks
 * do nothing.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.liteav.demo.common.constants.PlayState;
import com.tencent.qcloud.tuikit.tuiplayer.R;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.BaseContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.IGestureComponent;
import com.tencent.qcloud.tuikit.tuiplayer.model.base.ITUIPlayer;
import com.tencent.qcloud.tuikit.tuiplayer.model.utils.TimeUtils;

public class GestureView extends BaseContainerView implements IGestureComponent {

    private ImageView mIcon;
    private ProgressBar mProgressPercent;
    private TextView mTextPercent;
    private LinearLayout mCenterContainer;

    /**
     * Both constructors start hidden until PLAY_BEGIN arrives and inflate the layout attached to
     * this view, so any change to one constructor must be mirrored in the other.
     */
    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(
                R.layout.tuiplayer_layout_gesture_control_view, this, true);
        mIcon = (ImageView) findViewById(R.id.iv_icon);
        mProgressPercent = (ProgressBar) findViewById(R.id.pro_percent);
        mTextPercent = (TextView) findViewById(R.id.tv_percent);
        mCenterContainer = (LinearLayout) findViewById(R.id.center_container);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(
                R.layout.tuiplayer_layout_gesture_control_view, this, true);
        mIcon = (ImageView) findViewById(R.id.iv_icon);
        mProgressPercent = (ProgressBar) findViewById(R.id.pro_percent);
        mTextPercent = (TextView) findViewById(R.id.tv_percent);
        mCenterContainer = (LinearLayout) findViewById(R.id.center_container);
    }

    @Override
    public void attach(ITUIPlayer player) {

    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    public void onPlayProgress(long time, long duration, long playable) {

    }

    @Override
    public void onPlayStateChanged(PlayState newState) {
        // Any state other than PLAY_BEGIN hides the overlay, so feedback is shown only while that
        // state holds.
        if (newState == PlayState.PLAY_BEGIN) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int newState) {

    }

    @Override
    public void onClearScreenScrolling(float distance, int orientation) {

    }

    @Override
    public void onClearScreenStop(boolean isClose, boolean isExitClear) {

    }

    @Override
    public void onStartSlide() {
        // The listener is cleared before cancel because cancelling a running fade-out still fires
        // its end callback, which would set the panel GONE just after a new slide began; alpha is
        // reset because a cancelled fade can leave it partly transparent.
        mCenterContainer.animate().setListener(null).cancel();
        mCenterContainer.setVisibility(VISIBLE);
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades over 300 ms and only then sets GONE, so a new onStartSlide during the fade can
        // cancel it and keep the panel shown.
        mCenterContainer.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mCenterContainer.setVisibility(GONE);
                    }
                })
                .start();
    }

    @Override
    public void onPositionChange(int position, int duration, int totalDuration) {
        // Seeking shows only the time text, so the percentage bar left by a brightness or volume
        // change is hidden.
        mProgressPercent.setVisibility(View.GONE);
        // The icon depends on comparing the first argument with the second: 90 against 60 shows
        // fast-forward, while 60 against 60 or less shows rewind.
        if (position > duration) {
            mIcon.setImageResource(R.drawable.tuiplayer_ic_action_fast_forward);
        } else {
            mIcon.setImageResource(R.drawable.tuiplayer_ic_action_fast_rewind);
        }
        // The text reads as the formatted position over the formatted total duration.
        mTextPercent.setText(String.format("%s/%s", TimeUtils.formattedTime(position),
                TimeUtils.formattedTime(totalDuration)));
    }

    @Override
    public void onBrightnessChange(int percent) {
        // The same percent drives the label and the bar; the bar's range comes from the layout.
        mProgressPercent.setVisibility(View.VISIBLE);
        mIcon.setImageResource(R.drawable.tuiplayer_ic_action_brightness);
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        mProgressPercent.setVisibility(View.VISIBLE);
        // Zero or any negative value shows the muted icon.
        if (percent <= 0) {
            mIcon.setImageResource(R.drawable.tuiplayer_ic_action_volume_off);
        } else {
            mIcon.setImageResource(R.drawable.tuiplayer_ic_action_volume_up);
        }
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }
}
