package com.weldabex.login;

import com.lanmeto.router_center.service.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static com.weldabex.login.LoginScreens.*;
import static org.junit.Assert.*;

/**
 * In the ZDD flavour the phone page takes a country code, picked from the country table, and a
 * number of that country; with it a new WeChat account signs in too.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    @After
    public void resetFlavour() {
        System.clearProperty("flavour");
    }

    @Test
    public void hongKongNumberSignsIn() throws Exception {
        System.setProperty("flavour", "ZDD");
        AppHost host = AppHost.launch();
        try {
            LoginManager.Companion.getInstance().toLogin();
            host.settle();
            tap(host, view(host.top(), R.id.tv_other_phone_login_phone));
            assertTrue(host.top() + " " + host.visibleTexts(), host.visibleTexts().contains("+86"));
            // +86 takes China numbers only.
            type(host, R.id.cet_new_phone_login_phone_input, "1380000");
            tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
            assertEquals("请输入完整的手机号", toast());
            java.util.List<String> countries = pickCountry(host, "中国香港");
            assertTrue(countries.toString(), countries.containsAll(java.util.Arrays.asList("中国香港", "+852")));
            assertEquals("+852", ((android.widget.TextView) view(host.top(), R.id.tv_new_phone_login_phone_id)).getText().toString());
            type(host, R.id.cet_new_phone_login_phone_input, "61234987");
            assertEquals("61234987", ((android.widget.TextView) view(host.top(), R.id.cet_new_phone_login_phone_input)).getText().toString());
            // Ticking the consent box keeps the number typed last.
            tap(host, view(host.top(), R.id.iv_new_phone_login_phone_protocol));
            pause(host, 600);
            tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
            type(host, R.id.set_new_phone_login_verification_input, smsCode(host, "61234987"));
            assertTrue(LoginManager.Companion.getInstance().isLogin());
            assertEquals("61234987", host.server.state.users.get(LoginManager.Companion.getInstance().getUserId()).phone);
        } finally {
            host.close();
        }
    }

    @Test
    public void newWeChatAccountSignsInWithAHongKongPhone() throws Exception {
        System.setProperty("flavour", "ZDD");
        AppHost host = AppHost.launch();
        try {
            installWeChat(host);
            // A login kept in memory by an earlier test in this JVM names a token the fresh server never issued.
            LoginManager.Companion.getInstance().clearUserCache();
            BindingTest.newWeChatAccountSignsIn(host, "中国香港", "61234987");
        } finally {
            host.close();
        }
    }
}
