/*
 * Draws a circular progress indicator: a grey ring, a blue arc over it for the percentage, and a
 * line of text centered in the middle. Every draw recomputes size and center from the current
 * width, so the chained setters only store values and need show or updateProgress to trigger a
 * redraw. Sizes passed to the setters are in dp and are converted with dip2px.
 */
package com.ms.basewidget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressCircle extends View {
    int c_ring = Color.parseColor("#E1E1E1");

    int c_progress = Color.parseColor("#296AFF");

    int c_inner = Color.parseColor("#ffffff");

    int c_text = Color.parseColor("#333333");

    int width = 0;
    int height = 0;

    public ProgressCircle(Context context) {
        super(context);
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    static final int RING_WIDTH = 16;
    /**
     * Field initializers run after the View constructor, so getContext is available here; 16 dp at
     * density 3 gives 48 px.
     */
    int mRingWidth = dip2px(RING_WIDTH);
    private int mRadius = 0;
    private int mCenter = 0;
    /**
     * Used as raw pixels until setTextSize replaces it with a converted dp value.
     */
    private int mTextSize = 20;
    private int mStartAngle = -120;
    private float mProgress = 0;
    private String mText = "我是基准线居中的文本";
    Paint mPaint = new Paint();
    Paint mTextPaint = new Paint();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on each draw, so a size change or a new ring width takes effect without extra
        // hooks.
        initData();
        drawRing(canvas); // 画环
        drawProgress(canvas); // 画进度
        drawText(canvas); // 画字
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(c_text);
        mTextPaint.setAntiAlias(true);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Offset from the center line to the baseline that vertically centers the glyph box; top
        // -20 and bottom 5 give 12.5 - 5 = 7.5.
        float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(mText, mCenter, mCenter + baseline, mTextPaint);
    }

    private void drawRing(Canvas canvas) {
        mPaint.setColor(c_ring);
        canvas.drawCircle(mCenter, mCenter, mRadius, mPaint);
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(c_progress);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Inset by half the ring width so the arc runs along the ring's centerline, with the
        // stroke style and width taken from initData.
        RectF oval = new RectF(0 + mRingWidth / 2,
                0 + mRingWidth /2,
                width - mRingWidth / 2,
                height - mRingWidth / 2);
        // Angles run clockwise from three o'clock, so progress 25 sweeps 90 degrees starting at
        // -120.
        canvas.drawArc(oval, mStartAngle, mProgress * 360 / 100, false, mPaint);

    }

    public ProgressCircle setProgress(float progress) {
        this.mProgress = progress;
        return this;
    }

    public void updateProgress(float progress) {
        setProgress(progress);
        invalidate();
    }

    public ProgressCircle setTextSize(int textSize) {
        this.mTextSize = dip2px(textSize);
        return this;
    }

    public ProgressCircle setTextColor(int color) {
        this.c_text = color;
        return this;
    }

    public ProgressCircle setText(String text) {
        this.mText = text;
        return this;
    }

    public ProgressCircle setRingWidth(int ringWidth) {
        this.mRingWidth = dip2px(ringWidth);
        return this;
    }

    public void show() {
        invalidate();
    }

    public void test() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Counts up once per second until 100, and the label reads as a float, such as
                // 1.0%.
                mProgress = mProgress + 1;
                ProgressCircle.this.setText(mProgress + "%");
                ProgressCircle.this.updateProgress(mProgress);
                if (mProgress < 100) test();
            }
        }, 1000);
    }

    private void initData() {
        width = this.getWidth();
        height = this.getHeight();
        this.mCenter = width / 2;
        // Keeps the stroke's outer edge on the view edge: width 200 and ring 48 give radius 76, so
        // the stroke spans 52 to 100 from the center.
        this.mRadius = (width - this.mRingWidth)/ 2;

        mPaint.setStrokeWidth(this.mRingWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

    }

    public int dip2px(float dpValue){
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, plus 0.5 gives 14.25, which
        // truncates to 14.
        return (int) (dpValue * scale + 0.5f);
    }
}
