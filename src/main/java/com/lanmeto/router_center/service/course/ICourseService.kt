/*
 * Declares the contract that the course module implements and that CourseManager forwards to, with
 * every argument nullable except application and generate. SERVICE_PATH is exposed as a constant
 * on the interface.
 */
package com.lanmeto.router_center.service.course

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment

import com.ff.router.base.IRouterService

import org.json.JSONObject

/**
 * @description :课程Module服务接口
 */
interface ICourseService : IRouterService {
    companion object {
        const val SERVICE_PATH = "/course/service"
    }

    fun initSdk(application: Application)

    fun getData()


    /**
     * The return type is nullable, and CourseManager substitutes a blank Fragment when it gets
     * null.
     */
    fun getCourseFragment(): Fragment?

    fun turnToPlayerList(bookId:String?,goodsId:String?)

    fun turnToDisplay(act: Activity?, example: String?)

    /**
     * Kotlin does not let overriding functions redeclare default values, so these defaults also
     * apply when an implementation is called through this interface with arguments omitted.
     */
    fun toCourseMaterialImageActivity(
        context: Activity?,
        title: String? = "#图片素材",
        bookId: String?,
        movieId: String?,
        generate: Boolean,
        theme: String? = null
    )

    fun toCourseMaterialVideoActivity(context: Activity?, videoUrl:String?)

    /**
     * taskJson is declared nullable, but CourseManager only forwards non-null values.
     */
    fun toCoursePlayerActivity(context: Activity?, taskJson: JSONObject?)

    fun jumpCourseTaskVideo(context: Activity?, taskJson: JSONObject?)

    fun toCourseMaterialActivity(
        context: Activity?,
        haveMaterielCategory: Boolean?,
        courseId: String?,
        configType: String = "1",
        title: String?,
        rightActionText: String?,
        rightActionBackground: String?,
        rightActionUrl: String?
    )
}
