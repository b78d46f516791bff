/*
 * Singleton facade that forwards navigation and Sensors calls to an IAppService obtained from
 * RouterService. The service is looked up once, on first use. Every method is a no-op when that
 * lookup gives null, and getSensorsBaseData returns "" in that case.
 */
package com.lanmeto.router_center.service.app

import android.app.Activity
import android.view.View
import com.ff.router.base.RouterService
import com.lanmeto.router_center.net.configs.NetConfigs

class AppManager private constructor() {

    /**
     * lazy caches whatever getService returns, including null, so a failed lookup is not retried.
     */
    private val appService by lazy {
        RouterService.getService(IAppService::class.java)
    }

    companion object {
        @Volatile
        private var sInstance: AppManager? = null

        @JvmStatic
        fun getInstance(): AppManager {
            // The lock is taken on every call, even after the instance exists.
            return synchronized(this) {
                sInstance ?: AppManager().also { sInstance = it }
            }
        }
    }

    /**
     * 修改底部导航
     * @param model
     */
    fun bottomBarModelChanged(model: Int) {
        appService?.bottomBarModelChanged(model)
    }

    /**
     * 跳转到主页
     */
    fun toMainActivity() {
        appService?.toMainActivity()
    }

    /**
     * 圣贤神点击
     * @param view 控件
     * @param page 页面相关信息
     * @param params 额外参数
     */
    fun clickSensorsPush(view: View?, page: SensorsInfo, params: Map<String, String>? = null) {
        // Unpacks SensorsInfo into separate arguments and adds NetConfigs.tenantId.
        appService?.clickViewSensorsPush(view, page.pageId, page.positionId, page.elementId, NetConfigs.tenantId, params, page.actionType)
    }

    /**
     * 获取圣贤神的基本数据
     */
    fun getSensorsBaseData() = appService?.getSensorsBaseData() ?: ""

    /**
     * 根据activity 进行统计按钮点击item
     */
    fun activityOpen(activity: Activity) {
        appService?.activityOpen(activity)
    }

    /**
     * 登录圣贤神
     * @param userID
     */
    fun login(userID: String) {
        appService?.login(userID)
    }
}
