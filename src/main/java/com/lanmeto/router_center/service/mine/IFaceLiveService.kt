/*
 * Declares the face-liveness contract reached through the router under SERVICE_PATH: register a
 * result callback, open the flow with its request fields, and report a result back through
 * executeCallback.
 */
package com.lanmeto.router_center.service.mine

import android.app.Activity
import android.content.Context
import com.ff.router.base.IRouterService

interface IFaceLiveService : IRouterService {
    companion object {
        const val SERVICE_PATH = "/face/live/service"
    }

    /**
     * 设置回调
     */
    fun setFaceLiveCallback(callback: ((Boolean, String) -> Unit))

    /**
     * 跳转人脸识别
     */
    fun openFaceLive(
        activity: Activity,
        faceId: String?,
        agreementNo: String?,
        openApiAppVersion: String?,
        openApiNonce: String?,
        openApiUserId: String?,
        openApiSign: String?,
        callback: (() -> Unit)? = null
    )

    /**
     * 执行callback
     * */
    fun executeCallback(result: Boolean, msg: String?)

    /**
     * Empty default, so implementers override it only when they need setup.
     */
    override fun init(context: Context) {
    }
}
