/*
 * Singleton wrapper that forwards comic calls to an IToolsComicService fetched from RouterService
 * on first use. When no service is found, calls with no result do nothing, the two address getters
 * return null and isPictureMusic returns false. getPictureMusicName needs no service: from the
 * name given by getFileName it removes every "PictureMusic-" and every "." followed by the
 * original file type, and it yields null when the path or that name is null.
 */
package com.lanmeto.router_center.service.tools.comic

import android.app.Activity
import android.content.Intent

import com.ms.baselib.proxy.getFileName
import com.ms.baselib.proxy.getOriginalFileType
import com.ff.router.base.RouterService

/**
 * 漫画组件对应的管理类
 */
class ToolsComicManager private constructor() {

    companion object {

        @Volatile
        private var sInstance: ToolsComicManager? = null

        @JvmStatic
        fun getInstance(): ToolsComicManager {
            // The lock is taken on every call, so concurrent callers all receive the same single
            // instance.
            synchronized(this) {
                var manager = sInstance
                if (manager == null) {
                    manager = ToolsComicManager()
                    sInstance = manager
                }
                return manager
            }
        }
    }

    // 跳转到示范漫画活动
    fun toDomeActivity() {
        toolsComicService?.toDomeActivity()
    }

    // 跳转到漫画蒙太奇组件漫画
    fun toComicMontageActivity(courseId: String?) {
        toolsComicService?.toComicMontageActivity(courseId)
    }

    // 跳转到漫画推文页
    fun toComicTweetActivity(courseId: String?) {
        toolsComicService?.toComicTweetActivity(courseId)
    }

    // 加载配置图文配音
    fun showSettingPictureMusic(context: Activity, url: String?) {
        toolsComicService?.showSettingPictureMusic(context, url)
    }

    // 获取加载图文配乐的音频本地地址
    fun getPictureMusicFilePath(data: Intent?, requestCode: Int) = toolsComicService?.getPictureMusicFilePath(data, requestCode)

    // 获取加载图文配乐的音频网络地址
    fun getPictureMusicUrl(data: Intent?, requestCode: Int) = toolsComicService?.getPictureMusicUrl(data, requestCode)

    // 获取加载图文配乐的音频Name
    fun getPictureMusicName(filePath: String?) = filePath?.getFileName()?.replace("PictureMusic-", "")?.replace(".${filePath.getOriginalFileType()}", "")

    // 是否是图文配乐
    fun isPictureMusic(requestCode: Int) = toolsComicService?.isPictureMusic(requestCode) ?: false

    // 发起合成
    fun jumpCompileActivity(isAIMix: Boolean, activity: Activity, taskId: String?, compiledFileName: String?, timeline: Any?) {
        toolsComicService?.jumpCompileActivity(isAIMix, activity, taskId, compiledFileName, timeline)
    }

    /**
     * 获取组件对应的服务
     */
    private val toolsComicService: IToolsComicService? by lazy {
        // The lazy delegate holds the lookup result, including null, for this one instance.
        RouterService.getService(IToolsComicService::class.java)
    }
}
