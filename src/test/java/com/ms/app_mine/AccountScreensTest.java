/*
 * Walks the account screens reached from the mine tab as a signed-in user of flavour Xls, using
 * the MineScreens helpers to tap, type, wait and read texts. Each test starts from mineTab, moves
 * the top activity along with taps, and checks the screen reached, the latest toast, visible
 * texts, and the server's user state and log. Verification codes are never fixed: they are read
 * back from the SMS lines the server writes to its log. The flavour system property set by mineTab
 * is cleared after each test so it does not leak into later tests in the same JVM.
 */
package com.ms.app_mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanmeto.router_center.service.login.LoginManager;
import com.ms.app_mine.ui.AboutUsActivity;
import com.ms.app_mine.ui.MineWebActivity;
import com.ms.app_update.dialog.UpdateDialog;
import com.ms.msapp.MainActivity;
import com.ms.web_bridge.setting.WebJavascriptBaseInterface;
import com.ms.app_mine.ui.AccountsSecurityActivity;
import com.ms.app_mine.ui.ChangePhoneActivity;
import com.ms.app_mine.entry.CheckAccountBean;
import com.ms.app_mine.ui.CheckAccountActivity;
import com.ms.app_mine.view_model.CheckAccountViewModel;
import com.ms.app_mine.ui.DestroyAccountActivity;
import com.ms.app_mine.ui.MineCourseActivity;
import com.ms.app_mine.ui.MineInfoActivity;
import com.ms.app_mine.ui.MineNicknameActivity;
import com.ms.app_mine.ui.SettingActivity;
import com.ms.app_mine.ui.VerificationPhoneActivity;
import com.ms.baselib.widget.SeparatedEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import standin.host.AppHost;
import standin.server.State;

import static com.ms.app_mine.MineScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens reached from the mine tab (Xls, signed in): nickname, destroy account,
 * phone verification and change, my courses, real name and face liveness from its page,
 * logout, about's update check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Opened on the mine tab before each test and closed after it.
     */
    private AppHost host;

    @Before
    public void mine() throws Exception {
        host = mineTab("Xls", true);
    }

    @After
    public void close() {
        // mineTab set this property; clearing it keeps the next test in this JVM from starting in
        // the same flavour.
        System.clearProperty("flavour");
        host.close();
    }

    /**
     * Takes the last log line whose text holds an opening parenthesis followed by the scene, and
     * returns the six characters after the three-character label and its space (hence +4). For a
     * line ending in "验证码 123456" the result is "123456"; with no matching line orElseThrow fails
     * the test.
     */
    private String lastCode(String scene) {
        String line = host.server.log().stream().filter(l -> l.contains("(" + scene)).reduce((a, b) -> b).orElseThrow();
        int at = line.indexOf("验证码 ") + 4;
        return line.substring(at, at + 6);
    }

    /**
     * Reads SmartRefreshLayout's private no-more-data flag by reflection; if the field is not
     * found the test fails with an IllegalStateException instead of a false answer.
     */
    private static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mNoMoreData");
            field.setAccessible(true);
            return field.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void blankNicknameOffersNoSaveThenSavedShowsOnTheMineTab() {
        // The nickname text itself is not the clickable view, so its parent row is tapped.
        tap(host, (View) withText(host.top().getWindow().getDecorView(), "学员小明").getParent());
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineInfoActivity);
        tap(host, host.top().findViewById(R.id.snti_setting_name));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineNicknameActivity);
        EditText field = host.top().findViewById(R.id.cet_setting_nickname_text);
        // Three spaces count as blank: withText finds no visible save button while the field holds
        // them.
        type(host, field, "   ");
        assertNull("a blank nickname offers no save", withText(host.top().getWindow().getDecorView(), "保存"));
        type(host, field, "新昵称");
        tap(host, withText(host.top().getWindow().getDecorView(), "保存"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineInfoActivity);
        // The saved name reaches the server's record for user 10001, not just the screen.
        assertEquals("新昵称", host.server.state.users.get("10001").nickname);
        // Finishing the info page returns to the mine tab, which must now show the new name.
        host.top().finish();
        host.settle();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("新昵称"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        tap(host, (View) withText(host.top().getWindow().getDecorView(), "学员小明").getParent());
        Activity info = host.top();
        tap(host, info.findViewById(R.id.snti_setting_avatar));
        tap(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_setting_avatar_camera));
        // Robolectric answers no permission dialog, so the test grants CAMERA and hands the
        // granted result to the activity itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        // The capture intent is never served by a camera app here; the test writes an 800x600 JPEG
        // to the output Uri the app supplied and then returns RESULT_OK.
        Intent camera = host.systemIntent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (java.io.OutputStream out = host.app.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.answer(camera, Activity.RESULT_OK, null);
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.synoro.choose.view.ImageCropActivity);
        tap(host, host.top().findViewById(R.id.button_apply));
        // Applying the crop closes the crop screen and lands back on the same info page.
        assertSame(info, host.top());
        String avatar = host.server.state.users.get("10001").avatar;
        // The uploaded name keeps a server-chosen suffix, so the check takes whatever follows the
        // last underscore and only fixes the part before it; for ".../files/upload_1_x.jpg" the
        // suffix is "x.jpg".
        assertTrue(avatar, avatar.endsWith("/files/upload_1_" + avatar.substring(avatar.lastIndexOf('_') + 1)));
    }

    @Test
    public void destroyAccountNeedsAReasonThenChecksTheAccount() {
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        assertTrue(String.valueOf(host.top()), host.top() instanceof SettingActivity);
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        assertTrue(String.valueOf(host.top()), host.top() instanceof AccountsSecurityActivity);
        tap(host, host.top().findViewById(R.id.snti_accounts_security_close_account));
        assertTrue(String.valueOf(host.top()), host.top() instanceof DestroyAccountActivity);
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        // Submitting with no reason picked is refused with this toast and the screen stays.
        assertEquals("原因不能为空", toast());
        tap(host, host.top().findViewById(R.id.rb_destroy_account_operate_radio1));
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        assertTrue(String.valueOf(host.top()), host.top() instanceof CheckAccountActivity);
        // Lets eight seconds of posted delays pass so the account check's answer is on screen.
        pause(host, 8000);
        // The default wallet has a balance, so the check lists it as a blocker and the button
        // reads 我知道了.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("• 钱包内还有余额，请先提现"));
        assertEquals("我知道了", ((TextView) host.top().findViewById(R.id.tv_check_account_submit)).getText().toString());
        // A later answer with no items that lets the account go on ends on 下一步 at once.
        CheckAccountBean through = new CheckAccountBean();
        through.failure = true;
        through.list = new java.util.ArrayList<>();
        // A ViewModelProvider on the same activity returns the view model instance the activity
        // already holds, so setting this LiveData drives the real screen.
        new ViewModelProvider((CheckAccountActivity) host.top()).get(CheckAccountViewModel.class).getUIOB().getCheckAccountEvent().setValue(through);
        host.settle();
        assertEquals("下一步", ((TextView) host.top().findViewById(R.id.tv_check_account_submit)).getText().toString());
    }

    @Test
    public void phoneVerifiedBySixCharacterCodeThenChanged() throws Exception {
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        tap(host, host.top().findViewById(R.id.snti_accounts_security_bind_phone));
        // Changing the bound phone first asks in a sheet dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(host, sheet.findViewById(R.id.tv_dialog_update_phone_update));
        assertTrue(String.valueOf(host.top()), host.top() instanceof VerificationPhoneActivity);
        SeparatedEditText code = host.top().findViewById(R.id.set_verification_phone_code_input);
        // Entering all six characters moves on to the change screen by itself, with no submit tap.
        type(host, code, lastCode("switch_phone"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof ChangePhoneActivity);
        type(host, host.top().findViewById(R.id.cet_change_phone), "13900000002");
        tap(host, host.top().findViewById(R.id.ctv_change_phone_code_send));
        // The new number's code is the last SMS logged for it; characters 4 to 9 after the label
        // give the six-character code.
        String line = host.server.log().stream().filter(l -> l.startsWith("SMS to 13900000002")).reduce((a, b) -> b).orElseThrow();
        type(host, host.top().findViewById(R.id.cet_change_phone_code_input), line.substring(line.indexOf("验证码 ") + 4, line.indexOf("验证码 ") + 10));
        tap(host, host.top().findViewById(R.id.tv_change_phone_submit));
        assertEquals("修改成功", toast());
        State.User user = host.server.state.users.get("10001");
        // The change is checked in the server's user record, not only in the toast.
        assertEquals("13900000002", user.phone);
    }

    @Test
    public void myCoursesLoadMoreUntilNoMoreData() {
        // row climbs from the text to the list row, which holds the click listener.
        tap(host, row(host.top(), "我的课程"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineCourseActivity);
        RecyclerView list = host.top().findViewById(R.id.rv_mine_course_list);
        // Pages are 20 courses: the first load shows 20, the next adds 5 for 25, and a third load
        // adds nothing and sets the no-more-data flag.
        assertEquals(20, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = host.top().findViewById(R.id.msrl_mine_course_list);
        refresh.autoLoadMore();
        host.settle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertFalse(noMoreData(refresh));
        refresh.autoLoadMore();
        host.settle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(noMoreData(refresh));
    }

    @Test
    public void realNamePageRunsFaceLivenessThroughTheBridge() {
        // Granted up front so the face flow reaches the server without asking.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        tap(host, host.top().findViewById(R.id.snti_accounts_security_real_name));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineWebActivity);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("实名认证"));
        BridgeWebView view = host.top().findViewById(com.my.web_bridge.R.id.wv_web_view_web);
        ShadowWebView page = shadowOf(view);
        assertEquals(host.server.baseUrl() + "/files/real_name.html", page.getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the test fires onPageFinished itself with the
        // loaded URL.
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        WebJavascriptBaseInterface bridge = (WebJavascriptBaseInterface) page.getJavascriptInterface("WebViewJavascriptBridge");
        // Calls the bridge method directly with the name and ID JSON and a callback id, as the
        // page's script would.
        bridge.jumpFaceRecognition("{\"name\":\"张三\",\"idCard\":\"110101199003070011\"}", "cb_1_1");
        host.settle();
        assertTrue(host.server.log().contains("POST /fulfillment-facade/api/user_asset/withdraw/submit/user/info"));
        // The result goes back to the page as evaluated JavaScript naming the faceRecognition
        // callback and the success text.
        String script = page.getLastEvaluatedJavascript();
        assertTrue(script, script.contains("faceRecognition") && script.contains("刷脸成功"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MineWebActivity);
        // Verified: the mine tab reloads the user, and the real-name page shows the name.
        toMain(host);
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        tap(host, host.top().findViewById(R.id.snti_accounts_security_real_name));
        // Once verified, the same entry opens the native real-name screen instead of the web page.
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.ms.app_mine.ui.MineRealNameActivity);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("张三"));
    }

    @Test
    public void logoutFromSettingsReachesTheMainScreen() {
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        assertTrue(String.valueOf(host.top()), host.top() instanceof SettingActivity);
        tap(host, withText(host.top().getWindow().getDecorView(), "退出登录"));
        // Logout asks for confirmation in a dialog; 确定 is found inside that dialog's window.
        tap(host, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        // The signed-out mine tab shows the row holding the login prompt.
        assertEquals(View.VISIBLE, ((View) host.top().findViewById(R.id.mine_tv_toLogin).getParent()).getVisibility());
    }

    @Test
    public void aboutChecksForAnUpdate() {
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        tap(host, host.top().findViewById(R.id.ll_setting_about_us));
        assertTrue(String.valueOf(host.top()), host.top() instanceof AboutUsActivity);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("V1.0.0"));
        // Kept to prove the tap below shows a new dialog rather than one left from startup.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(host, host.top().findViewById(R.id.snti_mine_about_us_version));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(String.valueOf(dialog), dialog instanceof UpdateDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 V9.9.0"));
        tap(host, dialog.findViewById(R.id.tv_update_dialog_commit));
        // Polls for the install intent in 500 ms steps, at most 40 times (20 s of simulated time),
        // and stops as soon as it appears.
        for (int i = 0; i < 40 && host.systemIntent(android.content.Intent.ACTION_VIEW) == null; i++) {
            pause(host, 500);
        }
        // The downloaded update is handed to the system as an APK view intent.
        assertEquals("application/vnd.android.package-archive", host.systemIntent(android.content.Intent.ACTION_VIEW).getType());
    }
    @Test
    public void settingsClearTheCacheKeepTheSwitchesAndShareToWeChat() throws Exception {
        // A 3072-byte cache file makes the shown size differ from 0.0K before clearing.
        java.nio.file.Files.write(new java.io.File(host.app.getCacheDir(), "page.bin").toPath(), new byte[3072]);
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        TextView size = host.top().findViewById(R.id.iv_setting_clear_cache);
        assertNotEquals("0.0K", size.getText().toString());
        tap(host, host.top().findViewById(R.id.ll_setting_clear_cache));
        tap(host, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("0.0K", size.getText().toString());
        Dialog cleared = ShadowDialog.getLatestDialog();
        tap(host, host.top().findViewById(R.id.ll_setting_clear_cache));
        // With the cache already empty, tapping again shows no new confirmation dialog.
        assertSame("an empty cache asks nothing", cleared, ShadowDialog.getLatestDialog());

        tap(host, host.top().findViewById(R.id.s_setting_close_message_switch));
        // After two taps the message switch ends off, as the toast and the reopened screen
        // confirm.
        tap(host, host.top().findViewById(R.id.s_setting_close_message_switch));
        pause(host, 500);
        assertEquals("您已关闭消息推送，我们将不再向你推送应用相关的通知和提醒。", toast());
        tap(host, host.top().findViewById(R.id.s_setting_close_push_switch));
        pause(host, 500);
        // Closing and reopening settings proves both switch states were stored, not just drawn.
        host.top().finish();
        host.settle();
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        assertTrue(((android.widget.Switch) host.top().findViewById(R.id.s_setting_close_push_switch)).isChecked());
        assertFalse(((android.widget.Switch) host.top().findViewById(R.id.s_setting_close_message_switch)).isChecked());

        // The share target's package must appear installed for the share sheet to use it.
        shadowOf(host.app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.tencent.mm"; }});
        tap(host, host.top().findViewById(R.id.ll_setting_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Waits past the click filter before clicking the share option directly.
        pause(host, 600);
        sheet.findViewById(com.ms.basewidget.R.id.tv_share_weixin_friend).performClick();
        // The share intent is caught as the next started activity and checked for the target
        // package and share text.
        android.content.Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT), share.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("要做事，先謀事"));
    }

    @Test
    public void destroyAccountWithAnEmptyWalletIsWaivedVerifiedAndApplied() {
        // An empty wallet for user 10001 removes the balance blocker, so the check can pass.
        host.server.state.part(standin.server.MineEndpoints.MineState.class).wallets.put("10001", new standin.server.MineEndpoints.Wallet());
        tap(host, host.top().findViewById(R.id.iv_mine_setting));
        tap(host, host.top().findViewById(R.id.ll_setting_accounts));
        tap(host, host.top().findViewById(R.id.snti_accounts_security_close_account));
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        tap(host, host.top().findViewById(R.id.rb_destroy_account_operate_radio2));
        tap(host, host.top().findViewById(R.id.tv_destroy_account_submit));
        pause(host, 8000);
        TextView next = host.top().findViewById(R.id.tv_check_account_submit);
        assertEquals("下一步", next.getText().toString());
        tap(host, next);
        // Confirming the waiver leads to phone verification for the write_off scene.
        tap(host, ShadowDialog.getLatestDialog().findViewById(R.id.tv_check_account_waive_firm));
        assertTrue(String.valueOf(host.top()), host.top() instanceof VerificationPhoneActivity);
        // The code is read from the log line for the write_off scene.
        type(host, host.top().findViewById(R.id.set_verification_phone_code_input), lastCode("write_off"));
        assertEquals("注销申请成功\n账号将在7日后，自动注销", toast());
        // Back on a fresh main screen, which offers the login page to a signed-out user.
        assertTrue(String.valueOf(host.top()), LoginManager.Companion.getInstance().getLoginClass().isInstance(host.top()));
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        // The server logs the applied cancellation for user 10001.
        assertTrue(host.server.log().stream().anyMatch(l -> l.startsWith("logout apply 10001: ")));
    }
}
