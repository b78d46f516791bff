/*
 * Moves a CoordinatorLayout's AppBarLayout by hand. scrollToTop sets the bar's offset directly.
 * refresh asks the scrolling content's behavior to lay itself out again against the bar, which
 * callers can run after moving it.
 */
package com.ms.baselib.utils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * description 自定义视图工具类
 */

public class ViewUtils {

    /**
     * 强行调整AppBarLayout滚动
     * @param v 指定view
     * @param isTop 顶开还是弹开
     */
    public static void scrollToTop(View v, boolean isTop) {
        // The view must sit directly in a CoordinatorLayout, or this cast throws. Any behavior
        // other than AppBarLayout.Behavior is left alone.
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior2 = (AppBarLayout.Behavior ) behavior;
            if (isTop) {
                behavior2.setTopAndBottomOffset(0);
            } else {
                // A negative offset equal to the height moves the bar fully above its top edge.
                behavior2.setTopAndBottomOffset(-v.getHeight());
            }
        }
    }

    /**
     * 更新依赖 layout
     * @param appBarLayout AppBarLayout
     * @param coordinatorLayout CoordinatorLayout
     * @param dependedView 需要更新的 View
     */
    public static void refresh(AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, View dependedView) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependedView.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.ScrollingViewBehavior) {
            behavior.onDependentViewChanged(coordinatorLayout, dependedView, appBarLayout);
        }
    }
}
