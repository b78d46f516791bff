/*
 * Declares the clip component's router contract, which reports whether a task exists, opens the
 * editing page and returns results through a callback, and initializes the editing SDK.
 */
package com.lanmeto.router_center.service.tools.clip

import android.app.Application

import com.ff.router.base.IRouterService
import com.lanmeto.router_center.callbacks.SimpleCallBack

/**
 * 剪辑组件对应的对外接口
 */
interface IToolsClipService : IRouterService {

    companion object {
        const val SERVICE_PATH = "/clip/service"
    }

    // 是否存在对应任务
    fun isExist(taskId: String?): Boolean

    // 跳转编辑页
    fun toEditActivity(isNew: Boolean, params: HashMap<String, Any?>?, jsonInfo: Any?, callBack: SimpleCallBack<Map<String, Any?>>)

    // 初始化编辑sdk
    fun initMeiYSdk(application: Application)
}
