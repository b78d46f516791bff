/*
 * Extends the app bar's behavior so that an OverScroller it creates is placed, by reflection, into
 * the field named "scroller" on the nearest ancestor class that declares it. The scroller is then
 * stopped whenever a nested pre-scroll arrives. Only the XML constructor installs it; with the
 * no-arg constructor mScroller stays null and the abort step is skipped.
 */
package com.ms.baselib.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    @SuppressWarnings("ConstantConditions")
    private void getParentScroller(Context context) {
        // Repeat calls keep the first scroller instead of making a new one.
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);

        try {
            // Walks up from this class to the first ancestor that declares the field. Any failure
            // is ignored, and mScroller then holds a scroller that nothing else uses.
            Field mScrollerField = null;
            for (Class<?> type = CustomBehavior.class.getSuperclass(); type != null && mScrollerField == null; type = type.getSuperclass()) {
                try {
                    mScrollerField = type.getDeclaredField("scroller");
                } catch (NoSuchFieldException notDeclaredHere) {
                }
            }
            mScrollerField.setAccessible(true);
            // The field is written on this instance, so the ancestor's own code then works on the
            // same object as mScroller.
            mScrollerField.set(this, mScroller);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset returns true while an animation is unfinished; aborting it halts
        // that motion before the pre-scroll is handled by the parent class.
        if (mScroller != null && mScroller.computeScrollOffset()) mScroller.abortAnimation();

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Both the down case and every other action go straight to the parent implementation.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            default:
                return super.onTouchEvent(parent, child, ev);
        }
    }
}
