package com.ff.net_work.config;

/**
 * 请求头参数key
 */
public interface ParameterKeys {

    /**
     * 登录过的标识
     */
    String KEY_TOKEN = "token";

    /**
     * 用户Id
     */
    String KEY_USERID = "userId";


    /**
     * 平台
     */
    String KEY_PLATFORM = "platform";

    /**
     * Request header key "info", kept with the other header parameter keys.
     */
    String KEY_INFO = "info";

    /**
     * 签名参数
     */
    String KEY_SIGN_PARAM = "Sign-Param";
    /**
     *   签名
     */
    String KEY_SIGN = "Sign";
}
