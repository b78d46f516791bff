/*
 * Checks the group admin flow from the chat's 更多 entry: settings rows, pin and quiet toggles, the
 * quit refusal, the member list, member selection and muting, a member's own page, and the
 * forwarding picker. Roles are set in the IM cloud with putMember before the chat opens, because
 * the pages read them on arrival. Results are verified in three places: toasts through Robolectric
 * shadows, the server's text log for the mute request, and the cloud's member and mute records.
 * The picker test starts its activity directly and reads the result that activity sets.
 */
package com.ms.app_im;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Checkable;

import com.lanmeto.router_center.service.im.ImManager;
import com.ms.app_im.view.ImC2CChatActivity;
import com.ms.app_im.view.ImChatForwardingPageActivity;
import com.ms.app_im.view.ImGroupInfoActivity;
import com.ms.app_im.view.ImGroupMemberInfoActivity;
import com.ms.app_im.view.ImGroupMemberListActivity;
import com.ms.app_im.view.ImGroupMemberSelectActivity;
import com.ms.app_im.view.ImGroupMuteSettingActivity;
import com.tencent.imsdk.v2.StandInCloud;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The group owner opens the group settings from the chat (its rows labelled; pin, quiet, quit
 * refused), the member list (owner and admins first), chooses members to mute (none chosen is
 * refused) and a duration, which reaches the server. A member's page offers a message, a mute
 * and the removal, and each works. The forwarding picker lists series and their groups and returns
 * the chosen groups.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupSettingsTest {

    @Test
    public void ownerSettingsMembersAndMute() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // the learner owns the group, 王老师 helps run it
            StandInCloud.putMember("g1001", "im_t1", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
            StandInCloud.putMember("g1001", "im_10001", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            ImScreens.tap(host, null, "更多");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupInfoActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList(
                    "群ID", "群名称", "群头像", "我的群昵称", "全员禁言", "加群方式", "置顶聊天", "消息免打扰", "举报")));

            // The pinned switch is kept as a Checkable from the first page, so its state is read
            // after the click without looking it up again.
            Checkable pinned = host.top().findViewById(R.id.snti_im_group_info_conversation_pinned)
                    .findViewById(com.ms.baselib.R.id.s_setting_item_switch);
            ((View) pinned).performClick();
            host.settle();
            assertTrue(pinned.isChecked());
            // 消息免打扰 turns on and off, and the page reads it back from IM when opened again
            for (boolean quiet : new boolean[]{true, false}) {
                ((View) host.top().findViewById(R.id.snti_im_group_info_conversation_disturbing)
                        .findViewById(com.ms.baselib.R.id.s_setting_item_switch)).performClick();
                host.settle();
                // The settings page is finished and opened again through 更多, so the switch's state
                // comes back from IM and not from the old view.
                host.top().finish();
                host.settle();
                ImScreens.tap(host, null, "更多");
                assertEquals(quiet, ((Checkable) host.top().findViewById(R.id.snti_im_group_info_conversation_disturbing)
                        .findViewById(com.ms.baselib.R.id.s_setting_item_switch)).isChecked());
            }
            // the last row is scrolled into the screen before it is tapped
            View quit = host.top().findViewById(R.id.tv_im_group_info_quit);
            // requestRectangleOnScreen with immediate true scrolls the page so the quit row lies
            // inside the screen before it is clicked.
            quit.requestRectangleOnScreen(new Rect(0, 0, quit.getWidth(), quit.getHeight()), true);
            host.settle();
            assertTrue(quit.getGlobalVisibleRect(new Rect()));
            quit.performClick();
            host.settle();
            // The owner may not quit, and the refusal arrives as a toast.
            assertEquals("群主不允许退群", String.valueOf(ShadowToast.getTextOfLatestToast()));

            host.top().findViewById(R.id.v_im_group_info_member_more).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupMemberListActivity);
            List<String> texts = host.visibleTexts();
            // owner and admins first, under their header, then the members
            List<String> admins = texts.subList(texts.indexOf("管理员(3人)"), texts.indexOf("群成员(2人)"));
            // The owner counts with the admins: 学员小明 is the owner, then 王老师 and 李助教, three people
            // in all.
            assertTrue(texts.toString(), admins.containsAll(java.util.Arrays.asList("学员小明", "王老师", "李助教")));

            ImScreens.tap(host, null, "选择");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupMemberSelectActivity);
            // Confirming with no member chosen is refused with a toast and stays on the selection
            // page.
            host.top().findViewById(R.id.tv_im_group_member_select_bottom_confirm).performClick();
            host.settle();
            assertEquals("未选择禁言成员", String.valueOf(ShadowToast.getTextOfLatestToast()));
            ImScreens.tap(host, null, "学员小红");
            host.top().findViewById(R.id.tv_im_group_member_select_bottom_confirm).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupMuteSettingActivity);
            ImScreens.tap(host, null, "10分钟");
            ImScreens.tap(host, null, "确定");
            assertEquals("操作成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
            // The server logs the mute as the group, the JSON array of ids and the seconds; 10分钟
            // becomes 10 × 60 = 600s.
            assertTrue(host.server.log().toString(), host.server.log().contains("mute g1001 [\"im_20001\"] 600s"));
            // The cloud's mute end is in seconds, so the current time is divided by 1000 before
            // the comparison.
            assertTrue(StandInCloud.muteUntil("g1001", "im_20001") > System.currentTimeMillis() / 1000);
        } finally {
            host.close();
        }
    }

    @Test
    public void memberPageActions() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // Only the owner role is set here, which is enough to make the member actions
            // available.
            StandInCloud.putMember("g1001", "im_10001", V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            ImScreens.tap(host, null, "更多");
            ImScreens.tap(host, null, "学员小红");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupMemberInfoActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("发消息", "禁言", "移出群聊")));

            ImScreens.tap(host, null, "禁言");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupMuteSettingActivity);
            // 禁言 from a member's page opens the mute setting with that member's id first in the
            // selected_members array.
            assertEquals("im_20001", host.top().getIntent().getStringArrayExtra("selected_members")[0]);
            host.top().finish();
            host.settle();

            ImScreens.tap(host, null, "发消息");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImC2CChatActivity);
            // 发消息 opens a C2C chat that shows an introduction naming the group and the sender.
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("我是群聊\"短视频实战\"的学员小明"));
            host.top().finish();
            host.settle();

            ImScreens.tap(host, null, "移出群聊");
            // 移出群聊 removes the member from the cloud at once, and the page no longer offers the
            // removal.
            assertFalse(StandInCloud.isMember("g1001", "im_20001"));
            assertFalse(host.visibleTexts().toString(), host.visibleTexts().contains("移出群聊"));
        } finally {
            host.close();
        }
    }

    @Test
    public void forwardingPickerReturnsChosenGroups() throws Exception {
        // Like the join test, this launches and signs in by hand so the picker can be started by
        // intent.
        AppHost host = AppHost.launch();
        try {
            host.signIn();
            // no screen of the app opens the picker: it is started by its intent
            Activity picker = host.start(new Intent().setComponent(new ComponentName(host.app, ImChatForwardingPageActivity.class)));
            // The arrow that opens a series is a sibling of the series' title, so it is found
            // through the title's parent.
            View series = ImScreens.find(picker.getWindow().getDecorView(), "短视频运营系列");
            ((View) series.getParent()).findViewById(R.id.iv_item_im_chat_forwarding_arrow).performClick();
            host.settle();
            ImScreens.tap(host, null, "短视频实战");
            // The confirm label counts the chosen groups: one group chosen shows 确定(1).
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("确定(1)"));
            // 返回 leaves the series' groups, and the selection is kept for the confirm on the list
            // page.
            ImScreens.tap(host, null, "返回");
            ImScreens.tap(host, null, "确定(1)");
            // Confirming also needs the tip dialog's own confirm before the picker sets its
            // result.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_im_forwarding_tip_confirm).performClick();
            host.settle();
            // The picker reports its choice with result code 101 and a map from group id to true.
            assertEquals(101, Shadows.shadowOf(picker).getResultCode());
            assertEquals(java.util.Collections.singletonMap("g1001", true),
                    Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("forward_select_conversation_key"));
        } finally {
            host.close();
        }
    }
}
