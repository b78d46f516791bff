package com.lanmeto.router_center.service.app

import android.app.Activity
import android.view.View
import com.ff.router.base.IRouterService

/**
 * Looked up through RouterService by AppManager. Callers use AppManager, which copes with the
 * service being absent.
 */
interface IAppService : IRouterService {
    companion object {
        const val SERVICE_PATH = "/WeldaBex/service"
    }

    /**
     * 修改底部导航
     * @param model
     */
    fun bottomBarModelChanged(model: Int)

    /**
     * 跳转到主页
     */
    fun toMainActivity()

    /**
     * 圣贤神-统一处理进入页面统计
     * @param view 所属视图
     * @param pageId 页面id
     * @param positionId 点击位置id
     * @param elementId 行为id
     * @param tenantId 租户id
     * @param params 额外参数
     * @param actionType 类型
     */
    fun clickViewSensorsPush(view: View?, pageId: Int, positionId: Int?, elementId: Int?, tenantId: String?, params: Map<String, String>? = null, actionType: Int? = null)

    /**
     * 获取圣贤神的基本数据
     */
    fun getSensorsBaseData(): String

    /**
     *  根据activity 进行统计页面停留时长
     */
    fun activityOpen(activity: Activity)

    /**
     * 登录圣贤神
     * @param userID
     */
    fun login(userID: String)
}
