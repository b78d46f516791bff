/*
 * Drives the signed-in app through its chat pages under Robolectric and checks each screen against
 * the server log and the IM cloud's recorded messages, pins and state. Each test gets a host from
 * ImScreens.signedIn and moves between activities by router jumps and clicks. It calls host.settle
 * after every action so that queued work and newly started activities are in place before host.top
 * is read. The finally blocks close the host whichever way the test ends.
 */
package com.ms.app_im;

import android.view.View;
import android.widget.EditText;

import com.lanmeto.router_center.service.im.ImManager;
import com.ms.app_im.view.ImC2CChatActivity;
import com.ms.app_im.view.ImC2CInfoActivity;
import com.ms.app_im.view.ImGroupChatActivity;
import com.ms.app_im.view.ImGroupEssenceChatActivity;
import com.ms.app_im.view.ImPrivateChatActivity;
import com.tencent.imsdk.v2.StandInCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;
import standin.server.ImEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the group chat the 专属老师 button opens the private chat and the 精华消息 tool the
 * essence page (teachers' messages only, no input); a C2C chat the server says has ended shows
 * "对话已结束" instead of the input bar; its settings read their labels and pin it. The private chat
 * sends while the server holds its session valid.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatKindsTest {

    @Test
    public void privateChatAndEssenceFromGroup() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // The router service opens the group chat directly, without going through the tab
            // list. Every call in these tests passes the same trailing null, null, false, false.
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            // Each assertion message carries host.top(), so a failure names the activity that
            // actually came up.
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            // Clicking the verified badge view is what opens the private chat, as the next
            // assertion checks.
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.v_verified_bg).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImPrivateChatActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("专属老师"));
            // The chatId extra is the conversation key that the cloud's sent-text list is read by
            // further down.
            String chatNo = host.top().getIntent().getStringExtra("chatId");
            EditText question = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            question.setText("老师，我想请教剪辑");
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();
            host.settle();
            // The send must pass through the session-validity endpoint, so the server log is
            // searched for its path rather than for an exact line.
            assertTrue(host.server.log().toString(), host.server.log().stream().anyMatch(l -> l.contains("/check/session/valid")));
            // Comparing to a singleton list proves that exactly one text reached that chat and
            // that it is the typed one.
            assertEquals(java.util.Collections.singletonList("老师，我想请教剪辑"), StandInCloud.texts(chatNo));
            // Finishing the private chat returns to the group chat, where the 精华消息 tool can be
            // tapped.
            host.top().finish();
            host.settle();

            // The learner's own id posts this before the essence page opens, so the page must
            // leave it out while the welcome stays.
            StandInCloud.postText("g1001", null, "im_10001", "学员自己的提问");
            ImScreens.tap(host, null, "精华消息");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupEssenceChatActivity);
            List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("欢迎来到短视频实战2401(3)，有问题随时提问"));
            assertFalse(texts.toString(), texts.contains("学员自己的提问"));
            View input = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            // The input may be missing from the layout or present but hidden; either way passes.
            assertFalse(input != null && input.isShown());
        } finally {
            host.close();
        }
    }

    @Test
    public void endedC2CChatShowsTip() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            ImScreens.openImTab(host);
            // The chat is marked ended in the server state before the conversation is opened, so
            // the chat page reads the ended flag on arrival.
            host.server.state.part(ImEndpoints.ImState.class).endedC2C.add("im_t1");
            // With no group id, this is a direct text from im_t1 to the learner, which gives the
            // list a conversation to tap.
            StandInCloud.postText(null, "im_10001", "im_t1", "你好，我是王老师");
            host.settle();
            ImScreens.tap(host, null, "王老师");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImC2CChatActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("对话已结束"));
            // Unlike the essence check, there is no null guard here, so the C2C layout must still
            // hold the input view, only hidden.
            assertFalse(host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input).isShown());

            // The chat's settings pin it in the IM cloud, and show it pinned when opened again
            settingsButton(host).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImC2CInfoActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("置顶聊天", "消息免打扰", "举报")));
            // Every settings row reuses the s_setting_item_switch id, so the switch is looked up
            // inside the pinned row itself.
            host.top().findViewById(R.id.snti_im_c2c_info_conversation_pinned).findViewById(com.ms.baselib.R.id.s_setting_item_switch).performClick();
            host.settle();
            // The pin is stored under the learner's id and the conversation id, which is "c2c_"
            // followed by the peer's id.
            assertTrue(StandInCloud.isPinned("im_10001", "c2c_im_t1"));
            host.top().finish();
            host.settle();
            settingsButton(host).performClick();
            host.settle();
            // A freshly opened settings page shows the switch checked, so its state comes from the
            // cloud's pin rather than from the page that was closed.
            assertTrue(((android.widget.Checkable) host.top().findViewById(R.id.snti_im_c2c_info_conversation_pinned)
                    .findViewById(com.ms.baselib.R.id.s_setting_item_switch)).isChecked());
        } finally {
            host.close();
        }
    }

    /** The chat page's title-bar button that opens its settings. */
    private static View settingsButton(AppHost host) {
        // The chat activity's first fragment is taken to be the TUIKit chat fragment, and its
        // title bar's right group is the view that opens the settings.
        return ((com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment) ((androidx.fragment.app.FragmentActivity) host.top())
                .getSupportFragmentManager().getFragments().get(0)).getTitleBar().getRightGroup();
    }
}
