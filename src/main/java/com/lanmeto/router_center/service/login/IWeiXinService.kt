/*
 * Declares the WeChat integration contract, resolved through the router: sharing, opening the app
 * or a mini program, payment, and installation checks.
 */
package com.lanmeto.router_center.service.login

import android.app.Activity
import android.content.Context
import com.ff.router.base.IRouterService
import java.io.File

interface IWeiXinService : IRouterService{

    companion object {
        const val SERVICE_PATH = "/login/weixin"
    }

    fun openWeixinShare(context: Activity)

    fun openWXApp(context: Context)

    fun openWXMiniProgram(context: Context, programId: String?, path: String?)

    fun shareWechatFriend(context: Activity,picFile: File?)

    fun isInstallationWeiXin(context: Context): Boolean

    fun initLoginWeixin(context: Activity)

    fun registerApp(context: Activity)

    /**
     * Every payment field is nullable and passed through unchanged, and the listener defaults to
     * null when omitted.
     */
    fun openPay(context: Activity, appId: String?, partnerId: String?, prepayId: String?, nonceStr: String?, timeStamp: String?, sign: String?,onInstallationWeiXinListener: OnInstallationWeiXinListener? = null)

    /**
     * Callback for the case where the WeChat app is not installed.
     */
    interface OnInstallationWeiXinListener {
        fun onNotInstallationWeiXin()
    }

}
