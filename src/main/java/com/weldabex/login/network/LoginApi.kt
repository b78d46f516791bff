/*
 * Declares the login module's HTTP endpoints as a Retrofit interface, covering login, verification
 * codes, visitor tokens, invitation codes and account actions. Each method only builds a Call
 * whose payload is wrapped in BaseResponse, and nothing is sent until the caller executes or
 * enqueues that Call. Paths that start with a slash are resolved against the base URL of the
 * Retrofit instance that creates the proxy, and LoginNetWork obtains that proxy through
 * LekeNetWork.
 */
package com.weldabex.login.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.lanmeto.router_center.net.request.EmptyBean
import com.weldabex.login.bean.ChangePhoneIDBean
import com.weldabex.login.bean.DefaultInvitationCodeBean
import com.weldabex.login.bean.InvitationCodeBean
import com.weldabex.login.bean.LoginBean
import com.weldabex.login.bean.LoginBody
import com.weldabex.login.bean.ProtocolBean
import com.weldabex.login.bean.PublicKeyBean
import com.weldabex.login.bean.SmsBody
import com.weldabex.login.bean.VisitorBean
import com.weldabex.login.bean.VisitorBody
import com.weldabex.login.bean.WXLoginBody
import com.weldabex.login.bean.WeiXinInfoBean

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit reads these annotations at runtime to build the proxy. A query value given as an empty
 * string is still sent, so getCountryPhoneCodeList with its default sends name with no value.
 */
interface LoginApi {

    /**
     * Posts a typed LoginBody, which the converter configured on the Retrofit instance serializes
     * as the request body.
     */
    @POST("/fulfillment-facade/app/user/phone/login")
    fun login(@Body loginBody: LoginBody): Call<BaseResponse<LoginBean?>>

    /**
     * 发送登录验证码
     */
    @POST("/fulfillment-facade/sms/code/login/send")
    fun verificationCode(@Body smsBody: SmsBody): Call<BaseResponse<String>>

    /**
     * This overload posts to the same path with a raw map, so the body keys are exactly the map
     * keys rather than LoginBody's fields. Kotlin chooses the overload by the argument type.
     */
    @POST("/fulfillment-facade/app/user/phone/login")
    fun login(@Body loginBody: HashMap<String, String>): Call<BaseResponse<LoginBean?>>

    /**
     * 获取游客token
     */
    @POST("/leke/api/getToken")
    fun queryVisitorToken(@Body body: VisitorBody): Call<BaseResponse<VisitorBean?>>

    /**
     * 获取国际区号列表
     */
    @GET("/fulfillment-facade/api/common/region/countryPhoneCode")
    fun getCountryPhoneCodeList(@Query("name") name: String = ""): Call<BaseResponse<ChangePhoneIDBean>>

    /**
     * 协议
     */
    @GET("/fulfillment-facade/app/func/query/protocol")
    fun getProtocol(): Call<BaseResponse<ProtocolBean?>>

    /**
     * 换取邀请码信息
     */
    @GET("/leke/api/invite/code/change")
    fun contrastInvitationCode(@Query("code") code: String): Call<BaseResponse<InvitationCodeBean?>>

    /**
     * 默认邀请码
     */
    @GET("/leke/api/default/registered/invite/code")
    fun getDefaultInvitationCode(): Call<BaseResponse<DefaultInvitationCodeBean?>>

    /**
     * 撤销账号注销
     */
    @PUT("/fulfillment-facade/app/func/logout/account/cancel")
    fun recallCheckAccounting(@Body body: Map<String, String?>): Call<BaseResponse<EmptyBean?>>

    /**
     * 微信登陆
     */
    @POST("/leke/api/wx/login")
    fun wxLogin(@Body wxLoginBody: WXLoginBody): Call<BaseResponse<LoginBean?>>

    /**
     * 换取用户微信信息
     */
    @GET("/leke/api/wx/code/change")
    fun getWeiXinInfo(@Query("code") code: String, @Query("phone") phone: String): Call<BaseResponse<WeiXinInfoBean>>

    /**
     * 账号登陆确认
     */
    @GET
    fun confirmLogin(@Url url: String): Call<BaseResponse<EmptyBean>>

    /**
     * 获取密钥
     */
    @GET("/fulfillment-facade/app/user/generateRsaKey")
    fun getPublicKey(): Call<BaseResponse<PublicKeyBean?>>

    /**
     * 绑定微信
     */
    @POST("/core-facade-admin/api/user/detail/bind/wx")
    fun bindWeiXinCode(@Query("userId") userId: String?, @Query("code") userWeiXinCode: String): Call<BaseResponse<String?>>
}
