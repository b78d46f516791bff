/*
 * Each test here builds an AppHost with mineTab for a flavour, signed in or not. It then taps
 * views and checks which activity host.top() reports and which texts are visible. The four flavour
 * tests share loggedOutThenIn. The other tests follow menu rows, the ZDD settings path to account
 * deletion, the egg screen's URL and environment switch, and screens started straight from an
 * intent. The host field is set by each test and closed after it, together with the flavour system
 * property.
 */
package com.ms.app_mine;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmeto.router_center.net.configs.NetConfigs;
import com.lanmeto.router_center.net.configs.TEST;
import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.app_mine.ui.ContactUsActivity;
import com.ms.app_mine.ui.EggActivity;
import com.ms.app_mine.ui.MineOrderActivity;
import com.ms.app_mine.ui.VerificationPhoneActivity;
import com.ms.app_mine.ui.ZddAccountsSecurityActivity;
import com.ms.app_mine.ui.ZddSettingActivity;
import com.ms.web_bridge.view.WebViewActivity;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab in each flavour, logged out (the header sends to login) and logged in (the
 * stand-in's nickname and the menu); each menu jumpType opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Stays null if mineTab throws before the assignment, which is why close checks for null.
     */
    private AppHost host;

    @After
    public void close() {
        // Cleared before the host is closed, so an exception thrown by host.close still leaves the
        // property unset for the next test.
        System.clearProperty("flavour");
        if (host != null) {
            host.close();
        }
    }

    /**
     * Shared scenario: tap the login header while signed out, sign in, come back to the same
     * MainActivity, then check the nickname, the course row and the hidden header.
     */
    private void loggedOutThenIn(String flavour) throws Exception {
        host = mineTab(flavour, false);
        MainActivity main = main(host);
        // The tap goes to the parent of mine_tv_toLogin. The end of this method checks that the
        // same parent becomes GONE once signed in.
        tap(host, (View) main.findViewById(R.id.mine_tv_toLogin).getParent());
        // Only checks that some screen other than MainActivity came up. The top activity is put in
        // the failure message.
        assertFalse(String.valueOf(host.top()), host.top() instanceof MainActivity);
        host.signIn();
        toMain(host);
        openTab(host);
        // assertSame requires the original MainActivity instance, not a new one started by the
        // return to main.
        assertSame(main, host.top());
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.contains("学员小明"));
        assertTrue(texts.toString(), texts.contains("我的课程"));
        assertEquals(View.GONE, ((View) main.findViewById(R.id.mine_tv_toLogin).getParent()).getVisibility());
    }

    @Test
    public void xls() throws Exception {
        // The flavour string is passed to mineTab exactly as written. Only the flavour differs
        // between these four tests.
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
        // Each pair is a row label and the activity class its tap must open, cast back out of
        // Object inside the loop.
        Object[][] jumps = {{"我的课程", MineCourseActivity.class}, {"我的订单", MineWebActivity.class}, {"我的钱包", WalletActivity.class}};
        for (Object[] jump : jumps) {
            tap(host, row(main, (String) jump[0]));
            // isInstance also accepts subclasses of the expected screen.
            assertTrue(jump[0] + " -> " + host.top(), ((Class<?>) jump[1]).isInstance(host.top()));
            // Returning to main before the next pair makes each row lookup run on the main screen
            // again.
            toMain(host);
        }
    }

    @Test
    public void jcktFixedMenuWalletOpensTheWallet() throws Exception {
        host = mineTab("JCkt", true);
        // In this flavour the wallet text is looked up only inside rv_mine_fixed_menu, and the tap
        // goes to that text view's parent.
        tap(host, (View) withText(main(host).findViewById(R.id.rv_mine_fixed_menu), "我的钱包").getParent());
        assertTrue(String.valueOf(host.top()), host.top() instanceof WalletActivity);
    }

    @Test
    public void zddSettingsLeadToDestroyAccountWithoutTheAccountCheck() throws Exception {
        // Signed in from the start, so the settings icon can be tapped without a login step.
        host = mineTab("ZDD", true);
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        assertTrue(String.valueOf(host.top()), host.top() instanceof ZddSettingActivity);
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        assertTrue(String.valueOf(host.top()), host.top() instanceof ZddAccountsSecurityActivity);
        tap(host, host.top().findViewById(R.id.snti_accounts_security_close_account));
        // Submit is tapped once before any reason is chosen, then again after radio3 is selected.
        // Only the second submit is expected to reach VerificationPhoneActivity.
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        tap(host, host.top().findViewById(R.id.rb_destroy_account_operate_radio3));
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        assertTrue(String.valueOf(host.top()), host.top() instanceof VerificationPhoneActivity);
        // The host's server log must hold a line ending in "(write_off)".
        assertTrue(host.server.log().stream().anyMatch(l -> l.endsWith("(write_off)")));
    }

    @Test
    public void eggOpensAUrlAndSwitchesTheEnvironment() throws Exception {
        host = mineTab("Xls", true);
        // The egg screen is started directly by intent rather than through the tab.
        host.start(new Intent(host.app, EggActivity.class));
        String page = host.server.baseUrl() + "/files/my_orders.html";
        // The URL is typed with a space on each side, and the loaded URL must equal the unpadded
        // one, so the input has to be trimmed before loading.
        type(host, host.top().findViewById(R.id.et_weburl_http), " " + page + " ");
        tap(host, host.top().findViewById(R.id.bt_weburl_go));
        assertTrue(String.valueOf(host.top()), host.top() instanceof WebViewActivity);
        assertEquals(page, shadowOf((WebView) host.top().findViewById(com.my.web_bridge.R.id.wv_web_view_web)).getLastLoadedUrl());
        // Finishing the web screen and settling brings the egg screen back on top.
        host.top().finish();
        host.settle();
        // Picking the other environment and then clearing must give the toast that says the
        // environment is unchanged. Only after that is test chosen, whose base URL is shown.
        tap(host, host.top().findViewById(R.id.bt_environment_other));
        tap(host, host.top().findViewById(R.id.bt_clear_app));
        assertEquals("与当前环境想通,无需切换", toast());
        tap(host, host.top().findViewById(R.id.bt_environment_test));
        assertEquals(TEST.BASE_URL, ((TextView) host.top().findViewById(R.id.tv_environment_baseurl)).getText().toString());
        // After a real switch the app calls System.exit. This temporary manager turns checkExit
        // into an exception so the test JVM keeps running.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other permission check pass, so only exit is
            // blocked.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch can require exit status 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Clicked directly inside the try, so the exception from checkExit is caught right
            // here.
            host.top().findViewById(R.id.bt_clear_app).performClick();
            fail("the app ends its process after the switch");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // hook even when an assertion fails.
            System.setSecurityManager(before);
        }
        // With the process kept alive, the static config and login state are read directly:
        // environment TEST, its base URL, and signed out.
        assertEquals(TEST.BUILD_TYPE, NetConfigs.environment());
        assertEquals(TEST.BASE_URL, NetConfigs.INSTANCE.getBase_url());
        assertFalse(LoginManager.Companion.getInstance().isLogin());
    }

    @Test
    public void screensWithoutACallerShowTheirLayoutAndTheDemoHostsTheMineTab() throws Exception {
        // Signed out, so the final check can find the login/register text on MineActivity.
        host = mineTab("Xls", false);
        host.start(new Intent(host.app, ContactUsActivity.class));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("联系我们"));
        host.start(new Intent(host.app, MineOrderActivity.class));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("暂无订单"));
        // The message shows the activity returned by start, while the check is on host.top().
        assertTrue(String.valueOf(host.start(new Intent(host.app, MineActivity.class))), host.top() instanceof MineActivity);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("登录/注册"));
    }
}
