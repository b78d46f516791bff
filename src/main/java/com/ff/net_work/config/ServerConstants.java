package com.ff.net_work.config;

/**
 * The base URL ends with "/", so request paths join after it.
 */
public interface ServerConstants {

    /**
     * 微网关
     */
    public String API_BASE_URL = "https://api-gateway.example/api/";

}
