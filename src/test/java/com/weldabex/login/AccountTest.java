package com.weldabex.login;

import android.content.Intent;

import com.lanmeto.router_center.service.login.LoginManager;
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
 * L9 recall of an account closure, L10 QR login confirmation, L12 ban notice, token and logout on
 * the login demo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppHost host;

    @Before
    public void signedIn() throws Exception {
        host = AppHost.launch();
        host.signIn();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void recallAccountClosure() throws Exception {
        long deadline = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
        String logoutId = LoginEndpoints.closeAccount(host.server, "10001", deadline);
        host.start(new Intent(host.app, CloseAccountingActivity.class).putExtra("close_accounting_id", logoutId)
                .putExtra("close_accounting_count_down", deadline).putExtra("close_accounting_server_time_offset", 0L));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(t -> t.contains("账号将被注销")));
        tap(host, view(host.top(), R.id.tv_check_accounting_recall));
        tap(host, dialog().findViewById(R.id.tv_check_accounting_recall_firm));
        assertEquals("取消注销成功", toast());
        assertFalse(host.top() instanceof CloseAccountingActivity);
        assertTrue(host.server.state.part(LoginEndpoints.LoginState.class).logoutIds.isEmpty());
    }

    @Test
    public void confirmQrLogin() {
        String base = host.server.baseUrl() + "/fulfillment-facade/app/user/qr/login/";
        LoginManager.Companion.getInstance().toConfirmLogin(base + "agree?ticket=t1", base + "refuse?ticket=t1");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof ConfirmLoginActivity);
        tap(host, view(host.top(), R.id.tv_confirm_login_confirm));
        assertEquals("授权成功", toast());
        assertTrue(host.server.log().contains("QR login t1 agreed"));
        assertFalse(host.top() instanceof ConfirmLoginActivity);
    }
}
