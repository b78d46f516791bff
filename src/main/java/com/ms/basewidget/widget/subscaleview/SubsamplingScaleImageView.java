/*
 * Holds one decoded bitmap and draws it through a scale and a translation. scale is view pixels
 * per source pixel, and vTranslate is where the source's top-left corner lands. setImage runs
 * decode on a worker thread and posts onImageLoaded back, which keeps the result only if no newer
 * load or recycle came in between. The first scale and position come from applyInitialState once
 * the view has a size. Gestures change scale through zoomAround and position through onScroll, and
 * each change ends in fitToBounds.
 */
package com.ms.basewidget.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * Shows a large picture that can be zoomed (pinch, double tap) and moved. The file is decoded off
 * the main thread, sampled down so its longer side stays within 4096 pixels; scales and centres
 * are given in the source picture's own pixels. The minimum scale follows minimumScaleType.
 */
public class SubsamplingScaleImageView extends View {

    /**
     * Values 1 to 4 are the range setMinimumScaleType accepts. START differs from CENTER_CROP only
     * in fitToBounds, where a short picture is pinned to the top.
     */
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    public static final int SCALE_TYPE_START = 4;

    private static final int MAX_BITMAP_SIDE = 4096;

    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private float maxScale = 2f;
    /**
     * Custom minimum scale. It is used only with SCALE_TYPE_CUSTOM and only when above 0, so the
     * -1 default falls back to centre inside.
     */
    private float minScale = -1f;

    private Bitmap bitmap;
    /** Source picture size, before sampling. */
    private int sWidth;
    private int sHeight;
    private int sampleSize = 1;

    /**
     * 0 means no initial scale has been applied yet. onSizeChanged relies on this, and recycle
     * resets to it.
     */
    private float scale;
    private final PointF vTranslate = new PointF();
    private ImageViewState pendingState;
    private boolean ready;
    /**
     * Raised by every setImage and recycle. A finished decode is applied only while this still
     * equals the value taken when its load started.
     */
    private int loadGeneration;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale. zoomAround then clamps the result.
                zoomAround(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!ready) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the picture with the finger.
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!ready) {
                    return false;
                }
                // For example, a minimum of 0.5 and a maximum of 2 give a midpoint of 1.25. At 0.5
                // a double tap zooms to 2, and at 1.5 or 2 it returns to 0.5.
                float target = scale < (minScale() + maxScale()) / 2f ? maxScale() : minScale();
                zoomAround(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setMinimumScaleType(int scaleType) {
        if (scaleType < SCALE_TYPE_CENTER_INSIDE || scaleType > SCALE_TYPE_START) {
            throw new IllegalArgumentException("Invalid scale type: " + scaleType);
        }
        minimumScaleType = scaleType;
        if (ready) {
            // A new type can raise the minimum, so the current scale is lifted to it but never
            // lowered.
            scale = Math.max(scale, minScale());
            fitToBounds();
            invalidate();
        }
    }

    public int getMinimumScaleType() {
        return minimumScaleType;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getScale() {
        return scale;
    }

    public boolean isReady() {
        return ready;
    }

    public void setImage(ImageSource imageSource) {
        setImage(imageSource, null);
    }

    /** Loads the picture; state, when given, sets the opening scale and centre. */
    public void setImage(ImageSource imageSource, ImageViewState state) {
        // recycle frees the old bitmap and bumps loadGeneration. The increment below then gives
        // this load its own number.
        recycle();
        pendingState = state;
        final int generation = ++loadGeneration;
        final Uri uri = imageSource.getUri();
        final Context context = getContext().getApplicationContext();
        // The state's orientation is applied while decoding, so the sizes reported back are
        // already rotated.
        final int orientation = state == null ? 0 : state.getOrientation();
        new Thread(() -> {
            Bitmap decoded = null;
            int[] size = new int[2];
            int[] sample = new int[1];
            try {
                decoded = decode(context, uri, orientation, size, sample);
            } catch (Exception e) {
                // A failed decode leaves the result null. onImageLoaded then does nothing, and the
                // view stays empty.
                e.printStackTrace();
            }
            final Bitmap result = decoded;
            post(() -> {
                // A newer setImage or a recycle happened meanwhile, so this bitmap is freed
                // instead of shown.
                if (generation != loadGeneration) {
                    if (result != null) {
                        result.recycle();
                    }
                    return;
                }
                onImageLoaded(result, size[0], size[1], sample[0]);
            });
        }, "SubsamplingScaleImageView").start();
    }

    private static Bitmap decode(Context context, Uri uri, int orientation, int[] size, int[] sample) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the size. It consumes the stream, so the second pass opens a
        // new one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sampleSize = 1;
        // Doubles until the longer side fits. A 10000 px side gives 10000, then 5000, then 2500 at
        // sample 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_BITMAP_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        // Sizes stay in full source pixels. When the bounds pass reported no size, it is rebuilt
        // from the decoded size times the sample.
        int width = bounds.outWidth > 0 ? bounds.outWidth : bitmap.getWidth() * sampleSize;
        int height = bounds.outHeight > 0 ? bounds.outHeight : bitmap.getHeight() * sampleSize;
        if (orientation % 360 != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
            // createBitmap can hand back its input unchanged, and that bitmap must not be
            // recycled.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
            // For 90 and 270 degrees the width and height swap, e.g. 4000 by 3000 becomes 3000 by
            // 4000.
            if (orientation % 180 != 0) {
                int t = width;
                width = height;
                height = t;
            }
        }
        size[0] = width;
        size[1] = height;
        sample[0] = sampleSize;
        return bitmap;
    }

    private void onImageLoaded(Bitmap result, int width, int height, int sample) {
        if (result == null) {
            return;
        }
        bitmap = result;
        sWidth = width;
        sHeight = height;
        sampleSize = sample;
        ready = true;
        // Before layout the view size is 0. The initial scale then waits for onSizeChanged, which
        // finds scale still 0.
        if (getWidth() > 0 && getHeight() > 0) {
            applyInitialState();
        }
        invalidate();
    }

    private void applyInitialState() {
        if (pendingState != null) {
            // The saved scale is clamped to the current minimum and maximum.
            scale = Math.max(minScale(), Math.min(pendingState.getScale(), maxScale()));
            PointF center = pendingState.getCenter();
            // Puts the saved source centre at the view centre. Centre (1000, 500), scale 0.5 and
            // an 800 by 600 view give (400 - 500, 300 - 250) = (-100, 50) before fitToBounds.
            vTranslate.set(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
            // Cleared so the saved state is applied only once.
            pendingState = null;
        } else {
            scale = minScale();
            vTranslate.set((getWidth() - sWidth * scale) / 2f, (getHeight() - sHeight * scale) / 2f);
        }
        fitToBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ready) {
            if (pendingState != null || scale == 0f) {
                applyInitialState();
            } else {
                // Otherwise the current zoom is kept, lifted only if the new size raises the
                // minimum.
                scale = Math.max(scale, minScale());
                fitToBounds();
            }
        }
    }

    private float minScale() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Until both a picture and a view size are known, the minimum is 1.
        if (sWidth == 0 || sHeight == 0 || vw <= 0 || vh <= 0) {
            return 1f;
        }
        // A 1000 by 500 view and a 4000 by 1000 source give inside = min(0.25, 0.5) = 0.25, while
        // crop and start give 0.5.
        float inside = Math.min(vw / (float) sWidth, vh / (float) sHeight);
        switch (minimumScaleType) {
            case SCALE_TYPE_CENTER_CROP:
            case SCALE_TYPE_START:
                return Math.max(vw / (float) sWidth, vh / (float) sHeight);
            case SCALE_TYPE_CUSTOM:
                return minScale > 0 ? minScale : inside;
            default:
                return inside;
        }
    }

    private float maxScale() {
        // The maximum is never below twice the minimum. A minimum of 1.5 lifts a maximum of 2 to
        // 3.
        return Math.max(maxScale, minScale() * 2f);
    }

    private void zoomAround(float newScale, float focusX, float focusY) {
        if (!ready) {
            return;
        }
        newScale = Math.max(minScale(), Math.min(newScale, maxScale()));
        // (sx, sy) is the source point under the focus, which stays under it after the change.
        // Focus 400, translate 0 and scale 1 going to 2 give sx 400 and a new translate of -400.
        float sx = (focusX - vTranslate.x) / scale;
        float sy = (focusY - vTranslate.y) / scale;
        scale = newScale;
        vTranslate.set(focusX - sx * scale, focusY - sy * scale);
        fitToBounds();
        invalidate();
    }

    /** Centres the picture on an axis where it is smaller than the view, and leaves no gap otherwise. */
    private void fitToBounds() {
        float scaledWidth = sWidth * scale;
        float scaledHeight = sHeight * scale;
        int vw = getWidth();
        int vh = getHeight();
        if (scaledWidth <= vw) {
            vTranslate.x = (vw - scaledWidth) / 2f;
        } else {
            // Clamps the translation to [vw - scaledWidth, 0], so no gap shows at either edge.
            vTranslate.x = Math.min(0f, Math.max(vTranslate.x, vw - scaledWidth));
        }
        if (scaledHeight <= vh) {
            // START pins a short picture to the top instead of centring it.
            vTranslate.y = minimumScaleType == SCALE_TYPE_START ? 0f : (vh - scaledHeight) / 2f;
        } else {
            vTranslate.y = Math.min(0f, Math.max(vTranslate.y, vh - scaledHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The bitmap holds the source sampled down by sampleSize, so it is drawn that much larger.
        float bitmapScale = scale * sWidth / (float) bitmap.getWidth();
        // For example, scale 0.25 with a 10000 px wide source decoded at sample 4 to 2500 px gives
        // a bitmap scale of 1.
        matrix.reset();
        matrix.postScale(bitmapScale, bitmapScale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // handled is combined after the call, so the gesture detector always sees the event, even
        // when the scale detector handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // The 0.001 margin keeps float noise at the minimum scale from counting as zoomed in.
        if (ready && scale > minScale() + 0.001f && getParent() != null) {
            // While zoomed in, the pager around must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Drops the picture; the view shows nothing until setImage is called again. */
    public void recycle() {
        // With ready false, drawing and gestures stop until a new load finishes.
        ready = false;
        loadGeneration++;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // scale 0 makes the next load or size change apply the initial state.
        scale = 0f;
        sWidth = 0;
        sHeight = 0;
    }
}
