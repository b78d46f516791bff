/*
 * WebChromeClient for a WebViewActivity's BridgeWebView that handles pop-up windows, JS confirm
 * dialogs, camera permission for face verification pages, file choosing, page titles and
 * full-screen video. File requests arrive through openFileChooser or onShowFileChooser, which
 * store the WebView's callback in mUploadMessage or mUploadMessageArray. Face verification
 * requests go to WBH5FaceVerifySDK once the camera permission is granted; others open
 * ChooseHelper. uploadMessage answers whichever callback is pending and clears it, and failures
 * call it with null. Full-screen video lives in fullscreenContainer, added to and removed from the
 * activity's decor view.
 */
package com.ms.web_bridge.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ms.web_bridge.view.WebViewActivity
import com.synoro.choose.ChooseHelper
import com.synoro.choose.MimeType
import com.synoro.permissions.PermissionsHelper

/**
 * 组件设置
 */
class BridgeWebChromeClient(
    var activity: WebViewActivity,
    var bridgeWebView: BridgeWebView
) : WebChromeClient() {
    /**
     * Set by setReceivedTitleCallBack and called on every title change; while null, titles are
     * ignored.
     */
    private var mReceivedTitle: ((title: String?) -> Unit)? = null
    /**
     * Kept from the latest onShowFileChooser call so the SDK can read it after the permission
     * prompt; cleared by uploadMessage.
     */
    private var fileChooserParams: FileChooserParams? = null
    private var acceptType: String? = null
    /**
     * Single-Uri callback of the openFileChooser path; uploadMessage answers it with a Uri or
     * null, then clears it.
     */
    private var mUploadMessage: ValueCallback<Uri?>? = null
    /**
     * Array callback of onShowFileChooser; uploadMessage answers it with a one-element or empty
     * array, never null.
     */
    private var mUploadMessageArray: ValueCallback<Array<Uri>>? = null
    /**
     * Pending permission request from a face verification page, held while the runtime camera
     * permission is asked for.
     */
    private var request: PermissionRequest? = null

    /** 全屏相关  */
    var fullscreenContainer: FrameLayout? = null

    /**
     * Gives the transport a fresh BridgeWebView whose navigations are handed to the activity
     * instead of loading in it. Returns true even when the message carries no transport.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        var transport: WebView.WebViewTransport? = null
        if (resultMsg?.obj is WebView.WebViewTransport) {
            transport = resultMsg.obj as WebView.WebViewTransport
        }

        if (transport != null) {
            val webView = BridgeWebView(activity)
            // This view is not added to any layout here; it only catches URLs so
            // activity.shouldOverrideUrlLoading can open them.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return if (!url.isNullOrEmpty()) {
                        // 在H5端直接打开的URL，使用我们自己的WebViewActivity进行打开
                        activity.shouldOverrideUrlLoading(url)
                        true
                    } else {
                        // An empty URL falls through to default loading in the new view.
                        false
                    }
                }
            }
            transport.webView = webView
        }
        // Sent after transport.webView is set, since the WebView reads the new view when the
        // message is handled.
        resultMsg?.sendToTarget()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // Every confirm() is accepted without showing a dialog, so it returns true in the page.
        result?.confirm()
        return true
    }

    /**
     * Only origins that WBH5FaceVerifySDK accepts may get the camera; every other permission
     * request is denied at once.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        // 判断请求来自腾讯AI
        if (WBH5FaceVerifySDK.getInstance()?.isTencentH5FaceVerify(request?.origin?.toString()) == true) {
            // Stored so the permission callback can grant or deny it later.
            this@BridgeWebChromeClient.request = request
            // 请求摄像头权限
            requestCameraPermission(true, false)
        } else {
            request?.deny()
        }
    }

    /**
     * 请求系统摄像头权限
     *
     * @param trtc 是否为腾讯刷脸
     * @param belowApi21 api21以下
     */
    private fun requestCameraPermission(trtc: Boolean, belowApi21: Boolean) {
        // 请求摄像头权限
        PermissionsHelper.requestPermission(activity, { isAllGranted, _, _ ->
            if (isAllGranted) {
                // With the permission granted, trtc grants the page's request; otherwise the SDK
                // records video into the stored file callback.
                if (trtc) {
                    // 5、enter TRTC Face Verify
                    enterTrtcFaceVerify()
                } else {
                    // 6、点击'录制'，进入原有录制流程
                    enterOldModeFaceVerify(belowApi21)
                }
            } else if (trtc) {
                // On refusal the page request is denied and dropped; file requests get a null
                // result through uploadMessage so the WebView is not left waiting.
                request?.deny()
                request = null
            } else {
                uploadMessage(null, 0)
            }
        }, Manifest.permission.CAMERA)
    }

    //5、enter tencent trtc cloud h5-face-verify
    fun enterTrtcFaceVerify() {
        // Runs only above API 21. If no stored request has an origin, for example after a refusal
        // nulled it, the page goes back one step when it can.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (request?.origin == null) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack()
                }
                return
            }
            // The origin is checked again before granting.
            var isTencentH5FaceVerify = false
            val instance = WBH5FaceVerifySDK.getInstance()
            if (instance != null) {
                isTencentH5FaceVerify =
                    instance.isTencentH5FaceVerify(request?.origin.toString())
            }
            if (isTencentH5FaceVerify) {
                request?.also {
                    // Grants every resource the page asked for, not only the camera.
                    it.grant(it.resources)
                }
                request?.origin
            }
        }
    }

    // 6、enter old face verify
    fun enterOldModeFaceVerify(belowApi21: Boolean): Boolean {
        // belowApi21 selects the SDK call that fills the single-Uri callback; otherwise it uses
        // the array callback with fileChooserParams. Returns true only when the SDK took the
        // request.
        if (belowApi21) {
            val instance = WBH5FaceVerifySDK.getInstance()
            if (instance != null && instance
                    .recordVideoForApiBelow21(mUploadMessage, acceptType, activity)
            ) {
                return true
            }
        } else {
            val instance = WBH5FaceVerifySDK.getInstance()
            if (instance != null && instance
                    .recordVideoForApi21(
                        bridgeWebView, mUploadMessageArray, activity, fileChooserParams
                    )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Face verification accept types go through the camera permission with belowApi21 set; any
     * other type opens the normal picker.
     */
    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri?>?,
        acceptType: String?,
        capture: String?
    ) {
        // if from tencent h5 face verify, call tencent h5 face verify sdk
        if (WBH5FaceVerifySDK.getInstance()?.isTencentH5FaceVerify(acceptType = acceptType) == true) {
            // Stored before asking for the camera so the later SDK call can fill them.
            this.mUploadMessage = uploadMsg
            this.acceptType = acceptType
            WBH5FaceVerifySDK.getInstance()?.setUploadMessage(uploadMsg)
            // 请求摄像头权限
            requestCameraPermission(false, true)
            return
        }
        openFileChooser(uploadMsg)
    }

    /**
     * acceptType is ignored; the normal picker always opens.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri?>?, acceptType: String?) {
        openFileChooser(uploadMsg)
    }

    private fun openFileChooser(uploadMsg: ValueCallback<Uri?>?) {
        // Stored before picking so uploadMessage can answer it.
        mUploadMessage = uploadMsg
        pickFile()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Callback and params are stored first so either the face verification flow or the picker
        // can answer them. Both branches return true, taking ownership of the callback.
        mUploadMessageArray = filePathCallback
        this.fileChooserParams = fileChooserParams
        // if from tencent h5 face verify, call tencent h5 face verify sdk
        if (WBH5FaceVerifySDK.getInstance()?.isTencentH5FaceVerify(webView, fileChooserParams) == true) {
            WBH5FaceVerifySDK.getInstance()?.setUploadCallbackAboveL(filePathCallback)
            // 请求摄像头权限
            requestCameraPermission(false, false)
            return true
        }
        pickFile(fileChooserParams)
        return true
    }

    private fun pickFile(fileChooserParams: FileChooserParams? = null) {
        // Only the first accept type is read; with no params the default text contains both image
        // and video.
        val acceptTypes = fileChooserParams?.acceptTypes?.getOrNull(0) ?: "video/;image/"

        val mimeTypes = mutableSetOf<MimeType>()
        if (acceptTypes.contains("image")) {
            if (fileChooserParams?.isCaptureEnabled == true) {
                ChooseHelper.selectImages(
                    activity,
                    limit = 1,
                    useCamera = true,
                    selectImageOnly = false,
                    showOriginalPic = true,
                    failCallback = {
                        uploadMessage(null, 0)
                    })
                return
            } else {
                mimeTypes.addAll(MimeType.ofImage())
            }
        }
        if (acceptTypes.contains("video")) {
            mimeTypes.addAll(MimeType.ofVideo())
        }
        // Empty when the accept type names neither image nor video.
        if (mimeTypes.size == 0) {
            mimeTypes.addAll(MimeType.ofAll())
        }

        // A failed pick answers the pending callback with null through uploadMessage.
        ChooseHelper.selectImagesOrVideo(
            activity,
            mimeTypes,
            limit = 1,
            showOriginalPic = true,
            failCallback = {
                uploadMessage(null, 0)
            }
        )
    }

    private fun getUri(intent: Intent?, resultCode: Int): Uri? {
        // A non-OK result or a missing intent gives null; otherwise the first item ChooseHelper
        // extracts, or null if there is none.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }
        val obtainResult = ChooseHelper.obtainResult(intent)
        return obtainResult?.firstOrNull()
    }

    // 响应文件选择结果
    fun uploadMessage(intent: Intent?, resultCode: Int) {
        // Each callback is checked on its own, answered once, then cleared with its related state,
        // so a repeated call does nothing.
        if (null != this.mUploadMessage) {
            this.mUploadMessage!!.onReceiveValue(getUri(intent, resultCode))
            this.mUploadMessage = null
            acceptType = null
        }
        if (null != this.mUploadMessageArray) {
            val uri = getUri(intent, resultCode)
            if (uri != null) {
                this.mUploadMessageArray!!.onReceiveValue(arrayOf(uri))
            } else {
                // An empty array, not null, tells the page nothing was chosen.
                this.mUploadMessageArray!!.onReceiveValue(arrayOf())
            }
            this.mUploadMessageArray = null
            fileChooserParams = null
        }
    }

    override fun getVideoLoadingProgressView(): View? {
        // Audio focus is requested as video loading starts; the default progress view is kept.
        activity.requestAudioFocus()
        return super.getVideoLoadingProgressView()
    }

    fun setReceivedTitleCallBack(callBack: (title: String?) -> Unit) {
        mReceivedTitle = callBack
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        mReceivedTitle?.invoke(title)
    }

    /**
     * 视频全屏播放按键监听
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        showCustomView(view, callback)
    }

    /**
     * 视频播放全屏
     */
    private fun showCustomView(view: View?, callback: CustomViewCallback?) {
        // A second show while already full screen is refused: onCustomViewHidden is posted so the
        // player leaves full screen, and the existing container stays.
        if (fullscreenContainer != null) {
            bridgeWebView.post {
                callback?.onCustomViewHidden()
            }
            return
        }
        // A black container holding the player view is laid over the activity content on the decor
        // view.
        fullscreenContainer = FrameLayout(activity)
        fullscreenContainer?.setBackgroundColor(Color.BLACK)
        fullscreenContainer?.addView(view)
        (activity.window?.decorView as? ViewGroup)?.addView(fullscreenContainer)
    }

    /**
     * 视频播放退出全屏
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
        hideCustomView()
    }

    /**
     * 视频播放退出全屏
     */
    private fun hideCustomView() {
        // Nothing to do when not full screen.
        if (fullscreenContainer == null) {
            return
        }
        // Children are removed before the container is detached, and the field is reset so the
        // next show can proceed.
        fullscreenContainer!!.removeAllViews()
        (activity.window?.decorView as? ViewGroup)?.removeView(fullscreenContainer)
        fullscreenContainer = null
    }
}
