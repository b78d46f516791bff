/*
 * Retrofit interface for the update feature. getVersionUpdateInfo returns a Call with version info
 * wrapped in BaseResponse. The suspend downloadFile streams a package body from a full URL given
 * through @Url.
 */
package com.ms.app_update.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.ms.app_update.bean.VersionUpdateInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpdateApi {
    /**
     * type defaults to "0" when the caller leaves it out.
     */
    @GET("/fulfillment-facade/api/appVersion/versionUpdate")
    fun getVersionUpdateInfo(
        @Query("version") version: String,
        @Query("type") type: String = "0"
    ): Call<BaseResponse<VersionUpdateInfo?>>

    /**
     * @logging_level 日志拦截
     * @Streaming将响应实体直接返回给线程，不做任何处理
     */
    @Streaming
    @Headers("logging_level:logging_level")
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
