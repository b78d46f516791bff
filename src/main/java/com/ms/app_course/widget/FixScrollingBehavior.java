/*
 * Lays out the scrolling content under an app bar and gives it bottom padding that shrinks as the
 * bar scrolls away. On the first dependency change it stores the AppBarLayout and shares one
 * OverScroller with the bar's behavior through reflection. That shared scroller lets
 * onNestedScroll stop the bar's fling when the content is scrolled. Each dependency change
 * recomputes the padding and requests layout only when the value differs.
 */
package com.ms.app_course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;
    /**
     * Created only by the attribute constructor; it may be swapped for the scroller that the bar's
     * behavior already holds.
     */
    private OverScroller mScroller;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    private void getParentScroller(Context context) {
        if (mScroller != null) return;
        mScroller = new OverScroller(context);
    }

    /**
     * 利用反射把自己的OverScroller设置为AppBarLayout的Behavior中的scroller
     */
    private void shareScroller(AppBarLayout appBarLayout) {
        Field field = null;
        try {
            Object behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            // The field is searched from the behavior's class upwards. Failures are ignored.
            for (Class<?> type = behavior.getClass(); type != null && field == null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField("scroller");
                } catch (NoSuchFieldException e) {
                }
            }
            // If no class declares the field, field is null here, and the resulting exception ends
            // the method in the outer catch, leaving mScroller as it was created.
            field.setAccessible(true);
            // A scroller the behavior already has (CustomBehavior's, or one it flung with) is kept.
            OverScroller current = (OverScroller) field.get(behavior);
            if (current != null) mScroller = current;
            else field.set(behavior, mScroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {
                mScroller.abortAnimation();
            }
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The dependency is cast to AppBarLayout and captured once, so the scroller is shared on
        // the first change only.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
            if (mScroller != null) shareScroller(appBarLayout);
        }
        boolean bool = super.onDependentViewChanged(parent, child, dependency);
        int bottomPadding = calculateBottomPadding(appBarLayout);
        boolean needLayout = bottomPadding != child.getPaddingBottom();
        //如果底部加了Padding,需要重新布局
        if (needLayout) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), bottomPadding);
            child.requestLayout();
        }
        // Returns true when either the new padding or the default offsetting changed the child.
        return needLayout || bool;
    }


    /**
     * Padding is the bar's scroll range plus its top, minus 50, and never below 0. Example: range
     * 300 and top -100 give 200, which is returned as 150; top -300 gives 0, which is returned as
     * 0.
     */
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        int padding =0;
            padding = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
            Log.e("behavior", "padding======" + padding);
            return Math.max(padding - 50, 0);
    }
}
