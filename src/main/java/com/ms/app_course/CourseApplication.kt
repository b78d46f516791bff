/*
 * Application for the course module. It records itself as the static instance before the base
 * class starts up. When initBackGround runs, it sets the global video player config to use the
 * ExoPlayer-backed factory with logging off.
 */
package com.ms.app_course

import android.app.Application
import android.util.Log

import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseApplication
import com.synoro.player.lib_video.exo.ExoMediaPlayerFactory
import com.synoro.player.lib_video.player.VideoViewConfig
import com.synoro.player.lib_video.player.VideoViewManager

class CourseApplication : MSBaseApplication() {

    override fun onCreate() {
        // This is set before super.onCreate so that code run during base startup gets this object
        // from getInstance and not the placeholder.
        instance = this
        super.onCreate()
        LogUtils.logError("init -- >CourseApplication-----onCreate")
    }

    override fun initBackGround() {
        super.initBackGround()
        initCourseSdk(this)
    }

    fun initCourseSdk(application: Application) {
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        Log.e("initCourseSdk","初始化initVideoPlayer");
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(ExoMediaPlayerFactory.create()) //使用exoPlayer解码
                .build()
        )
    }

    companion object {
        /**
         * Starts as a separately constructed placeholder object, until onCreate replaces it with
         * the running application.
         */
        @get:JvmName("instance")
        var instance: CourseApplication = CourseApplication()

        fun getInstance(): CourseApplication = instance
    }


}
