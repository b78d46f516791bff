package com.lanmeto.router_center.net.configs

import com.synoro.kvcache.getSpCacheString
import com.synoro.kvcache.putSpCacheString

/**
 * The environment in use (release unless another was chosen and kept in the KV cache) and its
 * base URL and secret.
 */
object NetConfigs {
    private const val KEY_ENVIRONMENT = "net_environment"
    private var current = RELEASE.BUILD_TYPE

    /**
     * Loads the chosen environment and returns its build type.
     */
    @JvmStatic
    fun environment(): String {
        current = KEY_ENVIRONMENT.getSpCacheString(RELEASE.BUILD_TYPE) ?: RELEASE.BUILD_TYPE
        return current
    }

    /**
     * Keeps the choice for the next start; the network is set up once per process.
     */
    @JvmStatic
    fun setEnvironment(buildType: String) {
        KEY_ENVIRONMENT.putSpCacheString(buildType)
        current = buildType
    }

    val base_url: String
        get() = when (current) {
            PRE.BUILD_TYPE -> PRE.BASE_URL
            TEST.BUILD_TYPE -> TEST.BASE_URL
            DEBUG.BUILD_TYPE -> DEBUG.BASE_URL
            CUSTOMER.BUILD_TYPE -> CUSTOMER.BASE_URL
            else -> RELEASE.BASE_URL
        }

    val secret: String
        get() = "secret_$current"

    val tenantId: String
        get() = AppConfigs.tenantId
}
