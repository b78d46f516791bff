/*
 * Turns raw touches on the controller view into player actions through an Android GestureDetector
 * built in initView. onTouchEvent feeds each event to the detector. Its callbacks toggle the
 * controls on a single tap and toggle play on a double tap. On a first mostly horizontal scroll
 * they start a slide, and each later scroll step computes a target position and reports it to
 * every IGestureComponent. The seek itself is deferred: the target is kept in mSeekPosition and
 * sent to the player only when the finger lifts or the gesture is cancelled. Slide steps are
 * refused unless gesturesEnabled() holds for the current lock, screen mode and play state.
 */
package com.synoro.player.lib_video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synoro.player.lib_video.player.VideoView;

/**
 * A controller that follows touches: a tap shows or hides the controls, a double tap plays or
 * pauses, a horizontal slide seeks (shown by the gesture components while sliding). In the normal
 * (not full screen) player the gestures work only when enabled in normal.
 */
public abstract class GestureVideoController extends BaseVideoController implements
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Created in initView, and onTouchEvent uses it without a check, so touches must not arrive
     * before initView has run.
     */
    private GestureDetector mGestureDetector;
    /**
     * Allows slides in the normal player; it defaults to false, so slides then work only in full
     * screen.
     */
    private boolean mEnableInNormal;
    /**
     * When false, gesturesEnabled() fails in every mode, so no slide can start.
     */
    private boolean mCanChangePosition = true;
    /**
     * True from the start of a horizontal slide until stopSlide(); it lets onTouchEvent finish the
     * slide on up or cancel.
     */
    private boolean mIsSliding;
    /**
     * Set on each down, so the first scroll of a gesture decides its direction once.
     */
    private boolean mFirstTouch;
    /**
     * The direction chosen on the first scroll, with true meaning horizontal. Later scrolls of the
     * same gesture keep seeking even if they turn vertical.
     */
    private boolean mChangePosition;
    /**
     * The slide target in milliseconds, or -1 when there is nothing to apply.
     */
    private int mSeekPosition = -1;

    public GestureVideoController(@NonNull Context context) {
        super(context);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), this);
    }

    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    /**
     * Off for a live source, which has no position to slide to, in full screen as well.
     */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    /**
     * Checked on every scroll step. If the state changes mid-slide, for example to completed,
     * later steps return false but the slide stays open until up or cancel applies the last
     * target.
     */
    private boolean gesturesEnabled() {
        return mControlWrapper != null && mCanChangePosition && !isLocked()
                && (mControlWrapper.isFullScreen() || mEnableInNormal)
                && mCurrentPlayState != VideoView.STATE_ERROR
                && mCurrentPlayState != VideoView.STATE_IDLE
                && mCurrentPlayState != VideoView.STATE_PREPARING
                && mCurrentPlayState != VideoView.STATE_START_ABORT
                && mCurrentPlayState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, including up and cancel, before the slide is
        // finished here.
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Up or cancel during a slide ends it and consumes the event. A cancel also applies the
        // pending seek, because stopSlide does not tell the two apart.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mIsSliding) {
            stopSlide();
            return true;
        }
        // Otherwise the event counts as handled if either the detector or the base view consumed
        // it.
        return handled || super.onTouchEvent(event);
    }

    /**
     * Notifies the gesture components first, then applies the pending seek once and clears it, so
     * a second stop without a new slide seeks nothing.
     */
    private void stopSlide() {
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStopSlide();
            }
        }
        if (mSeekPosition >= 0) {
            mControlWrapper.seekFromUser(mSeekPosition);
            mSeekPosition = -1;
        }
        mIsSliding = false;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // Returning true makes the detector report the down as handled, so onTouchEvent returns
        // true and the view receives the rest of the gesture.
        mFirstTouch = true;
        mChangePosition = false;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        // Outside a playback state, a tap is consumed without effect.
        if (isInPlaybackState()) {
            mControlWrapper.toggleShowState();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        // A locked controller ignores double taps, while single taps still show or hide the
        // controls.
        if (!isLocked() && isInPlaybackState()) {
            mControlWrapper.togglePlay();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        // e1 can be null when the detector has no down event; in that case, or when gestures are
        // disabled, the scroll is left unhandled.
        if (e1 == null || !gesturesEnabled()) return false;
        // Deltas are measured from the down point rather than from the previous step, so each step
        // carries the total drag; dragging right makes deltaX negative.
        float deltaX = e1.getX() - e2.getX();
        float deltaY = e1.getY() - e2.getY();
        if (mFirstTouch) {
            // Ties count as horizontal, so equal distances start a slide.
            mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
            if (mChangePosition) {
                for (IControlComponent component : mControlComponents.keySet()) {
                    if (component instanceof IGestureComponent) {
                        ((IGestureComponent) component).onStartSlide();
                    }
                }
                mIsSliding = true;
            }
            mFirstTouch = false;
        }
        if (mChangePosition) {
            slideToChangePosition(deltaX);
        }
        return true;
    }

    /**
     * A slide across the whole width moves by two minutes.
     */
    protected void slideToChangePosition(float deltaX) {
        // Kept at least 1, so an unmeasured view with width 0 cannot cause a division by zero.
        int width = Math.max(getMeasuredWidth(), 1);
        int duration = (int) mControlWrapper.getDuration();
        int currentPosition = (int) mControlWrapper.getCurrentPosition();
        // For example, with a width of 1080, a 540 px drag to the right gives deltaX -540, and
        // 540/1080*120000 adds 60000 ms, one minute forward. The current position is read fresh at
        // each step, so the total drag is added to wherever playback is now.
        int position = (int) (-deltaX / width * 120000 + currentPosition);
        // Clamped to 0..duration; a duration of 0 or less always gives 0.
        position = Math.max(0, Math.min(position, duration));
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onPositionChange(position, currentPosition, duration);
            }
        }
        // Only stored here; stopSlide sends it to the player.
        mSeekPosition = position;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
