package com.weldabex.login;

import com.weldabex.login.view.PhoneLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static com.weldabex.login.LoginScreens.*;
import static org.junit.Assert.*;

/**
 * L3: in the ZDD flavour the phone page takes a country code, picked from the country table.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeTest {

    @After
    public void resetFlavour() {
        System.clearProperty("flavour");
    }

    @Test
    public void pickCountryCode() throws Exception {
        System.setProperty("flavour", "ZDD");
        AppHost host = AppHost.launch();
        try {
            host.start(new android.content.Intent(host.app, PhoneLoginActivity.class));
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
        } finally {
            host.close();
        }
    }
}
