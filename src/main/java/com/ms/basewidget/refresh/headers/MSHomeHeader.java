/*
 * A pull-down header that scrubs a Lottie animation with the drag, lets it play on release, and
 * shows a text label that follows the refresh state. While paused, onMoving maps the pull to
 * animation progress. Once the finger lifts, playback resumes from wherever the drag left it, and
 * a return to offset zero re-arms the pause for the next pull.
 */
package com.ms.basewidget.refresh.headers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ms.basewidget.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MSHomeHeader extends FrameLayout implements RefreshHeader {

    private final LottieAnimationView lottieAnimationView;
    private final TextView textView;

    public MSHomeHeader(@NonNull Context context) {
        super(context);

        // The view is inflated with attachToRoot false and then added, so the layout's root keeps
        // its own layout params inside this frame.
        View inflate = LayoutInflater.from(context).inflate(R.layout.basewidget_home_header, this, false);
        lottieAnimationView = inflate.findViewById(R.id.lav_home_refresh_header);
        textView = inflate.findViewById(R.id.tv_home_refresh_header);
        addView(inflate);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(
            boolean isDragging,
            float percent,
            int offset,
            int headerHeight,
            int maxDragHeight) {

        // Within the header height, progress follows the pull linearly; for example, percent 0.9
        // gives 0.5.
        if (isDragging && offset <= headerHeight) {
            if (isPause) {
                lottieAnimationView.pauseAnimation();
                float v = percent * 0.5555556F;
                lottieAnimationView.setProgress(v);
            }
        } else if (isDragging && offset > headerHeight) {
            if (isPause) {
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.setProgress(0.5555556F);
            }
        }

        // On release, the current frame becomes the minimum, so playback continues from the
        // dragged point and does not jump back to the start.
        if (!isDragging) {
            if (isPause) {
                isPause = false;
                lottieAnimationView.setMinProgress(lottieAnimationView.getProgress());
                lottieAnimationView.playAnimation();
            }
        }

        // Back at rest, the header re-enters scrub mode and the next playback starts from the
        // beginning.
        if (offset == 0) {
            isPause = true;
            lottieAnimationView.setMinProgress(0f);
        }
    }

    /**
     * True while the finger drives progress, and false once playback has started.
     */
    private boolean isPause = true;

    @Override
    public void onReleased(
            @NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(
            @NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStateChanged(
            @NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        // States not listed here, such as RefreshFinish, leave the label as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                textView.setText("下拉刷新内容");
                break;
            case Refreshing:
                textView.setText("加载中");
                break;
            case ReleaseToRefresh:
                textView.setText("松开刷新内容");
                break;
        }
    }

}
