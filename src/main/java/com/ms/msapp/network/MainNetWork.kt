/*
 * Holds MainApi's path prefix and returns a MainApi built by LekeNetWork.
 */
package com.ms.msapp.network

import com.lanmeto.router_center.net.LekeNetWork

class MainNetWork {

    companion object {
        const val MAIN_PREFIX = "/fulfillment-facade"

        fun get(): MainApi {
            return LekeNetWork.get(MainApi::class.java)
        }

    }

}
