/*
 * Extends the app bar's behavior so that its fling runs on an OverScroller this class owns, which
 * is installed by reflection when the layout inflates the behavior with attributes. Holding the
 * scroller lets onNestedPreScroll stop a fling that is still running as soon as a nested scroll
 * starts, before the default handling runs.
 */
package com.ms.app_course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
 
    /**
     * Stays null when the no-argument constructor is used, and in that case onNestedPreScroll
     * skips the abort.
     */
    private OverScroller mScroller;
 
    public CustomBehavior() {
        super();
    }
 
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }
 
    /**
     * 利用反射把自己的OverScroller设置为HeaderBehavior中的scroller
     */
    private void getParentScroller(Context context) {
        // Runs at most once per instance; the new scroller is kept even if installing it by
        // reflection fails.
        if (mScroller != null) return;
        mScroller = new OverScroller(context);
        Field field;
        try {
            // The field is declared in HeaderBehavior, three levels above this class. Any failure
            // is swallowed.
            field = CustomBehavior.class.getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {}
    }
 
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (mScroller != null) {
            // computeScrollOffset returns true only while the animation is unfinished, so
            // abortAnimation runs only during a live fling.
            if (mScroller.computeScrollOffset()) {
                mScroller.abortAnimation();
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
 
 
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
 
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                break;
        }
 
        return super.onTouchEvent(parent, child, ev);
    }
 
}
