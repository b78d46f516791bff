/*
 * Shows the AI-generated image results for course material on top of the shared material-image
 * base screen. getIntentValue copies the need-generate flag into the view model, and initData
 * requests the tag list. The observers then drive the screen: the remaining-count event enables or
 * disables the regenerate button and restyles it, and the loading event shows the AI loading state
 * or hides it three seconds later along with an optional toast. initIndicator chooses between a
 * compact all-results header and a taller header whose AI entry reopens this activity in
 * all-results mode.
 */
package com.ms.app_course.ui.aiimage

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.kb.common.manager.UIManager
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseMaterialImageBinding
import com.ms.app_course.view_model.CourseMaterialAiImageViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.setShapeStroke
import com.ms.baselib.proxy.shapeBackground
import com.ms.baselib.utils.DensityUtils
import com.synoro.toast.showToastInCenter

class CourseMaterialAiImageActivity: CourseBaseMaterialImageActivity<CourseMaterialImageBinding, CourseMaterialAiImageViewModel>(){
    /**
     * Corner radius in pixels, shared by the enabled and disabled button backgrounds.
     */
    private val dp8 by lazy{
        DensityUtils.dip2px(this, 8f).toFloat()
    }

    // Theme attribute color, falling back to the default color when the attribute is not set
    private val colorGenerateUnEnabled by lazy{
        // A resolved id of zero or below is treated as unset.
        ContextCompat.getColor(this, getAttrResId(this,R.attr.course_material_image_generate_not_enabled_text).takeIf {
            it > 0
        }?: R.color.my_color_99C2FF)
    }

    /**
     * Resolved the same way as the disabled color, but from the enabled-state theme attribute.
     */
    private val colorGenerateEnabled by lazy{
        ContextCompat.getColor(this, getAttrResId(this,R.attr.course_material_image_generate_text).takeIf {
            it > 0
        }?: R.color.my_color_2A64F6)
    }

    override fun initData() {
        super.initData()
        viewModel?.getCourseMaterialImageTagList()
    }

    override fun getIntentValue() {
        super.getIntentValue()
        // A null intent or a missing extra both leave the flag false.
        viewModel?.needGenerate = intent?.getBooleanExtra(NEED_GENERATE,false)?:false
    }

    override fun initView() {
        super.initView()
        initIndicator()
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.uiob?.aiResidueNumEvent?.observe(this){
            updateAiResidueNum(it)
        }

        viewModel?.uiob?.showAiLoadingEvent?.observe(this){
            // The event is a Pair: true in first shows loading, false hides it after 3000 ms and
            // toasts second if non-null, and a null pair does nothing.
            if (it?.first == true) {
                showAiLoading()

            } else if(it?.first == false){
                dataBinding.tvCourseMaterialImageGenerate.postDelayed({
                    hideAiLoading()
                    it.second?.let {
                        it.showToastInCenter()
                    }
                },3000)

            }
        }
    }

    private fun updateAiResidueNum(num: Int?){
        dataBinding.tvCourseMaterialImageGenerate.apply {
            // A null count counts as 0, so 3 enables the button in the enabled color, while 0 or
            // null disables it in the muted color.
            if((num ?: 0) > 0){
                this.isEnabled = true
                setTextColor(colorGenerateEnabled)
                shapeBackground {
                    it.setShapeCorner(dp8).setShapeStroke(2, colorGenerateEnabled)
                }
            } else {
                this.isEnabled = false
                setTextColor(colorGenerateUnEnabled)
                shapeBackground {
                    it.setShapeCorner(dp8).setShapeStroke(2, colorGenerateUnEnabled)
                }
            }

            // The label always embeds the count, with null shown as 0.
            text = "重新生成 (剩${num ?: 0}次)"
        }
    }

    private fun initIndicator(){
        // The indicator stays hidden in both modes; only the header sizes differ.
        dataBinding.midCourseMaterialImageIndicator.visibility = View.GONE

        // All-results mode uses a 90/24/25 dp header, and the normal mode below uses 114/48/49 dp.
        if(intent?.getBooleanExtra(IS_ALL_RESULT,false)?:false){
            dataBinding.vCourseMaterialImageTop.layoutParams.height = DensityUtils.dip2px(this, 90f)
            dataBinding.ivCourseMaterialImageIndicatorBg.layoutParams.height = DensityUtils.dip2px(this, 24f)
            dataBinding.clCourseMaterialImageTop.minimumHeight = DensityUtils.dip2px(this, 25f)

            dataBinding.tvCourseMaterialImageAi.visibility = View.GONE

        } else {
            dataBinding.vCourseMaterialImageTop.layoutParams.height = DensityUtils.dip2px(this, 114f)
            dataBinding.ivCourseMaterialImageIndicatorBg.layoutParams.height = DensityUtils.dip2px(this, 48f)
            dataBinding.clCourseMaterialImageTop.minimumHeight = DensityUtils.dip2px(this, 49f)

            dataBinding.tvCourseMaterialImageAi.visibility = View.VISIBLE
            // The new instance gets IS_ALL_RESULT true, so it takes the compact branch and shows
            // no AI entry, so it cannot open another copy.
            dataBinding.tvCourseMaterialImageAi.setOnClickWithFilter {
                UIManager.turnToAct(this@CourseMaterialAiImageActivity, CourseMaterialAiImageActivity::class.java,
                    Bundle().apply {
                        putString("activity_title","#历史生成记录")
                        putString("activity_course_id",viewModel?.courseID)
                        putString("activity_movie_id",viewModel?.movieId)
                        putString("activity_model_id",viewModel?.currentCategoryId)
                        putBoolean("activity_generate",false)
                        putString("activity_theme",intent?.getStringExtra("activity_theme"))
                        putBoolean(IS_ALL_RESULT,true)
                    }
                )
            }

        }

    }

    companion object{
        /**
         * Extra keys that CourseMaterialImageActivity also uses when it opens this screen.
         */
        const val IS_ALL_RESULT = "is_all_result"
        const val NEED_GENERATE = "need_generate"
    }
}
