/*
 * Supplies a SmartRefreshLayout pull-down header made of one inflated text view whose text follows
 * the refresh state. onStateChanged sets the pull, release and refreshing texts, and onFinish
 * shows the result. onMoving forwards each offset to an optional listener. The other header
 * callbacks do nothing.
 */
package com.ms.basewidget.refresh.headers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ms.basewidget.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's default pull-down header: a line of text that follows the refresh state. Every pull
 * offset is also passed to the HeaderMoveListener, so a screen can stretch a picture with it.
 */
public class MSHeader extends FrameLayout implements RefreshHeader {

    public interface HeaderMoveListener {
        void onMove(float percent, int offset);
    }

    private final TextView textView;
    private HeaderMoveListener moveListener;

    public MSHeader(@NonNull Context context) {
        super(context);
        // The layout is inflated with attachToRoot false and then added, so the layout params made
        // for this frame are kept.
        View inflate = LayoutInflater.from(context).inflate(R.layout.basewidget_ms_header, this, false);
        textView = inflate.findViewById(R.id.tv_ms_refresh_header);
        addView(inflate);
    }

    public void setOnMoveListener(HeaderMoveListener listener) {
        moveListener = listener;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (moveListener != null) {
            // Called on every move with the drag fraction of the header height and the pixel
            // offset. Nothing is sent while no listener is set.
            moveListener.onMove(percent, offset);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        textView.setText(success ? "刷新完成" : "刷新失败");
        // The returned 500 is the time in milliseconds the layout keeps the result text showing
        // before it closes the header.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None shares the pull text, so the header reads correctly for the next pull after it
            // closes.
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                textView.setText("松开刷新");
                break;
            case Refreshing:
                textView.setText("正在刷新...");
                break;
            // Any other state leaves the current text, so the result set in onFinish stays
            // visible.
            default:
                break;
        }
    }
}
