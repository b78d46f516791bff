/*
 * Creates the DialogApi service through LekeNetWork once and hands the same instance back on every
 * later call, taking the lock on each call.
 */
package com.ms.dialog.network

import com.lanmeto.router_center.net.LekeNetWork

class DialogNetWork {

    companion object {

        @Volatile
        private var sInstance: DialogApi? = null

        /**
         * 单例
         */
        fun getInstance(): DialogApi {
            return synchronized(this) {
                sInstance ?: LekeNetWork.get(DialogApi::class.java).also { sInstance = it }
            }
        }
    }

}
