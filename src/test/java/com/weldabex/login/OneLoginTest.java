/*
 * Before each test, grants the two phone-state permissions and gives the SIM the line number
 * 13800000001, so the carrier auth page has a number to show. The tests reach OneLoginAuthActivity
 * either directly through OneLoginActivity or from the login demo screen. On that page they tap
 * the consent dialog, or the checkbox and the login button. close() releases the host after each
 * test.
 */
package com.weldabex.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.geetest.onelogin.OneLoginAuthActivity;
import com.lanmeto.router_center.service.login.LoginManager;
import com.weldabex.login.helper.LoginCacheConfig;
import com.weldabex.login.view.LoginDemoActivity;
import com.weldabex.login.view.OneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static com.weldabex.login.LoginScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-click login from the login demo screen: the carrier auth page shows the SIM's number;
 * the first-time agreement on that page.
 */
@RunWith(RobolectricTestRunner.class)
public class OneLoginTest {
    private AppHost host;

    @Before
    public void simWithNumber() throws Exception {
        host = AppHost.launch();
        // Both permissions are granted before the SIM number is set.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000001");
    }

    @After
    public void close() {
        host.close();
    }

    /** On a fresh install the one-click page first asks for the agreement; agreeing is kept. */
    @Test
    public void firstOneClickPageAsksForConsent() throws Exception {
        host.start(new Intent(host.app, OneLoginActivity.class));
        assertTrue(String.valueOf(host.top()), host.top() instanceof OneLoginAuthActivity);
        android.app.Dialog consent = dialog();
        assertTrue(consent != null && consent.isShowing());
        tap(host, consent.findViewById(R.id.tv_home_protocol_agree));
        assertFalse(consent.isShowing());
        // Agreeing stores protocol state 2 in LoginCacheConfig.
        assertEquals(Integer.valueOf(2), LoginCacheConfig.getInstance().getUserProtocolState());
        // The auth page stays on top after the agreement.
        assertTrue(host.top() instanceof OneLoginAuthActivity);
    }

    @Test
    public void oneClickLoginFromDemo() throws Exception {
        // Marks privacy as agreed before any one-click page opens; settle lets the change take
        // effect.
        com.weldabex.login.helper.LoginHelper.getInstance().onPrivacyStatusChange(true);
        host.settle();
        host.start(new Intent(host.app, LoginDemoActivity.class));
        tap(host, view(host.top(), R.id.tv_login));
        assertTrue(String.valueOf(host.top()), host.top() instanceof OneLoginAuthActivity);
        // The page masks 13800000001 as the first three digits, four stars and the last four:
        // 138****0001.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("138****0001"));
        android.view.View page = host.top().getWindow().getDecorView();
        // The first CheckBox found in the page's view tree is ticked before the login tap.
        tap(host, first(page, android.widget.CheckBox.class));
        // The tap goes to the label's parent, not to the label itself.
        tap(host, (android.view.View) withText(page, "本机号码一键登录").getParent());
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        // The SIM number 13800000001 belongs to the server's user 10001.
        assertEquals("10001", LoginManager.Companion.getInstance().getUserId());
        assertFalse(host.top() instanceof OneLoginAuthActivity);
    }
}
