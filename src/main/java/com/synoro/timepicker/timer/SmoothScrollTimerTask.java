package com.synoro.timepicker.timer;

import com.synoro.timepicker.view.WheelView;

import java.util.TimerTask;

/**
 * Moves the wheel by a fixed offset in shrinking steps (a tenth of what is left each run), then
 * sends message 3000: the wheel has settled on an item.
 */
public final class SmoothScrollTimerTask extends TimerTask {
    private final WheelView mWheelView;
    private int mLeft;

    public SmoothScrollTimerTask(WheelView wheelView, int offset) {
        this.mWheelView = wheelView;
        this.mLeft = offset;
    }

    @Override
    public final void run() {
        if (Math.abs(mLeft) <= 1) {
            mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() + mLeft);
            mLeft = 0;
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SELECTED);
            return;
        }
        int step = (int) (mLeft * 0.1F);
        if (step == 0) {
            step = mLeft < 0 ? -1 : 1;
        }
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() + step);
        mLeft -= step;
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
