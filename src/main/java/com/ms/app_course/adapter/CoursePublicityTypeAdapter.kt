/*
 * Shows each publicity type's value as a label colored by its isSelected flag.
 */
package com.ms.app_course.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.CoursePublicityTypeBean
import com.ms.baselib.adapter.BaseImageQuickAdapter

class CoursePublicityTypeAdapter : BaseImageQuickAdapter<CoursePublicityTypeBean, BaseViewHolder>(R.layout.item_course_publicity_type) {

    override fun convert(helper: BaseViewHolder?, item: CoursePublicityTypeBean?) {
        helper?.let {
            it.setText(R.id.tv_item_course_publicity_type,item?.value)
            // Only true gives my_app_color. False and null both fall to the grey my_color_666666.
            it.setTextColor(R.id.tv_item_course_publicity_type, ContextCompat.getColor(mContext, when (item?.isSelected) {
                true ->com.lanmeto.res.R.color.my_app_color
                else ->com.lanmeto.res.R.color.my_color_666666
            }))
        }
    }
}
