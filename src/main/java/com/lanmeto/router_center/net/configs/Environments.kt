package com.lanmeto.router_center.net.configs

import com.synoro.kvcache.getSpCacheString
import com.synoro.kvcache.putSpCacheString

/**
 * The servers the app can talk to, chosen on the egg page (NetConfigs.setEnvironment).
 */
object RELEASE {
    const val BUILD_TYPE = "release"
    const val BASE_URL = "https://api-gateway.example"
}

object PRE {
    const val BUILD_TYPE = "pre"
    const val BASE_URL = "https://pre.api-gateway.example"
}

object TEST {
    const val BUILD_TYPE = "test"
    const val BASE_URL = "https://test.api-gateway.example"
}

object DEBUG {
    const val BUILD_TYPE = "debug"
    const val BASE_URL = "https://dev.api-gateway.example"
}

/**
 * A server of the user's choosing; its address is kept in the app's KV cache.
 */
object CUSTOMER {
    const val BUILD_TYPE = "customer"
    private const val KEY_BASE_URL = "customer_base_url"

    var BASE_URL: String
        get() = KEY_BASE_URL.getSpCacheString("") ?: ""
        set(value) = KEY_BASE_URL.putSpCacheString(value)
}
