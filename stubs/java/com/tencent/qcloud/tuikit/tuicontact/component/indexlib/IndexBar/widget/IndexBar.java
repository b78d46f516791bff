// Stands in for TUIKit tuicontact's IndexBar: the A-Z bar beside a list; touching a letter shows
// it in the pressed-letter view and scrolls the list to that letter's first item.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexDatas = new ArrayList<>(LETTERS);
    private List<? extends ISuspensionInterface> sourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public IndexBar setPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        computeIndex();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    public IndexBar setHeaderViewCount(int count) {
        headerViewCount = count;
        return this;
    }

    /**
     * Unlike TUIKit's IndexBar, which works out each item's pinyin initial and sorts the list
     * before indexing, this stub keeps the list in the given order and reads each item's own
     * suspension tag, so real-index letters come in first-seen order.
     */
    public IndexBar setSourceDatas(List<? extends ISuspensionInterface> datas) {
        sourceDatas = datas == null ? new ArrayList<>() : datas;
        computeIndex();
        return this;
    }

    private void computeIndex() {
        if (!needRealIndex) {
            indexDatas = new ArrayList<>(LETTERS);
            return;
        }
        List<String> tags = new ArrayList<>();
        for (ISuspensionInterface item : sourceDatas) {
            String tag = item.getSuspensionTag();
            if (tag != null && !tags.contains(tag)) {
                tags.add(tag);
            }
        }
        indexDatas = tags;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        for (int i = 0; i < indexDatas.size(); i++) {
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, getPaddingTop() + h * i + h * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return false;
        }
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
        int index = Math.max(0, Math.min(indexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / Math.max(h, 1f))));
        String letter = indexDatas.get(index);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedShowTextView != null) {
                pressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(letter);
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getSuspensionTag())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                }
                break;
            }
        }
        return true;
    }
}
