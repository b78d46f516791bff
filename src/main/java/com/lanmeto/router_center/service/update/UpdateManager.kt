/*
 * Singleton that forwards upgrade configuration and the start of an upgrade to an IUpdateService
 * from RouterService, and does nothing when none is found. Unlike the lazy lookups in the other
 * managers, this service is fetched while the companion is initialized, and the result is kept for
 * good.
 */
package com.lanmeto.router_center.service.update

import androidx.fragment.app.FragmentActivity

import com.ff.router.base.RouterService

/**
 * 升级组件对应的管理类
 */
class UpdateManager private constructor() {

    companion object {

        @Volatile
        private var sInstance: UpdateManager? = null

        fun getInstance(): UpdateManager {
            // Locking on every call keeps it to one instance, even when called from several
            // threads.
            synchronized(this) {
                var manager = sInstance
                if (manager == null) {
                    manager = UpdateManager()
                    sInstance = manager
                }
                return manager
            }
        }

        /**
         * 获取组件对应的服务
         */
        private val updateService: IUpdateService? = RouterService.getService(IUpdateService::class.java)
    }

    /**
     * 开始升级
     * @param activity 展示升级弹窗的Activity
     */
    fun toUpdate(activity: FragmentActivity? = null) {
        updateService?.toUpdate(activity)
    }
    /**
     * 初始化升级配置
     * @param icon 图标
     * @param name 名称
     */
    fun setUpdateConfig(icon: Int, name: String?) {
        updateService?.setUpdateConfig(icon, name)
    }
}
