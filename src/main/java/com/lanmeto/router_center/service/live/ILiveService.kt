/*
 * Declares the live-playback service contract that LiveManager looks up through the router and
 * forwards its calls to.
 */
package com.lanmeto.router_center.service.live

import android.content.Context
import com.ff.router.base.IRouterService

interface ILiveService : IRouterService {

    companion object {
        const val SERVICE_PATH = "/live/service"
    }

    /**
     * 播放直播或视频
     */
    fun toLiveRoomOrVod(context: Context?, type: Int?, url: String?,groupId:String?,liveRoomId:String?)

    fun initSdk(context: Context)

}
