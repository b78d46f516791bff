package com.ff.net_work.config;

/**
 * 公共常量
 */
public interface AppConstants {

    /**
     * 请求成功码
     */
    public int NET_CODE_OK = 0;


}
