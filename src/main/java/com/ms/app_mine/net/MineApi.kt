/*
 * Declares the Retrofit endpoints for the mine module: SMS codes, user detail and menus, file
 * upload, profile edits, the course list, account check and closure, phone change, and real-name
 * and face submission. Each method returns a Call that has not been run yet and wraps a
 * BaseResponse; the caller must execute or enqueue it. Every path starts with URL_SPLICE and is
 * resolved against the base URL of the Retrofit instance that creates this service.
 */
package com.ms.app_mine.net

import com.lanmeto.router_center.net.request.BaseResponse
import com.lanmeto.router_center.net.request.EmptyBean
import com.ms.app_mine.entry.CheckAccountBean
import com.ms.app_mine.entry.FaceLiveInfoBean
import com.ms.app_mine.entry.JcktMineMenuItemBean
import com.ms.app_mine.entry.MineCourseInfoBean
import com.ms.app_mine.entry.MineInfoBean
import com.ms.app_mine.entry.MineMenuItemBean
import com.ms.app_mine.entry.MineRealNameInfoBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so every method must stay abstract and carry an
 * HTTP annotation.
 */
interface MineApi{

    companion object{
        /**
         * The prefix ends with a slash, so the relative paths below are appended to it directly.
         */
        const val URL_SPLICE = "/fulfillment-facade/"
    }

    /**
     * The map is sent as the request body, and the response carries no payload beyond the
     * BaseResponse wrapper.
     */
    @POST("${URL_SPLICE}sms/code/send")
    fun smscode(@Body map: Map<String,String>) : Call<BaseResponse<EmptyBean?>>
    /**
     * 获取用户信息
     */
    @GET("${URL_SPLICE}app/user/detail")
    fun getUserInfo(@Query("userId") uid : String?) : Call<BaseResponse<MineInfoBean?>>
    /**
     * 获取菜单列表
     */
    @GET("${URL_SPLICE}app/menu")
    fun getMineMenu() : Call<BaseResponse<MutableList<MineMenuItemBean>?>>
    /**
     * 获取Jckt菜单列表
     */
    @GET("${URL_SPLICE}/my/center/user/menu")
    fun getJcktMineMenu() : Call<BaseResponse<JcktMineMenuItemBean?>>
    /**
     * Sends the multipart body as is; the response data is a String.
     */
    @POST("${URL_SPLICE}app/util/uploadOssImg")
    fun updateFile(@Body map: MultipartBody): Call<BaseResponse<String?>>
    /**
     * The map entries are sent as the body of a PUT request, and the result type is left as Any.
     */
    @PUT("${URL_SPLICE}app/func/update/user/info")
    fun settingUserInfo(@Body map: Map<String,String>): Call<BaseResponse<Any?>>
    /**
     * 获取我的课程列表
     */
    @GET("${URL_SPLICE}app/func/query/course/list")
    fun getMineCourseList(@Query("pageNo") pageNo : Int, @Query("pageSize") pageSize : Int = 20) : Call<BaseResponse<MineCourseInfoBean?>>
    /**
     * 检查账户
     */
    @GET("${URL_SPLICE}app/func/check/account/info")
    fun checkAccount() : Call<BaseResponse<CheckAccountBean?>>
    /**
     * 注销账户
     */
    @POST("${URL_SPLICE}app/func/logout/account/apply")
    fun closeAccount(@Body map: Map<String, String>) : Call<BaseResponse<EmptyBean?>>
    /**
     * 验证旧手机号
     */
    @POST("${URL_SPLICE}sms/code/myAccount/check")
    fun verificationOldPhone(@Body map: Map<String, String>) : Call<BaseResponse<EmptyBean?>>
    /**
     * 发送旧手机验证码
     */
    @POST("${URL_SPLICE}sms/code/myAccount/send")
    fun verificationOldCode(@Body map: @JvmSuppressWildcards Map<String, Any>) : Call<BaseResponse<EmptyBean?>>
    /**
     * 修改手机号
     */
    @PUT("${URL_SPLICE}app/func/update/user/phone")
    fun changePhone(@Body map: Map<String, String>) : Call<BaseResponse<EmptyBean?>>
    /**
     * 获取实名信息
     */
    @POST("${URL_SPLICE}api/user_asset/withdraw/authentication/get")
    fun getMineRealNameInfo() : Call<BaseResponse<MineRealNameInfoBean?>>
    /**
     * 提交实名人脸
     */
    @POST("${URL_SPLICE}api/user_asset/withdraw/submit/user/info")
    fun getFaceLiveInfo(@Body map: Map<String, String>) : Call<BaseResponse<FaceLiveInfoBean?>>
}
