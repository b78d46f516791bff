/*
 * Provides an abstract bridge WebView whose constructors all run the same setup in a fixed order:
 * initWebSetting on this view, a plain WebChromeClient, a WebViewClient that handles certificate
 * errors, registration of the subclass-supplied interface object, and a fresh Gson. Subclasses
 * supply only getWebJavascriptInterface, and what it returns becomes the object that page scripts
 * can reach. Because the setup is written out inside each constructor, a change to it has to be
 * made in all three.
 */
package com.ms.web_bridge.setting

import android.content.Context
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson

/**
 * Kept abstract so that each concrete view chooses which interface object page scripts receive.
 */
abstract class CustomBridgeWebView : BridgeWebView {

    /**
     * Used when the view is built in code; the XML-inflation constructors below repeat this setup
     * line for line.
     */
    constructor(context: Context) : super(context) {
        initWebSetting(this@CustomBridgeWebView)
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {

            // WebView calls this for each certificate error, and the load continues only if
            // proceed is later called on the handler.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // A null error gives a null code, which matches none of the three constants and so
                // falls through to the dialog.
                val errorCode = error?.primaryError
                // Hostname mismatch, not-yet-valid and expired certificates are rejected; other errors ask the user
                if (errorCode == SslError.SSL_IDMISMATCH || errorCode == SslError.SSL_NOTYETVALID || errorCode == SslError.SSL_EXPIRED) {
                    handler?.cancel()
                } else {
                    // The dialog is built from the view's own context, so that context has to be
                    // able to host an AppCompat AlertDialog; the positive button proceeds with the
                    // load and the negative button cancels it.
                    AlertDialog.Builder(this@CustomBridgeWebView.context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton(
                                    "是"
                            ) { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton(
                                    "否"
                            ) { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                }
            }
        }
        // This runs while the superclass is still being constructed, so a subclass implementation
        // cannot yet see its own property initializers; the returned object is exposed to page
        // JavaScript under the name WebViewJavascriptBridge.
        addJavascriptInterface(getWebJavascriptInterface(this@CustomBridgeWebView), "WebViewJavascriptBridge")
        // Each view instance hands the BridgeWebView base its own new Gson.
        setGson(Gson())
    }

    /**
     * Used when the view is inflated from XML without a style attribute; the body matches the
     * one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebSetting(this@CustomBridgeWebView)
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val errorCode = error?.primaryError
                // Hostname mismatch, not-yet-valid and expired certificates are rejected; other errors ask the user
                if (errorCode == SslError.SSL_IDMISMATCH || errorCode == SslError.SSL_NOTYETVALID || errorCode == SslError.SSL_EXPIRED) {
                    handler?.cancel()
                } else {
                    AlertDialog.Builder(this@CustomBridgeWebView.context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton(
                                    "是"
                            ) { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton(
                                    "否"
                            ) { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                }
            }
        }
        addJavascriptInterface(getWebJavascriptInterface(this@CustomBridgeWebView), "WebViewJavascriptBridge")
        setGson(Gson())
    }

    /**
     * Used when the view is inflated with a default style attribute; the setup is the same as in
     * the other two constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebSetting(this@CustomBridgeWebView)
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val errorCode = error?.primaryError
                // Hostname mismatch, not-yet-valid and expired certificates are rejected; other errors ask the user
                if (errorCode == SslError.SSL_IDMISMATCH || errorCode == SslError.SSL_NOTYETVALID || errorCode == SslError.SSL_EXPIRED) {
                    handler?.cancel()
                } else {
                    AlertDialog.Builder(this@CustomBridgeWebView.context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton(
                                    "是"
                            ) { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton(
                                    "否"
                            ) { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                }
            }
        }
        addJavascriptInterface(getWebJavascriptInterface(this@CustomBridgeWebView), "WebViewJavascriptBridge")
        setGson(Gson())
    }

    /**
     * Each constructor calls this once per instance, passes the view itself as the argument, and
     * registers whatever it returns.
     */
    abstract fun getWebJavascriptInterface(webView: BridgeWebView): WebJavascriptBaseInterface
}
