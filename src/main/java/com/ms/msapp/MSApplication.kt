/*
 * Sets up app-wide services when the process starts, splitting the work into two stages. onCreate
 * keeps a static reference to the app, creates the key-value cache, sets the update notification's
 * icon and name, pre-initializes Umeng and configures the reception SDK. Report setup and full
 * Umeng initialization run only when initAfterAgree is called from outside. The inherited
 * initBackGround hook adds the course SDK and the downloader.
 */
package com.ms.msapp

import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseApplication
import com.lanmeto.router_center.channel.ChannelConfig
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.configs.NetConfigs
import com.lanmeto.router_center.service.course.CourseManager
import com.lanmeto.router_center.service.login.LoginManager
import com.lanmeto.router_center.service.reception.ReceptionManager
import com.lanmeto.router_center.service.update.UpdateManager
import com.ms.baselib.utils.PackageUtils
import com.ms.downloader.MSDownLoader
import com.synoro.kvcache.KVCacheHelper
import com.synoro.report_factory.ReportFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MSApplication : MSBaseApplication() {

    companion object {
        /**
         * Stays null until onCreate runs.
         */
        var instance: MSApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initSpCache()
        initUpdateConfig()
        // Only registers the app key and channel here; full Umeng init waits for initAfterAgree.
        preInitUMConfigure()
        preInitReceptionConfigure()
    }

    private fun preInitReceptionConfigure() {
        ReceptionManager.getInstance().configSdk(this)
    }

    private fun initUpdateConfig() {
        UpdateManager.getInstance().setUpdateConfig(R.mipmap.ms_app_icon, getString(R.string.ms_app_name))
    }

    private fun initSpCache() {
        KVCacheHelper.getInstance(this)
    }

    private fun initReport() {
        val env = NetConfigs.environment()
        // Built from base_url at call time, so it follows the currently configured environment.
        val reportUrl = NetConfigs.base_url + "/core-facade-point/api/point/saveBatchOuterLog"
        // The user id is read once, when this runs.
        ReportFactory.getInstance().init(this, reportUrl, false, LoginManager.getInstance().getUserId(), env)
    }

    override fun initBackGround() {
        // The base class's background work runs before the course and downloader setup.
        super.initBackGround()
        //初始化课程
        CourseManager.initSdk(this)
        //初始化下载器
        MSDownLoader.initDownLoader(this)
    }

    private fun initUMConfigure() {
        LogUtils.logError("友盟初始化")
        //日志开关
        UMConfigure.setLogEnabled(PackageUtils.isApkInDebug(this))
        val channelName = ChannelConfig.getChannelName(this)
        //友盟初始化
        UMConfigure.init(
            this,
            AppConfigs.getUMAppKey(),
            channelName,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        UMConfigure.setProcessEvent(true) //多进程统计

        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
    }


    //预先初始化友盟
    private fun preInitUMConfigure() {
        PackageUtils.isApkInDebug(this)
        val channelName = ChannelConfig.getChannelName(this)
        //友盟预初始化
        UMConfigure.preInit(this, AppConfigs.getUMAppKey(), channelName)
    }

    /**
     * Nothing in onCreate calls this, so reporting and full Umeng init stay off until it is
     * invoked.
     */
    fun initAfterAgree(){
        //分析上报
        initReport()
        //友盟初始化
        initUMConfigure()

    }
}
