/*
 * Retrofit description of two live-room GET calls. Each returns a Call whose body is a
 * BaseResponse: one looks up a room by id, the other fetches the server time.
 */
package com.ms.app_live.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.tencent.liteav.showlive.model.services.room.bean.RoomInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveApi {

    @GET("/core-facade/liveRoom/getById")
    fun getLiveInfo(@Query("liveRoomId") liveRoomId: String): Call<BaseResponse<RoomInfo?>>

    @GET("/core-facade/liveRoom/getSystemTime")
    fun getSystemTime(): Call<BaseResponse<Long?>>
}
