package com.ms.dialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.dialog.ui.DialogActivity;
import com.ms.msapp.MainActivity;
import com.ms.msapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The token expires on the server while a screen above the main screen asks it for data: the
 * answer 1002 signs the app out, closes the screens above main, selects the first tab, shows the
 * login-expired dialog and opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {

    @Test
    public void tokenInvalidReturnsToFirstTabWithDialog() throws Exception {
        AppHost.prepare();
        LoginManager.Companion.getInstance().clearUserCache();
        AppHost host = AppHost.launch();
        try {
            // Signed out, the course tab's login gate opens the login page over the main screen;
            // the user leaves it, then signs in.
            assertSame(LoginManager.Companion.getInstance().getLoginClass(), host.top().getClass());
            host.top().finish();
            host.settle();
            MainActivity main = (MainActivity) host.top();
            host.signIn();
            ViewGroup bar = main.findViewById(R.id.bottom_bar);
            bar.getChildAt(2).performClick();
            host.settle();
            ViewPager2 pages = main.findViewById(R.id.view_pager2);
            assertEquals(2, pages.getCurrentItem());

            host.server.state.tokens.clear();
            DialogActivity.Companion.initDialog(main);
            host.settle();

            assertTrue(host.server.log().contains("GET /fulfillment-facade/course/home/query"));
            assertFalse(LoginManager.Companion.getInstance().isLogin());
            assertSame(LoginManager.Companion.getInstance().getLoginClass(), host.top().getClass());
            assertEquals(0, pages.getCurrentItem());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView message = dialog.findViewById(R.id.tv_dialog_message);
            assertEquals("登录失效，请重新登录", message.getText().toString());
            // Leaving the login page shows the main screen: the dialog screen above it was closed.
            host.top().finish();
            host.settle();
            assertSame(main, host.top());
        } finally {
            host.close();
        }
    }
}
