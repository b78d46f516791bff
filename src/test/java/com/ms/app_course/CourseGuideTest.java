/*
 * Checks the first-entry walkthrough by dismissing its three tips in order and then checking the
 * server log and the screen. tapAway finds a tip's text, climbs to the ancestor directly under the
 * window's decor view, and sends a raw touch down and up to it instead of calling performClick.
 */
package com.ms.app_course;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On the first entry the walkthrough steps through the switch button, the tools and the plan;
 * the last step tells the server (which then answers guideFlag 1: no walkthrough).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseGuideTest {

    private static void tapAway(AppHost host, String tip) {
        View view = CourseTab.find(host.top().getWindow().getDecorView(), tip);
        // On failure the message lists the texts that were visible.
        assertTrue(tip + " in " + host.visibleTexts(), view != null);
        // Stops at the child directly under the decor view, which is the view that gets the touch.
        while (view.getParent() != host.top().getWindow().getDecorView()) {
            view = (View) view.getParent();
        }
        // Both events share one down time; the up follows 50 ms later at the same point 10,10 with
        // meta state 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        host.settle();
    }

    @Test
    public void walkthroughOnFirstEntryOnly() throws Exception {
        AppHost host = CourseTab.open();
        try {
            tapAway(host, "课程切换，选择其他课程学习");
            tapAway(host, "课程工具入口，学习都会用得到");
            tapAway(host, "跟随学习计划，完成每日学习");
            // The guide request must be logged after the last tip.
            assertTrue(host.server.log().contains("GET /fulfillment-facade/user/course/plan/guide"));
            // The last tip is gone once it has been dismissed.
            assertFalse(host.visibleTexts().contains("跟随学习计划，完成每日学习"));
        } finally {
            host.close();
        }
    }
}
