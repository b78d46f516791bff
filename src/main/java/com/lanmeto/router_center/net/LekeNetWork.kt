/*
 * Supplies API instances from BaseNetWork and sets it up the first time one is requested. Setup
 * writes the base URL, secret and app id into ApiConfig, then installs CustomOkOptions, whose
 * interceptor rewrites every outgoing request. The interceptor always sets User-Agent and
 * Content-Type. Unless the request carries a logging_level header, it also adds platform, tenant,
 * timestamp, channel and version headers, plus an Authorization token. The channel and user agent
 * are computed once and cached in this object's fields.
 */
package com.lanmeto.router_center.net

import android.text.TextUtils
import com.ff.net_work.config.ApiConfig
import com.ff.net_work.config.OkOptions
import com.ff.net_work.retrofit.BaseNetWork
import com.kb.common.BaseApplication
import com.lanmeto.router_center.base.MSBaseApplication
import com.lanmeto.router_center.channel.ChannelConfig
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.baselib.utils.PackageUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.io.UnsupportedEncodingException
import java.net.Proxy
import java.net.URLEncoder

/**
 * 描述: 网络请求
 */
object LekeNetWork {

    var isInited = false
    private var channel: String? = null
    private var userAgent = ""

    fun <T> get(netAPIClass: Class<T>?): T {
        // The first call sets up the client with CustomOkOptions, and later calls reuse that
        // setup.
        if (!isInited) {
            init(CustomOkOptions())
            isInited = true
        }
        return BaseNetWork.get().api(netAPIClass)
    }

    /**
     * Fills ApiConfig first, then passes the OkHttp options to BaseNetWork.
     */
    fun init(options: OkOptions) {
        initEnvironment()
        BaseNetWork.get().initOptions(options)
    }

    /**
     * @Desription 初始化请求环境
     */
    private fun initEnvironment() {
        // Runs before base_url and secret are read below, so those reads happen after it.
        NetConfigs.environment()
        val builder: ApiConfig.Builder = ApiConfig.Builder()
            .baseUrl(NetConfigs.base_url)
            .appSecret(NetConfigs.secret)
            .appId("LeKeUnicorn")
        ApiConfig.initialize(builder.build())
    }

    /**
     * 客户的请求头信息
     */
    private val customerIntercept =
        Interceptor { chain ->
            val request = chain.request()
            val url = request.url
            val builder = request.newBuilder()
            // A request that sends any logging_level header turns logging off and skips the
            // general headers and token. Without that header, logging is set to BODY.
            val loggingHeader = request.headers("logging_level")
            // The level is set on the shared BaseNetWork instance before this request proceeds.
            BaseNetWork.get()
                .setLoggingInterceptorLevel(
                    if (loggingHeader == null || loggingHeader.isEmpty()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                )
            setBaseHeader(builder)
            if (loggingHeader == null || loggingHeader.isEmpty()) {
                setGeneralHeader(builder).run {
                    // The token is looked up for each request URL. The Authorization header is
                    // added only when a token is returned.
                    var token: String? = LoginManager.getInstance().getToken(url.toString())
                    if (token != null) {
                        addHeader("Authorization", token)
                    }
                }
            }
            val newRequest = builder.build()
            chain.proceed(newRequest)
        }

    class CustomOkOptions : OkOptions {
        /**
         * Each call returns a new list that holds only the custom interceptor.
         */
        override fun moreIntercept(): List<Interceptor>? {
            var interceptors: MutableList<Interceptor>? = ArrayList()
            interceptors?.add(customerIntercept)
            return interceptors
        }

        override fun builderMore(builder: OkHttpClient.Builder?) {
            builder?.let {
                // Failed connections are retried, and Proxy.NO_PROXY makes OkHttp connect
                // directly, ignoring any system proxy.
                it.retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)
            }
        }
    }

    /**
     * OkHttp rejects header values with control or non-ASCII characters. So null becomes the text
     * null and newlines are removed. If any remaining character is outside codes 32 to 126, the
     * whole string is URL-encoded as UTF-8. For example, 1.2.3 is returned unchanged, while a
     * value containing a tab (code 9) comes back fully encoded.
     */
    private fun getValueEncoded(value: String?): String {
        if (value == null) {
            return "null"
        } else {
            var rawValue = value.replace("\n", "")
            var i = 0
            val length = rawValue.length
            while (i < length) {
                val c = rawValue[i]
                if (c.toInt() > 31 && c.toInt() < 127) {
                    ++i
                } else {
                    try {
                        rawValue = URLEncoder.encode(rawValue, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        return ""
                    }
                    // One encode covers the whole string, so the scan stops at the first character
                    // that needs it.
                    break
                }
            }
            return rawValue
        }
    }

    private fun getTimeStamp(): String {
        return "" + System.currentTimeMillis()
    }

    private fun getChannel(): String {
        // The lookup repeats while the cached value is empty. If the lookup returns null, the
        // default name is returned without being cached.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelConfig.getChannelName(MSBaseApplication.instance)
        }
        return channel ?: ChannelConfig.CHANNEL_NAME_DEFAULT
    }

    private fun setBaseHeader(builder: Request.Builder): Request.Builder {
        // Any existing User-Agent is removed first, so only one is sent.
        return builder.removeHeader("User-Agent")
            .addHeader("User-Agent", getUserAgent())
            .addHeader("Content-Type", "application/json;charset=UTF-8")
    }

    private fun setGeneralHeader(builder: Request.Builder): Request.Builder {
        // app-tag and TENANT-ID carry the same tenant id. Device brand and manufacturer are sent
        // as empty values.
        return builder
            .addHeader("l-platform", getValueEncoded(ApiConfig.getInstance().appId))
            .addHeader("l-source", "android")
            .addHeader("app-tag", AppConfigs.tenantId)
            .addHeader("TENANT-ID", AppConfigs.tenantId)
            .addHeader("l-timestamp", getValueEncoded(getTimeStamp()))
            .addHeader("l-channel", getValueEncoded(getChannel()))
            .addHeader("l-devicebrand", "")
            .addHeader("l-manufacture", "")
            .addHeader(
                "l-version",
                getValueEncoded(PackageUtils.getLocalVersion(BaseApplication.instance))
            )
    }

    /**
     * @Description 取系统 http.agent 作为 UA，取不到时用 android
     */
    private fun getUserAgent(): String {
        // Computed once: the http.agent system property, or android when the property is missing
        // or reading it throws.
        if (TextUtils.isEmpty(userAgent)) {
            var ua = "android"
            try {
                val httpAgent = System.getProperty("http.agent")
                if (httpAgent != null) {
                    ua = httpAgent
                }
            } catch (e: Exception) {
            }
            userAgent = ua
        }
        return userAgent
    }
}
