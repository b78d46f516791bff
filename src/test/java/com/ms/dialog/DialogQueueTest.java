/*
 * On a freshly launched app, signs in and checks that the dialog screen shows two GeneralDialog
 * boxes one after the other. Clicking the first box's image brings the second. Clicking the second
 * records one click in the server's DialogState and leaves a non-dialog screen on top.
 */
package com.ms.dialog;

import android.app.Dialog;

import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.dialog.ui.DialogActivity;
import com.ms.dialog.view.GeneralDialog;
import com.ms.msapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.host.AppHost;
import standin.server.DialogEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * After login the dialog screen asks the server for the welcome box and the anti-fraud box,
 * shows them one after the other, and reports the click on the anti-fraud box.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {

    @Test
    public void boxesAfterLoginShowInTurnAndReportTheClick() throws Exception {
        // prepare runs on its own first so the login cache can be cleared before launch, and the
        // app then starts signed out.
        AppHost.prepare();
        LoginManager.Companion.getInstance().clearUserCache();
        AppHost host = AppHost.launch();
        try {
            host.signIn();
            // Two seconds of looper time let delayed work after sign-in run before settling and
            // checking for DialogActivity.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            host.settle();
            assertTrue(String.valueOf(host.top()), host.top() instanceof DialogActivity);

            Dialog welcome = ShadowDialog.getLatestDialog();
            assertTrue(welcome instanceof GeneralDialog && welcome.isShowing());
            assertTrue(host.server.log().contains("GET /fulfillment-facade/user/welcome"));
            // Clicking the welcome box's image is what brings the next box.
            welcome.findViewById(R.id.iv_dialog_image).performClick();
            host.settle();

            Dialog antiFraud = ShadowDialog.getLatestDialog();
            assertNotSame(welcome, antiFraud);
            assertTrue(antiFraud instanceof GeneralDialog && antiFraud.isShowing());
            // The second box is clicked only after another second of looper time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            antiFraud.findViewById(R.id.iv_dialog_image).performClick();
            host.settle();

            DialogEndpoints.DialogState boxes = host.server.state.part(DialogEndpoints.DialogState.class);
            assertEquals(1, boxes.clicks.size());
            // The single click record must read "10001", then the anti-fraud box's id, then 2,
            // joined by spaces.
            assertEquals("10001 " + boxes.antiFraud.id + " 2", boxes.clicks.get(0));
            assertTrue(host.server.log().contains("POST /fulfillment-facade/app/box/clickBox"));
            assertTrue(String.valueOf(host.top()), !(host.top() instanceof DialogActivity));
        } finally {
            host.close();
        }
    }
}
