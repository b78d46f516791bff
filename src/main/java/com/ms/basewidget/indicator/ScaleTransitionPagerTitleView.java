/*
 * A pager title that fades its color through the parent class and also scales with the page swipe.
 * It grows from the minimum scale to full size as its page enters and shrinks back as it leaves.
 * The indicator drives onEnter and onLeave with a percent from 0 to 1, and the padding and margin
 * setters take dp values and convert them to pixels.
 */
package com.ms.basewidget.indicator;

import android.content.Context;

import com.ms.basewidget.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变+缩放的指示器标题(颜色渐变与ColorTransitionPagerTitleView相同)
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    private int measuredWidth;
    boolean first = true;
    private int firstLeftMargin = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measured width is kept, and later measure passes leave it unchanged.
        if (first) {
            first = false;
            measuredWidth = getMeasuredWidth();
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The scale runs linearly from mMinScale at 0 to 1 at 1, so halfway gives 0.75 + 0.25 ×
        // 0.5 = 0.875.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setFirstMargin(int firstMargin) {
        firstLeftMargin = DensityUtils.dip2px(getContext(), firstMargin);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: leavePercent 0.4 with the default 0.75 gives -0.25 × 0.4 + 1 =
        // 0.9.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setTextPadding(int left, int right) {
        Context context = getContext();
        if (context != null) {
            setPadding(DensityUtils.dip2px(context, left), 0, DensityUtils.dip2px(context, right), 0);
        }

    }
}
