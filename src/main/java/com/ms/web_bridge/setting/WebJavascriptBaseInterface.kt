/*
 * Lets a page in a BridgeWebView call native actions: each @JavascriptInterface method receives a
 * string (usually JSON) and a callback id, then acts through app managers, the clipboard or face
 * check, and answers with webView.sendResponse carrying a JSON envelope from toWebResult. Most
 * navigation handlers wrap their work in webInteractionAntiShake, and all of them share one
 * lastClickTime, so a call to one handler can suppress a different handler within the interval. In
 * those handlers the reply is sent after the debounced block whether or not that block ran. Face
 * check outcomes reach the page later and separately, through callHandler("faceRecognition").
 */
package com.ms.web_bridge.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.kb.common.BaseApplication
import com.kb.common.manager.ActManager
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.observers.LoginStatusObservable
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.course.CourseManager
import com.lanmeto.router_center.service.im.ImManager
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.mine.MineManager
import com.lanmeto.router_center.service.tools.comic.ToolsComicManager
import com.ms.baselib.utils.PackageUtils
import com.ms.web_bridge.view.WebViewActivity
import com.synoro.toast.FtToastExtension

import org.json.JSONObject

/**
 * Open so subclasses can add handlers or override toWebResult and copyStringToClipboard; callbacks
 * goes straight to the bridge base class.
 */
open class WebJavascriptBaseInterface(callbacks: Map<String, OnBridgeCallback>, private val webView: BridgeWebView) :
    BridgeWebView.BaseJavascriptInterface(callbacks) {

    /**
     * Time in milliseconds of the last debounced event that ran, shared by every handler of this
     * instance; starting at 0 lets the first call always pass.
     */
    private var lastClickTime = 0L

    /**
     * 点击事件防抖
     *
     * @param interval 防抖时间间隔，单位毫秒
     * @param event 事件回调
     */
    protected fun webInteractionAntiShake(interval: Long = 500, event: () -> Unit) {
        // Locks on this instance so reading and updating lastClickTime is one step when bridge
        // calls arrive from different threads; the event runs while the lock is held, so other
        // debounced calls wait for it.
        synchronized(this) {
            val currentTimeMillis = System.currentTimeMillis()
            // Strictly greater: with interval 500 and lastClickTime 10_000, a call at 10_500 is
            // dropped and one at 10_501 runs.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                event.invoke()
            }
        }
    }

    /******************************************获取用户信息**********************/
    @JavascriptInterface
    fun getUserInfo(data: String, callbackId: String) {
        // Replies with the user's token, version, userId, tenant and brand domain placed in the
        // envelope's data field, so the page receives them as a nested JSON object.
        webView.sendResponse(toWebResult(getUserInfo()), callbackId)
    }

    /******************************************用户登录失效**********************/
    @JavascriptInterface
    fun userLoginFailure(data: String, callbackId: String) {
        //防抖处理，避免短时间内重复触发
        webInteractionAntiShake {
            // Takes the same monitor webInteractionAntiShake already holds; Kotlin's synchronized
            // is reentrant, so this does not block.
            synchronized(this) {
                //清除缓存未成功时通知登录状态变更
                if (!clearUserCache()) {
                    // Login status code 2 with the other-device message is broadcast only when
                    // clearing the user cache reports false.
                    LoginStatusObservable.get().notify(2, "您的账号在其他设备登录")
                }
            }
        }
        // Sent at once, whether the debounced block ran or was dropped.
        webView.sendResponse(toWebResult("userLoginFailure response"), callbackId)
    }

    private fun clearUserCache() = LoginManager.getInstance().clearUserCache()

    /*****************************************跳转视频播放列表***********************/
    @JavascriptInterface
    fun jumpVideoListPlayer(data: String?, callbackId: String) {
        // Local helper shared by the missing-id branch and the parse-failure branch.
        fun showToast() {
            FtToastExtension.showToastInCenter("商品id或课程id为空")
        }
        if (!data.isNullOrEmpty()) {
            try {
                // Gson turns the JSON object into a map; malformed JSON throws and ends in the
                // catch below, which shows the same toast.
                val params = Gson().fromJson(data, Map::class.java) as Map<String, String>
                val goodsId = params["goodsId"]
                val curriculumId = params["curriculumId"]
                // Both goodsId and curriculumId must be non-empty; after this check they are
                // smart-cast to non-null String for the call below.
                if (goodsId.isNullOrEmpty() || goodsId.isNotEmpty().not() || curriculumId.isNullOrEmpty() || curriculumId.isNotEmpty().not()) {
                    showToast()
                } else {
                    CourseManager.turnToPlayerList(curriculumId, goodsId)
                }
            } catch (e: Exception) {
                showToast()
            }
        } else {
            // Null or empty data gets its own toast text, unlike a payload that parses but lacks
            // an id.
            FtToastExtension.showToastInCenter("商品id为空")
        }
        // This handler is not debounced, so every call navigates or toasts and then replies.
        webView.sendResponse(toWebResult("jumpVideoListPlayer response"), callbackId)
    }

    /******************************************点击播放**********************/
    @JavascriptInterface
    fun playerVideo(videoUrl: String?, callbackId: String) {
        webInteractionAntiShake {
            // The raw string from the page is used as the video URL, with no JSON parsing.
            CourseManager.toCourseMaterialVideoActivity(ActManager.getTop(), videoUrl)
        }
        webView.sendResponse(toWebResult("playerVideo response"), callbackId)
    }

    /******************************************跳转播放详情**********************/
    @JavascriptInterface
    fun jumpCoursePlayer(data: String?, callbackId: String) {
        webInteractionAntiShake {
            if (!data.isNullOrEmpty()) {
                try {
                    // optJSONObject yields null when taskInfo is missing or not an object, and
                    // that null is passed on; malformed JSON is swallowed without any message.
                    val courseInfo = JSONObject(data).optJSONObject("taskInfo")
                    CourseManager.toCoursePlayerActivity(ActManager.getTop(), courseInfo)
                } catch (_: Exception) {

                }
            }
        }
        webView.sendResponse(toWebResult("jumpCoursePlayer response"), callbackId)
    }

    /******************************************跳转播放视频课程**********************/
    @JavascriptInterface
    fun jumpCourseTaskVideo(data: String?, callbackId: String) {
        webInteractionAntiShake {
            if (!data.isNullOrEmpty()) {
                try {
                    // Same taskInfo extraction as jumpCoursePlayer, routed to the task video
                    // screen.
                    val courseInfo = JSONObject(data).optJSONObject("taskInfo")
                    CourseManager.jumpCourseTaskVideo(ActManager.getTop(), courseInfo)
                } catch (_: Exception) {

                }
            }
        }
        webView.sendResponse(toWebResult("jumpCourseTaskVideo response"), callbackId)
    }

    /******************************************复制**********************/
    @JavascriptInterface
    fun copyTextNew(data: String?, callbackId: String) {
        // Null data skips copying; a missing content key gives "" from optString, and that empty
        // text is still copied.
        data?.let { JSONObject(data).optString("content") }?.let {
            // The top activity serves as context; if there is none, copyStringToClipboard's catch
            // absorbs the failure.
            copyStringToClipboard(ActManager.getTop(), it)
        }
        webView.sendResponse(toWebResult("copyTextNew response"), callbackId)
    }


    /******************************************剪辑**********************/
    @JavascriptInterface
    fun jumpVideoCreation(data: String?, callbackId: String) {
        webInteractionAntiShake {
            if (!data.isNullOrEmpty()) {
                try {
                    val commonParams = JSONObject(data)
                    val materialType = commonParams.optString("type")
                    val materialId = commonParams.optString("courseId")
                    // Only type "0" opens the tweet screen; any other value, including a missing
                    // type (optString gives ""), opens the montage screen.
                    if ("0" == materialType) {
                        ToolsComicManager.getInstance().toComicTweetActivity(materialId)
                    } else {
                        ToolsComicManager.getInstance().toComicMontageActivity(materialId)
                    }
                } catch (_: Exception) {

                }
            }
        }
        webView.sendResponse(toWebResult("jumpVideoCreation response"), callbackId)
    }

    /******************************************获取剪切板**********************/
    @JavascriptInterface
    fun getClipboardContent(data: String, callbackId: String) {
        // Logs the raw request payload at error level.
        LogUtils.logError("getClipboardContent==$data")
        // Replies with the first clipboard item's text, or "" when there is no top activity or no
        // clip.
        webView.sendResponse(toWebResult(getClipboardText(ActManager.getTop())), callbackId)
    }

    /******************************************调起人脸识别**********************/
    @JavascriptInterface
    fun jumpFaceRecognition(data: String, callbackId: String) {
        webInteractionAntiShake {
            try {
                val jsonObject = JSONObject(data)
                val name = jsonObject.optString("name")
                val idCard = jsonObject.optString("idCard")
                if (name.isNotEmpty() && idCard.isNotEmpty()) {
                    // Runs only when a top activity exists; otherwise nothing is reported back to
                    // the page.
                    ActManager.getTop()?.apply {
                        // The result callback forwards valid and msg to the page through
                        // faceRecognition.
                        MineManager.jumpMineFaceLive(this, name, idCard) { valid, msg ->
                            faceRecognition(valid, msg)
                        }
                    }
                } else {
                    // Failure goes to the page through the faceRecognition handler, not through
                    // the callback response.
                    faceRecognition(false, "name或者idCard为空，无法调起刷脸！")
                }
            } catch (e: Exception) {
                faceRecognition(false, "name或者idCard为空，无法调起刷脸！")
            }
        }
        // Replies right away, before the face check finishes; the outcome arrives later through
        // faceRecognition.
        webView.sendResponse(toWebResult("jumpMineFaceLive response"), callbackId)
    }

    /**
     * Fixes the JVM name, since Kotlin otherwise gives internal functions a module-suffixed name
     * in bytecode.
     */
    @JvmName("faceRecognition")
    internal fun faceRecognition(result: Boolean, msg: String) {
        // Pushes {"valid":...,"msg":...} to the page's faceRecognition handler; the null callback
        // means no reply from the page is awaited.
        webView.callHandler("faceRecognition", Gson().toJson(mapOf("valid" to result, "msg" to msg)), null)
    }

    /******************************************打开拓展网页**********************/
    @JavascriptInterface
    fun openExtraWeb(data: String, callbackId: String) {
        webInteractionAntiShake {
            try {
                // Missing url or title keys become "" through optString and are passed on as they
                // are.
                val webParams = JSONObject(data).run {
                    val url = optString("url")
                    val title = optString("title")
                    url to title
                }
                ActManager.getTop()?.apply {
                    // Opens another WebViewActivity with the URL and title as extras.
                    Intent(this, WebViewActivity::class.java).also {
                        it.putExtra(WebViewActivity.KEY_WEB_URL, webParams.first)
                        it.putExtra(WebViewActivity.KEY_WEB_TITLE, webParams.second)
                        this.startActivity(it)
                    }
                }
            } catch (e: Exception) {
            }
        }
        webView.sendResponse(toWebResult("openExtraWeb response"), callbackId)
    }

    /******************************************调转第三方应用**********************/
    @JavascriptInterface
    fun openThirdApp(data: String, callbackId: String) {
        webInteractionAntiShake {
            try {
                val url = JSONObject(data).run { optString("url") }
                ActManager.getTop()?.apply {
                    // ACTION_VIEW lets the system choose an app for the URI's scheme; if none can
                    // handle it, startActivity throws and the catch shows the install hint toast.
                    startActivity(Intent().also {
                        it.action = Intent.ACTION_VIEW
                        it.data = Uri.parse(url)
                    })
                }
            } catch (e: Exception) {
                FtToastExtension.showToastInCenter("打开应用失败,检查是否安装应用")
                e.printStackTrace()
            }
        }
        webView.sendResponse(toWebResult("openExtraWeb response"), callbackId)
    }

    /******************************************获取设备信息**********************/
    @JavascriptInterface
    fun getDeviceInfo(data: String, callbackId: String) {
        // Replies with the object from getSensorsBaseData, nested in the envelope's data field.
        webView.sendResponse(toWebResult(AppManager.getInstance().getSensorsBaseData()), callbackId)
    }

    /******************************************跳转群聊**********************/
    @JavascriptInterface
    fun jumpToGroupChat(data: String, callbackId: String) {
        webInteractionAntiShake {
            try {
                val jsonObject = JSONObject(data)
                val groupChatId = jsonObject.optString("groupChatId")
                val groupChatName = jsonObject.optString("groupChatName")
                // A groupJoinStatus of 1 maps to true; any other value, including the default 0
                // when the key is absent, maps to false. A missing finishToHome is false.
                val groupJoinStatus = jsonObject.optInt("groupJoinStatus", 0)
                val finishToHome = jsonObject.optBoolean("finishToHome")
                ImManager.getInstance().jumpGroupChatActivity(
                    groupChatId = groupChatId,
                    groupChatName = groupChatName,
                    groupJoinStatus = groupJoinStatus == 1,
                    finishToHome = finishToHome
                )
            } catch (e: Exception) {
                FtToastExtension.showToastInCenter("打开群聊失败")
                e.printStackTrace()
            }
        }
        webView.sendResponse(toWebResult("jumpToGroupChat response"), callbackId)
    }

    /******************************************跳转私聊**********************/
    @JavascriptInterface
    fun jumpToChat(data: String, callbackId: String) {
        webInteractionAntiShake {
            try {
                // A missing chatNo becomes "" and is still passed to the private chat screen.
                val chatNo = JSONObject(data).run { optString("chatNo") }
                ImManager.getInstance().jumpPrivateChatActivity(chatNo)
            } catch (e: Exception) {
                FtToastExtension.showToastInCenter("打开群聊失败")
                e.printStackTrace()
            }
        }
        webView.sendResponse(toWebResult("jumpToPrivateChat response"), callbackId)
    }

    /******************************************跳转素材下载**********************/
    @JavascriptInterface
    fun jumpToCourseMaterial(data: String?, callbackId: String) {
        webInteractionAntiShake {
            if (!data.isNullOrEmpty()) {
                try {
                    val jsonObject = JSONObject(data)
                    // More than one category is sent as true: 2 gives true, while 1 or a missing
                    // count (0) gives false.
                    val childCount = jsonObject.optInt("materielCategoryNum", 0)
                    val courseId = jsonObject.optString("courseId")
                    // A missing or non-numeric configType falls back to 1 and is passed on as the
                    // string "1".
                    val courseType = jsonObject.optInt("configType", 1).toString().run { if (isEmpty()) "1" else this }
                    val materialTitle = jsonObject.optString("title")
                    val rightActionText = jsonObject.optString("rightActionText")
                    val rightActionBackground = jsonObject.optString("rightActionBackground")
                    val rightActionUrl = jsonObject.optString("rightActionUrl")
                    // The right-action fields pass through as "" when absent.
                    CourseManager.toCourseMaterialActivity(ActManager.getTop(), childCount > 1, courseId, courseType, materialTitle, rightActionText, rightActionBackground, rightActionUrl)
                } catch (e: Exception) {
                    FtToastExtension.showToastInCenter("跳转素材下载失败")
                    e.printStackTrace()
                }
            } else {
                FtToastExtension.showToastInCenter("跳转素材下载失败")
            }
        }
        webView.sendResponse(toWebResult("jumpToCourseMaterial response"), callbackId)
    }

    /**********************************基础类*********************************************/

    data class WebResult(val code: String, val data: Any, val msg: String)

    /**
     * token 当前登录的token
     * source 来源，固定为android
     * version 当前应用的版本号
     * userId 用户id
     * tenantId 租户id
     * brandDomain 品牌域名
     */
    data class WebUserInfo(val token: String, val source: String, val version: String, val userId: String, val tenantId: String, val brandDomain: String)

    /**
     * Serializes {"code":"0","data":...,"msg":""} by default; a string data becomes a JSON string,
     * and an object such as WebUserInfo becomes a nested object.
     */
    open fun toWebResult(data: Any, code: String = "0", msg: String = ""): String = Gson().toJson(WebResult(code, data, msg))

    /**
     * Returns a fixed text whatever data the bridge passes.
     */
    override fun send(data: String): String {
        return "it is default response"
    }

    /**
     * The token is read without its prefix; a null token, version or userId becomes "", and source
     * is always "android".
     */
    private fun getUserInfo(): WebUserInfo =
            WebUserInfo(
                    LoginManager.getInstance().getToken(prefix = false) ?: "",
                    "android",
                    PackageUtils.getLocalVersion(BaseApplication.instance) ?: "",
                    LoginManager.getInstance().userId ?: "",
                    AppConfigs.tenantId,
                    AppConfigs.getBrandDomain()
            )

    //    复制到粘贴板
    open fun copyStringToClipboard(context: Context?, copyText: String?) {
        // Any failure, including a null context hitting !!, is swallowed, so no success toast
        // appears.
        try {
            // TextUtils.isEmpty treats null and "" alike, so a null copyText is copied as "".
            val message = if (TextUtils.isEmpty(copyText)) "" else copyText
            (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).also {
                // Replaces the current primary clip with a plain-text clip labelled "text".
                it.setPrimaryClip(ClipData.newPlainText("text", message))
            }
            ActManager.getTop()?.apply {
                // Posts the toast to the UI thread, because JavascriptInterface methods run on a
                // WebView background thread.
                this.runOnUiThread { FtToastExtension.showToastInBottom("复制成功") }
            }
        } catch (_: Exception) {

        }
    }

    private fun getClipboardText(context: Context?): String {
        return try {
            // Exits with "" straight from inside the try, before any clipboard access.
            if (context == null) return ""
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                // Reads only the first item; a clip without text, such as a URI-only item, yields
                // "".
                primaryClip.getItemAt(0).text?.toString() ?: ""
            } else {
                ""
            }
        } catch (_: Exception) {
            ""
        }

    }
}
