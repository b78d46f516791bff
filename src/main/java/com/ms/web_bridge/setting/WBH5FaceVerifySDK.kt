package com.ms.web_bridge.setting

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Plain stand-in for the H5 part of the face verification SDK: it recognises the verification
 * page (by its address or its "video/webank" file input) and records the requested video with the
 * system camera (front facing), handing the result back to the page's file input.
 */
class WBH5FaceVerifySDK private constructor() {

    companion object {
        /** Request code of the video recording; WebViewActivity.onActivityResult passes it back. */
        const val VIDEO_REQUEST = 17

        private const val FACE_VERIFY_ACCEPT_TYPE = "video/webank"
        private val FACE_VERIFY_HOSTS = arrayOf("kyc.qcloud.com", "kyc1.qcloud.com", "ida.webank.com")

        private val instance = WBH5FaceVerifySDK()

        @JvmStatic
        fun getInstance(): WBH5FaceVerifySDK? = instance
    }

    private var uploadMessage: ValueCallback<Uri?>? = null
    private var uploadCallbackAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * True when [url] is a face verification page or [acceptType] is its video input.
     */
    fun isTencentH5FaceVerify(url: String? = null, acceptType: String? = null): Boolean {
        if (acceptType?.contains(FACE_VERIFY_ACCEPT_TYPE) == true) {
            return true
        }
        val host = url?.let { runCatching { Uri.parse(it).host }.getOrNull() } ?: return false
        return FACE_VERIFY_HOSTS.any { host == it || host.endsWith(".$it") }
    }

    fun isTencentH5FaceVerify(webView: WebView?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        val acceptTypes = fileChooserParams?.acceptTypes
        if (acceptTypes != null && acceptTypes.any { it?.contains(FACE_VERIFY_ACCEPT_TYPE) == true }) {
            return true
        }
        return isTencentH5FaceVerify(url = webView?.url)
    }

    fun setUploadMessage(uploadMsg: ValueCallback<Uri?>?) {
        uploadMessage = uploadMsg
    }

    fun setUploadCallbackAboveL(filePathCallback: ValueCallback<Array<Uri>>?) {
        uploadCallbackAboveL = filePathCallback
    }

    /**
     * Records the video for the single-Uri file input; false when no camera app takes it.
     */
    fun recordVideoForApiBelow21(uploadMsg: ValueCallback<Uri?>?, acceptType: String?, activity: Activity): Boolean {
        if (!isTencentH5FaceVerify(acceptType = acceptType)) {
            return false
        }
        uploadMessage = uploadMsg
        return recordVideo(activity)
    }

    /**
     * Records the video for the Uri-array file input; false when no camera app takes it.
     */
    fun recordVideoForApi21(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        activity: Activity,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (!isTencentH5FaceVerify(webView, fileChooserParams)) {
            return false
        }
        uploadCallbackAboveL = filePathCallback
        return recordVideo(activity)
    }

    private fun recordVideo(activity: Activity): Boolean {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra("android.intent.extras.CAMERA_FACING", 1)
            putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        }
        return try {
            activity.startActivityForResult(intent, VIDEO_REQUEST)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Hands the recorded video (none when cancelled) to the waiting file input; true when the
     * result was this SDK's.
     */
    fun receiveH5FaceVerifyResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != VIDEO_REQUEST) {
            return false
        }
        val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
        uploadMessage?.onReceiveValue(uri)
        uploadMessage = null
        uploadCallbackAboveL?.onReceiveValue(if (uri != null) arrayOf(uri) else arrayOf())
        uploadCallbackAboveL = null
        return true
    }
}
