/*
 * Declares the Retrofit endpoints for wallet details, withdrawal steps, SMS codes and image
 * upload. Each method returns an unstarted Call wrapping a BaseResponse, and nothing is sent until
 * the caller runs it with execute or enqueue.
 */
package com.ms.app_wallet.net

import com.lanmeto.router_center.net.request.BaseResponse
import com.lanmeto.router_center.net.request.EmptyBean
import com.ms.app_wallet.entry.FundParentListBean
import com.ms.app_wallet.entry.WalletBindAccountBean
import com.ms.app_wallet.entry.WalletConfigBean
import com.ms.app_wallet.entry.WalletDetailBean
import com.ms.app_wallet.entry.WithdrawCheckBean
import com.ms.app_wallet.entry.WithdrawPreBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Only getFundList suppresses wildcards, because Kotlin would otherwise give its Any? map value a
 * wildcard type for Retrofit. The String-valued maps need no suppression, since String is final.
 */
interface WalletApi {
    companion object {
        /**
         * The prefix must stay a const to be concatenated into annotation arguments. Its leading
         * slash makes Retrofit resolve every path from the base URL's host root, dropping any path
         * the base URL carries.
         */
        const val URL_SPLICE = "/fulfillment-facade/"
    }

    /**钱包-详情*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/wallet/detail")
    fun getWalletDetail(): Call<BaseResponse<WalletDetailBean?>>
    /**钱包-流水列表*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/wallet/balance_change/list")
    fun getFundList(@Body param : @JvmSuppressWildcards Map<String,Any?>): Call<BaseResponse<List<FundParentListBean>?>>
    /**钱包-返回配置*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/wallet/config")
    fun getWithdrawConfigs(): Call<BaseResponse<WalletConfigBean?>>
    /**钱包-获取跳转绑定H5地址*/
    @GET(URL_SPLICE + "api/user_asset/withdraw/getBandAccount")
    fun withdrawalBindH5Url(): Call<BaseResponse<WalletBindAccountBean?>>
    /**钱包-提现申请检测*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/checkUserWalletInfo")
    fun checkUserWithdraw(): Call<BaseResponse<WithdrawCheckBean?>>
    /**钱包-提现申请*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/preUserWithdraw")
    fun preUserWithdraw(@Body param : Map<String,String?>): Call<BaseResponse<WithdrawPreBean?>>
    /**钱包-提现申请提交*/
    @POST(URL_SPLICE + "api/user_asset/withdraw/create")
    fun withdrawal(@Body param : Map<String,String?>): Call<BaseResponse<Boolean?>>
    /**获取验证码*/
    @POST(URL_SPLICE + "sms/code/myAccount/send")
    fun verificationOldCode(@Body param : Map<String,String?>): Call<BaseResponse<EmptyBean?>>
    @POST(URL_SPLICE + "app/util/uploadOssImg")
    fun updateFile(@Body param : MultipartBody): Call<BaseResponse<String?>>
}
