/*
 * Reads the channel name from the UMENG_CHANNEL meta-data entry in the application manifest. There
 * is one overload for an Application and one for an Activity. Both look up the package's
 * meta-data, convert the entry to text and log the result. Each falls back to its own default when
 * the entry is missing or empty.
 */
package com.lanmeto.router_center.channel

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.kb.common.utils.LogUtils

/**
 * 描述: 获取渠道名称
 */
class ChannelConfig {
    companion object {
        const val CHANNEL = "UMENG_CHANNEL"                 // 渠道标识
        const val CHANNEL_NAME_DEFAULT = "channel_office" //渠道名称

        //获取渠道信息
        fun getChannelName(ctx: Application?): String? {
            var channelName: String? = null
            // A null context returns null right away, before any default is applied.
            if (ctx == null) {
                return null
            }
            try {
                val packageManager: PackageManager = ctx.getPackageManager()
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA)
                if (applicationInfo.metaData != null) {
                    // The meta-data value can be of any type, so toString turns a numeric entry
                    // into its text form as well.
                    val o = applicationInfo.metaData[CHANNEL]
                    if (o != null) {
                        channelName = o.toString()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // For example, a missing entry or an empty string gives channel_office.
            if (TextUtils.isEmpty(channelName)) channelName = CHANNEL_NAME_DEFAULT
            LogUtils.log("channel", channelName)
            return channelName
        }

        //获取渠道信息
        fun getChannelName(ctx: Activity?): String? {
            var channelName: String? = null
            if (ctx == null) {
                return null
            }
            try {
                val packageManager: PackageManager = ctx.getPackageManager()
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA)
                if (applicationInfo.metaData != null) {
                    val o = applicationInfo.metaData[CHANNEL]
                    if (o != null) {
                        channelName = o.toString()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Unlike the Application overload, an empty result here falls back to "Unknown" rather
            // than CHANNEL_NAME_DEFAULT.
            if (TextUtils.isEmpty(channelName)) channelName = "Unknown"
            LogUtils.log("channel", channelName)
            return channelName
        }
    }

}
