@file:JvmName("WebSetting")

package com.ms.web_bridge.setting

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings every app web view runs with: script, storage, media without a gesture, window.open
 * (handled by the chrome clients' onCreateWindow) and the app's user agent mark.
 */
@SuppressLint("SetJavaScriptEnabled")
fun initWebSetting(webView: WebView) {
    webView.settings.apply {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        setSupportMultipleWindows(true)
        domStorageEnabled = true
        databaseEnabled = true
        allowFileAccess = true
        useWideViewPort = true
        loadWithOverviewMode = true
        mediaPlaybackRequiresUserGesture = false
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        cacheMode = WebSettings.LOAD_DEFAULT
        textZoom = 100
        val customerAgent = UserAgent.customerAgent()
        val agent = userAgentString ?: ""
        if (!agent.contains(customerAgent)) {
            userAgentString = "$agent $customerAgent".trim()
        }
    }
}
