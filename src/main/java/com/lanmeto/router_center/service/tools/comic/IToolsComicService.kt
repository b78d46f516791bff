/*
 * Declares the comic component's router contract. It opens the demo, montage and tweet pages,
 * shows the picture-music setting from an Activity, reads picture-music results from a returned
 * Intent keyed by request code, and starts composition.
 */
package com.lanmeto.router_center.service.tools.comic

import android.app.Activity
import android.content.Intent

import com.ff.router.base.IRouterService

/**
 * 漫画组件对应的对外接口
 */
interface IToolsComicService : IRouterService {

    companion object {
        /**
         * Route path for this service, alongside the SERVICE_PATH values of the other components.
         */
        const val SERVICE_PATH = "/tools/comic/service"
    }

    // 跳转到示范漫画活动
    fun toDomeActivity()

    // 跳转到漫画蒙太奇组件漫画
    fun toComicMontageActivity(courseId: String?)

    // 跳转到漫画推文页
    fun toComicTweetActivity(courseId: String?)

    // 加载配置图文配音
    fun showSettingPictureMusic(context: Activity, url: String?)

    // 获取加载图文配乐的音频本地地址
    fun getPictureMusicFilePath(data: Intent?, requestCode: Int): String

    // 获取加载图文配乐的音频网络地址
    fun getPictureMusicUrl(data: Intent?, requestCode: Int): String

    // 是否是图文配乐
    fun isPictureMusic(requestCode: Int): Boolean?

    // 发起合成
    fun jumpCompileActivity(isAIMix: Boolean, activity: Activity, taskId: String?, compiledFileName: String?, timeline: Any?)
}
