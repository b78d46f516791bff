/*
 * Loads each item into iv_many_child_image through the base adapter's loadingImage, using basePath
 * followed by the item string as the path.
 */
package com.ms.app_course.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.baselib.adapter.BaseImageQuickAdapter

/**
 * description 多图自定义适配器
 */
class MaterialManyImageAdapter(layoutResId: Int, data: MutableList<String>,private val basePath: String)
        : BaseImageQuickAdapter<String,BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        loadingImage(basePath + item,helper?.getView(R.id.iv_many_child_image))
    }
}
