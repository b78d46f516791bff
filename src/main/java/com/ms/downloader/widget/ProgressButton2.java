/*
 * Text view that paints a dark rounded background with a blue fill from the left covering
 * mProgress percent of its width, then draws its text on top. onDraw draws into an offscreen
 * layer, uses SRC_IN so the fill keeps the rounded corners, and composites the layer before the
 * text. setProgress and reset change the value and request a redraw.
 */
package com.ms.downloader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class ProgressButton2 extends AppCompatTextView {
    int mProgress = 0;
    Paint mPaint = new Paint();
    /**
     * Corner radius in pixels, used for both x and y.
     */
    int corner = 60;
    int saveLayer;

    public ProgressButton2(Context context) {
        super(context);
    }

    public ProgressButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(Color.parseColor("#333333"));
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The offscreen layer makes SRC_IN compare only against the rounded rectangle drawn here,
        // not against pixels already on the view's canvas.
        saveLayer = canvas.saveLayer(rectF, mPaint);
        canvas.drawRoundRect(rectF, corner, corner, mPaint);

        Log.e("progressButton", "width=" + getWidth() + "/height=" + getHeight());

        mPaint.setColor(Color.parseColor("#FF0174FF"));
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Integer arithmetic on width times progress: width 300 at progress 40 gives a fill 120
        // pixels wide.
        RectF rectF1 = new RectF(0, 0, getWidth() * mProgress / 100, getHeight());
        // With SRC_IN, blue replaces pixels only where the rounded rectangle exists, so the fill
        // is clipped to its corners.
        canvas.drawRect(rectF1, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The paint is kept between draws, so the mode is cleared before the next pass draws the
        // plain background.
        mPaint.setXfermode(null);
        // Composites the layer onto the view's canvas.
        canvas.restoreToCount(saveLayer);

        // Text is drawn after the layer so it stays visible over both colours.
        super.onDraw(canvas);

    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#FF0174FF"));
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        RectF rectF2 = new RectF(0, 0, getWidth() * mProgress / 100, getHeight());
        canvas.drawRect(rectF2, mPaint);
        mPaint.setXfermode(null);
        canvas.restoreToCount(saveLayer);

    }

    public void drawBackGround(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#333333"));
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        saveLayer = canvas.saveLayer(rectF, mPaint);
        canvas.drawRect(rectF, mPaint);
    }


    public int getProgress() {
        return mProgress;
    }

    /**
     * The value is read as a percentage of the width; the redraw shows it at once.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    private int mMaxProgress = 100;

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public void setMaxProgress(int progress) {
        mMaxProgress = progress;
    }

    public void reset() {
        // 100 fills the whole width with the progress colour.
        mProgress = 100;
        invalidate();
    }

}
