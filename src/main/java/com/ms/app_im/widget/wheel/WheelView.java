/*
 * Custom View that draws adapter items as text rows around a center band and scrolls them through
 * one float, scrollY. Dragging moves scrollY directly. On release, or on a fling seen by the
 * GestureDetector, settle animates to the nearest whole item and select stores it and calls the
 * listener. setCurrentItem jumps without animation or callback. onMeasure sizes the height from
 * itemsVisible rows, and onDraw places each nearby item relative to scrollY.
 */
package com.ms.app_im.widget.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of items: the middle row is the selection. Dragging scrolls it, a fling runs on,
 * and it always settles on a whole item, then tells the listener the item's index.
 */
public class WheelView extends View {
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Row height is 2.4 times the 17sp text size, and every resting offset is a multiple of it.
     * Example: with a scaled density of 2 the text is 34 px and a row 81.6 px.
     */
    private final float itemHeight;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ValueAnimator animator;
    /**
     * Kept odd by setItemsVisible so one row sits in the middle; the default 5 shows two rows
     * above and two below.
     */
    private int itemsVisible = 5;
    private int gravity = Gravity.CENTER;
    /** Scroll offset in pixels from item 0 at the middle row. */
    private float scrollY;
    /**
     * Last touch Y, so each move adds only the distance travelled since the previous event.
     */
    private float lastY;
    /**
     * Changes only in setCurrentItem and select, never while dragging, so it stays on the last
     * settled item during a drag.
     */
    private int selected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
        itemHeight = textSize * 2.4f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Projects the fling ahead: velocityY -2000 px/s (finger moving up) adds 500 px to
                // scrollY before the wheel snaps to the nearest item.
                settle(scrollY - velocityY * 0.25f);
                // Returning true marks the gesture as a fling, and onTouchEvent then skips its own
                // settle.
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Every new adapter starts at item 0; an empty adapter also clamps to 0.
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        cancelAnimation();
        // An out-of-range index is pinned to the nearest end, and the listener is not called.
        selected = clamp(index);
        scrollY = selected * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        outerPaint.setTypeface(typeface);
        centerPaint.setTypeface(typeface);
        invalidate();
    }

    /** Rows shown at once; an even count shows one more so the selection stays in the middle. */
    public void setItemsVisible(int visible) {
        // Example: 4 becomes 5, while 5 stays 5.
        itemsVisible = visible % 2 == 0 ? visible + 1 : visible;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        // With an empty adapter count() - 1 is -1, and the outer max still returns 0.
        return Math.max(0, Math.min(index, count() - 1));
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Runs to the item nearest the given offset and reports it. */
    private void settle(float targetScroll) {
        cancelAnimation();
        // Rounds to the nearest row, then clamps. Example: with 80 px rows a target of 250 px
        // gives 3.125, so item 3, animated to 240 px.
        final int target = clamp(Math.round(targetScroll / itemHeight));
        animator = ValueAnimator.ofFloat(scrollY, target * itemHeight);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            scrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // Cancelling an Animator also fires onAnimationEnd, so this flag keeps an interrupted
            // or replaced run from selecting its target.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    select(target);
                }
            }
        });
        animator.start();
    }

    private void select(int index) {
        // Snaps exactly onto the row, so any float rounding left by the animation is removed.
        scrollY = index * itemHeight;
        selected = index;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for an empty wheel leaves the gesture to the parent.
        if (count() == 0) {
            return false;
        }
        // On ACTION_UP this is true when onFling ran; that fling has already started a settle, so
        // UP must not start a second one.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running settle without selecting its target, and the drag
                // continues from the current offset.
                cancelAnimation();
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moving up makes lastY - y positive, so scrollY grows and later items move
                // toward the middle.
                scrollY += lastY - event.getY();
                lastY = event.getY();
                // Clamped between the first and last row, so a drag cannot run past either end.
                scrollY = Math.max(0, Math.min(scrollY, (count() - 1) * itemHeight));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    settle(scrollY);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 rows of 81.6 px give 408 px, which resolveSize then fits to the parent's
        // limit.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two lines bound a one-row band around the center and are drawn even when the wheel
        // is empty.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        // Index of the item at or just above the center. Example: with scrollY 200 and 80 px rows,
        // first is 2.
        int first = (int) Math.floor(scrollY / itemHeight);
        // One extra row on each side so partly visible edge rows are painted. Example: 5 visible
        // gives half 3, so indices first-3 to first+3.
        int half = itemsVisible / 2 + 1;
        for (int index = first - half; index <= first + half; index++) {
            if (index < 0 || index >= count) {
                continue;
            }
            // Item index sits index * itemHeight below item 0, and subtracting scrollY brings the
            // scrolled-to item to centerY. Example: scrollY 160, 80 px rows, index 2 lands on
            // centerY.
            float y = centerY + index * itemHeight - scrollY;
            // Only the item within half a row of the center gets the center paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            String text = String.valueOf(adapter.getItem(index));
            float width = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - width;
            } else {
                x = (getWidth() - width) / 2f;
            }
            // Shifting the baseline by half of ascent plus descent centers the text vertically on
            // y.
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animator keeps it from updating a detached view, and since it is cancelled
        // it does not select its target.
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
