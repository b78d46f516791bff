/*
 * Exercises the group chat end to end: joining by leads id, sending and filtering texts, quoting,
 * faces, history search and the relearn path. One test builds its host with AppHost.launch and
 * signIn so it can start the join activity by intent. The others open the chat through the router
 * service with leads id L1001, which maps to group g1001. Messages are injected into the IM cloud
 * by group, receiver and sender id, and what was sent is read back from the same cloud. The NATIVE
 * graphics mode lets the test render real pixels for the screenshot it writes.
 */
package com.ms.app_im;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmeto.router_center.service.im.ImManager;
import com.ms.app_im.view.ImGroupChatActivity;
import com.ms.app_im.view.ImJoinChatActivity;
import com.tencent.imsdk.v2.StandInCloud;
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchMoreMsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.host.AppHost;
import standin.server.ImEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Joining a group chat by its leads id: a full group is refused; otherwise check-join, the chat-type
 * check, then the group chat with the server's tools, where a text the learner sends shows.
 * Greet and reply custom messages show; a long press quotes a message and the reply sent
 * carries it; the face button opens the face panel and a chosen face is sent in the text. The
 * search tool finds a message sent before, and nothing for a keyword no message holds; once the
 * course has ended, 复学 joins the open group of the same course.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImGroupChatTest {

    /**
     * Builds an explicit intent for the join activity, carrying the leads id under the activity's
     * own GROUP_LEADS_ID key.
     */
    private static Intent join(AppHost host, String leadsId) {
        return new Intent().setComponent(new ComponentName(host.app, ImJoinChatActivity.class))
                .putExtra(ImJoinChatActivity.GROUP_LEADS_ID, leadsId);
    }

    @Test
    public void joinsGroupAndSendsText() throws Exception {
        // The host is launched and signed in separately here, so that the join intent can be
        // started by hand.
        AppHost host = AppHost.launch();
        try {
            host.signIn();
            // L1003 is the full group: the join must stop before the group chat and leave a toast
            // behind.
            host.start(join(host, "L1003"));
            assertTrue(String.valueOf(host.top()), !(host.top() instanceof ImGroupChatActivity));
            // The latest toast is read through Robolectric's shadow and wrapped in String.valueOf,
            // so a missing toast fails the check instead of throwing.
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("该群已满"));

            // The same join with L1001 succeeds, and the server log must show that check-join was
            // called on the way in.
            host.start(join(host, "L1001"));
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            assertTrue(host.server.log().toString(), host.server.log().stream().anyMatch(l -> l.contains("/im/group/chat/check-join")));
            // 学习资料 is one of the tools the server supplies for the group, shown in the chat.
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("学习资料"));

            EditText input = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            input.setText("老师好，作业已提交");
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();
            host.settle();
            // The screenshot is written under target/screens and needs the native graphics mode
            // declared on the class.
            host.screenshot(new File("target/screens/im-group-chat.png"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("老师好，作业已提交"));

            // Filtering by 王老师 keeps his messages, the learner's own and replies to the learner only
            StandInCloud.postText("g1001", null, "im_20001", "小红的提问");
            // The assistant's id im_t2 is posted here so the filter has a second staff member's
            // message to drop.
            StandInCloud.postText("g1001", null, "im_t2", "李助教的通知");
            // This reply comes from another learner but quotes the learner's own message (userId
            // im_10001), so the filter must keep it.
            StandInCloud.postCustom("g1001", null, "im_20001", "{\"businessID\":\"reply\",\"newMessage\":{\"userId\":\"im_20001\",\"content\":\"我也交了\"},"
                    + "\"oldMessage\":{\"userId\":\"im_10001\",\"content\":\"老师好，作业已提交\",\"contentType\":1}}");
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("小红的提问"));
            // The filter is chosen by tapping 王老师 and then confirming; the chat stays open with an
            // exit-filter control added.
            ImScreens.tap(host, null, "消息筛选");
            ImScreens.tap(host, null, "王老师");
            host.top().findViewById(R.id.tv_im_group_filter_setting_confirm).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            java.util.List<String> texts = host.visibleTexts();
            // a reply to the learner's own message stays too
            assertTrue(texts.toString(), texts.contains("老师好，作业已提交") && texts.contains("退出筛选") && texts.contains("我也交了"));
            // Both the other learner's plain question and the assistant's notice must be hidden
            // while the filter is on.
            assertTrue(texts.toString(), !texts.contains("小红的提问") && !texts.contains("李助教的通知"));
        } finally {
            host.close();
        }
    }

    @Test
    public void greetAndReplyShowAndLearnerReplies() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            String welcome = "欢迎来到短视频实战2401(3)，有问题随时提问";
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            // A greet custom message renders its content text, here naming a newly joined member.
            StandInCloud.postCustom("g1001", null, "im_t1", "{\"businessID\":\"greet\",\"content\":\"欢迎学员小刚加入本群\",\"memberAccount\":\"im_20002\"}");
            // The reply custom message shows the quoted sender's nick with a colon, the quoted
            // text and the new text as separate views.
            StandInCloud.postCustom("g1001", null, "im_20001", "{\"businessID\":\"reply\",\"newMessage\":{\"nick\":\"学员小红\",\"userId\":\"im_20001\","
                    + "\"content\":\"收到，谢谢老师\",\"contentType\":1},\"oldMessage\":{\"nick\":\"李助教\",\"userId\":\"im_t2\",\"content\":\"今晚交作业\",\"contentType\":1}}");
            host.settle();
            java.util.List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("欢迎学员小刚加入本群"));
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("李助教:", "今晚交作业", "收到，谢谢老师")));

            // A long press on the teacher's welcome quotes it in the input bar; the reply sent carries it
            View message = ImScreens.find(host.top().getWindow().getDecorView(), welcome);
            // The text view holding the welcome is not itself long-clickable, so the loop climbs
            // to the first ancestor that is, which is the message bubble.
            while (!message.isLongClickable()) {
                message = (View) message.getParent();
            }
            message.performLongClick();
            host.settle();
            // The quote preview above the input joins the sender and the text with " :  ", spaces
            // included, and the assertion depends on that exact form.
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("王老师 :  " + welcome));
            EditText input = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            input.setText("好的，马上提问");
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();
            host.settle();
            java.util.List<String> sent = StandInCloud.texts("g1001");
            // The last text sent to g1001 is the reply, which goes out as JSON rather than plain
            // text.
            JsonObject reply = JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject();
            assertEquals("reply", reply.get("businessID").getAsString());
            assertEquals("好的，马上提问", reply.getAsJsonObject("newMessage").get("content").getAsString());
            JsonObject quoted = reply.getAsJsonObject("oldMessage");
            // The quoted part keeps the teacher's user id and the full welcome text.
            assertEquals("im_t1 " + welcome, quoted.get("userId").getAsString() + " " + quoted.get("content").getAsString());
            texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("好的，马上提问") && texts.contains("王老师:"));
            // After sending, the quote preview is gone, while the sent bubble shows the quoted
            // sender as "王老师:".
            assertTrue(texts.toString(), !texts.contains("王老师 :  " + welcome));
        } finally {
            host.close();
        }
    }

    @Test
    public void faceButtonPutsFaceInText() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            // The panel is looked up before the click so the same view can be checked as shown and
            // later as hidden.
            View panel = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.more_groups);
            View faceButton = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.face_btn);
            faceButton.performClick();
            host.settle();
            assertTrue(panel.isShown());
            EditText input = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            input.setText("谢谢老师");
            // Putting the caret at the end means the chosen face is inserted after the typed text,
            // which gives the "谢谢老师[点赞]" checked below.
            input.setSelection(input.length());
            java.util.ArrayList<View> faces = new java.util.ArrayList<>();
            // Faces are found by their content description, and the first match is clicked.
            panel.findViewsWithText(faces, "[点赞]", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            faces.get(0).performClick();
            host.settle();
            // a second tap gives the keyboard back
            faceButton.performClick();
            host.settle();
            assertFalse(panel.isShown());
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();
            host.settle();
            java.util.List<String> sent = StandInCloud.texts("g1001");
            // The face goes out as its bracketed text code inside the plain text message.
            assertEquals("谢谢老师[点赞]", sent.get(sent.size() - 1));
        } finally {
            host.close();
        }
    }

    @Test
    public void searchToolFindsSentMessage() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // The message is posted before the chat opens, so the search runs over history that is
            // already there.
            StandInCloud.postText("g1001", null, "im_t1", "今晚八点交剪辑作业");
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            ImScreens.tap(host, null, "查找聊天记录");
            assertTrue(String.valueOf(host.top()), host.top() instanceof SearchMoreMsgListActivity);
            // the search page: the keyword field above the list of matches
            ViewGroup page = (ViewGroup) ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
            EditText keyword = (EditText) page.getChildAt(0);
            keyword.setText("剪辑");
            host.settle();
            // Search results prefix the sender's name with a full-width colon.
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("王老师：今晚八点交剪辑作业"));
            keyword.setText("退款");
            host.settle();
            // The list of matches is the first child of the page's second child; zero children
            // means that no message holds the keyword.
            assertEquals(0, ((ViewGroup) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).getChildCount());
        } finally {
            host.close();
        }
    }

    @Test
    public void relearnJoinsOpenGroupOfCourse() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            // Setting g1001's status to 2 in the server state makes the chat offer 复学 instead of
            // the normal chat.
            host.server.state.part(ImEndpoints.ImState.class).groups.get("g1001").status = 2;
            ImManager.Companion.getInstance().jumpGroupChatActivity("L1001", null, null, false, false);
            host.settle();
            ImScreens.tap(host, null, "复学");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            // 复学 makes the learner a member of g1002 and opens that group's chat, whose welcome
            // differs from g1001's.
            assertTrue(StandInCloud.isMember("g1002", "im_10001"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("欢迎来到直播带货进阶班，有问题随时提问"));
        } finally {
            host.close();
        }
    }
}
