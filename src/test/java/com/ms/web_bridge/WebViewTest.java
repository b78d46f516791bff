package com.ms.web_bridge;

import android.app.Activity;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ms.web_bridge.setting.WebJavascriptBaseInterface;
import com.ms.web_bridge.view.WebViewActivity;
import com.my.web_bridge.R;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import standin.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen loads web_url under web_title; a page's bridge calls reach the app, which
 * answers getUserInfo with the signed-in token and user id, and opens openExtraWeb's page.
 * Robolectric's WebView runs no script: the test plays the page, calling the native object the
 * page's bridge calls ("WebViewJavascriptBridge") and reading the script the app sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private static Activity openWeb(AppHost host, String url, String title) throws Exception {
        return host.start(new Intent(host.app, WebViewActivity.class)
                .putExtra(WebViewActivity.KEY_WEB_URL, url).putExtra(WebViewActivity.KEY_WEB_TITLE, title));
    }

    /** The page has loaded: the app's client is told, and the bridge script goes in. */
    private static ShadowWebView loaded(Activity web, String url) {
        BridgeWebView view = web.findViewById(R.id.wv_web_view_web);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(view, url);
        return shadow;
    }

    /** The message the app last handed the page's bridge. */
    private static JSONObject lastMessage(ShadowWebView page) throws Exception {
        String script = page.getLastEvaluatedJavascript();
        String literal = script.substring(script.lastIndexOf("_handleMessageFromNative(") + 25, script.lastIndexOf(")"));
        return new JSONObject((String) new JSONTokener(literal).nextValue());
    }

    @Test
    public void pageGetsTheUserAndOpensAnotherPage() throws Exception {
        AppHost host = AppHost.launch();
        try {
            host.signIn();
            String url = host.server.baseUrl() + "/h5/course.html?id=7";
            Activity web = openWeb(host, url, "课程详情");
            assertTrue(host.visibleTexts().contains("课程详情"));
            ShadowWebView page = loaded(web, url);

            WebJavascriptBaseInterface bridge = (WebJavascriptBaseInterface) page.getJavascriptInterface("WebViewJavascriptBridge");
            bridge.getUserInfo("", "cb_1_1700000000000");
            JSONObject answer = lastMessage(page);
            assertEquals("cb_1_1700000000000", answer.getString("responseId"));
            JSONObject result = new JSONObject(answer.getString("responseData"));
            assertEquals("0", result.getString("code"));
            JSONObject user = result.getJSONObject("data");
            String token = null;
            for (Map.Entry<String, String> issued : host.server.state.tokens.entrySet()) {
                if (issued.getValue().equals("10001")) {
                    token = issued.getKey();
                }
            }
            assertEquals(token, user.getString("token"));
            assertEquals("10001", user.getString("userId"));
            assertEquals("android", user.getString("source"));

            String other = host.server.baseUrl() + "/h5/notice.html";
            bridge.openExtraWeb("{\"url\":\"" + other + "\",\"title\":\"学习须知\"}", "cb_2_1700000000001");
            host.settle();
            assertTrue(host.top() instanceof WebViewActivity);
            assertNotSame(web, host.top());
            assertTrue(host.visibleTexts().contains("学习须知"));
            loaded(host.top(), other);
            assertEquals("cb_2_1700000000001", lastMessage(page).getString("responseId"));
        } finally {
            host.close();
        }
    }
}
