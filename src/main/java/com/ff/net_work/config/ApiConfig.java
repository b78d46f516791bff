package com.ff.net_work.config;

import java.util.HashMap;
import java.util.Map;

/**
 * api配置
 */

public class ApiConfig {

    /**
     * Shared config; set by initialize or created with defaults on the first getInstance call.
     */
    private static ApiConfig sInstance;

    private Builder mBuilder;


    /**
     * Keeps the builder itself, not a copy: later setter calls on it change this config.
     */
    private ApiConfig(Builder builder) {
        //判空
        if (builder != null) {
            mBuilder = builder;
        } else {
            // A null builder gives all defaults: timeouts 60, 60 and 10, retry on, no base URL.
            mBuilder = new ApiConfig.Builder();
        }
    }


    /**
     * Builds a default config only if initialize has not run first.
     */
    public static ApiConfig getInstance() {
        if (sInstance == null) {
            synchronized (ApiConfig.class) {
                if (sInstance == null) {
                    sInstance = new ApiConfig(new Builder());
                }
            }
        }
        return sInstance;
    }

    /**
     * 全局初始化配置
     */
    public static void initialize(ApiConfig config) {
        if (config == null) {
            throw new NullPointerException("The ApiConfig param cannot be null.");
        }
        // Replaces any existing instance; callers already holding the old one keep it.
        sInstance = config;
    }

    /**
     * 获取连接超时时间
     */
    public int getConnectTimeout() {
        return mBuilder.mConnectTimeout;
    }

    /**
     * 获取读取超时时间
     */
    public int getReadTimeout() {
        return mBuilder.mReadTimeout;
    }

    /**
     * 获取写入超时时间
     */
    public int getWriteTimeout() {
        return mBuilder.mWriteTimeout;
    }

    /**
     * 当请求失败，是否重试
     */
    public boolean isRetryOnConnectionFailure() {
        return mBuilder.mRetryOnConnectionFailure;
    }

    /**
     * 获取baseUrl
     */
    public String getBaseUrl() {
        return mBuilder.mBaseUrl;
    }

    /**
     * 获取多个baseUrl
     */
    public Map<String, String> getUrlMap() {
        // Null until addUrl is called; the builder's own map is returned.
        return mBuilder.mUrlMap;
    }

    public String getAppId() {
        return mBuilder.mAppId;
    }

    public String getAppSecret() {
        return mBuilder.mAppSecret;
    }

    /**
     * 建造者
     */
    public static class Builder {

        /**
         * 获取连接超时
         */
        private static final int TIMEOUT_CONNECT = 60;

        /**
         * 获取读取超时
         */
        private static final int TIMEOUT_READ = 60;

        /**
         * 获取写入超时
         */
        private static final int TIMEOUT_WRITE = 10;


        /**
         * Timeouts are stored unchecked, so zero or negative values are kept as given.
         */
        private int mConnectTimeout = TIMEOUT_CONNECT;
        private int mReadTimeout = TIMEOUT_READ;
        private int mWriteTimeout = TIMEOUT_WRITE;
        private String mBaseUrl = null;
        private String mAppId;
        private String mAppSecret;

        private boolean mRetryOnConnectionFailure = true;
        private Map<String, String> mUrlMap;

        public Builder() {
        }

        /**
         * 设置连接超时时间
         */
        public Builder connectTimeout(int time) {
            mConnectTimeout = time;
            return this;
        }

        /**
         * 设置读取超时时间
         */
        public Builder readTimeout(int time) {
            mReadTimeout = time;
            return this;
        }

        /**
         * 设置写入超时时间
         */
        public Builder writeTimeout(int time) {
            mWriteTimeout = time;
            return this;
        }

        /**
         * 当访问失败，是否重试访问
         */
        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            mRetryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        /**
         * 设置baseUrl
         */
        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        /**
         * 设置多个baseUrl
         */
        public Builder addUrl(String customUrlKey, String customUrl) {
            // The map is created on first use; a repeated key replaces the earlier URL.
            if (mUrlMap == null) {
                mUrlMap = new HashMap<>();
            }
            mUrlMap.put(customUrlKey, customUrl);
            return this;
        }

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            mAppSecret = appSecret;
            return this;
        }


        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
