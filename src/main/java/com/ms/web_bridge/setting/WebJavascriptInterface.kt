/*
 * Exposes native actions to JavaScript running in a BridgeWebView. Each @JavascriptInterface
 * method takes a string argument and a callback id, performs a UI, navigation, clipboard or
 * download action, and replies through webView.sendResponse with that id. Calls that need the
 * optional WebViewActivity do nothing when it is null. Navigation and download work runs inside
 * webInteractionAntiShake from the base class, while the reply is sent after that block, outside
 * it.
 */
package com.ms.web_bridge.setting

import android.content.Context
import android.webkit.JavascriptInterface

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.service.course.CourseManager
import com.lanmeto.router_center.service.live.LiveManager
import com.ms.baselib.utils.BarUtils
import com.ms.baselib.utils.BitmapUtil
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.listener.DefaultFileDownloadListener
import com.ms.downloader.task.FileDownloaderSingle
import com.ms.downloader.task.FileUpdateUtils
import com.ms.web_bridge.view.WebViewActivity
import com.synoro.toast.FtToastExtension

import org.json.JSONObject

/**
 * 样例: 前端js调用android原生方法
 */
class WebJavascriptInterface(callbacks: Map<String, OnBridgeCallback>, private val webView: BridgeWebView, private val activity: WebViewActivity? = null) : WebJavascriptBaseInterface(callbacks, webView) {

    /**
     * 显示/隐藏导航栏
     * @param callbackId String  方法回调id
     */
    @JavascriptInterface
    fun showHideTitleBar(show: String, callbackId: String) {
        // Only the exact string "1" shows the bar; any other value, including "true", hides it.
        activity?.showHideTitleBar(show == "1")
        webView.sendResponse(toWebResult("显示/隐藏导航栏"), callbackId)
    }

    /**
     * 显示/隐藏 导航栏和状态栏
     * @param callbackId String  方法回调id
     */
    @JavascriptInterface
    fun showHideNavBar(show: String, callbackId: String) {
        activity?.showHideNavBar(show == "1")
        webView.sendResponse(toWebResult("显示/隐藏导航栏和状态栏"), callbackId)
    }

    /**
     * 设置状态栏亮色(0)/暗色(1)
     * @param callbackId String  方法回调id
     */
    @JavascriptInterface
    fun setStatusBarStyle(style:String, callbackId: String) {
        // Style "0" passes true (light mode) and any other value passes false; without an activity
        // nothing changes, but the reply is still sent.
        activity?.also { 
            BarUtils.setStatusBarLightMode( it, style == "0")
        }
        webView.sendResponse(toWebResult("状态栏亮色0,暗色1,设置为=$style"), callbackId)
    }

    /**
     * 关闭当前web
     * @param callbackId String  方法回调id
     */
    @JavascriptInterface
    fun finishWeb(data: String, callbackId: String) {
        activity?.finishWeb()
        webView.sendResponse(toWebResult("关闭当前webview"), callbackId)
    }

    /**
     * 跳转案例详情
     */
    @JavascriptInterface
    fun jumpExampleDetails(data: String, callbackId: String) {
        webInteractionAntiShake {
            // The JSON is parsed into a map, and only its "data" entry is forwarded, which is null
            // when the key is absent.
            val dataMap = Gson().fromJson<Map<String, String>>(data, Map::class.java)
            CourseManager.turnToDisplay(activity, dataMap["data"])
        }
        webView.sendResponse("", callbackId)
    }

    /**
     * 跳转影票图库
     *
     * @param data JSON: {title, bookId, movieId, generate, type}，bookId和movieId不能为空
     */
    @JavascriptInterface
    fun jumpPictureLibrary(data: String?, callbackId: String) {
        // When there is no live activity, this returns before sendResponse, so the callback id
        // gets no reply.
        if (activity == null || activity?.isDestroyed == true) return
        webInteractionAntiShake {
            if (null != data && data.isNotEmpty()) {
                try {
                    val jsonObject = JSONObject(data)
                    val title = jsonObject.optString("title")
                    val bookId = jsonObject.optString("bookId")
                    val movieId = jsonObject.optString("movieId")
                    // optString returns an empty string for missing keys, so the emptiness check
                    // below also catches absent ids; generate defaults to false.
                    val generate = jsonObject.optBoolean("generate", false)
                    val type = jsonObject.optString("type")
                    // Both ids must be non-empty: for example {"bookId":"7","movieId":""} falls
                    // through to the toast, while a successful jump returns early and skips it.
                    if (movieId.isNotEmpty() && bookId.isNotEmpty()) {
                        CourseManager.toCourseMaterialImageActivity(activity, title, bookId, movieId, generate, type)
                        return@webInteractionAntiShake
                    }
                    FtToastExtension.showToastInCenter("影票id或课程id为空")
                } catch (e: Exception) {
                    // Malformed JSON shows the same message as missing ids.
                    FtToastExtension.showToastInCenter("影票id或课程id为空")
                }
            } else {
                FtToastExtension.showToastInCenter("影票id或课程id为空")
            }
        }
        webView.sendResponse("jumpPictureLibrary response", callbackId)
    }

    /**
     * 复制文本
     */
    @JavascriptInterface
    fun copyText(content: String?, callbackId: String) {
        copyStringToClipboard(activity, content)
        webView.sendResponse("copyText response", callbackId)
    }

    /**
     * 下载图片
     *
     * @param imageData JSON，含图片地址url或图片数据base64
     */
    @JavascriptInterface
    fun downloadImage(imageData: String?, callbackId: String) {
        webInteractionAntiShake {
            if (null == imageData) return@webInteractionAntiShake
            try {
                val jo = JSONObject(imageData)
                val imgUrl = jo.optString("url")
                val base64 = jo.optString("base64")
                // The url takes precedence, so when both url and base64 are present, base64 is
                // ignored.
                if (imgUrl.isNotEmpty()) {
                    activity?.requestMediaAccessPermission {
                        if (it) {
                            val downloader = FileDownloaderSingle.getInstance()
                            val filePathBean = FilePathBean()
                            filePathBean.fileUrl = imgUrl
                            filePathBean.isNewTaskAnyway = true
                            // The listener is registered against the same FilePathBean before
                            // start. On completion, it passes the result to
                            // FileUpdateUtils.updateContentValues and then shows the toast.
                            downloader.setListener(filePathBean, DefaultFileDownloadListener()
                                    .setOnCompleted {
                                        FileUpdateUtils.updateContentValues(it)
                                        FtToastExtension.showToastInBottom("下载完成")
                                    }
                            )
                            downloader.start(filePathBean)
                        } else {
                            // On the url path a denied permission shows a toast. On the base64
                            // path below, a denial does nothing.
                            FtToastExtension.showToastInBottom("您需打开存储权限,才能保存文件")
                        }
                    }
                } else if(base64.isNotEmpty()){
                    activity?.also {
                        it.requestMediaAccessPermission { granted ->
                            if (granted) {
                                BitmapUtil.conserveBase64Bit(base64, activity, null)
                            }
                        }
                    }
                }else{
                    FtToastExtension.showToastInBottom("未找到数据")
                }
            } catch (e: Exception) {
                // Parse and download setup errors are printed and swallowed, and the reply below
                // is still sent.
                e.printStackTrace()
            }
        }
        webView.sendResponse("downloadImage response", callbackId)
    }


    /**
     * 回调Native，进入直播间
     */
    @JavascriptInterface
    fun jumpCourseLive(data: String?, callbackId: String) {
        webInteractionAntiShake {
            if (null != data) {
                val jsonObject = JSONObject(data)
                val liveRoomId = jsonObject.optString("liveRoomId")
                LiveManager.toLiveRoomOrVod(
                    ActManager.getTop() as Context,
                    0,
                    null,
                    null,
                    liveRoomId,
                )
            }
        }
        // This reply goes out whether or not a room was opened, including when data is null.
        webView.sendResponse(toWebResult("jumpCoursePublicity response"), callbackId)
    }
}
