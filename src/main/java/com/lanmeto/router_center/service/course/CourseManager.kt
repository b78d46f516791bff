/*
 * Forwards course-module work (SDK init, fragment lookup and page navigation) from static
 * companion functions to an ICourseService implementation obtained from RouterService. The service
 * is looked up lazily on first use and kept in the companion, so every function shares one
 * reference. When the lookup yields null, each call does nothing and getCourseFragment returns an
 * empty Fragment. The video, player and task entry points check their argument first and show a
 * bottom toast instead of forwarding when it is missing.
 */
package com.lanmeto.router_center.service.course

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment
import com.ff.router.base.RouterService
import com.synoro.toast.FtToastExtension

import org.json.JSONObject

class CourseManager private constructor() {
    companion object {
        /**
         * Together with the lock in getInstance, this makes the instance created by the first
         * caller visible to later callers.
         */
        @Volatile
        private var sInstance: CourseManager? = null

        // 使用委托属性延迟获取 ICourseService
        private val courseService by lazy { RouterService.getService(ICourseService::class.java) }

        fun getInstance(): CourseManager {
            // The lock is taken on every call, not only the first, so the instance is created at
            // most once even when threads race.
            return synchronized(this) {
                sInstance ?: CourseManager().also { sInstance = it }
            }
        }

        /**
         * 初始化sdk
         */
        fun initSdk(application: Application) {
            // If no service was found, initialization is skipped without any error or toast.
            courseService?.initSdk(application)
        }

        /**
         * 获取课程Fragment
         */
        fun getCourseFragment(): Fragment = courseService?.getCourseFragment() ?: Fragment()

        /**
         * 跳转听书页面
         */
        fun turnToPlayerList(bookId:String?,goodsId:String?) {
            courseService?.turnToPlayerList(bookId,goodsId)
        }

        fun turnToDisplay(act: Activity?, example: String?) {
            courseService?.turnToDisplay(act,example)
        }

        /**
         * theme defaults to null here and is always passed on explicitly, so the interface's own
         * defaults for title and theme are never used through this path.
         */
        fun toCourseMaterialImageActivity(
            context: Activity?,
            title: String?,
            bookId: String?,
            movieId: String?,
            generate: Boolean,
            theme: String? = null
        ){
            courseService?.toCourseMaterialImageActivity(context,title,bookId,movieId,generate,theme)
        }

        fun toCourseMaterialVideoActivity(context: Activity?, videoUrl:String?){
            // isNullOrEmpty rejects both null and "", so an empty URL never reaches the service.
            if (videoUrl.isNullOrEmpty()){
                FtToastExtension.showToastInBottom("视频地址为空")
            }else{
                courseService?.toCourseMaterialVideoActivity(context,videoUrl)
            }
        }

        /**
         * 跳转课程播放页
         */
        fun toCoursePlayerActivity(context: Activity?, taskJson: JSONObject?){
            // Only null is rejected; an empty JSONObject is still forwarded, and the toast reuses
            // the video-address message.
            if (taskJson == null){
                FtToastExtension.showToastInBottom("视频地址为空")
            }else{
                courseService?.toCoursePlayerActivity(context,taskJson)
            }
        }

        /**
         * Same null check and message as toCoursePlayerActivity, but it forwards to a different
         * service method.
         */
        fun jumpCourseTaskVideo(context: Activity?, taskJson: JSONObject?){
            if (taskJson == null){
                FtToastExtension.showToastInBottom("视频地址为空")
            }else{
                courseService?.jumpCourseTaskVideo(context,taskJson)
            }
        }

        /**
         * 跳转并携带参数
         */
        fun toCourseMaterialActivity(
            context: Activity?,
            haveMaterielCategory: Boolean?,
            courseId: String?,
            configType: String = "1",
            title: String?,
            rightActionText: String?,
            rightActionBackground: String?,
            rightActionUrl: String?
        ) {
            // configType defaults to "1" here as well as in the interface, and the value chosen
            // here is the one the service receives.
            courseService?.toCourseMaterialActivity(context, haveMaterielCategory, courseId, configType, title,rightActionText,rightActionBackground,rightActionUrl)
        }
    }

}
