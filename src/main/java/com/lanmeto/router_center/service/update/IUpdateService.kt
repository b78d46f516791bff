package com.lanmeto.router_center.service.update

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ff.router.base.IRouterService

/**
 * 升级组件对应的对外接口
 */
interface IUpdateService : IRouterService {

    companion object {
        /**
         * SERVICE_PATH is a compile-time constant, so it can be used in annotation arguments.
         */
        const val SERVICE_PATH = "/Update/service"
    }

    // 默认无需初始化
    override fun init(context: Context?) {}

    /**
     * 初始化升级配置
     * @param icon 图标
     * @param name 名称
     */
    fun setUpdateConfig(icon: Int, name: String?)

    /**
     * 开始升级
     * @param activity 展示升级弹窗的Activity
     */
    fun toUpdate(activity: FragmentActivity? = null)
}
