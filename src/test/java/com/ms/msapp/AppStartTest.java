package com.ms.msapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start in each flavour: splash, then the main screen with the flavour's tabs, whose
 * pages are attached once the certificate call has been answered.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void resetFlavour() {
        System.clearProperty("flavour");
    }

    private void startsWithTabs(String flavour, String... tabs) throws Exception {
        System.setProperty("flavour", flavour);
        AppHost host = AppHost.launch();
        try {
            // The course tab sends a signed-out learner to the login page first; once signed in,
            // the server's dialogs come up: the learner closes them.
            host.signIn();
            for (int i = 0; i < 5 && !(host.top() instanceof MainActivity); i++) {
                host.top().finish();
                host.settle();
            }
            assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
            MainActivity main = (MainActivity) host.top();
            List<String> shown = texts(main.findViewById(R.id.bottom_bar));
            shown.removeIf(text -> text.matches("\\d+")); // the unread count on a tab, once signed in
            assertEquals(Arrays.asList(tabs), shown);
            assertTrue(host.server.log().contains("GET /fulfillment-facade/app/domain/sign/query/sign {domainUrl="
                    + flavour.toLowerCase() + ".brand.example}"));
            ViewPager2 pages = main.findViewById(R.id.view_pager2);
            assertNotNull(pages.getAdapter());
            assertEquals(tabs.length, pages.getAdapter().getItemCount());
        } finally {
            host.close();
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void xlsStartsWithThreeTabs() throws Exception {
        startsWithTabs("Xls", "上课", "班级群", "我的");
    }

    @Test
    public void jcktStartsWithTwoTabs() throws Exception {
        startsWithTabs("JCkt", "上课", "我的");
    }

    @Test
    public void xxybStartsWithStudyTab() throws Exception {
        startsWithTabs("XXyb", "学习", "班级群", "我的");
    }

    @Test
    public void zddStartsWithMessageTab() throws Exception {
        startsWithTabs("ZDD", "上课", "消息", "我的");
    }
}
