/*
 * Draws a vertical wheel of adapter items around initPosition, moved by totalScrollY pixels.
 * Dragging changes the offset directly, and flings and snaps run as tasks on one shared background
 * thread. Those tasks step the offset and post messages to a main-looper handler, which redraws,
 * starts a snap once a fling ends, or reports the settled index to the listener. setAdapter and
 * setCurrentItem reset the offset to zero, so the index shown always comes from initPosition plus
 * the rounded offset in items.
 */
package com.synoro.timepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.synoro.timepicker.adapter.WheelAdapter;
import com.synoro.timepicker.interfaces.IPickerViewData;
import com.synoro.timepicker.listener.OnItemSelectedListener;
import com.synoro.timepicker.timer.InertiaTimerTask;
import com.synoro.timepicker.timer.SmoothScrollTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items. The scroll offset (totalScrollY) counts pixels from the item at
 * initPosition: a positive offset shows later items. Flings and the snap to the nearest item run
 * as timer tasks that step the offset and post messages back to the wheel's handler
 * (1000 redraw, 2000 fling over, 3000 item settled).
 */
public class WheelView extends View {
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING_END = 2000;
    public static final int MSG_SELECTED = 3000;

    /**
     * Items shown at once; the middle one is the selection.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Each row is 2.4 text sizes tall; itemHeight below is derived from it.
     */
    private static final float LINE_SPACING = 2.4F;

    /**
     * A single daemon thread is shared by every wheel, so all wheels' scroll tasks run one after
     * another and do not keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "wheel-view");
        thread.setDaemon(true);
        return thread;
    });

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built on the main looper, so timer tasks on the executor thread can hand work back to the UI
     * thread through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_FLING_END:
                    smoothScroll();
                    break;
                // Redraws first, then reports the index, so a listener that reads the wheel sees
                // the settled state. In WheelTime this is what triggers the refills.
                case MSG_SELECTED:
                    invalidate();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private final GestureDetector gestureDetector;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ScheduledFuture<?> future;
    private String label;
    private boolean loop;
    private int initPosition;
    /**
     * Volatile because the executor thread writes it through setTotalScrollY while the main thread
     * reads it to draw.
     */
    private volatile int totalScrollY;
    private float itemHeight;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Worked example: at a scale of 1, the 17sp text is 17px, so each row is 40.8px tall.
        itemHeight = textSize * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Pulls initPosition into the new item count, with 0 for an empty adapter. The offset is
        // reset, so the first draw starts on that item.
        if (initPosition >= getItemsCount()) {
            initPosition = Math.max(0, getItemsCount() - 1);
        }
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        // Clamps into 0..count-1. With no items, min gives -1 and max lifts it to 0. Any running
        // fling or snap is cancelled first so that it cannot move the new position.
        initPosition = Math.max(0, Math.min(index, getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The index of the item at the middle of the wheel.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // totalScrollY / itemHeight is float division. For example, initPosition 3, offset 160 and
        // itemHeight 100 round 1.6 to 2, giving index 5.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            // Wraps negative values as well: with 4 items, index 5 gives 1 and index -1 gives 3.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts a task that is running, and clearing the field lets a later
            // cancel skip work.
            future.cancel(true);
            future = null;
        }
    }

    private void fling(float velocityY) {
        cancelFuture();
        // The fling task runs every 5 ms with no initial delay. Its end reaches the handler as
        // MSG_FLING_END, which snaps to an item.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Moves to the nearest item (within the ends when the wheel does not loop).
     */
    void smoothScroll() {
        cancelFuture();
        int target = Math.round(totalScrollY / itemHeight);
        if (!loop) {
            // Keeps the target item in range. The offset in items may run from -initPosition to
            // count-1-initPosition.
            target = Math.max(-initPosition, Math.min(target, getItemsCount() - 1 - initPosition));
        }
        // Worked example: offset 160 with itemHeight 100 targets item 2, so 40px are left. The
        // snap task moves them in tenth-sized steps every 10 ms, then sends MSG_SELECTED.
        int offset = (int) (target * itemHeight) - totalScrollY;
        future = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Stops a scrolling parent from taking the gesture, so vertical drags stay on the
                // wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and so shows later items, matching the
                // sign of totalScrollY.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!loop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Without looping, the offset stays between the first item (-initPosition
                    // rows) and the last item at the centre.
                    totalScrollY = (int) Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap to the nearest item unless the detector
                // just started a fling, which snaps by itself when it ends.
                if (!flung) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is five rows tall, for example 204px for 40.8px rows, and the parent's spec
        // can still limit it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2F;
        float centerX = getWidth() / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count == 0) {
            return;
        }
        // The offset is split into whole rows and a pixel remainder. Worked example: offset -30
        // with rows of 100 gives steps -1 and shift 70, so the initPosition item is drawn 30px
        // below the centre.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - steps * itemHeight;
        // A half of 3 draws seven rows, one more each side than are fully visible, so that rows
        // partly scrolled in are painted too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + steps + i;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // The row within half a row of the centre is drawn in the centre paint, and only that
            // row gets the label appended.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            String text = textOf(adapter.getItem(index));
            if (center && label != null) {
                text = text + label;
            }
            // Subtracting the mean of descent and ascent centres the glyphs vertically on y.
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * IPickerViewData items supply their own text; any other item uses String.valueOf, so null
     * shows as "null".
     */
    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running fling or snap so the shared thread does not keep stepping a detached
        // wheel.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
