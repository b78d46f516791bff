/*
 * Clips the image to a rounded rectangle whose four corner radii come from XML attributes or the
 * setters, and can paint a solid background inside that shape before the image. The constructor
 * reads every attribute once into fields. onDraw recomputes the radii from those fields on each
 * pass, clips the canvas, fills the background and then lets the image view draw. The setters
 * change fields without redrawing, so call updaterView afterwards.
 */
package com.ms.basewidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ms.basewidget.R;

public class RoundCornerImageView extends AppCompatImageView {
    Context context;
    private boolean all_corners;
    private boolean left_bottom_corners;
    private boolean left_top_corners;
    private boolean right_bottom_corners;
    /**
     * 右上角
     */
    private boolean right_top_corners;
    /**
     * Shared radius in pixels, used by any enabled corner whose own size is 0.
     */
    private int corners_size;

    /**
     * Per-corner radius in pixels; 0 means fall back to corners_size.
     */
    private int left_bottom_corners_size;
    private int left_top_corners_size;
    private int right_bottom_corners_size;
    private int right_top_corners_size;
    /*背景颜色*/
    private int mCircleBackgroundColor = 0;
    /**
     * Only configured when the background colour attribute is present; otherwise it is never drawn
     * with.
     */
    private final Paint mCircleBackgroundPaint = new Paint();

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        this.corners_size = array.getDimensionPixelSize(R.styleable.RoundCornerImageView_corners_size, 0);
        this.left_bottom_corners_size = array.getDimensionPixelSize(R.styleable.RoundCornerImageView_left_bottom_corners_size, 0);
        this.left_top_corners_size = array.getDimensionPixelSize(R.styleable.RoundCornerImageView_left_top_corners_size, 0);
        this.right_bottom_corners_size = array.getDimensionPixelSize(R.styleable.RoundCornerImageView_right_bottom_corners_size, 0);
        this.right_top_corners_size = array.getDimensionPixelSize(R.styleable.RoundCornerImageView_right_top_corners_size, 0);
        this.all_corners = array.getBoolean(R.styleable.RoundCornerImageView_all_corners, false);
        this.left_bottom_corners = array.getBoolean(R.styleable.RoundCornerImageView_left_bottom_corners, false);
        this.left_top_corners = array.getBoolean(R.styleable.RoundCornerImageView_left_top_corners, false);
        this.right_bottom_corners = array.getBoolean(R.styleable.RoundCornerImageView_right_bottom_corners, false);
        this.right_top_corners = array.getBoolean(R.styleable.RoundCornerImageView_right_top_corners, false);

        // Without this attribute mCircleBackgroundColor stays 0, which equals Color.TRANSPARENT,
        // so onDraw skips the fill; an explicit transparent value is skipped the same way.
        if (array.hasValue(R.styleable.RoundCornerImageView_round_corner_background_color)) {
            mCircleBackgroundColor = array.getColor(R.styleable.RoundCornerImageView_round_corner_background_color, Color.TRANSPARENT);
            mCircleBackgroundPaint.setStyle(Paint.Style.FILL);
            mCircleBackgroundPaint.setAntiAlias(true);
            mCircleBackgroundPaint.setColor(mCircleBackgroundColor);
        }
        // Every value is already copied into fields, so the TypedArray can be handed back here.
        array.recycle();

    }
    //四角加圆角

    /**
     * @param all_corners 是否设置四个角是圆角
     */
    public RoundCornerImageView setAllCorners(boolean all_corners) {
        // Returns this so calls can be chained; no redraw is requested, so follow with
        // updaterView.
        this.all_corners = all_corners;
        return this;
    }

    /**
     * @param corners_size 圆角大小
     */
    public RoundCornerImageView setCornersSize(int corners_size) {
        this.corners_size = corners_size;
        return this;
    }

    /**
     * Requests a redraw so that values from the setters take effect.
     */
    public void updaterView() {
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();//需要绘制成圆角的路径
        // 切割原图为指定宽高
        int w = this.getWidth();
        int h = this.getHeight();


        int topLeftRadius = 0;
        int topRightRadius = 0;
        int bottomRightRadius = 0;
        int bottomLeftRadius = 0;

        // A corner is rounded if all_corners or its own flag is set; its radius is its own size
        // unless that is 0. Example: corners_size 16, left_bottom_corners_size 0 gives 16,
        // right_top_corners_size 8 gives 8. A corner that is not enabled stays square even if it
        // has a size.
        if (all_corners || left_bottom_corners) {

            bottomLeftRadius = left_bottom_corners_size == 0 ? corners_size : left_bottom_corners_size;
        }
        if (all_corners || left_top_corners) {

            topLeftRadius = left_top_corners_size == 0 ? corners_size : left_top_corners_size;
        }
        if (all_corners || right_bottom_corners) {

            bottomRightRadius = right_bottom_corners_size == 0 ? corners_size : right_bottom_corners_size;
        }
        if (all_corners || right_top_corners) {

            topRightRadius = right_top_corners_size == 0 ? corners_size : right_top_corners_size;
        }

        // Adds anti-alias and bitmap filtering to every paint used on this canvas, smoothing the
        // image and background drawn inside the clip.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; equal x and y give circular corners.
        path.addRoundRect(new RectF(0, 0, w, h),
                new float[]{
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius}, Path.Direction.CCW);
        // The clip has to be in place before the fill and super.onDraw so both are confined to the
        // rounded shape.
        canvas.clipPath(path);
        if (mCircleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawRect(new RectF(0, 0, w, h), mCircleBackgroundPaint);
        }
        // The image is drawn last, on top of the background fill.
        super.onDraw(canvas);


    }

}
