/*
 * Draws a circular progress indicator over a text view. Each draw pass reads the view's current
 * size, derives the ring geometry, then paints a grey full ring, a progress arc over it and an
 * optional centered label. Progress is a percentage where 100 fills the whole circle. The setters
 * only store a value and invalidate, so all painting happens in onDraw.
 */
package com.ms.downloader.widget.pic_download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ProgressButton3 extends AppCompatTextView {
    int c_ring = Color.parseColor("#C4C4C4");
    int c_progress = Color.parseColor("#ffffff");
    int c_inner = Color.parseColor("#ffffff");
    int c_text = Color.parseColor("#333333");

    int width = 0;
    int height = 0;

    int ringWidth = 2;//环的宽度
    private int mMaxProgress; //最大进度
    private int mRadius = 0; //环的半径
    private int mCenter = 0; //圆心坐标
    private int mTextSize = 20; //文本大小
    private int mStartAngle = -90;  //开始角度
    private float mProgress = 0; //进度

    private String mText = "";

    Paint mPaint = new Paint();
    Paint mTextPaint = new Paint();

    public ProgressButton3(Context context) {
        this(context, null);
    }

    public ProgressButton3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the raw default of 2 with 2 dp converted to pixels, so the stroke scales with
        // screen density.
        setRingWidth(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // initData must run before the ring and arc are drawn, because it sets the stroke width
        // and style on the paint both of them share.
        initData();
        drawRing(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(c_text);
        mTextPaint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Offset from the vertical center to the baseline that centers the font's full
        // top-to-bottom box. With top -20 and bottom 5 it is 25 / 2 - 5 = 7.5, so the box spans
        // 12.5 px above and below mCenter.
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
        RectF oval = new RectF(0 + (ringWidth) / 2, 0 + (ringWidth) / 2, width - ringWidth / 2, height - ringWidth / 2);
        // The sweep is progress times 3.6 degrees, starting at -90 so the arc grows clockwise from
        // the top; 25 gives a quarter ring.
        canvas.drawArc(oval, mStartAngle, mProgress * 360.0f / 100, false, mPaint);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void updateProgress(float progress) {
        setProgress(progress);
        invalidate();
    }

    /**
     * Takes dp and stores pixels; an int argument selects this overload rather than TextView's
     * float setTextSize.
     */
    public void setTextSize(int size) {
        mTextSize = dip2px(size);
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = dip2px(ringWidth);
        invalidate();
    }

    public void show() {
        invalidate();
    }

    public void test() {
        // Demo loop that raises progress by one every second and shows it as text ("1.0%", since
        // the value is a float), rescheduling itself until it reaches 100.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress++;
                setText(mProgress + "%");
                setProgress(mProgress);
                if (mProgress < 100) {
                    test();
                }
            }
        }, 1000);

    }

    private void initData() {
        mCenter = width / 2;
        // The radius is inset by half the stroke on each side so the centered stroke stays inside
        // the view; a 100 px width with a 6 px ring gives 47.
        mRadius = (width - ringWidth) / 2;

        mPaint.setStrokeWidth(ringWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; 2 dp at density 2.75 gives 5.5
        // + 0.5, which is 6.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setMaxProgress(int mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }

    public void reset() {
        mProgress = 100;
        invalidate();
    }
}
