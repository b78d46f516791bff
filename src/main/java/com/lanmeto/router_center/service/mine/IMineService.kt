/*
 * Declares the mine-section service behind SERVICE_PATH: it supplies a Fragment, opens real-name
 * verification with a result callback, and answers whether the user is real-name verified.
 */
package com.lanmeto.router_center.service.mine

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ff.router.base.IRouterService

interface IMineService : IRouterService {
    companion object {
        const val SERVICE_PATH = "/mine/service"
    }

    val mineFragment: Fragment

    /**
     * 跳转实名认证页面
     * */
    fun jumpMineFaceLive(activity: Activity, name: String, idCard: String, callback: (Boolean, String) -> Unit)

    fun isRealName(haveRealName: Boolean = false): Boolean

    override fun init(context: Context) {
    }
}
