/*
 * Checks what a group chat does with notices, rich messages and tool links. The notice and the
 * rich message are posted to g1001 before the chat opens, so both are in place when the page first
 * loads. The test then walks one screen at a time: it dismisses the notice dialog, opens the image
 * viewer from the rich text's span, and opens each tool link, finishing every started activity to
 * return to the chat before the next tap.
 */
package com.ms.app_im;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.lanmeto.router_center.service.im.ImManager;
import com.ms.app_im.dialog.ImMarqueeNoticeDialog;
import com.ms.app_im.view.ImGroupChatActivity;
import com.ms.app_im.view.ImImageListActivity;
import com.ms.app_im.view.ImWebActivity;
import com.ms.app_live.LivePlayActivity;
import com.ms.web_bridge.widget.html.HtmlTextView;
import com.tencent.imsdk.v2.StandInCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.host.AppHost;
import standin.server.ImEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A pinned group notice shows the marquee and its dialog; 知道了 tells the server. A rich
 * message's image opens the image viewer. A tool's live link opens the live room, any other
 * link the IM web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ImNoticeLinksTest {

    @Test
    public void pinnedNoticeAndLinks() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // The notice carries its own id n1, which the server records as read once 知道了 is
            // clicked; isTop is sent as the string "2".
            StandInCloud.postCustom("g1001", null, "im_t1", "{\"businessID\":\"notice\",\"noticeMessage\":{\"id\":\"n1\","
                    + "\"groupId\":\"g1001\",\"content\":\"明晚8点直播答疑\",\"nickName\":\"王老师\",\"isTop\":\"2\"}}");
            // The image URL points at the test server's base URL, so the viewer's list can be
            // compared with it exactly.
            String image = host.server.baseUrl() + "/files/homework.png";
            StandInCloud.postCustom("g1001", null, "im_t1", "{\"businessID\":\"rich\",\"html\":\"<p>作业示例</p><img src='" + image + "'>\"}");
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("明晚8点直播答疑"));
            // The most recent dialog is expected to be the marquee notice dialog, and it must
            // already be showing when the chat opens.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(dialog), dialog instanceof ImMarqueeNoticeDialog && dialog.isShowing());
            dialog.findViewById(R.id.tv_dialog_im_marquee_notice_know).performClick();
            host.settle();
            assertFalse(dialog.isShowing());
            assertTrue(host.server.state.part(ImEndpoints.ImState.class).announcementsRead.contains("n1"));

            // The rich message's image opens the image viewer
            HtmlTextView rich = find(host.top().getWindow().getDecorView());
            ((Spanned) rich.getText()).getSpans(0, rich.getText().length(), ClickableSpan.class)[0].onClick(rich);
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImImageListActivity);
            // The viewer gets the image URLs as a string list extra, here holding only the one
            // image.
            assertEquals(java.util.Collections.singletonList(image), host.top().getIntent().getStringArrayListExtra("custom_rich_image_url"));
            host.top().finish();
            host.settle();

            ImScreens.tap(host, null, "学习资料");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImWebActivity);
            // 学习资料 is a plain link, so it opens the IM web page with the URL given in web_url.
            assertEquals("https://example.invalid/material", host.top().getIntent().getStringExtra("web_url"));
            host.top().finish();
            host.settle();
            ImScreens.tap(host, null, "直播课");
            assertTrue(String.valueOf(host.top()), host.top() instanceof LivePlayActivity);
            // 直播课 is a live link, so it opens the live room with its live id instead of the web
            // page.
            assertEquals("8801", host.top().getIntent().getStringExtra("live_id"));
        } finally {
            host.close();
        }
    }

    /**
     * Searches depth-first in child order and returns the first HtmlTextView it finds, or null
     * when the tree holds none.
     */
    private static HtmlTextView find(View view) {
        if (view instanceof HtmlTextView) {
            return (HtmlTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HtmlTextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
