/*
 * Shows a single-choice list of courses, where convert renders each course's name, status with
 * percentage, cover and checked styling, and wires up the row click. Tapping a row that is not
 * checked clears every item's checked flag, checks that row and redraws the whole list. The
 * listener from setOnAdapterClickListener is then called on every tap, including a tap on the row
 * that is already checked.
 */
package com.ms.app_course.adapter.jckt

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ms.app_course.R
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.baselib.adapter.CustomHolder

/**
 * 课程切换列表
 */
class JcktCourseSwitchAdapter :
    BaseImageQuickAdapter<CourseBaseInfo, CustomHolder>(R.layout.course_switch_item_jckt) {

    /**
     * Set through setOnAdapterClickListener and called with the tapped view and its course.
     */
    private var clickItemChapter: ((View?, CourseBaseInfo?) -> Unit)? = null


    private var mItemClickListener: BaseQuickAdapter.OnItemClickListener? = null


    override fun convert(helper: CustomHolder?, item: CourseBaseInfo?) {
        updateUI(helper, item)
    }

    private fun updateUI(helper: CustomHolder?, item: CourseBaseInfo?) {
        helper?.setText(
            R.id.course_switch_item_name,
            item?.name
        )

        // Null progress adds no percentage, e.g. status Learning with progress 40 shows
        // Learning40%, while null progress shows only Learning.
        val progress = item?.courseProcess?.toString()
        helper?.setText(
            R.id.course_switch_item_study_status,
            "${item?.statusName.toString()}${if (progress!=null) "$progress%" else ""}"
        )
        loadingImage(item?.coverImg, helper?.getView<ImageView>(R.id.course_switch_item_cover))

        // The checkbox shows only on the checked row; a null item counts as unchecked.
        helper?.setVisible(R.id.course_switch_item_checkbox, item?.checked ?: false)

        // Both branches set the background and both text colors, so a recycled row never keeps
        // colors from its previous state.
        if (item?.checked == true) {
            helper?.setBackgroundColor(
                R.id.course_switch_layout,
                ContextCompat.getColor(mContext, R.color.blue_lighter)
            )

            helper?.setTextColor(
                R.id.course_switch_item_study_status,
                ContextCompat.getColor(mContext, R.color.text_primary_color)
            )
            helper?.setTextColor(
                R.id.course_switch_item_name,
                ContextCompat.getColor(mContext, R.color.text_primary_color)
            )
        } else {
            helper?.setBackgroundColor(
                R.id.course_switch_layout,
                ContextCompat.getColor(mContext, R.color.white)
            )

            helper?.setTextColor(
                R.id.course_switch_item_study_status,
                ContextCompat.getColor(mContext, R.color.text_gray)
            )
            helper?.setTextColor(
                R.id.course_switch_item_name,
                ContextCompat.getColor(mContext, R.color.black)
            )
        }

        // A new click listener is attached on every bind so it captures this row's current item.
        helper?.getView<View>(R.id.course_switch_layout)?.setOnClickListener {
            if (item != null && !item.checked) {
                for (i in data) {
                    i.checked = false
                }
                item.checked = true
                // The whole list is refreshed because the row that was checked before may be
                // anywhere in the list and must lose its highlight.
                notifyDataSetChanged()
            }

            clickItemChapter?.invoke(it, item)
        }

    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnAdapterClickListener(listener: (view: View?, item: CourseBaseInfo?) -> Unit) {
        this.clickItemChapter = listener
    }
}
