/*
 * Drives a fling on a WheelView, one deceleration step per run while scheduled repeatedly. The
 * first run clamps the starting velocity to ±2000. Each later run shifts total scroll by
 * velocity/100, moves velocity 20 toward zero and posts an invalidate. Once |velocity| is at most
 * 20 it cancels further runs and posts the fling-end message, and non-looping wheels snap to their
 * first or last item at the edges.
 */
package com.synoro.timepicker.timer;

import com.synoro.timepicker.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    /**
     * Integer.MAX_VALUE marks that the first run has not set the velocity yet.
     */
    private float mCurrentVelocityY = Integer.MAX_VALUE;

    public InertiaTimerTask(WheelView wheelView, float initialVelocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = initialVelocityY;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // For example 3500 becomes 2000 and -3500 becomes -2000, while 800 passes through
            // unchanged.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0.0F
                && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_FLING_END);
            return;
        }
        // For example a velocity of 2000 moves 20 pixels this run; positive velocity lowers total
        // scroll.
        int i = (int) (mCurrentVelocityY / 100F);

        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - i);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // Bounds are total scroll values of the first and last items relative to the initial
            // position; with initPosition 3, 10 items and height 50, top is -150 and bottom is
            // 300.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = mWheelView.getTotalScrollY() + i;
            else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = mWheelView.getTotalScrollY() + i;
            if (mWheelView.getTotalScrollY() <= top) {
                // Velocity 40 drops to 20 below in this same run, so the next run ends the fling
                // right at the edge.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
