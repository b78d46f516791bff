/*
 * Lazily creates one LoginApi proxy through LekeNetWork and caches it in the companion, so callers
 * share that instance.
 */
package com.weldabex.login.network

import com.lanmeto.router_center.net.LekeNetWork

class LoginNetWork {

    companion object {
        @Volatile
        private var sInstance: LoginApi? = null

        fun getInstance(): LoginApi {
            // Locking makes the check and the creation one step, so concurrent first calls create
            // only one proxy.
            synchronized(this) {
                var instance = sInstance
                if (instance == null) {
                    instance = LekeNetWork.get(LoginApi::class.java)
                    sInstance = instance
                }
                return instance
            }
        }
    }
}
