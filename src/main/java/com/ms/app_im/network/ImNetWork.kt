/*
 * Lazily builds one ImApi proxy from LekeNetWork and caches it, so every caller shares it through
 * instance or getInstance().
 */
package com.ms.app_im.network

import com.lanmeto.router_center.net.LekeNetWork

class ImNetWork {

    companion object {

        @Volatile
        private var sInstance: ImApi? = null

        val instance: ImApi @JvmName("instance") get() = getInstance()

        fun getInstance(): ImApi {
            // Lock held on every call, so the proxy is created once.
            return synchronized(this) {
                sInstance ?: LekeNetWork.get(ImApi::class.java).also { sInstance = it }
            }
        }
    }
}
