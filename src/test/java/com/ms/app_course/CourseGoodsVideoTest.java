/*
 * Walks one goods script through the feed in a single test: it enters from the course intro page
 * through the bridge, claims the script, downloads its video and music, copies its text and pages
 * on. The page helper reaches the item view for a ViewPager2 position, and click acts on a view in
 * page 0 and then settles. The steps run in order on the same first page, and each one is checked
 * through the server log or the texts the page shows.
 */
package com.ms.app_course;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course page opens the goods video feed (jumpVideoListPlayer); a script is claimed after
 * the count dialog, its video and music download, its copy goes to the clipboard, and the feed
 * pages on to the next script.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseGoodsVideoTest {

    @After
    public void unbindDownloadService() {
        // Unbinds the FileDownloader service after each test so the next test binds it afresh.
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
    }

    private static View page(AppHost host, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        ViewPager2 pages = host.top().findViewById(R.id.viewPager2);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // a page on show can be reached.
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(AppHost host, int id) {
        // Always page 0, so every click acts on the first script.
        page(host, 0).findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void claimDownloadAndCopyAScript() throws Exception {
        // Opened with storage granted and the download service running, because the video and
        // music downloads below need both.
        AppHost host = CourseTab.openToDownload();
        try {
            CourseTab.tap(host, "课程介绍");
            // The course intro opens a web screen; its BridgeWebView carries the interface that is
            // called directly below.
            com.github.lzyzsd.jsbridge.BridgeWebView web = host.top().findViewById(R.id.wv_web_view_web);
            ((com.ms.web_bridge.setting.WebJavascriptInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                    .jumpVideoListPlayer("{\"goodsId\":\"gd1\",\"curriculumId\":\"c100\"}", "cb_1");
            // Settles so the player list activity is on top before it is checked.
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_course.ui.CoursePlayerListActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("开箱第一眼就心动的小风扇，夏天必备！"));

            // The get button opens the confirmation dialog showing the claims left.
            click(host, R.id.tv_video_list_player_controller_get);
            assertTrue(CourseTab.dialog().toString(), CourseTab.dialog().contains("确认领取后将扣除您一次领取机会哦！您还剩余3次领取机会"));
            CourseTab.tap(host, "确认领取");
            // The log line carries the script id and the curriculum id from the payload.
            assertTrue(host.server.log().contains("script received sc1 c100"));

            click(host, R.id.iv_video_list_player_controller_video_download);
            // The regex needs "download synced ", word characters and " failed " with its trailing
            // space, so a line such as "download synced v1 failed " matches whatever the id.
            assertTrue(host.server.log().stream().anyMatch(l -> l.matches("download synced \\w+ failed ")));
            assertEquals("已下载视频", ((TextView) page(host, 0).findViewById(R.id.video_loadingView)).getText().toString());
            click(host, R.id.iv_video_list_player_controller_audio_download);
            // The music file is named after the script id sc1.
            assertTrue(host.server.log().contains("GET /files/script_sc1.mp3"));
            assertEquals("已下载音频", ((TextView) page(host, 0).findViewById(R.id.audio_loadingView)).getText().toString());

            click(host, R.id.iv_video_list_player_controller_subtitles);
            ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's first item must hold the same text the feed showed for this script.
            assertEquals("开箱第一眼就心动的小风扇，夏天必备！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            ((ViewPager2) host.top().findViewById(R.id.viewPager2)).setCurrentItem(1);
            // Settling after the page change lets page 1 bind so its text is visible.
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("三秒看懂这把风扇的五档风力"));
        } finally {
            host.close();
        }
    }
}
