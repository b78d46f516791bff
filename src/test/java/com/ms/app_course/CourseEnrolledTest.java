package com.ms.app_course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The teacher's private chat tip opens the chat and is then marked read; the switch pop
 * lists the learner's courses, and picking the course not yet enrolled in loads its detail and
 * shows its page (intro video playing, enrolment button and tip); the enrolment page opens, and on
 * coming back the detail is asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseEnrolledTest {

    @Test
    public void switchingToTheCourseNotEnrolledShowsItsEnrolment() throws Exception {
        AppHost host = CourseTab.open();
        try {
            CourseTab.tap(host, "老师给你发来了私聊消息，点击查看");
            assertTrue(host.server.log().contains("POST /fulfillment-facade/im/group/chat/del/urgent {courseId=c100}"));
            assertFalse(String.valueOf(host.top()), host.top() instanceof com.ms.msapp.MainActivity);
            host.top().finish();
            host.settle();
            assertFalse(host.visibleTexts().contains("老师给你发来了私聊消息，点击查看"));

            CourseTab.tap(host, "切换课程");
            CourseTab.tap(host, "直播带货进阶课");
            String detail = "GET /fulfillment-facade/course/user/query/detail {courseId=c200}";
            assertTrue(host.server.log().contains(detail));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("办理入学后即可开始本课程的学习"));
            com.ms.lib_video.view.BackdropVideoView video = host.top().findViewById(R.id.course_videoView);
            assertTrue(video.isPlaying());

            CourseTab.tap(host, "办理入学");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.web_bridge.view.WebViewActivity);
            long asked = host.server.log().stream().filter(detail::equals).count();
            host.top().finish();
            host.settle();
            assertEquals(asked + 1, host.server.log().stream().filter(detail::equals).count());
        } finally {
            host.close();
        }
    }
}
