/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge, the later API with
 * OnBridgeCallback), which no registry here serves. Written from the app's calls only.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Receives the page's answer to a call made from native code (BridgeWebView.callHandler).
 */
public interface OnBridgeCallback {
    void onCallBack(String data);
}
