/*
 * Keeps a drawable under a centered crop frame, zooms it with a pinch and pans it with one finger
 * while keeping the frame covered, then cuts out the framed part and writes it to a file.
 * resetMatrix builds the frame rectangle and a starting matrix whenever the view size, the
 * drawable or the frame size changes. zoom and move then post their changes onto that same mMatrix
 * and finish in keepFrameCovered, which pushes the picture back and applies the matrix.
 * mMatrixReady blocks gestures and cropping until a matrix exists. Saving crops on the calling
 * thread, writes the file on a worker thread and reports through the main-thread handler, and
 * mSaving drops further saves while one is running.
 */
package com.synoro.choose.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows a picture under a crop frame (a circle or a rectangle) in the middle of the view. The
 * picture is moved with one finger and zoomed with two, always covering the frame; the part under
 * the frame is saved to a file.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * Default frame side in dp. The constructor turns it into pixels, so 250 dp at density 2 gives
     * a 500 px square.
     */
    private static final int DEFAULT_FOCUS_DP = 250;
    /**
     * Zoom ceiling as a multiple of minScale, not of the picture's own size: with minScale 0.5 the
     * scale may reach 2.
     */
    private static final float MAX_SCALE = 4f;

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth;
    private int mFocusHeight;
    /**
     * Frame in view pixels, set by resetMatrix. It stays empty until the view has a size, and
     * while it is empty onDraw skips the mask.
     */
    private final RectF mFocusRect = new RectF();
    /**
     * resetMatrix resets this path and onDraw rebuilds it on every draw.
     */
    private final Path mFocusPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array that currentScale fills from the matrix.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last pointer position in view pixels; the next one-finger move delta is measured from it.
     */
    private float mLastX;
    private float mLastY;
    /**
     * True only after resetMatrix has laid out a drawable in a view with a nonzero size. Until
     * then zoom and move do nothing and cropBitmap returns null.
     */
    private boolean mMatrixReady;
    /**
     * Set while a save thread runs; it is cleared on the main thread just before the listener
     * hears the result.
     */
    private boolean mSaving;
    @Nullable
    private OnBitmapSaveCompleteListener mListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Frame side in pixels, truncated to an int; the frame is a square by default.
        int defaultFocus = (int) (DEFAULT_FOCUS_DP * context.getResources().getDisplayMetrics().density);
        mFocusWidth = defaultFocus;
        mFocusHeight = defaultFocus;
        mMaskPaint.setColor(0xAF000000);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border is one dp thick.
        mBorderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // With the MATRIX scale type the view draws the drawable through setImageMatrix, and all
        // positioning here depends on that.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale step arrives as a factor relative to the previous event and is
                // applied around the fingers' focal point.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setFocusStyle(Style style) {
        // Null falls back to a rectangle. Only the drawing and the save format depend on the
        // style, so the matrix is not reset here.
        mStyle = style == null ? Style.RECTANGLE : style;
        invalidate();
    }

    public Style getFocusStyle() {
        return mStyle;
    }

    /** A width of 0 or less keeps the default frame width. */
    public void setFocusWidth(int width) {
        if (width > 0) {
            mFocusWidth = width;
            // A new frame size changes the minimum scale, so the picture is laid out again from
            // the fitted start and the user's pan and zoom are lost.
            resetMatrix();
        }
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    /** A height of 0 or less keeps the default frame height. */
    public void setFocusHeight(int height) {
        if (height > 0) {
            mFocusHeight = height;
            resetMatrix();
        }
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    public void setOnBitmapSaveCompleteListener(@Nullable OnBitmapSaveCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new picture starts from the fitted layout.
        resetMatrix();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    /** The bitmap turned by degree clockwise; the same bitmap when degree is 0. */
    public Bitmap rotate(Bitmap bitmap, int degree) {
        // Any multiple of 360, negative ones included, returns the same instance rather than a
        // copy.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the turned pixels; for 90 or 270 degrees the result has its width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size means a new centered frame and a newly fitted picture.
        resetMatrix();
    }

    private void resetMatrix() {
        // Cleared first, so any early return below leaves gestures and cropping disabled.
        mMatrixReady = false;
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before layout there is nothing to fit; onSizeChanged calls this again once the view has
        // a size.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // The frame is clipped to the view. A 500 px frame in a 400 x 800 view becomes 400 x 500
        // and sits at left 0, top 150.
        float focusWidth = Math.min(mFocusWidth, viewWidth);
        float focusHeight = Math.min(mFocusHeight, viewHeight);
        float left = (viewWidth - focusWidth) / 2f;
        float top = (viewHeight - focusHeight) / 2f;
        mFocusRect.set(left, top, left + focusWidth, top + focusHeight);
        mFocusPath.reset();
        // Without a drawable of known size the frame is still drawn, but the matrix stays unready.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            invalidate();
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Fit the picture in the view, but never smaller than the frame.
        float scale = Math.max(Math.min(viewWidth / dw, viewHeight / dh), minScale());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        // Centers the scaled picture on the view, and so on the frame. With scale 1.0 this gives
        // tx = (400 - 1000) / 2 = -300 and ty = (800 - 500) / 2 = 150.
        mMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
        setImageMatrix(mMatrix);
        mMatrixReady = true;
        invalidate();
    }

    private float minScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        // Smallest uniform scale at which the picture covers the frame on both axes. The larger
        // ratio wins, so the picture's short side still fills the frame.
        return Math.max(mFocusRect.width() / drawable.getIntrinsicWidth(),
                mFocusRect.height() / drawable.getIntrinsicHeight());
    }

    private float currentScale() {
        mMatrix.getValues(mValues);
        // Only uniform scales and translations are posted, so the X entry stands for both axes.
        return mValues[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float px, float py) {
        if (!mMatrixReady) {
            return;
        }
        float scale = currentScale();
        // The requested scale is clamped to [minScale, minScale * MAX_SCALE] and only its ratio to
        // the current scale is posted. With current 3.8, min 1 and factor 1.2, target is 4 and
        // applied is 4 / 3.8 ≈ 1.053.
        float target = Math.max(minScale(), Math.min(scale * factor, minScale() * MAX_SCALE));
        float applied = target / scale;
        mMatrix.postScale(applied, applied, px, py);
        // Zooming out around a point near an edge can open a gap over the frame, which is closed
        // here.
        keepFrameCovered();
    }

    private void move(float dx, float dy) {
        if (!mMatrixReady) {
            return;
        }
        mMatrix.postTranslate(dx, dy);
        keepFrameCovered();
    }

    /** Moves the picture back so it covers the whole frame. */
    private void keepFrameCovered() {
        // Picture bounds in view pixels under the current matrix.
        RectF image = imageRect();
        float dx = 0;
        float dy = 0;
        // The picture is kept at least as large as the frame, so on each axis only one side can be
        // off. The shift snaps that edge onto the frame edge: image left 20 with frame left 0
        // gives dx = -20.
        if (image.left > mFocusRect.left) {
            dx = mFocusRect.left - image.left;
        } else if (image.right < mFocusRect.right) {
            dx = mFocusRect.right - image.right;
        }
        if (image.top > mFocusRect.top) {
            dy = mFocusRect.top - image.top;
        } else if (image.bottom < mFocusRect.bottom) {
            dy = mFocusRect.bottom - image.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        // Passing the matrix to the view here is what makes zoom and move visible.
        setImageMatrix(mMatrix);
        invalidate();
    }

    private RectF imageRect() {
        Drawable drawable = getDrawable();
        // Reached only after the mMatrixReady checks in zoom and move, so a drawable with a known
        // size is present.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first so it can follow two-finger gestures alongside
        // the pan logic.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The remaining finger goes on from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                // Takes the pointer at index 1 when index 0 is the one changing, otherwise index
                // 0. The bound check keeps that index within the event's pointer count.
                if (index < event.getPointerCount()) {
                    mLastX = event.getX(index);
                    mLastY = event.getY(index);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with a single finger and no scale gesture in progress. The
                // last position is still updated on every move, so the picture does not jump when
                // a pinch ends.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    move(event.getX() - mLastX, event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusRect.isEmpty()) {
            return;
        }
        mFocusPath.reset();
        // EVEN_ODD turns the frame shape into a hole in the full-view rectangle, so only the area
        // outside the frame is masked.
        mFocusPath.setFillType(Path.FillType.EVEN_ODD);
        mFocusPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mStyle == Style.CIRCLE) {
            // A non-square frame shows the circle inscribed in its shorter side.
            float radius = Math.min(mFocusRect.width(), mFocusRect.height()) / 2f;
            mFocusPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(mFocusPath, mMaskPaint);
            canvas.drawCircle(mFocusRect.centerX(), mFocusRect.centerY(), radius, mBorderPaint);
        } else {
            mFocusPath.addRect(mFocusRect, Path.Direction.CW);
            canvas.drawPath(mFocusPath, mMaskPaint);
            canvas.drawRect(mFocusRect, mBorderPaint);
        }
    }

    /**
     * Saves the part under the frame, scaled to expectWidth x expectHeight (the frame size when
     * either is 0 or less), into folder. A circle frame saves a round PNG unless isSaveRectangle;
     * otherwise a JPEG. The listener hears the result on the main thread.
     */
    public void saveBitmapToFile(final File folder, int expectWidth, int expectHeight, final boolean isSaveRectangle) {
        // A save already running makes this call return without notifying the listener.
        if (mSaving) {
            return;
        }
        // Cropping runs on the calling thread, so the pixels match the picture's position at the
        // moment of the call.
        final Bitmap cropped = cropBitmap(expectWidth, expectHeight);
        if (cropped == null) {
            notifyResult(false, null);
            return;
        }
        mSaving = true;
        final boolean round = mStyle == Style.CIRCLE && !isSaveRectangle;
        // The extension follows the format chosen below: PNG keeps the transparent corners of a
        // round picture, while JPEG has no alpha.
        final File file = new File(folder, "IMG_" + System.currentTimeMillis() + (round ? ".png" : ".jpg"));
        new Thread(() -> {
            Bitmap output = round ? toRound(cropped) : cropped;
            boolean ok;
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // Quality 90 applies to JPEG; PNG is lossless and ignores it.
                ok = output.compress(round ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                ok = false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            final boolean success = ok;
            // Posting to the main looper clears mSaving and calls the listener on the UI thread,
            // whether the save succeeded or failed.
            mMainHandler.post(() -> {
                mSaving = false;
                notifyResult(success, file);
            });
        }, "crop-save").start();
    }

    private void notifyResult(boolean success, File file) {
        // Without a listener the result is dropped.
        OnBitmapSaveCompleteListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onBitmapSaveSuccess(file);
        } else {
            // file is null when cropping failed before a file was named.
            listener.onBitmapSaveError(file);
        }
    }

    @Nullable
    private Bitmap cropBitmap(int expectWidth, int expectHeight) {
        Drawable drawable = getDrawable();
        // Only bitmap drawables can be cut; any other drawable makes the save report an error.
        if (!(drawable instanceof BitmapDrawable) || !mMatrixReady) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        if (source == null || source.isRecycled()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse matrix maps the frame from view pixels back into drawable coordinates.
        if (!mMatrix.invert(inverse)) {
            return null;
        }
        RectF area = new RectF(mFocusRect);
        inverse.mapRect(area);
        // Edges are rounded and clamped to the source. A frame mapped to (-0.4, 10.6, 400.2,
        // 510.5) becomes left 0, top 11, right 400, bottom 511 when the bitmap is large enough.
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(source.getWidth(), Math.round(area.right));
        int bottom = Math.min(source.getHeight(), Math.round(area.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        // The output size is the expected size when it is positive, otherwise the frame's pixel
        // size. When its aspect differs from the cut area, the area is stretched to fit.
        int width = expectWidth > 0 ? expectWidth : Math.round(mFocusRect.width());
        int height = expectHeight > 0 ? expectHeight : Math.round(mFocusRect.height());
        Bitmap part = Bitmap.createBitmap(source, left, top, right - left, bottom - top);
        return Bitmap.createScaledBitmap(part, width, height, true);
    }

    private static Bitmap toRound(Bitmap bitmap) {
        // ARGB_8888 leaves the corners outside the circle fully transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint samples the bitmap in place, so the circle is filled with the picture's own
        // pixels at the same positions.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius, paint);
        return output;
    }
}
