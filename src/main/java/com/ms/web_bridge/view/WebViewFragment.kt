/*
 * An abstract fragment form of the web view screen, in which subclasses supply the URL and may
 * show a title or replace the JavaScript bridge object. onCreateView inflates the layout and runs
 * initView. initView configures the bridge web view, applies the same certificate-error rule as
 * the activity, exposes the bridge object and loads the URL 200 ms later. Pause and resume are
 * forwarded to the stored view.
 */
package com.ms.web_bridge.view

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.ms.baselib.widget.TitleBar
import com.ms.web_bridge.setting.WebJavascriptBaseInterface
import com.ms.web_bridge.setting.initWebSetting
import com.my.web_bridge.R

abstract class WebViewFragment : androidx.fragment.app.Fragment() {

    /**
     * Set only at the end of initView, so it stays null if the layout has no web view.
     */
    open var webView: BridgeWebView? = null
    open fun initView(baseView: View?) {
        baseView?.apply {
            findViewById<TitleBar>(R.id.tb_web_view_fragment_title)?.apply {
                val titleVisibility = titleVisibility()
                // The title text is set and the left view cleared only when a subclass makes the
                // title visible; by default the title is GONE.
                if (titleVisibility == View.VISIBLE) {
                    setTitleMiddle(titleMiddle())
                    clearLeftView()
                }
                visibility = titleVisibility
            }
            findViewById<BridgeWebView>(R.id.wv_web_view_fragment_web)?.apply {
                initWebSetting(this)
                webChromeClient = WebChromeClient()

                webViewClient = object : WebViewClient() {
                    override fun onReceivedSslError(
                        webView: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // Three certificate errors are cancelled silently, and all others prompt a
                        // dialog built with the web view's context.
                        when (error?.primaryError) {
                            SslError.SSL_IDMISMATCH, SslError.SSL_NOTYETVALID, SslError.SSL_EXPIRED -> {
                                handler?.cancel()
                            }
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

                    override fun onPageFinished(webView: WebView?, url: String?) {
                        super.onPageFinished(webView, url)
                    }
                }
                // Subclasses can return their own bridge object; by default it wraps the view's
                // callbacks and the view.
                val webJavascriptInterface = getWebJavascriptInterface(this)
                addJavascriptInterface(
                    webJavascriptInterface,
                    "WebViewJavascriptBridge"
                )

                setGson(Gson())
                // getWebUrl is never null here. Inside apply, this is the URL string, which
                // loadUrl receives 200 ms later.
                getWebUrl().apply {
                    postDelayed({ loadUrl(this) }, 200)
                }
                webView = this
            }
        }
    }

    open fun getWebJavascriptInterface(
        webView: BridgeWebView
    ): WebJavascriptBaseInterface {
        return WebJavascriptBaseInterface(webView.callbacks, webView)
    }

    open fun titleVisibility() = View.GONE
    open fun titleMiddle() = "title"

    abstract fun getWebUrl(): String

    override fun onPause() {
        super.onPause()
        webView?.onPause()

    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.web_view_fragment, container, false)
        // Runs before the view is returned, so webView is already set when onResume forwards to
        // it.
        initView(inflate)
        return inflate
    }

}
