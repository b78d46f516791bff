/*
 * Holds one process-wide Retrofit built over a single OkHttpClient and hands out cached api
 * proxies created from it. get returns the lazily created singleton. initOptions stores OkOptions
 * and triggers the build, and api also builds on demand, so if no options were set before the
 * first api call the defaults are used. The client is built before Retrofit because initRetrofit
 * reads the client field. proxy swaps in a copy of the client that uses a proxy, rebuilds Retrofit
 * and empties the proxy cache, so no api object keeps using the old client.
 */
package com.ff.net_work.retrofit;

import com.ff.net_work.config.ApiConfig;
import com.ff.net_work.config.AppConstants;
import com.ff.net_work.config.OkOptions;
import com.ff.net_work.config.ServerConstants;
import com.ff.net_work.helper.LogUtils;

import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("all")
public class BaseNetWork implements AppConstants, ServerConstants {

    private static Retrofit retrofit;
    private static BaseNetWork instance;
    private OkHttpClient okHttpClient;
    private OkOptions okOptions;
    HttpLoggingInterceptor loggingInterceptor;

    /**
     * 避免重复创建Api实例
     */
    private final HashMap<String, Object> apiMap = new HashMap<>();

    private BaseNetWork() {
    }

    /**
     * 初始化NetWork,OkHttpClient以及Retrofit
     */
    public void initOptions(OkOptions mOkOptions) {
        // Options set after the first build are still stored, but they never reach the client,
        // because init skips rebuilding once retrofit exists.
        if (this.okOptions != null) {
            LogUtils.log("retrofit", "OkOptions只在第一次初始化时设置生效,本次设置无效");
        }
        this.okOptions = mOkOptions;
        init();
    }

    private synchronized void init() {
        // The client and Retrofit are built by whichever call comes first; only proxy() rebuilds them.
        if (retrofit == null) {
            initOkHttpClient();
            initRetrofit();
        }
    }

    /**
     * A single class-level lock guards both the null check and the creation, so concurrent callers
     * share one instance.
     */
    public static BaseNetWork get() {
        synchronized (BaseNetWork.class) {
            if (instance == null) {
                instance = new BaseNetWork();
            }
            return instance;
        }
    }

    /**
     * Proxies are cached by class name, so each api interface is created once per Retrofit instance.
     */
    public synchronized <T> T api(Class<T> apiClass) {
        init();
        if (apiMap.containsKey(apiClass.getName())) {
            return (T) apiMap.get(apiClass.getName());
        } else {
            T api = retrofit.create(apiClass);
            apiMap.put(apiClass.getName(), api);
            return api;
        }
    }

    /**
     * 设置代理 正式环境不要代理
     */
    public synchronized void proxy(Proxy proxy) {
        // This needs a client already built through initOptions or api. newBuilder carries over
        // the timeouts, interceptors and verifier and only adds the proxy.
        okHttpClient = getOkHttpClient().newBuilder().proxy(proxy).build();
        initRetrofit();
        apiMap.clear();
    }

    public void initOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
            defaultBuilder.readTimeout(ApiConfig.getInstance().getReadTimeout(), TimeUnit.SECONDS) // 读取超时
                    .writeTimeout(ApiConfig.getInstance().getWriteTimeout(), TimeUnit.SECONDS) // 写超时
                    .connectTimeout(ApiConfig.getInstance().getConnectTimeout(), TimeUnit.SECONDS); // 连接超时
            // With zero idle connections and a one-nanosecond keep-alive, finished connections are
            // not kept for reuse.
            defaultBuilder.connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS));
            // 先做标准域名校验,再做证书指纹校验
            defaultBuilder.hostnameVerifier((hostname, session) ->
                    OkHostnameVerifier.INSTANCE.verify(hostname, session)
                            && CertificatePinnerConfig.checkHost(hostname, session));

            if (okOptions != null) {
                okOptions.builderMore(defaultBuilder);//原生OkHttp配置
                // Caller interceptors are added before the logging interceptor, so the log shows
                // each request after those interceptors have changed it.
                for (Interceptor interceptor : okOptions.moreIntercept()) {
                    LogUtils.log("retrofit", "添加interceptor:" + interceptor.getClass().getName());
                    defaultBuilder.addInterceptor(interceptor);
                }
            }

            if (loggingInterceptor == null) {
                loggingInterceptor = new HttpLoggingInterceptor(message -> {
                    try {
                        LogUtils.log("retrofit", "retrofitBack = " + message);
                    } catch (Exception e) {
                    }
                });
            }
            // BODY logs headers and bodies. setLoggingInterceptorLevel can change this later, but
            // only once this interceptor exists.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            defaultBuilder.addInterceptor(loggingInterceptor);//开启okhttp的日志拦截器功能
            okHttpClient = defaultBuilder.build();
        }
    }

    public void setLoggingInterceptorLevel(HttpLoggingInterceptor.Level level) {
        if (loggingInterceptor != null) {
            loggingInterceptor.setLevel(level);
        }
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(ApiConfig.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
