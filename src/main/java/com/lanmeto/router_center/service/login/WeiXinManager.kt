/*
 * Exposes static WeChat shortcuts that forward to a lazily resolved IWeiXinService; each call does
 * nothing when no service is found.
 */
package com.lanmeto.router_center.service.login

import android.app.Activity
import android.content.Context
import com.ff.router.base.RouterService

class WeiXinManager private constructor() {

    companion object {

        // 初始化 WeiXinManager 需要的服务
        private val weiXinService: IWeiXinService? by lazy { RouterService.getService(IWeiXinService::class.java) }

        fun shareApp(context: Activity) {
            weiXinService?.openWeixinShare(context)
        }

        /**
         * Requires an Activity, although the service only needs a Context.
         */
        fun openApp(context: Activity) {
            weiXinService?.openWXApp(context)
        }

        fun openWXMiniProgram(context: Context, programId: String?, path: String?) {
            weiXinService?.openWXMiniProgram(context, programId, path)
        }

    }

}
