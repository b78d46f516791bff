package com.ms.app_mine;

import android.view.View;

import com.ms.app_mine.ui.MineCourseActivity;
import com.ms.app_mine.ui.MineWebActivity;
import com.ms.app_wallet.ui.WalletActivity;
import com.ms.msapp.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.host.AppHost;

import static com.ms.app_mine.MineScreens.*;
import static org.junit.Assert.*;

/**
 * M1: the mine tab in each flavour, logged out (the header sends to login) and logged in (the
 * stand-in's nickname and the menu); each menu jumpType opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private AppHost host;

    @After
    public void close() {
        System.clearProperty("flavour");
        if (host != null) {
            host.close();
        }
    }

    private void loggedOutThenIn(String flavour) throws Exception {
        host = mineTab(flavour, false);
        MainActivity main = main(host);
        tap(host, (View) main.findViewById(R.id.mine_tv_toLogin).getParent());
        assertFalse(String.valueOf(host.top()), host.top() instanceof MainActivity);
        host.signIn();
        toMain(host);
        openTab(host);
        assertSame(main, host.top());
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("学员小明"));
        assertTrue(texts.toString(), texts.contains("我的课程"));
        assertEquals(View.GONE, ((View) main.findViewById(R.id.mine_tv_toLogin).getParent()).getVisibility());
    }

    @Test
    public void xls() throws Exception {
        loggedOutThenIn("Xls");
    }

    @Test
    public void jckt() throws Exception {
        loggedOutThenIn("JCkt");
    }

    @Test
    public void xxyb() throws Exception {
        loggedOutThenIn("XXyb");
    }

    @Test
    public void zdd() throws Exception {
        loggedOutThenIn("ZDD");
    }

    @Test
    public void menuJumpTypesOpenTheirScreens() throws Exception {
        host = mineTab("Xls", true);
        MainActivity main = main(host);
        Object[][] jumps = {{"我的课程", MineCourseActivity.class}, {"我的订单", MineWebActivity.class}, {"我的钱包", WalletActivity.class}};
        for (Object[] jump : jumps) {
            tap(host, row(main, (String) jump[0]));
            assertTrue(jump[0] + " -> " + host.top(), ((Class<?>) jump[1]).isInstance(host.top()));
            toMain(host);
        }
    }
}
