/*
 * Route-registered IUpdateService. toUpdate starts the update flow either by opening
 * UpdateActivity from the top activity or through UpdateFragment on the given activity.
 * setUpdateConfig writes an icon and name into the UpdateConfig singleton before updating.
 */
package com.ms.app_update.service

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.FragmentActivity
import com.kb.common.manager.ActManager
import com.lanmeto.router_center.service.update.IUpdateService
import com.ms.app_update.cons.UpdateConfig
import com.ms.app_update.view.UpdateActivity
import com.ms.app_update.view.UpdateFragment

@Route(path = IUpdateService.SERVICE_PATH)
class UpdateServiceImpl : IUpdateService {

    /**
     * 更新处理
     */
    override fun toUpdate(activity: FragmentActivity?) {
        if (activity == null) {
            // If there is no top activity, nothing is started.
            ActManager.getTop()?.let { top -> top.startActivity(Intent(top, UpdateActivity::class.java)) }
        } else {
            // startUpdate is called inside UpdateFragment's scope, so it resolves as an extension
            // declared there.
            UpdateFragment.run { activity.startUpdate() }
        }
    }

    /**
     * 更新处理前设置由使用方提供的配置
     * @param icon 应用图标
     * @param name 应用名字
     *
     */
    override fun setUpdateConfig(icon: Int, name: String?) {
        val instance = UpdateConfig.getInstance()
        instance.icon = icon
        instance.name = name


    }
}
