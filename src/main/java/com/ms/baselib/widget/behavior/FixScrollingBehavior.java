/*
 * Drives the scrolling sibling of an AppBarLayout. On the first dependency change it keeps the app
 * bar and, through shareScroller, makes its own OverScroller and the app bar behavior's "scroller"
 * field refer to one object, so onNestedScroll can abort a running animation there. After each
 * dependency change it sets the child's bottom padding from the app bar's scroll range and top,
 * and asks for a new layout when the padding changed.
 */
package com.ms.baselib.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private OverScroller mScroller;
    private AppBarLayout appBarLayout;
    /**
     * Both fields keep the last app bar height and padding between calls of
     * calculateBottomPadding1.
     */
    int preDependencyHeight = 0;
    int prePadding = 0;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As in CustomBehavior, only the XML constructor makes the scroller to share. With the
        // no-arg constructor mScroller stays null.
        getParentScroller(context);
    }

    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
    }

    /**
     * The app bar's fling runs in its own behavior, so that behavior gets mScroller as its
     * "scroller", found on the first ancestor that declares it. Any failure is ignored.
     */
    @SuppressWarnings("ConstantConditions")
    private void shareScroller(AppBarLayout appBar) {
        try {
            // A missing or non-CoordinatorLayout params object, or a null behavior, throws here
            // and ends in the catch below.
            Object behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
            Field mScrollerField = null;
            for (Class<?> type = behavior.getClass(); type != null && mScrollerField == null; type = type.getSuperclass()) {
                try {
                    mScrollerField = type.getDeclaredField("scroller");
                } catch (NoSuchFieldException notDeclaredHere) {
                }
            }
            mScrollerField.setAccessible(true);
            // A scroller the behavior already has (CustomBehavior's, or one it flung with) is kept.
            OverScroller current = (OverScroller) mScrollerField.get(behavior);
            // Adopting the existing object keeps a single scroller shared by both behaviors, so an
            // abort here reaches the animation that is actually running.
            if (current != null) mScroller = current;
            else mScrollerField.set(behavior, mScroller);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Stops a running animation on the shared scroller before this nested scroll is passed on.
        if (mScroller != null && mScroller.computeScrollOffset()) mScroller.abortAnimation();

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency is kept and the scroller is shared once; later calls reuse the
        // cached app bar even if a different one is passed.
        if (appBarLayout == null) {
            appBarLayout = ((AppBarLayout) dependency);
            if (mScroller != null) shareScroller(appBarLayout);
        }

        boolean handled = super.onDependentViewChanged(parent, child, dependency);

        // Padding is computed after the parent has repositioned the child.
        int updatedBottomPadding = this.calculateBottomPadding(appBarLayout);
        int currentBottomPadding = child.getPaddingBottom();

        boolean isUpdated = updatedBottomPadding != currentBottomPadding;

        if (isUpdated) {
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    updatedBottomPadding
            );
            child.requestLayout();
        }

        // True tells the CoordinatorLayout the child changed, whether by the parent's move or by
        // new padding.
        return isUpdated || handled;
    }

    private int calculateBottomPadding(AppBarLayout dependency) {
        // Total scroll range plus top is the part of the range still shown: range 300 with top
        // -100 gives 200, padding 150; fully collapsed, top -300 gives 0, and max(-50, 0) gives 0.
        int dependencyHeight = dependency.getTotalScrollRange() + dependency.getTop();
        Log.e("behavior", "padding======" + dependencyHeight + ",dependencyHeight====");
        return Math.max(dependencyHeight - 50, 0);
    }

    private int calculateBottomPadding1(AppBarLayout dependency) {
        int dependencyTotalScrollRange = dependency.getTotalScrollRange();
        int dependencyHeight = dependency.getHeight();

        int padding = dependencyTotalScrollRange + dependency.getTop();
        int offset = 0;

        // Only when the padding equals the last one is the app bar's height change taken off; for
        // example last height 400, height now 450, padding 200 gives offset 50 and padding 150,
        // and the method returns 100.
        if (prePadding == padding) {
            if (preDependencyHeight != 0) {
                offset = dependencyHeight - preDependencyHeight; // How much child padding should make up for the change.
            } else {
                offset = 0;
            }

            padding -= offset;
            padding = padding > 0 ? padding : 0;
        }
        Log.e("behavior", "padding======" + padding + ",dependencyHeight====" + dependencyHeight + ",offset====" + offset);

        preDependencyHeight = dependencyHeight;
        prePadding = padding;
        // This result is not floored at zero, so it can be negative.
        return padding - 50;

    }
}
