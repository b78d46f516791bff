package com.ms.app_course;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.host.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video task plays to the end: past the finish mark it reports the video finished, at the
 * end it reports the time watched and shows the score dialog, whose "完成" closes the player.
 * The material categories filter by search, a category's material downloads and then
 * opens by its type (the image viewer); the
 * publicity materials change with their category tabs, a grid image opens the viewer at its
 * place ("n / N"), and a share saves the pictures (a batch into the public downloads, handed to the
 * media scanner) and counts the share. The picture library
 * the web page opens shows its category tabs and grid, previews a picture at its place (the picture
 * shown), refuses an
 * eleventh selected picture (counting both tabs) and downloads the ten. A category without AI
 * pictures says so; one with them generates, shows the results and the attempts left, and generates
 * again from there; the history holds both generations.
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

    /** The viewer's picture, decoded from its downloaded file (as the start's graphics mode does). */
    private static void assertPictureShown(AppHost host) {
        com.ms.basewidget.widget.subscaleview.SubsamplingScaleImageView picture = host.top().findViewById(R.id.iv_item_image);
        for (int i = 0; i < 20 && !picture.isReady(); i++) {
            host.settle();
        }
        assertTrue(picture.isReady());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void materialCategoriesDownloadAndOpenByType() throws Exception {
        AppHost host = CourseTab.openToDownload();
        try {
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
            assertPictureShown(host);
        } finally {
            host.close();
        }
    }

    /** The course page's script opens the picture library (jumpPictureLibrary), as its button does. */
    private static void openPictureLibrary(AppHost host, boolean generate) throws Exception {
        CourseTab.closeDialogs(host);
        CourseTab.tap(host, "课程介绍");
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.web_bridge.view.WebViewActivity);
        com.github.lzyzsd.jsbridge.BridgeWebView web = host.top().findViewById(R.id.wv_web_view_web);
        ((com.ms.web_bridge.setting.WebJavascriptInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                .jumpPictureLibrary("{\"title\":\"图片库\",\"bookId\":\"c100\",\"movieId\":\"mv1\",\"generate\":" + generate + "}", "cb_1");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.aiimage.CourseBaseMaterialImageActivity);
    }

    /** The grid of the category's page (each tab has its page). */
    private static RecyclerView grid(AppHost host, String categoryId) {
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (page instanceof com.ms.app_course.ui.aiimage.CourseMaterialImageFragment && categoryId.equals(page.requireArguments().getString("model_id"))) {
                return page.requireView().findViewById(R.id.rv_course_material_image_list);
            }
        }
        throw new AssertionError("no page " + categoryId);
    }

    private static void select(AppHost host, String categoryId, int from, int to) {
        for (int i = from; i < to; i++) {
            grid(host, categoryId).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_item_course_material_image_selector).performClick();
            host.settle();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h720dp") // a phone that shows the first rows of the grid
    public void pictureLibraryLimitsTheSelectionToTenAndDownloadsThem() throws Exception {
        AppHost host = CourseTab.openToDownload();
        try {
            openPictureLibrary(host, false);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("开业素材", "日常运营", "共12个素材")));
            // A picture opens the preview at its place.
            grid(host, "mc1").findViewHolderForAdapterPosition(2).itemView.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("3 / 12"));
            RecyclerView preview = host.top().findViewById(R.id.rv_course_material_image_preview_list);
            com.ms.basewidget.widget.subscaleview.SubsamplingScaleImageView picture =
                    preview.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_item_image_preview_image);
            long shown = System.currentTimeMillis() + 10000;
            while (!picture.isReady() && System.currentTimeMillis() < shown) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(picture.isReady());
            host.top().onBackPressed();
            host.settle();
            // Six pictures here and four in the other tab make ten; the limit counts both tabs.
            select(host, "mc1", 0, 6);
            CourseTab.tap(host, "日常运营");
            select(host, "mc2", 0, 5);
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("一次最多只能选择10张图片哦"));
            CourseTab.tap(host, "我知道了");
            CourseTab.tap(host, "下载素材（10）");
            long deadline = System.currentTimeMillis() + 20000;
            while (!host.visibleTexts().contains("下载素材") && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("下载素材"));
            for (String name : Arrays.asList("mc1_5", "mc2_3")) {
                assertTrue(host.server.log().contains("GET /files/picture_" + name + ".png"));
            }
            assertFalse(host.server.log().contains("GET /files/picture_mc2_4.png"));
            assertEquals(View.VISIBLE, grid(host, "mc2").findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_success).getVisibility());
            com.ms.app_course.entry.CourseMaterialDownloadBean.CourseMaterialDownloadItemBean saved =
                    ((com.ms.app_course.adapter.CourseMaterialImageAdapter) grid(host, "mc2").getAdapter()).getItem(3);
            assertArrayEquals(host.server.state.files.get("picture_mc2_3.png"), java.nio.file.Files.readAllBytes(new java.io.File(saved.downLoadBean.filePath).toPath()));
            // The shared download queue lets go of the closed screen's button.
            host.top().finish();
            host.settle();
            assertNull(com.ms.downloader.widget.pic_download.DownloadCombine.Companion.getMStatusQueue());
        } finally {
            host.close();
        }
    }

    @Test
    public void aiPicturesGenerateAndKeepTheirHistory() throws Exception {
        AppHost host = CourseTab.open();
        try {
            openPictureLibrary(host, true);
            CourseTab.tap(host, "日常运营");
            host.top().findViewById(R.id.tv_course_material_image_generate).performClick();
            host.settle();
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("该类型暂不支持生成智能图片～"));
            CourseTab.tap(host, "我知道了");
            CourseTab.tap(host, "开业素材");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            host.top().findViewById(R.id.tv_course_material_image_generate).performClick();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            host.settle();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.aiimage.CourseMaterialAiImageActivity);
            assertTrue(host.server.log().contains("ai images generated mc1 4 left 2"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("重新生成 (剩2次)"));
            assertEquals(4, grid(host, "mc1").getAdapter().getItemCount());
            // Once more from the results, then the history holds both generations.
            CourseTab.tap(host, "重新生成 (剩2次)");
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("重新生成 (剩1次)"));
            host.top().findViewById(R.id.tv_course_material_image_ai).performClick();
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("#历史生成记录"));
            assertEquals(8, grid(host, "mc1").getAdapter().getItemCount());
        } finally {
            host.close();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publicityTabsViewerAndShare() throws Exception {
        AppHost host = CourseTab.openToDownload();
        try {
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
            assertPictureShown(host);
            host.top().finish();
            host.settle();

            CourseTab.tap(host, "分享");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            host.settle();
            assertTrue(host.server.log().contains("GET /files/pub_p1_c.png"));
            CourseTab.tap(host, "去分享");
            assertTrue(host.server.log().contains("publicity shared p1"));
            // The pictures went to the public downloads and the gallery (the media scanner).
            for (String name : Arrays.asList("pub_p1_a.png", "pub_p1_b.png", "pub_p1_c.png")) {
                java.io.File[] saved = new java.io.File(com.ms.downloader.task.FileUpdateUtils.getFile()).listFiles((dir, file) -> file.endsWith("_" + name));
                assertArrayEquals(host.server.state.files.get(name), java.nio.file.Files.readAllBytes(saved[0].toPath()));
                assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
            }
        } finally {
            host.close();
        }
    }
}
