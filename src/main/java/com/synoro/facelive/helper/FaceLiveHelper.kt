/*
 * Runs one Tencent face-verification session at a time through a process-wide singleton. It picks
 * the release or test appId and licence from the current network environment. openFaceLive sets
 * the isFaceLive guard, builds the SDK input bundle and logs in. On success it starts
 * verification, and on either outcome it reports through the result callback, releases the SDK,
 * clears the guard and calls the per-call completion callback. The result callback must be set
 * with setFaceLiveCallback before each session, because executeCallback clears it after one use.
 */
package com.synoro.facelive.helper

import android.app.Activity
import android.os.Bundle
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.net.configs.PRE
import com.lanmeto.router_center.net.configs.RELEASE
import com.synoro.toast.showToastInCenter
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus

/**
 * The private constructor makes getInstance the only way to obtain a helper.
 */
class FaceLiveHelper private constructor() {
    companion object {
        /**
         * 实名认证【测试】腾讯的appId
         */
        private var TEST_OPEN_API_APPID = AppConfigs.getFaceAppIdTest()

        /**
         * 实名认证【正式】腾讯的appId
         */
        private var RELEASE_OPEN_API_APPID = AppConfigs.getFaceAppIdRelease()

        /**
         * 实名认证【测试】腾讯的license
         */
        private var TEST_KEY_LICENCE = AppConfigs.getFaceLicenceTest()

        /**
         * 实名认证【正式】腾讯的license
         */
        private var RELEASE_KEY_LICENCE = AppConfigs.getFaceLicenceRelease()

        @Volatile
        private var sInstance: FaceLiveHelper? = null

        /**
         * Locks on the companion and creates the helper at most once, so every caller shares the
         * same isFaceLive flag and result callback.
         */
        fun getInstance(): FaceLiveHelper {
            synchronized(this) {
                var helper = sInstance
                if (helper == null) {
                    helper = FaceLiveHelper()
                    sInstance = helper
                }
                return helper
            }
        }
    }

    /**刷脸回调 success - 是否刷脸成功，msg - 提示信息（刷脸失败、成功信息）*/
    private var callback: ((Boolean, String?) -> Unit)? = null

    /**
     * Set to true inside the lock in openFaceLive, and set back to false only in the SDK
     * login-failure handler and the verification-result handler.
     */
    var isFaceLive = false //是否正在刷脸中

    /**腾讯OPENAPI_APPID*/
    private fun getOpenApiAppId(): String {
        val netEnv = NetConfigs.environment()
        // The RELEASE and PRE environments both use the release credentials, and every other
        // environment uses the test ones. getKeyLicence follows the same rule.
        return if (netEnv == RELEASE.BUILD_TYPE || netEnv == PRE.BUILD_TYPE) {
            RELEASE_OPEN_API_APPID
        } else {
            TEST_OPEN_API_APPID
        }
    }


    /**腾讯LICENSE*/
    private fun getKeyLicence(): String {
        val netEnv = NetConfigs.environment()
        return if (netEnv == RELEASE.BUILD_TYPE || netEnv == PRE.BUILD_TYPE) {
            RELEASE_KEY_LICENCE
        } else {
            TEST_KEY_LICENCE
        }
    }

    /***
     * 开启刷脸
     * @param callback: 刷脸流程结束或已在刷脸中时的回调
     */
    fun openFaceLive(
        activity: Activity, faceId: String?, agreementNo: String?, openApiAppVersion: String?,
        openApiNonce: String?, openApiUserId: String?, openApiSign: String?, callback: (() -> Unit)? = null
    ) {
        // Makes the check and the setting of isFaceLive one step, so two concurrent calls cannot
        // both start a session. After that, the flag keeps out repeat calls until a handler resets
        // it.
        synchronized(this) {
            //防重提交
            if (isFaceLive) {
                // A repeated call gets only its completion callback. The stored result callback is
                // left for the session that is already running.
                callback?.invoke()
                return
            }
            isFaceLive = true

            val bundle = Bundle()
            bundle.putSerializable(
                "inputData",
                WbCloudFaceVerifySdk.InputData(
                    faceId,
                    agreementNo,
                    getOpenApiAppId(),
                    openApiAppVersion,
                    openApiNonce,
                    openApiUserId,
                    openApiSign,
                    FaceVerifyStatus.Mode.GRADE,  //刷脸模式
                    getKeyLicence()
                )
            )
            bundle.putInt(
                "uiType", 1
            ) //页面UI模式
            bundle.putString("compareType", "idCard")
            bundle.putBoolean(
                "videoUpload",
                false
            ) //录像流程是否上传“最优三帧与视频的比对”
            bundle.putBoolean(
                "videoCheck",
                false
            )  //录像流程是否上传“视频检测”
            bundle.putBoolean(
                "playVoice", false
            )  //刷脸界面录制视频时是否有合成音
            WbCloudFaceVerifySdk.getInstance()
                .initSdk(activity, bundle, object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        // If the SDK delivers a null result, no result callback fires, but the SDK
                        // is still released and the guard is still cleared.
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity) { result ->
                            if (result != null) {
                                var hasSuccess = false
                                var message: String? = null
                                if (result.isSuccess) {
                                    hasSuccess = true
                                    message = "刷脸成功！"
                                    message.showToastInCenter()
                                    executeCallback(hasSuccess, message)
                                } else {
                                    message = "刷脸失败！"
                                    message.showToastInCenter()
                                    // A failure reports the SDK's error description when it has
                                    // one. Otherwise it reports the same text as the toast.
                                    executeCallback(hasSuccess, result.error?.desc ?: message)
                                }
                            }
                            WbCloudFaceVerifySdk.getInstance().release() //刷脸结束，释放资源文件
                            // The guard is cleared before the completion callback runs, so that
                            // callback can start a new session.
                            isFaceLive = false
                            callback?.invoke()
                        }
                    }

                    override fun onLoginFailed(error: WbFaceError?) {
                        // A failed login is reported as a failed verification, ending the session
                        // just as a finished one does.
                        executeCallback(false, error?.desc ?: "获取刷脸信息失败！请稍后重试")
                        "获取刷脸信息失败！请稍后重试".showToastInCenter()
                        WbCloudFaceVerifySdk.getInstance().release() //刷脸结束，释放资源文件
                        isFaceLive = false
                        callback?.invoke()
                    }

                })
        }
    }

    /**
     * 设置刷脸回调
     * @param callback: 刷脸回调 Boolean - 是否刷脸成功，String - 提示信息（刷脸失败、成功信息））
     */
    fun setFaceLiveCallback(callback: (Boolean, String?) -> Unit) {
        // Replaces any callback not yet used. The last one set before a result arrives is the one
        // that receives it.
        this.callback = callback
    }

    /**执行刷脸回调（success - 是否刷脸成功，msg - 提示信息（刷脸失败、成功信息）） */
    fun executeCallback(result: Boolean, msg: String?) {
        // Fires at most once per setting, because clearing it makes later calls do nothing until a
        // new callback is set.
        callback?.invoke(result, msg)
        callback = null //清空callback，避免内存泄露
    }
}
