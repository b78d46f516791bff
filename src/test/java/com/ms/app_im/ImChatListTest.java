package com.ms.app_im;

import com.ms.app_im.view.ImGroupChatActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.server.ImEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Signed in, the 班级群 tab logs in to IM with the signature the server issued and lists
 * the learner's group; a tap on it opens the group chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatListTest {

    @After
    public void resetFlavour() {
        System.clearProperty("flavour");
    }

    /** ZDD names the tab's page 消息. */
    @Test
    public void zddTabIsMessages() throws Exception {
        System.setProperty("flavour", "ZDD");
        AppHost host = ImScreens.signedIn();
        try {
            ImScreens.openImTab(host);
            assertEquals("消息", ((android.widget.TextView) host.top().findViewById(R.id.tv_chat_list_title)).getText().toString());
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("短视频实战"));
        } finally {
            host.close();
        }
    }

    @Test
    public void tabLogsInAndOpensGroup() throws Exception {
        AppHost host = ImScreens.signedIn();
        try {
            ImScreens.openImTab(host);
            assertEquals("im_10001", TUILogin.getUserId());
            assertEquals(host.server.state.part(ImEndpoints.ImState.class).sigs.get("10001"), TUILogin.getUserSig());
            assertEquals("班级群", ((android.widget.TextView) host.top().findViewById(R.id.tv_chat_list_title)).getText().toString());
            // the list names a group without its class number (non-staff)
            ImScreens.tap(host, null, "短视频实战");
            assertTrue(String.valueOf(host.top()), host.top() instanceof ImGroupChatActivity);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("欢迎来到短视频实战2401(3)，有问题随时提问"));
        } finally {
            host.close();
        }
    }
}
