/*
 * Lazily creates one UpdateApi through LekeNetWork.get and caches it. Every read of instance takes
 * the companion's lock.
 */
package com.ms.app_update.network

import com.lanmeto.router_center.net.LekeNetWork

class UpdateNetWork private constructor() {
    companion object {

        @Volatile
        private var sInstance: UpdateApi? = null

        val instance: UpdateApi get() {
            return synchronized(this) {
                sInstance ?: LekeNetWork.get(UpdateApi::class.java).also { sInstance = it }
            }
        }
    }
}
