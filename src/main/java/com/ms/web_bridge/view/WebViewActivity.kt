/*
 * Hosts a bridge web view in an activity. onCreate reads the URL and optional title from the
 * launching intent, then sets up the title bar, a chrome client, a web client and a JavaScript
 * bridge object on the layout's web view, and loads the URL after a short delay. Back presses from
 * the title bar and every finish() call first step back through web history, while finishWeb
 * closes the activity outright. Pause, resume and destroy are forwarded to the stored web view,
 * and pausing also releases audio focus. Activity results go to the chrome client and the face
 * verification SDK.
 */
package com.ms.web_bridge.view

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.net.http.SslError
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.im.ImManager
import com.ms.baselib.utils.BarUtils
import com.ms.baselib.widget.TitleBar
import com.ms.web_bridge.setting.BridgeWebChromeClient
import com.ms.web_bridge.setting.WBH5FaceVerifySDK
import com.ms.web_bridge.setting.WebJavascriptInterface
import com.ms.web_bridge.setting.initWebSetting
import com.my.web_bridge.R
import com.synoro.choose.ChooseHelper
import com.synoro.permissions.PermissionsHelper

open class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys read by initDate. The URL extra is loaded as given, and a title extra,
         * when present, stays fixed so page titles never replace it.
         */
        const val KEY_WEB_URL = "web_url"
        const val KEY_WEB_TITLE = "web_title"
    }

    /**
     * Assigned only at the end of initView, so every lifecycle call on it is null-safe and does
     * nothing if the layout lacks the web view.
     */
    private var webView: BridgeWebView? = null
    private var webUrl: String? = null
    private var webTitle: String? = null
    private var titleView: TitleBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view)
        // initDate must run before initView, because initView reads webTitle and reads the URL
        // through getWebUrl.
        initDate()
        initView()
    }

    /**
     * Overridable so subclasses can supply or rewrite the URL that initView loads.
     */
    open fun getWebUrl(): String? {
        return webUrl
    }

    open fun setWebUrl(webUrl: String?) {
         this.webUrl=webUrl
    }

    open fun initDate() {
        setWebUrl(intent.getStringExtra(KEY_WEB_URL))
        webTitle=intent.getStringExtra(KEY_WEB_TITLE)
        AppManager.getInstance().activityOpen(this)
    }

    open fun getTitleView(): TitleBar? {
        return titleView
    }

    open fun setTitleView(titleView: TitleBar?) {
       this.titleView =titleView
    }

    open fun initView() {
        BarUtils.setStatusBarLightMode(this@WebViewActivity, true)
        val tbWebViewTitle = findViewById<TitleBar>(R.id.tb_web_view_title)
        tbWebViewTitle?.apply {
            setLeftCallBack {
                backFinish()
            }
            webTitle?.let {
                tbWebViewTitle.setTitleMiddle(it)
            }
            // Stored so the received-title callback and the show/hide methods can reach the bar
            // through getTitleView.
            setTitleView(this)
        }
        val wvWebViewWeb = findViewById<BridgeWebView>(R.id.wv_web_view_web)
        wvWebViewWeb?.apply {
            initWebSetting(wvWebViewWeb)
            val webChromeClient = BridgeWebChromeClient(
                activity = this@WebViewActivity,
                bridgeWebView = wvWebViewWeb
            ).apply {
                setReceivedTitleCallBack {
                    webTitle ?: if (it?.startsWith("http") == true) {
                        getTitleView()?.setTitleMiddle("")
                    } else {
                        getTitleView()?.setTitleMiddle(it ?: "")
                    }
                }
            }
            // Kept so onActivityResult can hand picker results to this client.
            mWebChromeClient = webChromeClient
            wvWebViewWeb.webChromeClient = webChromeClient
            wvWebViewWeb.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    webView: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Hostname-mismatch, not-yet-valid and expired certificates are cancelled
                    // without asking. Any other primary error, and also a null error, opens a
                    // dialog that lets the user proceed or cancel.
                    when (error?.primaryError) {
                        SslError.SSL_IDMISMATCH, SslError.SSL_NOTYETVALID, SslError.SSL_EXPIRED -> {
                            handler?.cancel()
                        }
                        else -> {
                            AlertDialog.Builder(wvWebViewWeb.context)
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

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    if (!url.isNullOrEmpty()) {
                        return url.getLiveRoomId {
                            if (!it.isNullOrEmpty()) shouldOverrideUrlLoading(url)
                            Unit
                        }
                    }
                    return false
                }

                override fun onReceivedError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(webView, request, error)
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // Clears the cache, disk files included, after every finished page.
                    this@WebViewActivity.webView?.clearCache(true)
                }

                override fun onReceivedHttpError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {
                    super.onReceivedHttpError(webView, request, errorResponse)
                }
            }
            // Exposed to page scripts under the name WebViewJavascriptBridge, and built from the
            // view's callbacks, the view itself and this activity.
            val webViewJavascriptInterface = WebJavascriptInterface(callbacks, this, this@WebViewActivity)
            wvWebViewWeb.addJavascriptInterface(
                webViewJavascriptInterface,
                "WebViewJavascriptBridge"
            );
            wvWebViewWeb.setGson(Gson())
            // A null URL skips loading entirely. Otherwise the load is posted 200 ms later on the
            // view, by which time the webView field below has been assigned.
            getWebUrl()?.let {
                postDelayed({
                    wvWebViewWeb.loadUrl(it)
                }, 200)
            }
            webView = wvWebViewWeb
        }
    }

    /**
     * Called for each live-room link with a non-empty id caught by the web client. Subclasses can
     * override it to handle the URL another way.
     */
    open fun shouldOverrideUrlLoading(url: String) {
        ImManager.instance.jumpReactionActivity(url)
    }

    private var mWebChromeClient: BridgeWebChromeClient? = null

    private var mAudioFocusChangeListener: OnAudioFocusChangeListener? = null

    private fun initAudioFocusChangeListener() {
        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = OnAudioFocusChangeListener {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    private var mAudioMgr: AudioManager? = null

    /**
     * The listener is created once and reused, so the same instance is later abandoned. The
     * manager is stored only after the request, so abandonAudioFocus has something to release.
     */
    fun requestAudioFocus() {
        initAudioFocusChangeListener()
        val audioMgr = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioMgr?.requestAudioFocus(
            mAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        audioMgr?.let { mAudioMgr = it }
    }

    private fun abandonAudioFocus() {
        // Clearing the manager makes repeated pauses a no-op until focus is requested again.
        mAudioMgr?.abandonAudioFocus(mAudioFocusChangeListener)
        mAudioMgr = null
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        abandonAudioFocus()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parsed image list is not passed on. Instead the chrome client receives the raw
        // result intent and the result code.
        ChooseHelper.onImageActivityResult(
            this,
            requestCode,
            resultCode,
            data
        ) { imagePath, imageUri, images, isFinish ->
            (images?.firstOrNull()).apply {
                mWebChromeClient?.uploadMessage(data, resultCode)
            }
        }
        // Only the face verification request code reaches the SDK.
        if (requestCode == WBH5FaceVerifySDK.VIDEO_REQUEST) {
            WBH5FaceVerifySDK.getInstance()?.receiveH5FaceVerifyResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Steps one page back in web history when possible and closes the activity only when there is
     * no history. It calls super.finish so the finish override below is not re-entered.
     */
    private fun backFinish() {
        webView?.apply {
            if (canGoBack()) {
                goBack()
                return
            }
        }
        super.finish()
    }

    /**
     * Routes every finish() call, including calls from other code, through history navigation. Use
     * finishWeb to close regardless of history.
     */
    override fun finish() {
        backFinish()
    }

    fun showHideTitleBar(show: Boolean) {
        // Runs 100 ms later on the title bar; with no title bar, nothing happens.
        getTitleView()?.postDelayed({
            getTitleView()?.showTitleBar(show)
        }, 100)
    }

    fun showHideNavBar(show: Boolean) {
        getTitleView()?.postDelayed({
            // Unlike showHideTitleBar, this sets the whole bar view to GONE, so it also gives up
            // its layout space.
            getTitleView()?.visibility = if (show) View.VISIBLE else View.GONE
        }, 100)
    }

    fun finishWeb() {
        super.finish()
    }

    /**
     * Requests both storage permissions and passes only the first callback value, result, to back.
     */
    fun requestMediaAccessPermission(back: (Boolean) -> Unit) {
        PermissionsHelper.requestPermission(
            this,
            { result, _, _ ->
                back(result)
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

}
