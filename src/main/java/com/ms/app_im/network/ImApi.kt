/*
 * Declares the Retrofit endpoints the IM module calls on its backend, covering group notices,
 * question-title search, mute state, join and session checks, group tools, chat-type checks,
 * private chat creation, course relearn, recent series, own IM info and staff lookup. Each method
 * only builds a Retrofit Call, so the caller decides whether to execute or enqueue it, and every
 * payload arrives wrapped in BaseResponse. GET methods send their arguments as query parameters,
 * while POST methods send a map as the request body. @JvmSuppressWildcards keeps Kotlin from
 * emitting a wildcard value type, which Retrofit rejects for body parameters.
 */
package com.ms.app_im.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.ms.app_im.bean.ChatGroupInfoBean
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.app_im.bean.ImC2CVerifiedInfo
import com.ms.app_im.bean.ImGroupAssociateInfo
import com.ms.app_im.bean.ImGroupMuteInfo
import com.ms.app_im.bean.ImGroupResumingInfo
import com.ms.app_im.bean.ImGroupToolsItemInfo
import com.ms.app_im.bean.ImGroupVerifiedInfo
import com.ms.app_im.bean.UserImInfoBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *Description 网络接口
 */
interface ImApi {

    /**
     * 跑马灯公告点我知道了
     */
    @GET("/fulfillment-facade/im/group/announcement/receive")
    fun clickNoticeKnow(@Query("id") noticeId: String): Call<BaseResponse<Any?>>

    /**
     * Searches question titles in a group by keyword, one page at a time; Kotlin callers that omit
     * paging get page 1 with 20 items.
     */
    @GET("/qa/question/group/getQuestionTitle")
    fun getAssociateList(@Query("groupId") groupId: String, @Query("keyword") keyword: String,
                         @Query("pageNo") pageNo: Int = 1, @Query("pageSize") pageSize: Int = 20)
            : Call<BaseResponse<ImGroupAssociateInfo?>>

    /**
     * 获取群禁言状态
     */
    @GET("/fulfillment-facade/im/group/chat/mute/tip")
    fun getMuteInfo(@Query("groupChatNo") groupId: String): Call<BaseResponse<ImGroupMuteInfo?>>

    /**
     * The id may be null, and Retrofit then leaves the groupId query parameter out instead of
     * sending an empty value.
     */
    @GET("/fulfillment-facade/im/group/chat/check-join")
    fun getChatGroupInfo(@Query("groupId") groupLeadsId: String?)
            : Call<BaseResponse<ChatGroupInfoBean?>>

    @GET("/fulfillment-facade/im/group/function")
    fun getToolsList(@Query("groupId") groupId: String): Call<BaseResponse<List<ImGroupToolsItemInfo>?>>

    /**
     * The payload is Any?, so callers can only act on the BaseResponse wrapper fields.
     */
    @GET("/fulfillment-facade/im/group/chat/check/session/valid")
    fun userSendMessage(@Query("chatNo") chatNo: String): Call<BaseResponse<Any?>>

    @GET("/fulfillment-facade/im/group/chatType/query")
    fun verifiedImChat(@Query("groupChatNo") groupChatNo: String): Call<BaseResponse<ImGroupVerifiedInfo?>>

    /**
     * Body values may be null, unlike getResumingInfo and jumpToPrivateChat, whose maps require
     * non-null values.
     */
    @POST("/fulfillment-facade/im/group/chat/get/private/show/status")
    fun verifiedImC2CChat(@Body body: Map<String, @JvmSuppressWildcards Any?>):
            Call<BaseResponse<ImC2CVerifiedInfo?>>

    @POST("/fulfillment-facade/im/group/user/mute")
    fun setGroupMute(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<BaseResponse<Any?>>

    @POST("/fulfillment-facade/course/user/relearn")
    fun getResumingInfo(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<ImGroupResumingInfo?>>

    /**
     * The created chat is returned only as a nullable String payload.
     */
    @POST("/fulfillment-facade/im/group/chat/create/private/chat")
    fun jumpToPrivateChat(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<String?>>

    /**
     * 更新mute的状态
     */
    @POST("/fulfillment-facade/im/group/chat/mute")
    fun updateRegulateMute(@Body body: Map<String, @JvmSuppressWildcards String?>): Call<BaseResponse<Any?>>

    /**
     * 获取最近在学专辑
     */
    @GET("/fulfillment-facade/im/group/with/chat")
    fun getImChatSeries(): Call<BaseResponse<List<ChatSeriesInfo>?>>

    /**
     * 获取自己的IM信息
     */
    @GET("/fulfillment-facade/im/user/info")
    fun getUserImConfig(): Call<BaseResponse<UserImInfoBean?>>

    /**
     * The flag is nullable, so a missing payload has to be handled separately from false.
     */
    @GET("/fulfillment-facade/app/func/isStaff")
    fun judgeIsStaff(): Call<BaseResponse<Boolean?>>
}
