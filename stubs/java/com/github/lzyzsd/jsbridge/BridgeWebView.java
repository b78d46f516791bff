/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge, the later API with
 * OnBridgeCallback), which no registry here serves. Written from the app's calls only.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebView with a two-way bridge to its page.
 * <p>
 * The app adds a {@link BaseJavascriptInterface} under the name "WebViewJavascriptBridge"; once a
 * page has loaded, the script below wraps that native object so the page calls
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)}: the native method {@code name}
 * runs with (data, callbackId) and its {@link #sendResponse} reaches the callback.
 * {@code WebViewJavascriptBridge.send(data, callback)} answers with the native {@code send}.
 * The other way, {@link #callHandler} runs the handler the page registered with
 * {@code WebViewJavascriptBridge.registerHandler(name, function (data, responseCallback) {..})}
 * and its answer reaches the {@link OnBridgeCallback}.
 */
public class BridgeWebView extends WebView {

    /** Name under which the native interface and the page's bridge object live. */
    public static final String BRIDGE_NAME = "WebViewJavascriptBridge";

    private static final String BRIDGE_JS = "(function () {\n"
            + "  var nativeBridge = window." + BRIDGE_NAME + ";\n"
            + "  if (!nativeBridge || nativeBridge.__bridge) { return; }\n"
            + "  var responseCallbacks = {};\n"
            + "  var messageHandlers = {};\n"
            + "  var pending = [];\n"
            + "  var defaultHandler = null;\n"
            + "  var uniqueId = 1;\n"
            + "  function toText(data) {\n"
            + "    if (data === undefined || data === null) { return ''; }\n"
            + "    return typeof data === 'string' ? data : JSON.stringify(data);\n"
            + "  }\n"
            + "  function callHandler(handlerName, data, responseCallback) {\n"
            + "    if (typeof data === 'function') { responseCallback = data; data = null; }\n"
            + "    var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();\n"
            + "    if (typeof nativeBridge[handlerName] !== 'function') {\n"
            + "      if (responseCallback) { responseCallback(JSON.stringify({code: '-1', data: '', msg: 'no native handler: ' + handlerName})); }\n"
            + "      return;\n"
            + "    }\n"
            + "    if (responseCallback) { responseCallbacks[callbackId] = responseCallback; }\n"
            + "    nativeBridge[handlerName](toText(data), callbackId);\n"
            + "  }\n"
            + "  function send(data, responseCallback) {\n"
            + "    var result = nativeBridge.sendFromPage(toText(data));\n"
            + "    if (responseCallback) { responseCallback(result); }\n"
            + "    return result;\n"
            + "  }\n"
            + "  function dispatch(message) {\n"
            + "    var handler = messageHandlers[message.handlerName] || defaultHandler;\n"
            + "    if (!handler) { pending.push(message); return; }\n"
            + "    var reply = function (data) {\n"
            + "      if (message.callbackId) { nativeBridge.response(toText(data), message.callbackId); }\n"
            + "    };\n"
            + "    try { handler(message.data, reply); } catch (e) { console.error('bridge handler ' + message.handlerName + ': ' + e); }\n"
            + "  }\n"
            + "  function flushPending() {\n"
            + "    var waiting = pending; pending = [];\n"
            + "    for (var i = 0; i < waiting.length; i++) { dispatch(waiting[i]); }\n"
            + "  }\n"
            + "  function registerHandler(handlerName, handler) {\n"
            + "    messageHandlers[handlerName] = handler;\n"
            + "    flushPending();\n"
            + "  }\n"
            + "  function init(handler) {\n"
            + "    defaultHandler = handler;\n"
            + "    flushPending();\n"
            + "  }\n"
            + "  function handleMessageFromNative(message) {\n"
            + "    if (typeof message === 'string') { message = JSON.parse(message); }\n"
            + "    if (message.responseId) {\n"
            + "      var callback = responseCallbacks[message.responseId];\n"
            + "      if (callback) { delete responseCallbacks[message.responseId]; callback(message.responseData); }\n"
            + "      return;\n"
            + "    }\n"
            + "    dispatch(message);\n"
            + "  }\n"
            + "  var bridge = {\n"
            + "    __bridge: true,\n"
            + "    callHandler: callHandler,\n"
            + "    send: send,\n"
            + "    registerHandler: registerHandler,\n"
            + "    init: init,\n"
            + "    _handleMessageFromNative: handleMessageFromNative\n"
            + "  };\n"
            + "  try { window." + BRIDGE_NAME + " = bridge; } catch (e) { }\n"
            + "  if (window." + BRIDGE_NAME + " !== bridge) {\n"
            + "    for (var key in bridge) { try { nativeBridge[key] = bridge[key]; } catch (e) { } }\n"
            + "  }\n"
            + "  var readyEvent = document.createEvent('Events');\n"
            + "  readyEvent.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  readyEvent.bridge = window." + BRIDGE_NAME + ";\n"
            + "  document.dispatchEvent(readyEvent);\n"
            + "})();";

    /** Native calls into the page that wait for the page's answer, by callback id. */
    private final Map<String, OnBridgeCallback> callbacks = new ConcurrentHashMap<>();
    /** Messages sent before the current page has the bridge script. */
    private final List<String> startupMessages = new ArrayList<>();
    private boolean bridgeLoaded = false;
    private Gson gson = new Gson();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(null);
    }

    /**
     * Whatever client the app sets runs inside a {@link BridgeWebViewClient}, so the bridge script
     * is injected on every page.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client instanceof BridgeWebViewClient ? client : new BridgeWebViewClient(this, client));
    }

    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    public void setGson(Gson gson) {
        this.gson = gson != null ? gson : new Gson();
    }

    /**
     * Answers the page's call {@code callbackId}: its callback gets {@code data} (a String as it is,
     * anything else as JSON).
     */
    public void sendResponse(Object data, String callbackId) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("responseId", callbackId);
            message.put("responseData", toText(data));
            dispatchMessage(message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the handler the page registered as {@code handlerName}; its answer reaches
     * {@code callback} (when not null).
     */
    public void callHandler(String handlerName, String data, OnBridgeCallback callback) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", handlerName);
            message.put("data", data != null ? data : "");
            if (callback != null) {
                String callbackId;
                synchronized (this) {
                    callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                }
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            dispatchMessage(message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String toText(Object data) {
        if (data == null) {
            return "";
        }
        return data instanceof String ? (String) data : gson.toJson(data);
    }

    private void dispatchMessage(String messageJson) {
        synchronized (startupMessages) {
            if (!bridgeLoaded) {
                startupMessages.add(messageJson);
                return;
            }
        }
        runOnUiThread(() -> evaluateJavascript(
                "window." + BRIDGE_NAME + " && window." + BRIDGE_NAME + "._handleMessageFromNative && window."
                        + BRIDGE_NAME + "._handleMessageFromNative(" + JSONObject.quote(messageJson) + ");", null));
    }

    /** Called by {@link BridgeWebViewClient} when a page starts: it has no bridge script yet. */
    void onBridgePageStarted() {
        synchronized (startupMessages) {
            bridgeLoaded = false;
        }
    }

    /** Called by {@link BridgeWebViewClient} when a page has loaded: injects the bridge script. */
    void onBridgePageFinished() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> waiting;
        synchronized (startupMessages) {
            bridgeLoaded = true;
            waiting = new ArrayList<>(startupMessages);
            startupMessages.clear();
        }
        for (String message : waiting) {
            dispatchMessage(message);
        }
    }

    private void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    /**
     * Base of the native object the page calls through. Subclasses add one
     * {@code @JavascriptInterface} method per handler, taking (data, callbackId) and answering
     * with {@link BridgeWebView#sendResponse}.
     */
    public abstract static class BaseJavascriptInterface {
        private final Map<String, OnBridgeCallback> mCallbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            mCallbacks = callbacks;
        }

        /** The page's WebViewJavascriptBridge.send(data): answered synchronously. */
        @JavascriptInterface
        public final String sendFromPage(String data) {
            return send(data);
        }

        /** The page answers a native callHandler. */
        @JavascriptInterface
        public void response(String data, String responseId) {
            if (responseId == null || mCallbacks == null) {
                return;
            }
            OnBridgeCallback callback = mCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(data);
            }
        }

        public abstract String send(String data);
    }
}
