package com.weldabex.login;

import android.content.Intent;

import com.lanmeto.router_center.service.login.LoginManager;
import com.lanmeto.unicorn.wxapi.callback.WXEntryCallBack;
import com.weldabex.login.view.BindingInvitationActivity;
import com.weldabex.login.view.BindingPhoneActivity;
import com.weldabex.login.view.CompleteMaterialActivity;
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
 * L5 to L8: WeChat login (WeChat is not installed here; its answer is handed back as its screen
 * would) and the screens its answers lead to: phone login for an unbound account, invitation code,
 * phone binding, and binding WeChat to complete the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = AppHost.launch();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void weChatAccountWithoutAUserIsBoundByAPhoneLogin() {
        LoginManager.Companion.getInstance().toLogin();
        host.settle();
        tap(host, view(host.top(), R.id.iv_other_phone_login_protocol));
        tap(host, view(host.top(), R.id.tv_other_phone_login_weixin));
        pause(host, 300);
        assertEquals("请安装微信", toast());
        // WeChat's answer, as its sign-in screen would hand it back, for an account no user has bound.
        WXEntryCallBack.getInstance().codeSuccess("wx-code-2");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof PhoneLoginActivity);
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        String unionId = host.top().getIntent().getStringExtra("wx_union_id");
        type(host, R.id.cet_new_phone_login_phone_input, "13800000001");
        tap(host, view(host.top(), R.id.tv_new_phone_login_phone_get_code));
        type(host, R.id.set_new_phone_login_verification_input, smsCode(host, "13800000001"));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertEquals("10001", host.server.state.part(LoginEndpoints.LoginState.class).unionIds.get(unionId));
    }

    @Test
    public void invitationCodeBindsTheWeChatAccount() throws Exception {
        String inviteCode = host.server.state.part(LoginEndpoints.LoginState.class).defaultInviteCode;
        host.start(new Intent(host.app, BindingInvitationActivity.class).putExtra("binding_invitation_wx_unionid", "wx_union_7"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("邀请人:学员小明"));
        type(host, R.id.cet_binding_invitation_code, "ZZZZZ9");
        assertTrue(host.visibleTexts().contains("无效邀请码"));
        assertFalse(view(host.top(), R.id.tv_binding_invitation).isEnabled());
        type(host, R.id.cet_binding_invitation_code, inviteCode);
        tap(host, view(host.top(), R.id.tv_binding_invitation));
        tap(host, dialog().findViewById(R.id.tv_confirm_invitation_confirm));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertEquals("10001".equals(LoginManager.Companion.getInstance().getUserId()), false);
    }

    @Test
    public void bindPhoneSignsInWithTheCode() throws Exception {
        host.start(new Intent(host.app, BindingPhoneActivity.class).putExtra("wx_unionId", "wx_union_8"));
        type(host, R.id.cet_binding_phone_phone, "13800000001");
        tap(host, view(host.top(), R.id.ctv_binding_phone_code));
        assertEquals("验证码已发送请查收", toast());
        type(host, R.id.cet_binding_phone_code, smsCode(host, "13800000001"));
        tap(host, view(host.top(), R.id.tv_binding_phone));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertEquals("10001", LoginManager.Companion.getInstance().getUserId());
    }

    @Test
    public void completeProfileBindsWeChat() throws Exception {
        // The learner has to bind WeChat: after the phone login the app asks to complete the profile.
        host.server.state.part(LoginEndpoints.LoginState.class).mustBindWeiXin.add("10001");
        host.signIn();
        assertTrue(String.valueOf(host.top()), host.top() instanceof CompleteMaterialActivity);
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        tap(host, view(host.top(), R.id.tv_complete_material_confirm));
        pause(host, 300);
        assertEquals("请安装微信", toast());
        // WeChat's answer, as its sign-in screen would hand it back.
        WXEntryCallBack.getInstance().codeSuccess("wx-code-1");
        host.settle();
        assertTrue(host.server.log().stream().anyMatch(l -> l.startsWith("POST /core-facade-admin/api/user/detail/bind/wx")));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        assertFalse(host.top() instanceof CompleteMaterialActivity);
    }
}
