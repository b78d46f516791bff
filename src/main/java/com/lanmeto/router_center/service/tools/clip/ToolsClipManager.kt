/*
 * Static facade over the clip component, where each call forwards to an IToolsClipService fetched
 * from RouterService on first use. When that lookup yields null, the calls do nothing and isExist
 * returns null instead of a Boolean.
 */
package com.lanmeto.router_center.service.tools.clip

import android.app.Application

import com.ff.router.base.RouterService
import com.lanmeto.router_center.callbacks.SimpleCallBack

/**
 * 剪辑组件对应的管理类
 */
class ToolsClipManager private constructor() {
    companion object {

        // 初始化编辑sdk
        fun initMeiYSdk(application: Application) {
            toolsClipService?.initMeiYSdk(application)
        }

        // 跳转编辑页
        fun toEditActivity(isNew: Boolean, params: HashMap<String, Any?>?, timeLine: Any?, callBack: SimpleCallBack<Map<String, Any?>>) {
            toolsClipService?.toEditActivity(isNew, params, timeLine, callBack)
        }

        // 返回是否存在，服务不可用时为null
        fun isExist(taskId: String?): Boolean? = toolsClipService?.isExist(taskId)

        /**
         * 获取组件对应的服务
         */
        private val toolsClipService: IToolsClipService? by lazy {
            // The lazy delegate keeps the lookup result, including null, so the service is looked
            // up only once.
            RouterService.getService(IToolsClipService::class.java)
        }
    }
}
