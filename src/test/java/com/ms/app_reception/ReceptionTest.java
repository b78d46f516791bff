package com.ms.app_reception;

import com.ms.app_reception.view.ReceptionChatActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;

import static com.ms.app_mine.MineScreens.*;
import static org.junit.Assert.*;

/**
 * The mine menu's 我的接待 sets the signed-in user on the service (nickname from the stand-in)
 * and opens the chat with its title and messages (the menu item asks for the robot first).
 */
@RunWith(RobolectricTestRunner.class)
public class ReceptionTest {
    @Test
    public void receptionFromTheMineMenuOpensTheChatForTheUser() throws Exception {
        AppHost host = mineTab("Xls", true);
        try {
            tap(host, row(host.top(), "我的接待"));
            assertTrue(String.valueOf(host.top()), host.top() instanceof ReceptionChatActivity);
            assertEquals(2001L, host.top().getIntent().getLongExtra(ReceptionChatActivity.GROUP_ID, -1));
            List<String> texts = host.visibleTexts();
            assertTrue(texts.toString(), texts.contains("在线客服"));
            assertTrue(texts.toString(), texts.contains("智能客服：您好，我是智能客服，请问有什么可以帮您？"));
            assertEquals("10001", Unicorn.getUserInfo().userId);
            assertTrue(Unicorn.getUserInfo().data, Unicorn.getUserInfo().data.contains("学员小明"));
        } finally {
            System.clearProperty("flavour");
            host.close();
        }
    }
}
