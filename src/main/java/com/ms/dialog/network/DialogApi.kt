/*
 * Retrofit endpoints for two dialogs, each with a query that returns its data in a BaseResponse
 * and a call that updates its status. Every method returns an unexecuted Call. Only the second
 * status update sends a body, which is a string map.
 */
package com.ms.dialog.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.ms.dialog.bean.EnrollmentDialogBean
import com.ms.dialog.bean.NomalDialogBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DialogApi {
    /**
     * 开学弹框接口信息
     */
    @GET("/fulfillment-facade/course/home/query")
    fun getEnrollmentDialog(): Call<BaseResponse<EnrollmentDialogBean?>>

    /**
     * 更新弹框状态
     */
    @GET("/fulfillment-facade/user/welcome")
    fun updateEnrollment(): Call<BaseResponse<Any?>>

    /**
     * 通用专属弹窗接口
     */
    @GET("/fulfillment-facade/app/box/antiFraud/info")
    fun getNomalDialog(): Call<BaseResponse<NomalDialogBean?>>

    /**
     * 通用专属弹窗状态更新
     */
    @POST("/fulfillment-facade/app/box/clickBox")
    fun updateNomalDialog(@Body map: Map<String, String?>): Call<BaseResponse<Any?>>

}
