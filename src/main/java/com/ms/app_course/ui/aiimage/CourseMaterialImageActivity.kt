/*
 * Shows course material images and routes the user into the AI result screen. initData requests
 * the image total and tag list. The generated-state event then chooses one of three paths: open
 * the results at once, show loading and open with generation requested after three seconds, or
 * show an unsupported-type dialog.
 */
package com.ms.app_course.ui.aiimage

import android.os.Bundle

import com.kb.common.manager.UIManager
import com.ms.app_course.databinding.CourseMaterialImageBinding
import com.ms.app_course.view_model.CourseMaterialImageViewModel

class CourseMaterialImageActivity: CourseBaseMaterialImageActivity<CourseMaterialImageBinding, CourseMaterialImageViewModel>() {

    override fun initViewObserver() {
        super.initViewObserver()

        // The Boolean is tri-state: true opens the existing results, false starts generation, and
        // null means AI is unavailable.
        viewModel?.uiob?.courseAiGeneratedEvent?.observe(this){
            if (it == true) {
                jumpToAiMaterialImage()

            } else if(it == false){
                showAiLoading{
                    dataBinding.tvCourseMaterialImageGenerate.postDelayed({
                        // Skips the jump when the activity is already closing during the delay.
                        if (isFinishing || isDestroyed) return@postDelayed
                        jumpToAiMaterialImage(true)
                        hideAiLoading()
                    },3000)
                }
            } else {
                showAiUnusable()
            }
        }

    }

    private fun showAiUnusable(){
        showTipDialog("该类型暂不支持生成智能图片～")
    }

    /**
     * needGenerate travels as NEED_GENERATE and is read by the target's getIntentValue into its
     * view model. Its default of false opens existing results without generating.
     */
    fun jumpToAiMaterialImage(needGenerate: Boolean = false){
        UIManager.turnToAct(this@CourseMaterialImageActivity, CourseMaterialAiImageActivity::class.java,
            Bundle().apply {
                putString("activity_title","#生成结果")
                putString("activity_course_id",viewModel?.courseID)
                putString("activity_movie_id",viewModel?.movieId)
                putString("activity_model_id",viewModel?.currentCategoryId)
                putBoolean("activity_generate",true)
                putString("activity_theme",intent?.getStringExtra("activity_theme"))
                putBoolean(CourseMaterialAiImageActivity.NEED_GENERATE,needGenerate)
            }
        )
    }

    override fun initData() {
        super.initData()
        viewModel?.getCourseMaterialImageTotal()
        viewModel?.getCourseMaterialImageTagList()
    }
}
