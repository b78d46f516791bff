/*
 * Runs the course tab under each build flavour, chosen through the "flavour" system property
 * before CourseTab.open launches and signs in, and checks the requests in the host server's log
 * and the texts on screen. Each test sets the property first and resetFlavour clears it
 * afterwards. The two web flavours share webPage, which waits for the page load, checks the loaded
 * URL and the asset behind it, and then calls the registered bridge object directly in place of
 * the page script.
 */
package com.ms.app_course;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ms.app_course.ui.xxyb.WebJavascriptFragmentInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The JCkt course tab asks the learn-center endpoints and shows the enrolled course with its
 * tasks; its switch pop lists the courses learnt there and shows the one picked. The XXYB and ZDD course tabs load their page from the assets, and the bridge call the
 * page makes opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFlavourTest {

    @After
    public void resetFlavour() {
        // Cleared after every test so a later test that sets no flavour does not run with this
        // one's value.
        System.clearProperty("flavour");
    }

    @Test
    public void jcktShowsTheEnrolledCourse() throws Exception {
        // Set before CourseTab.open so that launching and signing in already run under this
        // flavour.
        System.setProperty("flavour", "JCkt");
        AppHost host = CourseTab.open();
        try {
            // Log entries hold the method, the path and the query parameters as a map; here the
            // detail was asked for course c100.
            assertTrue(host.server.log().contains("GET /fulfillment-facade/learn/center/get/course/detail {courseId=c100}"));
            List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("短视频实战训练营") && texts.contains("认识短视频"));
        } finally {
            host.close();
        }
    }

    @Test
    public void jcktSwitchesCourse() throws Exception {
        System.setProperty("flavour", "JCkt");
        AppHost host = CourseTab.open();
        try {
            CourseTab.tap(host, "切换课程");
            List<String> courses = CourseTab.dialog();
            // The pop must contain one course and leave out another, so a list of every course
            // would fail here.
            assertTrue(courses.toString(), courses.contains("私域社群运营课") && !courses.contains("直播带货进阶课"));
            CourseTab.tap(host, "私域社群运营课");
            // Picking a course asks for its detail again, now with that course's id.
            assertTrue(host.server.log().contains("GET /fulfillment-facade/learn/center/get/course/detail {courseId=c300}"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("搭建社群"));
        } finally {
            host.close();
        }
    }

    private static void webPage(String flavour, String page) throws Exception {
        System.setProperty("flavour", flavour);
        AppHost host = CourseTab.open();
        try {
            // Lets work posted up to one second ahead run, so the page load has happened before
            // the last loaded URL is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            BridgeWebView web = host.top().findViewById(com.my.web_bridge.R.id.wv_web_view_fragment_web);
            // startsWith lets a query or fragment after the page path still pass.
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(page));
            // Stripping the prefix gives the asset path, e.g. html/xxyb/index.html; open throws if
            // that asset is missing.
            host.app.getAssets().open(page.substring("file:///android_asset/".length())).close();
            // The object registered under the bridge name is cast to the fragment interface so its
            // methods can be called as the page would call them.
            WebJavascriptFragmentInterface bridge = (WebJavascriptFragmentInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
            // The first argument is the JSON payload naming the course, the second the callback
            // name.
            bridge.jumpCoursePublicity("{\"courseId\":\"c100\"}", "cb_1");
            // Settling lets the started activity reach the top before it is checked.
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CoursePublicityActivity);
        } finally {
            host.close();
        }
    }

    @Test
    public void xxybLoadsItsCoursePage() throws Exception {
        webPage("XXyb", "file:///android_asset/html/xxyb/index.html");
    }

    @Test
    public void zddLoadsItsCoursePage() throws Exception {
        webPage("ZDD", "file:///android_asset/html/zdd/index.html");
    }
}
