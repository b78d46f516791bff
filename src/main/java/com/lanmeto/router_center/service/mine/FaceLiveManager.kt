/*
 * Forwards face-liveness calls to the IFaceLiveService implementation that RouterService returns.
 * All forwarding methods sit on the companion, so callers reach them without getInstance, and each
 * does nothing when no service was found. A caller registers the result callback, opens the flow,
 * and reports the outcome through executeCallback.
 */
package com.lanmeto.router_center.service.mine

import android.app.Activity
import com.ff.router.base.RouterService

class FaceLiveManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: FaceLiveManager? = null
            get() {
                // The first read creates the instance under the companion's lock and stores it, so
                // the !! in getInstance never sees null.
                synchronized(this) {
                    val instance = field ?: FaceLiveManager()
                    field = instance
                    return instance
                }
            }

        fun getInstance(): FaceLiveManager {
            return sInstance!!
        }

        /**
         * Looked up on first use and then kept, including a null result.
         */
        private val faceLiveService: IFaceLiveService? by lazy {
            RouterService.getService(IFaceLiveService::class.java)
        }

        /**
         * 设置回调
         */
        fun setFaceLiveCallback(callback: ((result: Boolean, msg: String) -> Unit)) {
            faceLiveService?.setFaceLiveCallback(callback)
        }

        fun openFaceLive(
            activity: Activity,
            faceId: String?,
            agreementNo: String?,
            openApiAppVersion: String?,
            openApiNonce: String?,
            openApiUserId: String?,
            openApiSign: String?,
            callback: (() -> Unit)? = null
        ) {
            faceLiveService?.openFaceLive(
                activity,
                faceId,
                agreementNo,
                openApiAppVersion,
                openApiNonce,
                openApiUserId,
                openApiSign,
                callback
            )
        }

        fun executeCallback(result: Boolean, msg: String?) {
            faceLiveService?.executeCallback(result, msg)
        }
    }
}
