package com.ms.app_course;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;
import standin.server.CourseEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A task tap checks the task and opens it by its type (video to the player or the
 * task's video list, homework to the web page, live to the live room, class to the class group
 * tool); a task whose check fails shows its dialog; finishing the step's last required task shows
 * the step-finished dialog. A video watched half-way shows half; watching all the videos of a
 * task finishes it: the list says so, the plan's progress moves and the homework after it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTaskTest {

    private static void back(AppHost host) {
        host.top().finish();
        host.settle();
    }

    @Test
    public void tasksOpenByType() throws Exception {
        AppHost host = CourseTab.open();
        try {
            CourseEndpoints.CourseState courses = host.server.state.part(CourseEndpoints.CourseState.class);
            CourseTab.tap(host, "认识短视频");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CoursePlayerActivity);
            back(host);

            CourseTab.tap(host, "拍摄与剪辑");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CourseTaskVideoActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("拍摄与剪辑（1）", "拍摄与剪辑（2）")));
            CourseTab.tap(host, "拍摄与剪辑（2）");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CoursePlayerActivity);
            back(host);
            back(host);

            CourseTab.tap(host, "提交第一条作品");
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("请先完成前面的任务再来学习哦"));
            CourseTab.tap(host, "我知道了");

            courses.finishedTasks.addAll(Arrays.asList("task11", "task12"));
            CourseTab.tap(host, "提交第一条作品");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.web_bridge.view.WebViewActivity);
            courses.finishedTasks.add("task13");
            back(host);
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("当前阶段必做任务已完成课程支持再次观看，巩固知识点"));
            CourseTab.tap(host, "我知道了");

            CourseTab.tap(host, "直播答疑");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_live.LivePlayActivity);
            // The task's own room (9004), in its status: a replay.
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("短视频剪辑直播回放\n正在播放回放\n" + host.server.baseUrl() + "/replay/9004.m3u8"));
            back(host);

            RecyclerView tasks = host.top().findViewById(R.id.course_plan_recyclerView);
            tasks.scrollToPosition(tasks.getAdapter().getItemCount() - 1);
            host.settle();
            CourseTab.tap(host, "加入班级");
            assertTrue(host.server.log().contains("GET /fulfillment-facade/user/course/user/show/class {courseUserId=cu100}"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("班级群"));
        } finally {
            host.close();
        }
    }

    @Test
    public void watchingTheVideosFinishesTheTask() throws Exception {
        AppHost host = CourseTab.open();
        try {
            CourseTab.tap(host, "拍摄与剪辑");
            // half of a one-minute video, then back: the row shows half watched
            CourseTab.tap(host, "拍摄与剪辑（1）");
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            host.settle();
            host.top().onBackPressed();
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("60", "已看50%")));
            for (String video : Arrays.asList("拍摄与剪辑（1）", "拍摄与剪辑（2）")) {
                assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("未观看"));
                CourseTab.tap(host, video);
                ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
                host.settle();
                CourseTab.tap(host, "完成");
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                host.settle();
            }
            assertEquals(host.visibleTexts().toString(), 2, host.visibleTexts().stream().filter("已完成"::equals).count());
            back(host);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("20.0%"));
            CourseTab.tap(host, "提交第一条作品");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.web_bridge.view.WebViewActivity);
        } finally {
            host.close();
        }
    }
}
