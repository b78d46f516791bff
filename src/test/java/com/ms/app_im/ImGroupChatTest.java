package com.ms.app_im;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.ms.app_im.view.ImGroupChatActivity;
import com.ms.app_im.view.ImJoinChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.host.AppHost;

import static org.junit.Assert.assertTrue;

/**
 * Joining a group chat by its leads id: a full group is refused; otherwise check-join, the chat-type
 * check, then the group chat with the server's tools, where a text the learner sends shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImGroupChatTest {

    private static Intent join(AppHost host, String leadsId) {
        return new Intent().setComponent(new ComponentName(host.app, ImJoinChatActivity.class))
                .putExtra(ImJoinChatActivity.GROUP_LEADS_ID, leadsId);
    }

    @Test
    public void joinsGroupAndSendsText() throws Exception {
        AppHost host = AppHost.launch();
        try {
            host.signIn();
            host.start(join(host, "L1003"));
            assertTrue(String.valueOf(host.top()), !(host.top() instanceof ImGroupChatActivity));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("该群已满"));

            host.start(join(host, "L1001"));
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            assertTrue(host.server.log().toString(), host.server.log().stream().anyMatch(l -> l.contains("/im/group/chat/check-join")));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("学习资料"));

            EditText input = host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_message_input);
            input.setText("老师好，作业已提交");
            host.top().findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.send_btn).performClick();
            host.settle();
            host.screenshot(new File("target/screens/im-group-chat.png"));
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("老师好，作业已提交"));

            // I13: filtering by 王老师 keeps his and the learner's own messages only
            com.tencent.imsdk.v2.StandInCloud.postText("g1001", null, "im_20001", "小红的提问");
            com.tencent.imsdk.v2.StandInCloud.postText("g1001", null, "im_t2", "李助教的通知");
            host.settle();
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("小红的提问"));
            ImScreens.tap(host, null, "消息筛选");
            ImScreens.tap(host, null, "王老师");
            host.top().findViewById(R.id.tv_im_group_filter_setting_confirm).performClick();
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            java.util.List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("老师好，作业已提交") && texts.contains("退出筛选"));
            assertTrue(texts.toString(), !texts.contains("小红的提问") && !texts.contains("李助教的通知"));
        } finally {
            host.close();
        }
    }
}
