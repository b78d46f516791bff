/*
 * Runs a three-step onboarding overlay on the course screen, where each step highlights one
 * registered view and shows a text tip. Callers enable it with setShowEnable(true) and register
 * views through the addGuideView methods in any order. Each registration retries show, which opens
 * step one only when every gate passes. Dismissing a step opens the next one. Dismissing the last
 * step clears all state through destroy and reports completion through guideUpload. The
 * companion's shared instance keeps the views and flags between these calls.
 */
package com.ms.app_course.guide

import android.app.Activity
import android.content.Context
import android.view.View
import com.binioter.guideview.GuideBuilder
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.network.CourseNetWork
import com.ms.baselib.utils.DensityUtils

class CourseGuide {

    /**
     * Target views for steps one to three. The addGuideView methods set them and destroy clears
     * them.
     */
    var guideView1: View? = null
    var guideView2: View? = null
    var guideView3: View? = null


    /**
     * Set by setShowEnable. destroy resets it to false, so each new run needs setShowEnable(true)
     * again before views are added.
     */
    private var isEnable: Boolean = false
    /**
     * True from the start of step one until destroy, so addGuideView calls made during a run do
     * not open a second overlay.
     */
    private var isShowing: Boolean = false

    fun setShowEnable(enable: Boolean) {
        isEnable = enable
    }

    /**
     * Returns this so registrations can be chained. If this adds the last missing view while
     * showing is enabled, step one opens during this call.
     */
    fun addGuideView1(context: Activity?, guideView: View?): CourseGuide {
        guideView1 = guideView
        show(context)
        return this
    }

    fun addGuideView2(context: Activity?, guideView: View?): CourseGuide {
        guideView2 = guideView
        show(context)
        return this
    }

    fun addGuideView3(context: Activity?, guideView: View?): CourseGuide {
        guideView3 = guideView
        show(context)
        return this
    }

    // The guide sequence starts only once all three target views are registered
    private fun show(context: Activity?): CourseGuide {
        // When AppConfigs.isJCkt() returns true, no guide is shown and isShowing stays false.
        if (AppConfigs.isJCkt()) {
            return this
        }
        if (!isEnable) {
            return this
        }
        if (isShowing) {
            return this
        }
        // For example, with views 1 and 3 already set, adding view 2 passes this check and marks
        // the run active before step one opens.
        if (guideView1 != null && guideView2 != null && guideView3 != null) {
            isShowing = true
            showGuideView1(context)
        }
        return this
    }

    /**
     * Step one highlights guideView1 with 10dp corners and extra padding of 5dp at the sides and
     * 8dp above and below. It hands off to step two when dismissed.
     */
    private fun showGuideView1(context: Activity?) {
        guideView1?.run {
            val builder = GuideBuilder()
            builder
                .setTargetView(this)
                .setAlpha(150)
                .setHighTargetCorner(getCorner(context))
                .setHighTargetPaddingLeft(DensityUtils.dip2px(context,5f))
                .setHighTargetPaddingRight(DensityUtils.dip2px(context,5f))
                .setHighTargetPaddingTop(DensityUtils.dip2px(context,8f))
                .setHighTargetPaddingBottom(DensityUtils.dip2px(context,8f))
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() {
                        showGuideView2(context)
                    }
                })
                .addComponent(SimpleComponent("课程切换，选择其他课程学习"))
                .createGuide()
                .show(context)
        }
    }

    /**
     * If guideView2 has been cleared, for instance by destroy during step one, this falls through
     * to step three.
     */
    fun showGuideView2(context: Activity?) {
        if (guideView2 == null) {
            showGuideView3(context)
            return
        }
        guideView2?.run {
            val builder = GuideBuilder()
            builder
                .setTargetView(this)
                .setAlpha(150)
                .setHighTargetCorner(getCorner(context))
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() {
                        showGuideView3(context)
                    }
                })
                .addComponent(SimpleComponent("课程工具入口，学习都会用得到"))
                .createGuide()
                .show(context)
        }
    }

    /**
     * The final step adds 220dp of bottom padding to the highlighted area. If guideView3 is null
     * nothing is shown, so destroy and guideUpload are never reached.
     */
    fun showGuideView3(context: Activity?) {
        guideView3?.run {
            val builder = GuideBuilder()
            builder
                .setTargetView(this)
                .setAlpha(150)
                .setHighTargetCorner(getCorner(context))
                .setHighTargetPaddingBottom(DensityUtils.dip2px(context,220f))
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {}
                    override fun onDismiss() {
                        // Clearing state first lets a later setShowEnable(true) followed by three
                        // registrations start a fresh run.
                        destroy()
                        guideUpload()
                    }
                })
                .addComponent(SimpleComponent("跟随学习计划，完成每日学习"))
                .createGuide()
                .show(context)
        }
    }

    fun destroy() {
        guideView1 = null
        guideView2 = null
        guideView3 = null
        isShowing = false
        isEnable = false
    }

    private fun getCorner(context: Context?) = DensityUtils.dip2px(context,10f)
    private fun getPadding(context: Context) = DensityUtils.dip2px(context,10f)

    /**
     * The default getter for instance would also compile to getInstance() and clash with the
     * function below on the JVM. The JvmName renames it to instance().
     */
    companion object {
        @get:JvmName("instance")
        var instance: CourseGuide = CourseGuide()

        fun getInstance(): CourseGuide = instance
    }

    /**
     * Sends the completion request asynchronously. Both callbacks are empty, so the result changes
     * no state here.
     */
    fun guideUpload() {
        CourseNetWork.get().guideUpload().enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(
                data: EmptyBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
            }

            override fun onError(error: String, code: Int) {
            }
        })
    }
}
