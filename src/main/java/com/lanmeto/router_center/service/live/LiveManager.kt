/*
 * Forwards live-playback calls to an ILiveService resolved lazily through the router on first use;
 * when none is found, each call silently does nothing.
 */
package com.lanmeto.router_center.service.live

import android.content.Context
import com.ff.router.base.RouterService

class LiveManager private constructor() {
    companion object {

        @Volatile
        private var sInstance: LiveManager? = null

        // 初始化 LiveManager 需要的服务
        private val liveService : ILiveService? by lazy { RouterService.getService(ILiveService::class.java) }

        /**
         * The singleton holds no state, and the forwarding methods sit on the companion, so they
         * never need this instance.
         */
        fun getInstance(): LiveManager {
            synchronized(this) {
                return sInstance ?: LiveManager().also { sInstance = it }
            }
        }

        fun toLiveRoomOrVod(context: Context?, type : Int?, url: String?,groupId:String?,liveRoomId:String?){
            liveService?.toLiveRoomOrVod(context, type, url, groupId, liveRoomId)
        }

        fun initSdk(context: Context) {
            liveService?.initSdk(context)
        }
    }
}
