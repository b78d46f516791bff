/*
 * Implements the routed IWeiXinService by forwarding each call to WeiXinHelper, or to a new
 * WeiXinShareHelper for the share dialog. The class keeps no state of its own and its init does
 * nothing, so no call order is required by this class itself. Login, pay, mini program and share
 * calls all run on whatever state WeiXinHelper holds.
 */
package com.lanmeto.unicorn.wxapi.service

import android.app.Activity
import android.content.Context
import com.lanmeto.router_center.service.login.IWeiXinService
import com.lanmeto.unicorn.wxapi.share.WeiXinShareHelper
import com.lanmeto.unicorn.wxapi.utils.WeiXinHelper
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File

/**
 * ARouter registers this class under the interface's service path, so callers obtain it by a path
 * lookup rather than by constructing it.
 */
@Route(path = IWeiXinService.SERVICE_PATH)
class WeiXinServiceImpl : IWeiXinService{

    /**
     * 微信登陆分享实例化
     */
    override fun init(context: Context?) {}

    /**
     * 打开微信应用
     */
    override fun openWXApp(context: Context) {
        if (context != null) {
            WeiXinHelper.openWXApp(context)
        }
    }

    /**
     * 打开微信分享
     */
    override fun openWeixinShare(activity: Activity) {
        val shareHelper = WeiXinShareHelper()
        // A fresh helper is built on each call, so nothing from an earlier share dialog carries
        // over.
        shareHelper.showShareAppDialog()
    }

    /**
     * 是否安装微信
     */
    override fun isInstallationWeiXin(activity: Context): Boolean
            = WeiXinHelper.isInstallationWeiXin(activity)

    /**
     * 初始化微信登陆
     */
    override fun initLoginWeixin(activity: Activity) = WeiXinHelper.initLoginWeixin(activity)

    /**
     * 打开微信支付
     */
    override fun openPay(
        activity: Activity,
        appId: String?,
        partnerId: String?,
        prepayId: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        listener: IWeiXinService.OnInstallationWeiXinListener?
    ) {
       // All seven payment arguments pass through unchecked, and null values and the listener are
       // left for WeiXinHelper.openPay to deal with.
       WeiXinHelper.openPay(activity, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener)
    }

    /**
     * 调起小程序
     */
    override fun openWXMiniProgram(context: Context, programId: String?, path: String?) {
        // Both programId and path may be null here, and they are forwarded as given to
        // PullUpWeiXin.
        WeiXinHelper.PullUpWeiXin(context, programId, path)
    }

    /**
     * 微信注册
     */
    override fun registerApp(context: Activity) {
        WeiXinHelper.registerApp(context);
    }

    /**
     * 分享图片文件给微信好友
     */
    override fun shareWechatFriend(activity: Activity, picFile: File?) {
        WeiXinHelper.shareWechatFriend(activity, picFile);
    }
}
