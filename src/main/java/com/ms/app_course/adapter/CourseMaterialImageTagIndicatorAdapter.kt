/*
 * Supplies a MagicIndicator CommonNavigator with one scaling title per material model item and a
 * fixed-width line under the selected title. Titles and line take their colors from theme
 * attributes and keep the library defaults when an attribute resolves to no resource. Tapping a
 * title passes its index to block, which decides what happens next. setNewData swaps the list and
 * asks the navigator to rebuild.
 */
package com.ms.app_course.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.ms.app_course.R
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.ui.aiimage.getAttrResId
import com.ms.basewidget.indicator.ScaleTransitionPagerTitleView
import com.ms.basewidget.utils.DensityUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CourseMaterialImageTagIndicatorAdapter(private var indicatorText: MutableList<CourseMaterialModelItemBean>, private var block: ((Int) -> Unit)?) : CommonNavigatorAdapter() {
    override fun getCount(): Int = indicatorText.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            // getOrNull leaves the text null for an index past the end of the list instead of
            // throwing.
            text = indicatorText.getOrNull(index)?.name
            textSize = 18f
            // Unselected titles shrink to about 0.889 of full size, which for 18sp text is about
            // 16sp.
            minScale = 0.88889f
            setTextPadding(16, 16)

            // Only a positive resource id replaces the color; zero or less keeps the view's
            // default.
            var attrRes = context.getAttrResId(R.attr.course_material_image_image_indicator_normal_color)
            if (attrRes > 0) normalColor = ContextCompat.getColor(context, attrRes)

            attrRes = context.getAttrResId(R.attr.course_material_image_image_indicator_selected_color)
            if (attrRes > 0) selectedColor = ContextCompat.getColor(context, attrRes)

            // The index is captured when the view is created. A null block makes the tap do
            // nothing.
            setOnClickListener { block?.invoke(index) }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = DensityUtils.dip2px(context,24f).toFloat()
            lineHeight = DensityUtils.dip2px(context,2f).toFloat()
            roundRadius = DensityUtils.dip2px(context,2f).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.0f)

            // The line uses the same selected color attribute as the titles.
            val attrRes = context.getAttrResId(R.attr.course_material_image_image_indicator_selected_color)
            if (attrRes > 0) setColors(ContextCompat.getColor(context, attrRes))
        }
    }

    /**
     * The passed list is kept by reference, so later changes to it show up when the navigator next
     * reads the count.
     */
    fun setNewData(indicatorText: MutableList<CourseMaterialModelItemBean>) {
        this.indicatorText = indicatorText
        notifyDataSetChanged()
    }
}
