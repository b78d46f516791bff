/*
 * Builds a user-agent fragment that carries the tenant id from AppConfigs.
 */
package com.ms.web_bridge.setting

import com.lanmeto.router_center.net.configs.AppConfigs

class UserAgent {

    companion object {
        fun customerAgent(): String = "(tenantId=${AppConfigs.tenantId})"
    }
}
