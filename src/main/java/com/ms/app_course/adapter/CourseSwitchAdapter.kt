/*
 * Binds course rows with the name, a status label with an optional progress percent, and the
 * cover, and keeps at most one row checked. Tapping an unchecked row clears every item's checked
 * flag, checks that row and redraws the whole list so the colors follow. It then passes the tapped
 * view and item to the callback set through setOnAdapterClickListener.
 */
package com.ms.app_course.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ms.app_course.R
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.adapter.CustomHolder

/**
 * description 课程切换条目
 */
class CourseSwitchAdapter: BaseImageQuickAdapter<CourseBaseInfo, CustomHolder>(R.layout.course_switch_item) {

    private var mItemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    private var clickItemChapter: ((v:View,data:CourseBaseInfo?)-> Unit)? = null

    override fun convert(helper: CustomHolder?, item: CourseBaseInfo?) {
        updateUI(helper,item)
    }

    fun setOnAdapterClickListener(listener:((v:View,data:CourseBaseInfo?)-> Unit)?){
        clickItemChapter = listener
    }

    private fun updateUI(helper: CustomHolder?, item: CourseBaseInfo?) {

        helper?.setText(R.id.course_switch_item_name,item?.name)

        // Progress is appended only when courseProcess is non-null: statusName "学习中" with
        // courseProcess 40 gives "学习中40%", and with null progress only the status name shows.
        val progress = item?.courseProcess?.let { "$it%" }
        helper?.setText(R.id.course_switch_item_study_status,"${item?.statusName}${progress ?: ""}")

        loadingImage(item?.coverImg,helper?.getView<ImageView>(R.id.course_switch_item_cover))

        helper?.setVisible(R.id.course_switch_item_checkbox,item?.checked?:false)
        // Both branches set the background and the text colors, because a recycled holder would
        // otherwise keep the previous row's highlight.
        if (item?.checked == true){
            helper?.setBackgroundColor(R.id.course_switch_layout,ContextCompat.getColor(mContext,R.color.blue_lighter))
            helper?.setTextColor(R.id.course_switch_item_study_status,ContextCompat.getColor(mContext,R.color.text_primary_color))
            helper?.setTextColor(R.id.course_switch_item_name,ContextCompat.getColor(mContext,R.color.text_primary_color))
        }else{
            helper?.setBackgroundColor(R.id.course_switch_layout,ContextCompat.getColor(mContext,R.color.white))
            helper?.setTextColor(R.id.course_switch_item_study_status,ContextCompat.getColor(mContext,R.color.text_gray))
            helper?.setTextColor(R.id.course_switch_item_name,ContextCompat.getColor(mContext,R.color.black))
        }

        // The listener is replaced on every bind and captures this row's item, and the callback
        // also fires when the row was already checked.
        helper?.getView<View>(R.id.course_switch_layout)?.setOnClickListener {
            if (item != null && !item.checked){
                data.forEach {
                    it.checked = false
                }
                item.checked = true
                notifyDataSetChanged()
            }
            clickItemChapter?.invoke(it,item)

        }
    }

}
