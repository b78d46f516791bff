/*
 * Checks that course tools and plan tabs route correctly. The opens helper taps a tool, checks the
 * class of the screen on top, then finishes that screen and settles so the next tap starts from
 * the main screen again. Later steps change the server's course state between taps, so the second
 * plan step is refused first and allowed afterwards.
 */
package com.ms.app_course;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.host.AppHost;
import standin.server.CourseEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each tool goes where its type sends it; a plan tab asks the step check, which keeps the
 * second step shut (its dialog) until the first step's required tasks are finished.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseInfoEnrolledTest {

    private static void opens(AppHost host, String tool, Class<?> screen) {
        CourseTab.tap(host, tool);
        assertTrue(tool + " -> " + host.top(), screen.isInstance(host.top()));
        // Finishing returns to the main screen, where the next tool is found.
        host.top().finish();
        host.settle();
    }

    @Test
    public void toolsOpenByTypeAndPlanTabsAreChecked() throws Exception {
        AppHost host = CourseTab.open();
        try {
            // Started before the material tool opens, because that screen uses the download
            // service.
            host.runDownloadService();
            opens(host, "课程介绍", com.ms.web_bridge.view.WebViewActivity.class);
            opens(host, "路演素材", com.ms.app_course.ui.CoursePublicityActivity.class);
            opens(host, "课程资料", com.ms.app_course.ui.CourseMaterialDownloadActivity.class);
            CourseTab.tap(host, "交流群");
            // The group tool first asks the server whether the learner joined, naming tool2.
            assertTrue(host.server.log().contains("GET /fulfillment-facade/course/user/tool/group/checkJoin {toolId=tool2}"));
            // The group tool may or may not open a screen; only a screen above the main one is
            // finished, so the main screen stays.
            if (!(host.top() instanceof com.ms.msapp.MainActivity)) {
                host.top().finish();
                host.settle();
            }

            CourseTab.tap(host, "微信小程序");
            // startsWith because the parameters after the path may vary.
            assertTrue(host.server.log().stream().anyMatch(l -> l.startsWith("GET /fulfillment-facade/app/user/getUserId")));
            // String.valueOf turns a missing toast into "null", so assertEquals fails with a
            // message instead of throwing on null.
            assertEquals("请安装微信", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

            CourseTab.tap(host, "第二阶段");
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("请先完成上一阶段的必做任务哦"));
            ViewPager2 pages = host.top().findViewById(R.id.course_planViewPager);
            // Refused: the plan stays on its first page.
            assertEquals(0, pages.getCurrentItem());
            CourseTab.tap(host, "我知道了");

            // The server state changes between the two taps, so the second tap only passes if the
            // step check is asked again.
            host.server.state.part(CourseEndpoints.CourseState.class).finishedTasks.addAll(Arrays.asList("task11", "task12", "task13"));
            CourseTab.tap(host, "第二阶段");
            // With the three required tasks finished, the tab now moves the plan to page 1.
            assertEquals(1, pages.getCurrentItem());
        } finally {
            host.close();
        }
    }
}
