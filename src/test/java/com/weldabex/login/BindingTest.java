package com.weldabex.login;

import android.content.Intent;

import com.lanmeto.router_center.service.login.LoginManager;
import com.weldabex.login.view.BindingInvitationActivity;
import com.weldabex.login.view.BindingPhoneActivity;
import com.weldabex.login.view.CompleteMaterialActivity;
import com.weldabex.login.view.OtherPhoneLoginActivity;
import com.weldabex.login.view.PhoneLoginActivity;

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
 * WeChat login (WeChat's stand-in answers through the app's wxapi screen) and the screens
 * its answers lead to: phone login for an unbound account, invitation code, phone binding, and
 * binding WeChat to complete the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Launched in start() and closed in close() around every test.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
        // Each test runs with com.tencent.mm reported by the package manager.
        installWeChat(host);
    }

    @After
    public void close() {
        host.close();
    }

    /** Ticks the agreement on the login page, taps 微信登录 and answers WeChat's screen with allow or cancel. */
    private static void weChatLogin(AppHost host, String answer) {
        // The agreement is ticked before the WeChat button; the order of the two taps matters.
        tap(host, view(host.top(), R.id.iv_other_phone_login_protocol));
        tap(host, view(host.top(), R.id.tv_other_phone_login_weixin));
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", host.top().getClass().getName());
        // withText returns null when no view has exactly this text, and tap would then fail on it.
        tap(host, withText(host.top().getWindow().getDecorView(), answer));
    }

    @Test
    public void newWeChatAccountSignsInWithANewPhoneAndAnInviter() {
        newWeChatAccountSignsIn(host, null, "13900000002");
    }

    /** A new WeChat account signs in with a phone (of the country picked, in ZDD) and an inviter, then with WeChat alone. */
    static void newWeChatAccountSignsIn(AppHost host, String country, String phone) {
        // The server's default invite code is read up front, to be typed on the invitation screen.
        String inviteCode = host.server.state.part(LoginEndpoints.LoginState.class).defaultInviteCode;
        LoginManager.Companion.getInstance().toLogin();
        host.settle();
        weChatLogin(host, "允许");
        assertTrue(String.valueOf(host.top()), host.top() instanceof PhoneLoginActivity);
        // With a null country the page keeps its default code.
        if (country != null) {
            pickCountry(host, country);
        }
        type(host, R.id.cet_new_phone_login_phone_input, phone);
        tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
        // No tap follows: once the code is typed, the next screen is already
        // BindingInvitationActivity.
        type(host, R.id.set_new_phone_login_verification_input, smsCode(host, phone));
        assertTrue(String.valueOf(host.top()), host.top() instanceof BindingInvitationActivity);
        // Not signed in yet; the account is only bound once the inviter is confirmed.
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        // The unionId passed to this screen is kept, to be matched against the server's map later.
        String unionId = host.top().getIntent().getStringExtra("binding_invitation_wx_unionid");
        // The code is typed in lower case, and the inviter must still be found.
        type(host, R.id.cet_binding_invitation_code, inviteCode.toLowerCase());
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("邀请人:学员小明"));
        tap(host, view(host.top(), R.id.tv_binding_invitation));
        tap(host, dialog().findViewById(R.id.tv_confirm_invitation_confirm));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        String userId = LoginManager.Companion.getInstance().getUserId();
        assertEquals(phone, host.server.state.users.get(userId).phone);
        // The server now maps the WeChat unionId to the new user.
        assertEquals(userId, host.server.state.part(LoginEndpoints.LoginState.class).unionIds.get(unionId));
        // The welcome boxes, which the main screen opens 2 s after a login, come up first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Settles whatever the idle pass queued before signing out.
        host.settle();
        // Signed out (as the settings' 退出登录 does), the same WeChat account signs in directly.
        LoginManager.Companion.getInstance().clearUserCache();
        LoginManager.Companion.getInstance().toLogin();
        host.settle();
        weChatLogin(host, "允许");
        // The second WeChat login needs no phone or inviter and lands on the same user id.
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertEquals(userId, LoginManager.Companion.getInstance().getUserId());
    }

    @Test
    public void cancelInWeChatLeavesTheLoginPage() {
        LoginManager.Companion.getInstance().toLogin();
        host.settle();
        // The texts are taken before the cancel, to show afterwards that the page is unchanged.
        java.util.List<String> texts = host.visibleTexts();
        weChatLogin(host, "取消");
        assertTrue(String.valueOf(host.top()), host.top() instanceof OtherPhoneLoginActivity);
        assertEquals(texts, host.visibleTexts());
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        // A cancel must not reach the server's WeChat login endpoint at all.
        assertTrue(host.server.log().stream().noneMatch(l -> l.startsWith("POST /leke/api/wx/login")));
    }

    @Test
    public void invitationCodeBindsTheWeChatAccount() throws Exception {
        String inviteCode = host.server.state.part(LoginEndpoints.LoginState.class).defaultInviteCode;
        // The invitation screen is opened directly with a made-up unionId.
        host.start(new Intent(host.app, BindingInvitationActivity.class).putExtra("binding_invitation_wx_unionid", "wx_union_7"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("邀请人:学员小明"));
        // A code cut short of 6 characters can no longer be bound under the inviter looked up before.
        type(host, R.id.cet_binding_invitation_code, inviteCode.substring(1));
        // A five-character code leaves the bind button disabled.
        assertFalse(view(host.top(), R.id.tv_binding_invitation).isEnabled());
        // "ZZZZZ9" is six characters but unknown to the server, so the page reports an invalid
        // code and keeps the button disabled.
        type(host, R.id.cet_binding_invitation_code, "ZZZZZ9");
        assertTrue(host.visibleTexts().contains("无效邀请码"));
        assertFalse(view(host.top(), R.id.tv_binding_invitation).isEnabled());
        type(host, R.id.cet_binding_invitation_code, inviteCode);
        tap(host, view(host.top(), R.id.tv_binding_invitation));
        tap(host, dialog().findViewById(R.id.tv_confirm_invitation_confirm));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        // The account created for the new unionId is not the seeded user 10001.
        assertEquals("10001".equals(LoginManager.Companion.getInstance().getUserId()), false);
    }

    @Test
    public void bindPhoneSignsInWithTheCode() throws Exception {
        // This screen reads the unionId from the "wx_unionId" extra, not the key the invitation
        // screen uses.
        host.start(new Intent(host.app, BindingPhoneActivity.class).putExtra("wx_unionId", "wx_union_8"));
        type(host, R.id.cet_binding_phone_phone, "13800000001");
        tap(host, view(host.top(), R.id.ctv_binding_phone_code));
        assertEquals("验证码已发送请查收", toast());
        type(host, R.id.cet_binding_phone_code, smsCode(host, "13800000001"));
        tap(host, view(host.top(), R.id.tv_binding_phone));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        // Binding with 13800000001 signs into the server's existing user 10001.
        assertEquals("10001", LoginManager.Companion.getInstance().getUserId());
    }

    @Test
    public void completeProfileBindsWeChat() throws Exception {
        // The learner has to bind WeChat: after the phone login the app asks to complete the profile.
        host.server.state.part(LoginEndpoints.LoginState.class).mustBindWeiXin.add("10001");
        // host.signIn runs the phone login; the server's mustBindWeiXin entry then sends the app
        // to the profile screen.
        host.signIn();
        assertTrue(String.valueOf(host.top()), host.top() instanceof CompleteMaterialActivity);
        // The login stays incomplete while the profile screen is showing.
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        tap(host, view(host.top(), R.id.tv_complete_material_confirm));
        tap(host, withText(host.top().getWindow().getDecorView(), "允许"));
        // The server's unionId map now points at 10001.
        assertTrue(host.server.state.part(LoginEndpoints.LoginState.class).unionIds.containsValue("10001"));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertFalse(host.top() instanceof CompleteMaterialActivity);
    }
}
