package com.weldabex.login;

import android.content.Intent;
import android.widget.TextView;

import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.dialog.ui.DialogActivity;
import com.weldabex.login.helper.LoginCacheConfig;
import com.weldabex.login.view.CloseAccountingActivity;
import com.weldabex.login.view.ConfirmLoginActivity;
import com.weldabex.login.view.LoginDemoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.server.LoginEndpoints;

import static com.weldabex.login.LoginScreens.*;
import static org.junit.Assert.*;

/**
 * Recall of an account closure, QR login confirmation, token and logout on the login
 * demo screen, the ban notice and the visitor token that follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set in start() before each test and used by the helper and every test method.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Signs in, then closes the welcome boxes that open about 2 s after a login, as the user does
     * first, until none follows within one more wait.
     */
    private void signIn() {
        host.signIn();
        // Waits up to 40 × 200 ms = 8 s of main-looper time for the first welcome box to become
        // the top activity.
        for (int i = 0; i < 40 && !(host.top() instanceof DialogActivity); i++) {
            pause(host, 200);
        }
        // The message holds the top activity, so a failure shows which screen came up instead.
        assertTrue(String.valueOf(host.top()), host.top() instanceof DialogActivity);
        // Finishes at most five boxes, waiting 3 s after each for a following one; it stops as
        // soon as the top activity is no longer a DialogActivity.
        for (int i = 0; i < 5 && host.top() instanceof DialogActivity; i++) {
            host.top().finish();
            pause(host, 3000);
        }
    }

    @Test
    public void recallAccountClosure() throws Exception {
        signIn();
        // Seven days in milliseconds is 604,800,000, added to the current time to give the closure
        // deadline.
        long deadline = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
        String logoutId = LoginEndpoints.closeAccount(host.server, "10001", deadline);
        // With the 432,000,000 ms (five-day) offset, 604,800,000 − 432,000,000 leaves two days
        // less the time already passed. That is why the shown text starts with "1天23小时" rather
        // than two days.
        host.start(new Intent(host.app, CloseAccountingActivity.class).putExtra("close_accounting_id", logoutId)
                .putExtra("close_accounting_count_down", deadline).putExtra("close_accounting_server_time_offset", 5L * 24 * 3600 * 1000));
        // The server's clock is five days ahead, so two days are left.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(t -> t.startsWith("1天23小时") && t.contains("账号将被注销")));
        tap(host, view(host.top(), R.id.tv_check_accounting_recall));
        // The recall needs a second tap, on the confirm view of the dialog the first tap opened.
        tap(host, dialog().findViewById(R.id.tv_check_accounting_recall_firm));
        assertEquals("取消注销成功", toast());
        assertFalse(host.top() instanceof CloseAccountingActivity);
        // An empty logoutIds set on the server shows the closure was withdrawn there.
        assertTrue(host.server.state.part(LoginEndpoints.LoginState.class).logoutIds.isEmpty());
    }

    @Test
    public void confirmQrLogin() {
        signIn();
        // The agree and refuse urls differ only in their last path part, and both carry ticket t1.
        String base = host.server.baseUrl() + "/fulfillment-facade/app/user/qr/login/";
        // toConfirmLogin opens ConfirmLoginActivity; settle lets it come up.
        LoginManager.Companion.getInstance().toConfirmLogin(base + "agree?ticket=t1", base + "refuse?ticket=t1");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof ConfirmLoginActivity);
        tap(host, view(host.top(), R.id.tv_confirm_login_confirm));
        assertEquals("授权成功", toast());
        // The server log names the ticket it was agreed for.
        assertTrue(host.server.log().contains("QR login t1 agreed"));
        assertFalse(host.top() instanceof ConfirmLoginActivity);
    }

    @Test
    public void loginDemoShowsTheTokenAndLogsOut() throws Exception {
        signIn();
        host.start(new Intent(host.app, LoginDemoActivity.class));
        // Tapping tv_token fills tv_login_info, which must contain the token held in
        // LoginCacheConfig.
        tap(host, view(host.top(), R.id.tv_token));
        String token = LoginCacheConfig.getInstance().getUserToken();
        assertTrue(((TextView) view(host.top(), R.id.tv_login_info)).getText().toString().contains("userToken:" + token));
        // 600 ms passes the screens' 500 ms click filter, so the logout tap is not dropped.
        pause(host, 600);
        tap(host, view(host.top(), R.id.tv_out_login));
        assertFalse(LoginManager.Companion.getInstance().isLogin());
    }

    @Test
    public void bannedAccountGetsTheNoticeAndGoesOnAsAVisitor() {
        // The ban is set on the server before signing in, so the login answer carries it.
        host.server.state.users.get("10001").banned = true;
        host.signIn();
        // The ban notice is read from the latest dialog's window.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您的账号已被封禁"));
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        String visitorToken = LoginCacheConfig.getInstance().getUserVisitorToken();
        // The visitor token kept by the app must be one the server issued.
        assertTrue(visitorToken, host.server.state.part(LoginEndpoints.LoginState.class).visitorTokens.containsValue(visitorToken));
    }
}
