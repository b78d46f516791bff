/*
 * Groups the im module's constants: the SDK app id, read from AppConfigs on each access, and the
 * string keys for cached user identity and system notice data.
 */
package com.ms.app_im.constant

import com.lanmeto.router_center.net.configs.AppConfigs

/**
 * im 模块常量。
 */
object ImCons {

    /**
     * SDK 配置。
     */
    object SdkKey {
        /**
         * This is a getter rather than a const, so every read returns AppConfigs' current value.
         */
        val IMAppId: Int
            get() = AppConfigs.IMAppId
    }

    /**
     * 存储 key
     */
    object CacheKey {
        /**
         * 用户信息。
         */
        const val USER_IM_ID = "user_im_id"
        const val USER_IM_SIG = "user_im_sig"
        const val USER_IM_NAME = "user_im_name"
        const val USER_IM_AVATAR = "user_im_avatar"

        /**
         * 系统消息推送。
         */
        const val USER_IM_NOTICE_LIST = "user_im_notice_list"
        const val USER_IM_NOTICE_DETAIL = "user_im_notice_detail"
    }
}
