/*
 * Opens the live and replay screen through the router's LiveManager or the web bridge, in
 * Robolectric, and checks what the learner ends up with. Each test gets a freshly launched,
 * signed-in AppHost and closes it afterwards. A test opens a room, lets queued work run with
 * settle, then reads the top activity, the latest toast, the visible texts and the server's
 * request log. The definition test depends on step order: the choice made in the first room must
 * still be in force when the second room opens.
 */
package com.ms.app_live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmeto.router_center.service.live.LiveManager;
import com.ms.web_bridge.setting.WebJavascriptInterface;
import com.ms.web_bridge.view.WebViewActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live and replay screen as a course task or the web page's jumpCourseLive opens it (through
 * the router's LiveManager), against the stand-in's rooms: 9001 not started, 9002 live, 9004 and
 * 9005 replays. The module's demo starter.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    /**
     * Replaced for every test in start and released in close, so no test sees another's
     * activities.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
        host.signIn();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Returns whatever activity is on top after settling; if the room refuses to open, that is
     * still the caller's activity. The tests pass 0 for live rooms and 1 for replays, with null
     * for both middle arguments.
     */
    private Activity openRoom(int type, String liveId) {
        LiveManager.Companion.toLiveRoomOrVod(host.top(), type, null, null, liveId);
        host.settle();
        return host.top();
    }

    private String link(String path) {
        return host.server.baseUrl() + path;
    }

    @Test
    public void roomNotStartedSaysSoAndCloses() {
        Activity before = host.top();
        // Room 9001 has not started, so the previous activity stays on top and only the toast
        // tells the learner.
        assertEquals(before, openRoom(0, "9001"));
        assertEquals("直播尚未开始,请稍后再试", ShadowToast.getTextOfLatestToast());
        // The log records each request as method, path and its query parameters in braces.
        assertTrue(host.server.log().contains("GET /core-facade/liveRoom/getById {liveRoomId=9001}"));
    }

    @Test
    public void liveRoomFromTheWebPageLogsInToImEntersAndPlaysTheWatchingLink() throws Exception {
        // IM starts logged out, so the later true result proves that entering the room logs in.
        assertFalse(TUILogin.isUserLogined());
        Activity web = host.start(new Intent(host.app, WebViewActivity.class).putExtra(WebViewActivity.KEY_WEB_URL, link("/h5/course.html")));
        WebView page = web.findViewById(com.my.web_bridge.R.id.wv_web_view_web);
        ((WebJavascriptInterface) shadowOf(page).getJavascriptInterface("WebViewJavascriptBridge"))
                .jumpCourseLive("{\"liveRoomId\":\"9002\"}", "cb_1_1700000000000");
        host.settle();
        Activity room = host.top();
        assertTrue(String.valueOf(room), room instanceof LivePlayActivity);
        assertTrue(TUILogin.isUserLogined());
        // Played in the definition last chosen (kept across rooms), or the original.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(text -> text.startsWith("带货实战直播\n正在直播\n" + link("/live/9002"))));
    }

    @Test
    public void replayPlaysTheReplayLink() {
        openRoom(1, "9004");
        // The player shows title, state and link as one text joined by newlines.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("短视频剪辑直播回放\n正在播放回放\n" + link("/replay/9004.m3u8")));
    }

    @Test
    public void emptyLiveIdSaysTheLiveDoesNotExist() {
        openRoom(0, "");
        assertTrue(ShadowToast.showedToast("该直播不存在"));
        // An empty id is turned down before any room lookup is sent.
        assertFalse(host.server.log().toString().contains("liveRoom/getById"));
    }

    @Test
    public void definitionChosenInTheDialogIsKeptForTheNextRoom() {
        Activity room = openRoom(1, "9004");
        // Opens the replay's more-settings dialog, which lists its options in a RecyclerView.
        room.findViewById(R.id.container_vod_rl_more).performClick();
        host.settle();
        clickItem(0);   // 切换清晰度
        clickItem(1);   // 高清 720P
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("短视频剪辑直播回放\n正在播放回放\n" + link("/replay/9004_720p.m3u8")));
        // Leaves the first room so that the next one opens fresh and can only get 720P from the
        // kept choice.
        room.onBackPressed();
        host.settle();
        openRoom(1, "9005");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("直播话术直播回放\n正在播放回放\n" + link("/replay/9005_720p.m3u8")));
    }

    /**
     * Robolectric does not lay out the dialog's list, so it is measured at 1080 wide (up to 1920
     * high) and laid out by hand; without that no view holder exists and the lookup returns null.
     */
    private void clickItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.ms.baselib.R.id.rv_dialog_live_more_setting_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle();
    }

    @Test
    public void demoStarterOpensTheLiveScreen() throws Exception {
        Activity demo = host.start(new Intent(host.app, LiveMainActivity.class));
        demo.findViewById(R.id.btn_live_play).performClick();
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof LivePlayActivity);
        // The demo button always opens the same fixed replay.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("测试\n正在播放回放\n" + link("/replay/1679436932871884852.m3u8")));
    }
}
