package com.weldabex.login;

import android.app.Dialog;

import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.dialog.ui.DialogActivity;
import com.synoro.kvcache.KVCacheUtils;
import com.weldabex.login.view.OtherPhoneLoginActivity;
import com.weldabex.login.view.PhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;

import static com.weldabex.login.LoginScreens.*;
import static org.junit.Assert.*;

/**
 * The login page the app opens (LoginManager.toLogin), then phone + SMS code login.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private AppHost host;

    /**
     * toLogin only posts the screen change, so settle() has to run before the login page is on
     * top.
     */
    @Before
    public void openLogin() throws Exception {
        host = AppHost.launch();
        LoginManager.Companion.getInstance().toLogin();
        host.settle();
    }

    /**
     * Destroys the activities still open; the shared server keeps running for the next test.
     */
    @After
    public void close() {
        host.close();
    }

    /** Types the phone on the phone page and asks for a code, agreeing to the terms by the box or in the dialog. */
    private void askCode(String phone, boolean tick) {
        // askCode relies on the login page from openLogin being on top. The assert names the
        // actual top activity when the phone page fails to appear.
        tap(host, view(host.top(), R.id.tv_other_phone_login_phone));
        assertTrue(String.valueOf(host.top()), host.top() instanceof PhoneLoginActivity);
        type(host, R.id.cet_new_phone_login_phone_input, phone);
        // With tick false, consent is given later through the privacy dialog that the get-code tap
        // raises. The 600 ms pause lets the ticked box take effect before the request.
        if (tick) {
            tap(host, view(host.top(), R.id.iv_new_phone_login_phone_protocol));
            pause(host, 600);
        }
        tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
        Dialog privacy = dialog();
        // The dialog may be missing, hidden or lack the confirm button, for example when the box
        // was ticked first, so confirm only when it is really shown.
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.tv_login_privacy_confirm) != null) {
            tap(host, privacy.findViewById(R.id.tv_login_privacy_confirm));
        }
    }

    @Test
    public void loginPageOffersPhoneAndWeChatUnderConsent() {
        assertTrue(String.valueOf(host.top()), host.top() instanceof OtherPhoneLoginActivity);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("手机号登录", "微信登录")));
        // The WeChat tap without consent raises the privacy dialog. Confirming it ticks the
        // protocol box, and the login then goes on and toasts "请安装微信".
        tap(host, view(host.top(), R.id.tv_other_phone_login_weixin));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("《用户协议》、《隐私协议》"));
        tap(host, dialog().findViewById(R.id.tv_login_privacy_confirm));
        pause(host, 500);
        assertTrue(view(host.top(), R.id.iv_other_phone_login_protocol).isSelected());
        assertEquals("请安装微信", toast());
    }

    @Test
    public void phoneAndSmsCodeSignIn() {
        askCode("13800000001", true);
        // The sent-to text masks the middle four digits of 13800000001.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("验证码已发送至 138****0001"));
        // Typing the code from the server is the last step, with no extra tap. The login shows as
        // user 10001 with a stored access token.
        type(host, R.id.set_new_phone_login_verification_input, smsCode(host, "13800000001"));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertEquals("10001", LoginManager.Companion.getInstance().getUserId());
        assertFalse(KVCacheUtils.getSpCacheString("login_user_access_token", "").isEmpty());
        // The welcome dialog queue opens about 2 s after login, so 2.5 s is enough for
        // DialogActivity to reach the top.
        pause(host, 2500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof DialogActivity);
    }

    @Test
    public void shortPhoneIsRefused() {
        // Seven digits, with consent given in the dialog, are refused on the device: a toast
        // appears and the server logs no "SMS to" line.
        askCode("1380000", false);
        assertEquals("请输入完整的手机号", toast());
        assertTrue(host.server.log().stream().noneMatch(l -> l.startsWith("SMS to")));
    }

    @Test
    public void wrongCodeGetsTheServersAnswer() {
        askCode("13800000001", false);
        String code = smsCode(host, "13800000001");
        // Picks a six-digit code that differs from the real one, for example 111111 when the real
        // code is 000000.
        type(host, R.id.set_new_phone_login_verification_input, code.equals("000000") ? "111111" : "000000");
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("验证码错误"));
        assertFalse(LoginManager.Companion.getInstance().isLogin());
    }

    /** The paste offer on a long press: a number not starting with 1 is cleared, a phone is formatted. */
    @Test
    public void pastedNumbersAreClearedOrFormatted() {
        tap(host, view(host.top(), R.id.tv_other_phone_login_phone));
        android.widget.TextView field = view(host.top(), R.id.cet_new_phone_login_phone_input);
        // Each pair is the clipboard text and the expected field text. 23812345678 does not start
        // with 1, so the field is cleared; 13812345678 is grouped 3-4-4.
        for (String[] paste : new String[][] {{"23812345678", ""}, {"13812345678", "138 1234 5678"}}) {
            host.top().getSystemService(android.content.ClipboardManager.class)
                    .setPrimaryClip(android.content.ClipData.newPlainText("phone", paste[0]));
            // The long press brings up a paste dialog; tapping its R.id.text entry pastes, and the
            // pause lets the field update.
            field.performLongClick();
            host.settle();
            tap(host, dialog().findViewById(R.id.text));
            pause(host, 300);
            assertEquals(paste[1], field.getText().toString());
        }
    }
}
