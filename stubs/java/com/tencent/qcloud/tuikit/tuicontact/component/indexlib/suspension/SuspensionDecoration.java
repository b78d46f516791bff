// Stands in for TUIKit tuicontact's SuspensionDecoration: draws each group's letter header above
// its first item, and the current group's header pinned at the top of the list.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        titleHeight = (int) (context.getResources().getDisplayMetrics().density * 28);
        paint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 14);
    }

    public SuspensionDecoration setDatas(List<? extends ISuspensionInterface> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int count) {
        headerViewCount = count;
        return this;
    }

    private String tag(int position) {
        int p = position - headerViewCount;
        return p >= 0 && p < datas.size() ? datas.get(p).getSuspensionTag() : null;
    }

    private boolean starts(int position) {
        String t = tag(position);
        if (t == null || !datas.get(position - headerViewCount).isShowSuspension()) {
            return false;
        }
        return position - headerViewCount == 0 || !t.equals(tag(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, starts(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (starts(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, tag(position));
            }
        }
    }

    /**
     * The pinned header here is drawn at the list's top padding and never moves, whereas the
     * library's decoration slides it up as the next group's header scrolls into it.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        String t = tag(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (t != null) {
            drawTitle(c, parent, parent.getPaddingTop(), t);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String text) {
        paint.setColor(0xFFEDEDED);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(Color.DKGRAY);
        c.drawText(text, parent.getPaddingLeft() + titleHeight / 2f, top + titleHeight * 0.7f, paint);
    }
}
