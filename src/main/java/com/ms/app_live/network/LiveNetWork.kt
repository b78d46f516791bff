/*
 * Hands out a LiveApi implementation built by LekeNetWork, for callers such as LivePlayViewModel.
 */
package com.ms.app_live.network

import com.lanmeto.router_center.net.LekeNetWork

class LiveNetWork {

    companion object {

        fun get(): LiveApi {
            return LekeNetWork.get(LiveApi::class.java)
        }
    }

}
