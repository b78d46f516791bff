package com.ff.net_work.config;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Hook for extra interceptors and settings on an OkHttpClient builder.
 */
public interface OkOptions {
    /**
     *  额外拦截器
     * @return 拦截器
     */
    List<Interceptor> moreIntercept();

    void builderMore(OkHttpClient.Builder builder);

}
