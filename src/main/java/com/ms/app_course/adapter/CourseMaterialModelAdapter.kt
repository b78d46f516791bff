/*
 * Lists material model names in a filterable list. Each row's name goes through
 * loadTextViewByKeyWord, and getFilterStringSource supplies the name as the text the filter
 * matches against.
 */
package com.ms.app_course.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.baselib.adapter.BaseFilterQuickAdapter

class CourseMaterialModelAdapter(layoutResId:Int, data:List<CourseMaterialModelItemBean>) : BaseFilterQuickAdapter<CourseMaterialModelItemBean, BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: CourseMaterialModelItemBean?) {
        helper?.let {
            loadTextViewByKeyWord(it.getView<TextView>(R.id.tv_item_course_material_model_name),item?.name)
        }
    }

    override fun getFilterStringSource(item: CourseMaterialModelItemBean): String = item.name
}
