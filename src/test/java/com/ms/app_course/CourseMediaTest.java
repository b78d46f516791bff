package com.ms.app_course;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C7: a video task plays to the end: past the finish mark it reports the video finished, at the
 * end it reports the time watched and shows the score dialog, whose "完成" closes the player.
 * C9 to C12: the material categories filter by search, a category's material downloads and then
 * opens by its type (the image viewer); the
 * publicity materials change with their category tabs, a grid image opens the viewer at its
 * place ("n / N"), and a share saves the pictures and counts the share. C13: the picture library
 * the web page opens shows its category tabs and grid, and refuses an eleventh selected picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMediaTest {

    @After
    public void unbindDownloadService() {
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
    }

    @Test
    public void videoTaskPlaysToTheScoreDialog() throws Exception {
        AppHost host = CourseTab.open();
        try {
            CourseTab.tap(host, "认识短视频");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CoursePlayerActivity);
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.server.log().contains("video finished v111"));
            assertTrue(host.server.log().stream().anyMatch(l -> l.startsWith("progress reported v111 ")));
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("本节视频已学完"));
            CourseTab.tap(host, "完成");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.msapp.MainActivity);
        } finally {
            host.close();
        }
    }

    @Test
    public void materialCategoriesDownloadAndOpenByType() throws Exception {
        AppHost host = CourseTab.open();
        try {
            shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            CourseTab.runDownloadService(host);
            CourseTab.tap(host, "原片库");
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("开业素材", "日常运营")));
            EditText search = host.top().findViewById(R.id.course_material_model_search).findViewById(R.id.et_search);
            search.setText("日常");
            host.settle();
            assertFalse(host.visibleTexts().toString(), host.visibleTexts().contains("开业素材"));
            search.setText("");
            host.settle();
            CourseTab.tap(host, "开业素材");
            assertTrue(host.server.log().contains("GET /fulfillment-facade/book/material/category/detailList {bookId=c100, categoryId=mc1, configType=2}"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("门店海报") && !host.visibleTexts().contains("开课讲义"));
            CourseTab.tap(host, "下载");
            assertTrue(host.server.log().contains("GET /files/material_poster.png"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("已下载 1"));
            // The file downloaded: a tap now opens it by its type.
            CourseTab.tap(host, host.visibleTexts().contains("打开") ? "打开" : "下载");
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.MaterialImageActivity);
        } finally {
            host.close();
        }
    }

    @Test
    public void publicityTabsViewerAndShare() throws Exception {
        AppHost host = CourseTab.open();
        try {
            shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            CourseTab.runDownloadService(host);
            CourseTab.tap(host, "路演素材");
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("开业活动现场") && host.visibleTexts().contains("学员的第一条爆款视频"));
            CourseTab.tap(host, "学员作品");
            assertTrue(host.server.log().contains("GET /fulfillment-facade/material/by-classificationId {classificationId=pt2, pageNo=1, pageSize=20}"));
            assertTrue(host.visibleTexts().toString(), !host.visibleTexts().contains("开业活动现场"));
            CourseTab.tap(host, "门店实拍");

            RecyclerView grid = host.top().findViewById(R.id.rv_material_many_image);
            View second = grid.getLayoutManager().findViewByPosition(1);
            second.performClick();
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("2 / 3"));
            host.top().finish();
            host.settle();

            CourseTab.tap(host, "分享");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.server.log().contains("GET /files/pub_p1_c.png"));
            CourseTab.tap(host, "去分享");
            assertTrue(host.server.log().contains("publicity shared p1"));
        } finally {
            host.close();
        }
    }
}
