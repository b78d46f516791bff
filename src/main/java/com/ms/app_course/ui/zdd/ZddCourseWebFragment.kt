/*
 * Shows a course page bundled in the app's assets inside a web view fragment. The query string
 * passed to the page is chosen from the app's network environment. The fragment records the login
 * state when its view is set up, and it reloads the page each time a login-change callback reports
 * a different state. A bridge interface is attached so the page's script can call back into the
 * app.
 */
package com.ms.app_course.ui.zdd

import android.view.View
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lanmeto.router_center.net.configs.DEBUG
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.net.configs.PRE
import com.lanmeto.router_center.net.configs.TEST
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.ui.xxyb.WebJavascriptFragmentInterface
import com.ms.web_bridge.setting.WebJavascriptBaseInterface
import com.ms.web_bridge.view.WebViewFragment

class ZddCourseWebFragment : WebViewFragment() {

    override fun getWebUrl(): String {
        return "file:///android_asset/html/zdd/index.html${getParameters()}"
    }

    private fun getParameters(): String {
        var tag = "?env=prod/#index"
        val env = NetConfigs.environment()

        when (env) {
            DEBUG.BUILD_TYPE -> tag = "?env=testdev/#index"
            TEST.BUILD_TYPE -> tag = "?env=testa/#index"
            PRE.BUILD_TYPE -> tag = "?env=pre/#index"
        }
        return tag
    }

    override fun titleMiddle(): String {
        return "我的课程"
    }

    override fun titleVisibility(): Int {
        return View.VISIBLE
    }

    private var isLogin = false

    override fun initView(baseView: View?) {
        super.initView(baseView)
        //是否登录回调处理
        isLogin = LoginManager.getInstance().isLogin()
        LoginManager.getInstance().run {
            addIsLoginChangeListener(this@ZddCourseWebFragment) {
                // Locking on the fragment keeps the compare and the update of isLogin together
                // when callbacks overlap.
                synchronized(this@ZddCourseWebFragment) {
                    // A null or non-Boolean payload counts as logged out.
                    val temp = it as? Boolean ?: false
                    if (this@ZddCourseWebFragment.isLogin != temp) {
                        this@ZddCourseWebFragment.isLogin = temp
                        // If webView is null at that moment, nothing is reloaded.
                        webView?.reload()
                    }
                }
            }
        }
    }

    override fun getWebJavascriptInterface(webView: BridgeWebView): WebJavascriptBaseInterface {
        return WebJavascriptFragmentInterface(webView.callbacks, webView)
    }
}
