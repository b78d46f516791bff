/*
 * Drives the mine tab through a host. The test opens settings, opens the share sheet and taps the
 * 朋友圈 option, then checks the toast and that no activity starts. The host is built before each
 * test and closed after it.
 */
package com.lanmeto.unicorn;


import com.ms.app_mine.R;
import com.ms.app_mine.ui.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.host.AppHost;

import static com.ms.app_mine.MineScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share-app sheet of the settings hands its choice to WeiXinHelper, which, with no WeChat
 * on the device, says to install it and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {
    private AppHost host;

    @Before
    public void mine() throws Exception {
        host = mineTab("Xls", false);
    }

    @After
    public void close() {
        // Cleared so the JVM-wide property does not carry into later tests.
        System.clearProperty("flavour");
        host.close();
    }

    @Test
    public void shareAppSheetWithoutWeChatSaysInstallIt() {
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        // The failure message shows which activity is on top.
        assertTrue(String.valueOf(host.top()), host.top() instanceof SettingActivity);
        tap(host, host.top().findViewById(R.id.ll_setting_share));
        // The sheet is read from the most recently shown dialog.
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).containsAll(java.util.Arrays.asList("微信", "朋友圈")));
        pause(host, 600);
        tap(host, withText(sheet, "朋友圈"));
        assertEquals("请安装微信", toast());
        // No started activity confirms that nothing was opened for sharing.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }
}
