/*
 * Implements the course module's router service: other modules look it up by route path and call
 * it to get the course tab fragment, start the course SDK, or open course screens. Each navigation
 * method packs its arguments into a Bundle or Intent extras under string keys that the target
 * screen reads, so these keys must stay in step with those screens. The tab fragment is chosen
 * from AppConfigs flags checked in a fixed order. Task screens receive a VerifyTaskInfoBean parsed
 * with Gson from the given JSON object.
 */
package com.ms.app_course.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import com.google.gson.Gson
import com.kb.common.manager.ActManager
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.service.course.ICourseService
import com.ms.app_course.CourseApplication
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.ui.CourseHomeFragment
import com.ms.app_course.ui.CourseMaterialDownloadActivity
import com.ms.app_course.ui.CourseMaterialModelActivity
import com.ms.app_course.ui.CoursePlayerActivity
import com.ms.app_course.ui.CoursePlayerListActivity
import com.ms.app_course.ui.CourseTaskVideoActivity
import com.ms.app_course.ui.MaterialImageActivity
import com.ms.app_course.ui.MaterialVideoActivity
import com.ms.app_course.ui.aiimage.CourseMaterialImageActivity
import com.ms.app_course.ui.jckt.JcktCourseEnrolledFragment
import com.ms.app_course.ui.xxyb.XxybCourseWebFragment
import com.ms.app_course.ui.zdd.ZddCourseWebFragment
import com.ms.baselib.proxy.FileExtension

import org.json.JSONObject

/**
 * @Description:课程服务实现类
 */
@Route(path = ICourseService.SERVICE_PATH)
internal class CourseServiceImpl : ICourseService {


    override fun init(context: Context?) {
        LogUtils.logError("init -- >CourseServiceImpl-----init")
    }

    /**
     * Flags are checked in the order JCkt, XXyb, ZDD, so if more than one is set the first match
     * wins; with none set the default CourseHomeFragment is returned, and each call builds a new
     * instance.
     */
    override fun getCourseFragment(): Fragment {
        if (AppConfigs.isJCkt()){
            return JcktCourseEnrolledFragment()
        }

        if (AppConfigs.isXXyb()){
            return XxybCourseWebFragment()
        }


       if (AppConfigs.isZDD()){
           return ZddCourseWebFragment()
       }



        return CourseHomeFragment()
    }

    override fun initSdk(application: Application) {
        CourseApplication.getInstance().initCourseSdk(application);
    }

    override fun getData() {
    }

    /**
     * Launches from the activity ActManager reports as topmost, not from a caller-given one;
     * bookId travels under the key "courseId".
     */
    override fun turnToPlayerList(bookId: String?, goodsId: String?) {
        UIManager.turnToAct(
            ActManager.getTop() as Context,
            CoursePlayerListActivity::class.java,
            BundleBuilder()
                .putString("courseId", bookId)
                .putString("goodsId", goodsId)
                .build()
        )
    }

    /**
     * A null activity returns at once; FileExtension's type picks the viewer, and a null example
     * or any type other than image, video or audio opens nothing.
     */
    override fun turnToDisplay(act: Activity?, example: String?) {
        act ?: return
        when(example?.let { FileExtension.getFileType(it)}) {
            "image" -> {
                act.startActivity(Intent(act, MaterialImageActivity::class.java).apply {
                    // The image viewer takes a list, so the single URL is wrapped as a one-element
                    // list.
                    putStringArrayListExtra("material_image_url", arrayListOf(example))
                })
            }
            "video","audio" -> {
                val intent = Intent(act, MaterialVideoActivity::class.java)
                intent.putExtra("material_video_url", example)//视频地址
                intent.putExtra("material_can_operation", false) //是否显示操作栏
                act.startActivity(intent)
            }
        }
    }

    /**
     * 视频素材页面
     */
    override fun toCourseMaterialImageActivity(
        context: Activity?,
        title: String?,
        bookId: String?,
        movieId: String?,
        generate: Boolean,
        theme: String?
    ) {
        // A null context launches nothing.
        context?.let {
            UIManager.turnToAct(
                it,
                CourseMaterialImageActivity::class.java,
                Bundle().apply {
                    putString("activity_title", title)
                    putString("activity_course_id", bookId)
                    putString("activity_movie_id", movieId)
                    putBoolean("activity_generate", generate)
                    putString("activity_theme", theme)
                }
            )
        }
    }

    /**
     * 视频播放页面
     */
    override fun toCourseMaterialVideoActivity(context: Activity?, videoUrl: String?) {
        // The context is passed on as given, without the null check done in
        // toCourseMaterialImageActivity, and the screen is always opened in non-audio mode.
        UIManager.turnToAct(
            context, MaterialVideoActivity::class.java, BundleBuilder()
                .putString("material_video_url", videoUrl)
                .putBoolean("material_is_audio", false)
                .build()
        )
    }

    override fun toCoursePlayerActivity(context: Activity?, taskJson: JSONObject?) {
        // Any failure while parsing taskJson or opening the screen is caught and logged.
        try {
            // A null taskJson becomes the text "null", which Gson turns into a null bean, so the
            // next access throws and ends in the catch below.
            val info = Gson().fromJson(
                taskJson.toString(),
                VerifyTaskInfoBean::class.java
            )
            // The first entry of videoList, or null when the list is null or empty, goes under
            // "video" next to the whole bean under "taskInfo".
            UIManager.turnToAct(
                context,
                CoursePlayerActivity::class.java,
                BundleBuilder()
                    .putSerializable("video", info.videoList?.firstOrNull())
                    .putSerializable("taskInfo", info)
                    .build()
            )
        } catch (e: Exception) {
            LogUtils.logError("toCoursePlayerActivity error: ${e.message}")
        }
    }

    /**
     * Parses the same way as toCoursePlayerActivity but passes only the bean; any failure is
     * logged under this method's name.
     */
    override fun jumpCourseTaskVideo(context: Activity?, taskJson: JSONObject?) {
        try {
            val info = Gson().fromJson(
                taskJson.toString(),
                VerifyTaskInfoBean::class.java
            )
            UIManager.turnToAct(
                context,
                CourseTaskVideoActivity::class.java,
                BundleBuilder().putSerializable("taskInfo", info).build()
            )
        } catch (e: Exception) {
            LogUtils.logError("jumpCourseTaskVideo error: ${e.message}")
        }
    }

    /**
     * 素材页面
     */
    override fun toCourseMaterialActivity(
        context: Activity?,
        haveMaterielCategory: Boolean?,
        courseId: String?,
        configType: String,
        title: String?,
        rightActionText: String?,
        rightActionBackground: String?,
        rightActionUrl: String?
    ) {
        // Only haveMaterielCategory == true picks the category-model screen; false or null picks
        // the download screen, and both get the same six string extras.
        UIManager.turnToAct(
            context,
            if (haveMaterielCategory == true) CourseMaterialModelActivity::class.java else CourseMaterialDownloadActivity::class.java,
            BundleBuilder()
                .putString("courseId", courseId)
                .putString("configType", configType)
                .putString("title", title)
                .putString("rightActionText", rightActionText)
                .putString("rightActionBackground", rightActionBackground)
                .putString("rightActionUrl", rightActionUrl)
                .build()
        )
    }
}
