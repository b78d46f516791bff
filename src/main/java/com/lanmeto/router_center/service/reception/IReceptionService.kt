/*
 * Declares the customer-reception SDK service behind SERVICE_PATH: set up the SDK, open the
 * reception page for a user, and log out.
 */
package com.lanmeto.router_center.service.reception

import android.content.Context
import com.ff.router.base.IRouterService

/**
 * toReception defaults groupId and robotId to -1L and, unlike title and sourceUrl, has no default
 * for userId.
 */
interface IReceptionService : IRouterService {

    companion object {
        const val SERVICE_PATH = "/reception/service"
    }

    /**
     * sdk初始化
     */
    fun initSdk()

    /**
     * 配置sdk
     */
    fun configSDK(context: Context?)

    /**
     * toReception页面
     */
    fun toReception(
            context: Context?,
            title: String? = null,
            sourceUrl: String? = null,
            userId: String?,
            groupId: Long = -1L,
            robotId: Long = -1L,
            robotFirst: Boolean = false
    )

    /**
     * 用户退出
     */
    fun logoutReception()
}
