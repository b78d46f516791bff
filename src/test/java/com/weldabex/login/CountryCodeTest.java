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
 * L3: in the ZDD flavour the phone page takes a country code, picked from the country table, and a
 * number of that country.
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
            tap(host, view(host.top(), R.id.tv_new_phone_login_phone_id));
            androidx.recyclerview.widget.RecyclerView list = dialog().findViewById(R.id.rv_dialog_change_phone_id_list);
            assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("中国香港", "+852")));
            android.view.View item = withText(list, "中国香港");
            while (item.getParent() != list) {
                item = (android.view.View) item.getParent();
            }
            tap(host, item);
            assertEquals("+852", ((android.widget.TextView) view(host.top(), R.id.tv_new_phone_login_phone_id)).getText().toString());
            type(host, R.id.cet_new_phone_login_phone_input, "61234987");
            assertEquals("61234987", ((android.widget.TextView) view(host.top(), R.id.cet_new_phone_login_phone_input)).getText().toString());
            tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
            tap(host, dialog().findViewById(R.id.tv_login_privacy_confirm));
            type(host, R.id.set_new_phone_login_verification_input, smsCode(host, "61234987"));
            assertTrue(LoginManager.Companion.getInstance().isLogin());
            assertEquals("61234987", host.server.state.users.get(LoginManager.Companion.getInstance().getUserId()).phone);
        } finally {
            host.close();
        }
    }
}
