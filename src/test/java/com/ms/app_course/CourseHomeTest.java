/*
 * Covers both outcomes of the home query. One test uses the full CourseTab.open path; the other
 * launches, empties the server's course state and only then signs in, so the query sees a learner
 * without courses.
 */
package com.ms.app_course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;
import standin.server.CourseEndpoints;

import static org.junit.Assert.assertTrue;

/**
 * The course tab asks the home query once the learner is signed in; a learner with courses
 * gets the enrolled page, one without gets the tabs of the courses to buy.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    @Test
    public void learnerWithCoursesSeesTheEnrolledPage() throws Exception {
        AppHost host = CourseTab.open();
        try {
            assertTrue(host.server.log().contains("GET /fulfillment-facade/course/home/query"));
            List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("短视频实战训练营") && texts.contains("切换课程"));
            assertTrue(texts.toString(), texts.contains("第一阶段") && texts.contains("认识短视频"));
        } finally {
            host.close();
        }
    }

    @Test
    public void learnerWithoutCoursesSeesTheCourseTabs() throws Exception {
        AppHost host = AppHost.launch();
        try {
            // The course part of the server state is emptied before signIn, because the tab
            // queries only after sign-in.
            CourseEndpoints.CourseState courses = host.server.state.part(CourseEndpoints.CourseState.class);
            courses.enrolments.clear();
            courses.bought.clear();
            host.signIn();
            // Closes the post-login dialogs so the main screen's texts are the ones read.
            CourseTab.closeDialogs(host);
            List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("短视频实战训练营") && texts.contains("直播带货进阶课"));
            // The course tab for c100 asks its detail through the user query path, not the
            // learn-center one.
            assertTrue(host.server.log().contains("GET /fulfillment-facade/course/user/query/detail {courseId=c100}"));
        } finally {
            host.close();
        }
    }
}
