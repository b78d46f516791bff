/*
 * Hosts a bundled HTML course page inside a WebViewFragment and adds an env query parameter taken
 * from the network configuration. During setup it records the login state, reloads the page
 * whenever that state changes, and opens login if the user is signed out. JavaScript calls from
 * the page are handled by a WebJavascriptFragmentInterface.
 */
package com.ms.app_course.ui.xxyb

import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lanmeto.router_center.net.configs.DEBUG
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.net.configs.PRE
import com.lanmeto.router_center.net.configs.TEST
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.web_bridge.setting.WebJavascriptBaseInterface
import com.ms.web_bridge.view.WebViewFragment

class XxybCourseWebFragment:WebViewFragment() {

    private var isLogin = false

    override fun getWebUrl(): String {
            val parameters = parameters
            return "file:///android_asset/html/xxyb/index.html$parameters"
        }

    /**
     * Maps the current environment to a query string. For example, the TEST build yields
     * index.html?env=testa, and an environment that matches none of DEBUG, TEST or PRE gets no
     * suffix.
     */
    private val parameters: String
        get() {
            val environment = NetConfigs.environment()
            return when (environment) {
                DEBUG.BUILD_TYPE -> {
                    "?env=testdev"
                }
                TEST.BUILD_TYPE -> {
                    "?env=testa"
                }
                PRE.BUILD_TYPE -> {
                    "?env=pre"
                }
                else -> {
                    ""
                }
            }
        }

    override fun initView(baseView: View?) {
        super.initView(baseView)

        // This is read before the listener is registered, so the listener reloads only when the
        // state actually differs from this starting value.
        isLogin = LoginManager.instance.isLogin()

        LoginManager.instance.addIsLoginChangeListener(this) { isLogin ->
            synchronized(this) {
                // The listener value arrives untyped, and anything that is not a Boolean counts as
                // logged out.
                val isLoginTemp = isLogin as? Boolean ?: false
                if (this.isLogin != isLoginTemp) {
                    this.isLogin = isLoginTemp
                    // Comparing first means that repeated reports of the same state do not trigger
                    // repeated reloads.
                    webView?.reload()
                }
            }
        }

        if (!isLogin){
            LoginManager.instance.toLogin()
        }
    }

    /**
     * Builds a new interface for the given view from that view's own callback map.
     */
    override fun getWebJavascriptInterface(webView: BridgeWebView): WebJavascriptBaseInterface {
        return WebJavascriptFragmentInterface(webView.callbacks, webView)
    }

}
