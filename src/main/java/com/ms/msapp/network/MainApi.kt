/*
 * Declares the Retrofit GET endpoint that fetches a domain's certificate signature, passing
 * domainUrl as a query parameter under MAIN_PREFIX.
 */
package com.ms.msapp.network

import com.lanmeto.router_center.net.request.BaseResponse
import com.ms.msapp.entry.MSCertificate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MainApi {

    /**
     * 获取证书
     * @param domainUrl 域名
     */
    @GET("${MainNetWork.MAIN_PREFIX}/app/domain/sign/query/sign")
    fun getCertificate(@Query("domainUrl") domainUrl: String?): Call<@JvmSuppressWildcards BaseResponse<MSCertificate?>>
}
