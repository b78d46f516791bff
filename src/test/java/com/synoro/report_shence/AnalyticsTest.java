package com.synoro.report_shence;

import android.view.ViewGroup;

import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.msapp.MainActivity;
import com.weldabex.login.helper.LoginCacheConfig;
import com.ms.msapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The report factory and Umeng start once the protocol is agreed (state 2, which a login
 * sets); the report factory follows login and logout; a tab click reaches the Sensors SDK with its
 * page and element ids.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void analyticsFollowAgreementLoginClicksAndLogout() throws Exception {
        // A signed-out app whose user has not agreed to the protocol (this JVM may have run an
        // earlier start).
        AppHost.prepare();
        LoginManager.Companion.getInstance().clearUserCache();
        LoginCacheConfig.getInstance().userProtocolStateSet(1);
        AppHost host = AppHost.launch();
        try {
            // Signed out, the app opens the login page over the main screen; the user leaves it.
            host.top().finish();
            host.settle();
            MainActivity main = (MainActivity) host.top();
            assertFalse(com.umeng.commonsdk.UMConfigure.isInit);
            host.signIn();
            assertTrue(com.umeng.commonsdk.UMConfigure.isInit);
            assertEquals("10001", SensorsDataAPI.sharedInstance().getLoginId());

            List<JSONObject> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
                @Override
                public void trackEvent(JSONObject event) {
                    events.add(event);
                }

                @Override
                public void login() {
                }

                @Override
                public void logout() {
                }

                @Override
                public void identify() {
                }

                @Override
                public void resetAnonymousId() {
                }
            });
            ViewGroup bar = main.findViewById(R.id.bottom_bar);
            bar.getChildAt(1).performClick();
            // The SDK hands its events on from its own thread.
            long deadline = System.currentTimeMillis() + 5000;
            while (events.isEmpty() && System.currentTimeMillis() < deadline) {
                host.settle();
            }
            JSONObject click = null;
            for (JSONObject event : events) {
                if ("$AppClick".equals(event.optString("event"))) {
                    click = event.getJSONObject("properties");
                }
            }
            assertNotNull(String.valueOf(events), click);
            assertEquals("5", click.optString("page_id"));
            assertEquals("1", click.optString("element_id"));
            assertFalse(click.has("position_id"));

            // Logout as the settings screen does it; the screens above the main one then close.
            LoginManager.Companion.getInstance().clearUserCache();
            while (host.top() != main) {
                host.top().finish();
                host.settle();
            }
            assertNull(SensorsDataAPI.sharedInstance().getLoginId());
        } finally {
            host.close();
        }
    }
}
