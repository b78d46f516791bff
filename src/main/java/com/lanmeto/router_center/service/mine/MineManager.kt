/*
 * Forwards mine-section calls from the companion to the IMineService that RouterService returns,
 * looked up once on first use. Each call has a fallback when the service is missing:
 * jumpMineFaceLive does nothing, the fragment is an empty Fragment, and isRealName answers false.
 */
package com.lanmeto.router_center.service.mine

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ff.router.base.RouterService

class MineManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: MineManager? = null
            get() {
                // Creates the instance on first read under the companion's lock, so the !! in
                // getInstance never meets null.
                synchronized(this) {
                    val instance = field ?: MineManager()
                    field = instance
                    return instance
                }
            }

        fun getInstance(): MineManager {
            return sInstance!!
        }

        private val mineService: IMineService? by lazy {
            RouterService.getService(IMineService::class.java)
        }

        /**
         * Read from the service on every call, not cached here; an empty Fragment when the service
         * is missing.
         */
        fun getMineFragment(): Fragment = mineService?.mineFragment ?: Fragment()

        fun jumpMineFaceLive(activity: Activity, name: String, idCard: String, callback: (Boolean, String) -> Unit) {
            mineService?.jumpMineFaceLive(activity, name, idCard, callback)
        }

        fun isRealName(haveRealName: Boolean = false) = mineService?.isRealName(haveRealName) ?: false
    }
}
