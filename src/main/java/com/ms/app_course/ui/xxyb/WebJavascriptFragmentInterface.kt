/*
 * Exposes methods that page JavaScript calls through a BridgeWebView to show a native dialog,
 * start login, open a course promotion screen, enter a live room or launch a WeChat mini program.
 * Each handler wraps its work in webInteractionAntiShake from the base class and parses data as a
 * JSON object. Fields are read with optString, so missing keys become empty strings. Native
 * screens open on the activity that ActManager reports as topmost. Replies go back through
 * webView.sendResponse with the caller's callbackId, wrapped by toWebResult.
 */
package com.ms.app_course.ui.xxyb

import android.webkit.JavascriptInterface
import com.kb.common.manager.ActManager
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.lanmeto.router_center.service.live.LiveManager
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.login.WeiXinManager
import com.ms.app_course.ui.CoursePublicityActivity
import com.ms.basewidget.dialog.DialogHelper
import com.ms.basewidget.dialog.OnDialogCancelListener
import com.ms.web_bridge.setting.WebJavascriptBaseInterface
import org.json.JSONObject

/**
 * The callback map and webView go to the base class, and webView is also kept here for sending
 * replies.
 */
open class WebJavascriptFragmentInterface(callbacks: Map<String, OnBridgeCallback>, private val webView: BridgeWebView) : WebJavascriptBaseInterface(callbacks, webView){

    /**
     * Replies "1" when the confirm action fires and "0" when the cancel listener fires. No reply
     * is sent when data is null or no activity is on top, and invalid JSON makes the JSONObject
     * constructor throw JSONException.
     */
    @JavascriptInterface
    fun alert(data: String?, callbackId: String) {
        webInteractionAntiShake {
            data?.apply {
                val jsonObject = JSONObject(this)
                val title = jsonObject.optString("title")
                val content = jsonObject.optString("content")
                val okText = jsonObject.optString("okText")
                val cancelText = jsonObject.optString("cancelText")

                ActManager.getTop()?.apply {
                    // JavaScript interface methods run off the main thread, so the dialog is built
                    // on the activity's UI thread.
                    runOnUiThread {
                        DialogHelper(this, null).apply {
                            // The branch depends on whether cancelText is empty. A non-empty value
                            // shows the one-button dialog, which can only reply "1". An empty
                            // value shows the two-button dialog, whose cancel label then falls
                            // back to its default.
                            if (cancelText.isNotEmpty()){
                                showKnownDialog(
                                    if (title.isEmpty()) "温馨提示" else title,
                                    if (content.isEmpty()) "" else content,
                                    if (okText.isEmpty()) "我知道了" else okText
                                ) {
                                    webView.sendResponse(toWebResult("1"), callbackId)
                                }
                            }else{
                                showConfirmDialogCommon(
                                    if (title.isEmpty()) "温馨提示" else title,
                                    if (content.isEmpty()) "" else content,
                                    if (okText.isEmpty()) "我知道了" else okText,
                                    if (cancelText.isEmpty()) "取消" else cancelText,
                                    0f,
                                    {
                                        webView.sendResponse(toWebResult("1"), callbackId)
                                    },
                                    OnDialogCancelListener{
                                        webView.sendResponse(toWebResult("0"), callbackId)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The reply is sent at once, outside the anti-shake block. The page therefore learns only that
     * the call arrived, not whether login succeeded, and an already logged-in user gets the same
     * reply.
     */
    @JavascriptInterface
    fun toLogin(data: String?, callbackId: String){

        webInteractionAntiShake {
            LoginManager.instance.apply {
                if (!isLogin()){
                    toLogin()
                }
            }
        }

        webView.sendResponse(toWebResult("toLogin response"), callbackId)
    }

    /**
     * Opens CoursePublicityActivity with courseId under the key course_publicity_course_id. A
     * missing courseId is passed as an empty string.
     */
    @JavascriptInterface
    fun jumpCoursePublicity(data: String?, callbackId: String){

        webInteractionAntiShake {
            data?.apply {
                val jsonObject = JSONObject(this)
                val courseId = jsonObject.optString("courseId")

                UIManager.turnToAct(ActManager.getTop(), CoursePublicityActivity::class.java,
                    BundleBuilder()
                        .putString("course_publicity_course_id", courseId)
                        .build()
                )
            }
        }

        webView.sendResponse(toWebResult("jumpCoursePublicity response"), callbackId)
    }

    /**
     * Passes liveRoomId as the last argument of toLiveRoomOrVod, with 0 and two nulls for the
     * other arguments. The reply is sent whether or not data was present.
     */
    @JavascriptInterface
    fun jumpCourseLive(data: String?, callbackId: String){

        webInteractionAntiShake {
            data?.apply {
                val jsonObject = JSONObject(this)
                val liveRoomId = jsonObject.optString("liveRoomId")
                LiveManager.toLiveRoomOrVod(ActManager.getTop(), 0, null, null, liveRoomId)
            }
        }

        webView.sendResponse(toWebResult("jumpCoursePublicity response"), callbackId)
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    fun openWXMiniProgram(data: String?, callbackId: String){

        // The reply goes back immediately and does not report whether the mini program actually
        // opened.
        webInteractionAntiShake {
            data?.apply {
                val jsonObject = JSONObject(this)
                val miniProgramName = jsonObject.optString("miniProgramName")
                val miniProgramLink = jsonObject.optString("miniProgramLink")

                WeiXinManager.openWXMiniProgram(ActManager.getTop(), miniProgramName, miniProgramLink)
            }
        }

        webView.sendResponse(toWebResult("jumpCoursePublicity response"), callbackId)
    }
}
