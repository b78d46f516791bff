package com.ms.app_course;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.host.AppHost;
import standin.server.CourseEndpoints;

import static org.junit.Assert.assertTrue;

/**
 * C5 and C6: a task tap checks the task and opens it by its type (video to the player or the
 * task's video list, homework to the web page, live to the live room, class to the class group
 * tool); a task whose check fails shows its dialog; finishing the step's last required task shows
 * the step-finished dialog.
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
}
