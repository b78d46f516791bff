/*
 * Before each test the wallet is opened from the signed-in mine tab, leaving WalletActivity on
 * top. The withdrawal test walks the withdraw screen, the confirm dialog and the SMS code dialog,
 * reading the code from the server log. It then checks the success dialog and the wallet texts.
 * The fund list test reads the first page and one more loaded page.
 */
package com.ms.app_wallet;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ms.app_wallet.ui.FundListActivity;
import com.ms.app_wallet.ui.TiXianActivity;
import com.ms.app_wallet.ui.WalletActivity;
import com.ms.baselib.widget.SeparatedEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.host.AppHost;

import static com.ms.app_mine.MineScreens.*;
import static org.junit.Assert.*;

/**
 * The wallet's balance, withdraw (pre-withdraw, SMS caption dialog, create) lowering the
 * balance, the fund list of a month with load more; reached from the mine tab's 我的钱包.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set in openWallet and closed in close together with the flavour property.
     */
    private AppHost host;

    @Before
    public void openWallet() throws Exception {
        host = mineTab("Xls", true);
        tap(host, row(host.top(), "我的钱包"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof WalletActivity);
    }

    @After
    public void close() {
        System.clearProperty("flavour");
        host.close();
    }

    /**
     * Text of a TextView on whichever activity is currently on top.
     */
    private String shown(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawLowersTheBalance() {
        List<String> before = host.visibleTexts();
        // Starting balance and account name as shown on the wallet screen.
        assertTrue(before.toString(), before.contains("¥ 524.00"));
        assertTrue(before.toString(), before.contains("微信用户"));
        tap(host, host.top().findViewById(R.id.tv_tixian));
        assertTrue(String.valueOf(host.top()), host.top() instanceof TiXianActivity);
        tap(host, host.top().findViewById(R.id.tv_tixian));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must show ¥520.86 as the amount.
        assertEquals("¥520.86", ((TextView) confirm.findViewById(R.id.dialog_tv_money)).getText().toString());
        tap(host, confirm.findViewById(R.id.dialog_tv_tixian));
        Dialog caption = ShadowDialog.getLatestDialog();
        assertNotSame(confirm, caption);
        List<String> log = host.server.log();
        // reduce((a, b) -> b) keeps the last log line with "(withdraw_submit)", so an earlier SMS
        // entry is ignored. orElseThrow fails the test when none was logged.
        String sms = log.stream().filter(l -> l.contains("(withdraw_submit)")).reduce((a, b) -> b).orElseThrow();
        // The code is six characters long. The start skips the four characters of the marker
        // (three letters plus the space) and the end is 10 past the marker, so 10 - 4 = 6.
        String code = sms.substring(sms.indexOf("验证码 ") + 4, sms.indexOf("验证码 ") + 10);
        SeparatedEditText input = caption.findViewById(R.id.caption_dialog_input);
        input.setText(code);
        host.settle();
        // Entering the code may already send the create request. Confirm is tapped only when that
        // request is not yet logged, so it is not sent twice.
        if (!host.server.log().contains("POST /fulfillment-facade/api/user_asset/withdraw/create")) {
            tap(host, caption.findViewById(R.id.caption_dialog_confirm));
        }
        assertTrue(host.server.log().contains("POST /fulfillment-facade/api/user_asset/withdraw/create"));
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog's text and its button are found in its decor view.
        assertTrue(texts(done.getWindow().getDecorView()).contains("提现申请成功"));
        tap(host, withText(done.getWindow().getDecorView(), "我知道了"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof WalletActivity);
        // Back on the wallet, both "0.00" and "524.00" must be among the visible texts.
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("0.00"));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("524.00"));
    }

    @Test
    public void fundListLoadsAMonthAndMore() {
        // The title bar's right text view opens the fund list.
        tap(host, ((com.ms.baselib.widget.title.TitleBar) host.top().findViewById(R.id.titleBar)).tv_right);
        assertTrue(String.valueOf(host.top()), host.top() instanceof FundListActivity);
        RecyclerView list = host.top().findViewById(R.id.rv_fund_list_recycler);
        // The first load gives 22 items, and one load-more raises that to 28, six added.
        assertEquals(22, list.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) host.top().findViewById(R.id.srl_fund_list_recycler)).autoLoadMore();
        // Settling lets the load-more request answer and the adapter update before counting.
        host.settle();
        assertEquals(28, list.getAdapter().getItemCount());
    }
}
