/*
 * Shows a single highlight overlay over one tool view, with an arrow and a tappable tip, and runs
 * an optional callback once the overlay closes. The shared instance tracks whether an overlay is
 * open through isShowing, which onShown sets and onDismiss clears. It also keeps the created Guide
 * in mGuide so that tapping the tip can dismiss it.
 */
package com.ms.app_course.guide

import android.app.Activity
import android.content.Context
import android.view.View
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.network.CourseNetWork
import com.ms.baselib.utils.DensityUtils

class CourseToolsGuide {

    var isShowing: Boolean = false
    var mGuide: Guide? = null

    /**
     * Does nothing while an overlay is showing or when view is null. clickListener runs on every
     * dismissal, not only when the tip is tapped.
     */
    fun showGuide(context: Activity?, view: View?, guideTip: String, clickListener: (() -> Unit)? = null) {
        if(isShowing){
            return
        }
        view?.run {
            val builder = GuideBuilder()
            val guide = builder
                .setTargetView(this)
                .setAlpha(150)
                .setHighTargetCorner(getCorner(context))
                .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onShown() {
                        isShowing = true
                    }
                    override fun onDismiss() {
                        isShowing = false
                        clickListener?.invoke()
                    }

                })
                .setOnSlideListener {

                }
                .addComponent(ToolArrowComponent())
                .addComponent(ToolComponent(guideTip) {
                    mGuide?.dismiss()
                })
                .createGuide()
            // Stored before show so the tip's click lambda, which reads mGuide only when tapped,
            // dismisses this guide.
            mGuide = guide
            guide.show(context)
        }
    }

    private fun getCorner(context: Context?) = DensityUtils.dip2px(context,10f)
    private fun getPadding(context: Context) = DensityUtils.dip2px(context,10f)

    companion object {
        // Renaming the getter avoids a JVM signature clash with getInstance() below.
        @get:JvmName("instance")
        var instance: CourseToolsGuide = CourseToolsGuide()

        fun getInstance(): CourseToolsGuide = instance
    }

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
