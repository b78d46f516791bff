/*
 * A bridge-enabled web view whose three constructors each apply the same setup: shared web
 * settings, a chrome client that catches pages opening new windows, a client that handles
 * certificate errors, and a JavaScript bridge object. Any link a page opens into a new window is
 * handed to setClickUrl instead of being loaded here. setMaxHeight caps the height that onMeasure
 * reports, and the default of -1 leaves the measurement untouched.
 */
package com.ms.app_im.widget

import android.content.Context
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.ms.app_im.view.ImReactionActivity
import com.ms.web_bridge.setting.WebJavascriptInterface
import com.ms.web_bridge.setting.initWebSetting

class ImMarqueeNoticeWebView : BridgeWebView {
    /**
     * -1 means no cap. Any value of 0 or more clamps the measured height in onMeasure.
     */
    private var mMaxHeight = -1

    constructor(context: Context) : super(context) {
        initWebSetting(this)
        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // A request to open a new window carries a WebViewTransport in its message. A
                // hidden BridgeWebView is attached to it so the first URL the new window tries to
                // load can be caught.
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                if (transport != null) {
                    val bridgeView = BridgeWebView(context!!)
                    bridgeView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            // A non-empty URL goes to setClickUrl, and returning true stops the
                            // load. A null or empty URL is left to load normally in the hidden
                            // view.
                            if (!url.isNullOrEmpty()) {
                                setClickUrl(url)
                                return true
                            }

                            return false
                        }
                    }
                    transport.webView = bridgeView
                }
                // The message is sent after the transport's web view is set, and it is still sent
                // when the message held no transport.
                resultMsg?.sendToTarget()
                // Returning true tells WebView that a window was created for the request.
                return true
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Host-name mismatch, not-yet-valid and expired certificates are cancelled
                // outright. Any other error, including a null error whose primaryError is null,
                // shows a dialog whose buttons either proceed or cancel.
                when (error?.primaryError) {
                    SslError.SSL_IDMISMATCH -> handler?.cancel()
                    SslError.SSL_NOTYETVALID -> handler?.cancel()
                    SslError.SSL_EXPIRED -> handler?.cancel()
                    else -> {
                        AlertDialog.Builder(context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton("是") { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton("否") { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                    }
                }
            }
        }
        // The interface object is registered under the global name WebViewJavascriptBridge for
        // page scripts. It is given this view and the callbacks inherited from BridgeWebView.
        val callbacks = callbacks
        addJavascriptInterface(WebJavascriptInterface(callbacks, this), "WebViewJavascriptBridge")
        // Gives the bridge its own Gson instance.
        setGson(Gson())
    }

    /**
     * Same setup as the single-argument constructor. Android uses this form when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWebSetting(this)
        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                if (transport != null) {
                    val bridgeView = BridgeWebView(context!!)
                    bridgeView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            if (!url.isNullOrEmpty()) {
                                setClickUrl(url)
                                return true
                            }

                            return false
                        }
                    }
                    transport.webView = bridgeView
                }
                resultMsg?.sendToTarget()
                return true
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                when (error?.primaryError) {
                    SslError.SSL_IDMISMATCH -> handler?.cancel()
                    SslError.SSL_NOTYETVALID -> handler?.cancel()
                    SslError.SSL_EXPIRED -> handler?.cancel()
                    else -> {
                        AlertDialog.Builder(context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton("是") { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton("否") { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                    }
                }
            }
        }
        val callbacks = callbacks
        addJavascriptInterface(WebJavascriptInterface(callbacks, this), "WebViewJavascriptBridge")
        setGson(Gson())
    }

    /**
     * The same setup again, written with the setter methods instead of property syntax.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initWebSetting(this)
        setWebChromeClient(object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                if (transport != null) {
                    val bridgeView = BridgeWebView(context!!)
                    bridgeView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            if (!url.isNullOrEmpty()) {
                                setClickUrl(url)
                                return true
                            }

                            return false
                        }
                    }
                    transport.webView = bridgeView
                }
                resultMsg?.sendToTarget()
                return true
            }
        })

        setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                when (error?.primaryError) {
                    SslError.SSL_IDMISMATCH -> handler?.cancel()
                    SslError.SSL_NOTYETVALID -> handler?.cancel()
                    SslError.SSL_EXPIRED -> handler?.cancel()
                    else -> {
                        AlertDialog.Builder(context)
                            .setTitle("SSL证书错误")
                            .setMessage("网站的安全证书存在问题。您是否想要继续？")
                            .setPositiveButton("是") { _, _ ->
                                handler?.proceed()
                            }
                            .setNegativeButton("否") { _, _ ->
                                handler?.cancel()
                            }
                            .show()
                    }
                }
            }
        })
        val callbacks = callbacks
        addJavascriptInterface(WebJavascriptInterface(callbacks, this), "WebViewJavascriptBridge")
        setGson(Gson())
    }

    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
    }

    /**
     * Lets the base class measure first and then only ever shrinks the height. For example, with a
     * cap of 300, a measured 500 becomes 300, while 200 stays 200. Width is never changed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mMaxHeight > -1 && measuredHeight > mMaxHeight) {
            setMeasuredDimension(measuredWidth, mMaxHeight)
        }
    }

    /**
     * Passes the URL to UIManager.turnToAct along with ImReactionActivity, in a bundle under the
     * web_url key. This view does not navigate to it.
     */
    fun setClickUrl(url: String) {
        UIManager.turnToAct(
            context,
            ImReactionActivity::class.java,
            BundleBuilder()
                .putString("web_url", url)
                .build()
        )
    }
}
