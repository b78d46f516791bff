/*
 * Binds course task rows of four kinds (section title, ordinary task, live session with cover,
 * live session without cover) into a multi-type list. The constructor registers one layout per
 * item type. convert hands each row to updateUI, which switches on the holder's view type and
 * fills that layout's views from the item. Every non-title branch then settles the row's status
 * area: a locked item (lockStatus 1) shows only the status icon, otherwise updateUnLockCommon or
 * updateUnLockLive picks the status button's text and look, both styling it through the
 * setBackModel extension, which reads the adapter's mContext.
 */
package com.ms.app_course.adapter.jckt

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.ms.app_course.R
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.baselib.adapter.CustomHolder
import com.ms.imageloader.loading

/**
 * data may be null; it is passed straight to the base adapter.
 */
class JcktCourseTaskAdapter(data: MutableList<CourseTaskListBean.CourseTaskItem>?) :
    BaseMultiItemQuickAdapter<CourseTaskListBean.CourseTaskItem, CustomHolder>(data) {
    /**
     * Each type constant must be registered here before rows of that type are bound, because the
     * base adapter inflates the layout mapped to the item's type. updateUI relies on that layout
     * holding every view id its branch touches.
     */
    init {
        addItemType(CourseTaskListBean.CourseTaskItem.TITLE, R.layout.course_task_item_title)
        addItemType(CourseTaskListBean.CourseTaskItem.CONTENT_NORMAL, R.layout.course_task_item_jckt)
        addItemType(CourseTaskListBean.CourseTaskItem.CONTENT_LIVE, R.layout.course_task_item_live_jckt)
        addItemType(CourseTaskListBean.CourseTaskItem.CONTENT_LIVE_NO_COVER, R.layout.course_task_item_live_no_cover_jckt)
    }

    override fun convert(helper: CustomHolder?, item: CourseTaskListBean.CourseTaskItem?) {
        updateUI(helper, item)
    }

    /**
     * Does nothing when helper is null. A null item is still bound, with null texts and every
     * status comparison false, so it takes the unlocked path. Rows are recycled, so each branch
     * sets both status views explicitly; otherwise a reused row would keep the previous item's
     * status.
     */
    private fun updateUI(helper: CustomHolder?, item: CourseTaskListBean.CourseTaskItem?) {
        helper?.let {
            // The else branch covers CONTENT_NORMAL and any other type registered in init.
            when (it.getItemViewType()) {
                CourseTaskListBean.CourseTaskItem.TITLE -> {
                    it.setText(R.id.course_task_title, item?.itemUITitle)
                }
                CourseTaskListBean.CourseTaskItem.CONTENT_LIVE_NO_COVER -> {
                    it.getView<ImageView>(R.id.img_live_thumb).let { imageView ->
                        imageView.loading(item?.live?.liveIconUrl);
                    }
                    // The category view's flag is whether taskModel is 0; a null item gives false.
                    it.setGone(R.id.course_task_item_category, item?.taskModel == 0)
                    it.setText(R.id.course_task_item_name, item?.live?.liveName)
                    it.setText(R.id.course_task_item_live_desc, item?.live?.liveDescribe)
                    it.setBackgroundTint(R.id.course_cardView, ContextCompat.getColor(mContext, com.lanmeto.res.R.color.white))

                    //设置状态名
                    if (item?.lockStatus == 1) {
                        it.setVisible(R.id.course_task_item_tv_status, false)
                        it.setVisible(R.id.course_task_item_iv_status, true)
                    } else {
                        updateUnLockLive(it, item)
                    }
                }
                CourseTaskListBean.CourseTaskItem.CONTENT_LIVE -> {
                    it.getView<ImageView>(R.id.img_live_thumb).let { imageView ->
                        imageView.loading(item?.live?.liveIconUrl);
                    }
                    it.setGone(R.id.course_task_item_category, item?.taskModel == 0)
                    it.setText(R.id.course_task_item_name, item?.live?.liveName)
                    it.setBackgroundTint(R.id.course_cardView, ContextCompat.getColor(mContext, com.lanmeto.res.R.color.white))
                    // For liveStatus 0 the description goes into the time view and the description
                    // view is flagged off. For any other status the two views swap roles. In both
                    // cases the view that carries the text is flagged only when liveDescribe is
                    // non-empty, so an empty description leaves neither view flagged on.
                    if (item?.live?.liveStatus == 0){
                        it.setGone(R.id.course_task_item_live_desc, false)
                        it.setGone(R.id.course_task_item_live_time, !item?.live?.liveDescribe.isNullOrEmpty())
                        it.setText(R.id.course_task_item_live_time, item?.live?.liveDescribe)
                    } else {
                        it.setGone(R.id.course_task_item_live_time, false)
                        it.setGone(R.id.course_task_item_live_desc, !item?.live?.liveDescribe.isNullOrEmpty())
                        it.setText(R.id.course_task_item_live_desc, item?.live?.liveDescribe)
                    }
                    //设置状态名
                    if (item?.lockStatus == 1) {
                        it.setVisible(R.id.course_task_item_tv_status, false)
                        it.setVisible(R.id.course_task_item_iv_status, true)
                    } else {
                        updateUnLockLive(it, item)
                    }
                }
                else -> {
                    it.setText(R.id.course_task_item_name, item?.name)
                    it.setBackgroundTint(R.id.course_cardView, if (item?.finishStatus == 1) ContextCompat.getColor(mContext, com.lanmeto.res.R.color.white) else ContextCompat.getColor(mContext, com.lanmeto.res.R.color.white))
                    // Only taskType 1 gets the blue video-lesson label with the
                    // shape_blue_light_solid_4dp background. Every other type, including null,
                    // gets the yellow practice label.
                    it.getView<TextView>(R.id.course_task_item_type).let { itemType ->
                        if (item?.taskType == 1) {
                            itemType.text = "视频课"
                            itemType.background = ContextCompat.getDrawable(itemType.context, R.drawable.shape_blue_light_solid_4dp)
                            itemType.setTextColor(ContextCompat.getColor(itemType.context, R.color.text_blue))
                        } else {
                            itemType.text = "练习"
                            itemType.background = ContextCompat.getDrawable(itemType.context, R.drawable.shape_yellow_light_solid_4dp)
                            itemType.setTextColor(ContextCompat.getColor(itemType.context, R.color.text_yellow))
                        }
                    }
                    it.setGone(R.id.course_task_item_category, item?.taskModel == 0)
                    //设置状态名
                    if (item?.lockStatus == 1) {
                        it.setVisible(R.id.course_task_item_tv_status, false)
                        it.setVisible(R.id.course_task_item_iv_status, true)
                    } else {
                        updateUnLockCommon(it, item)
                    }
                }
            }
        }
    }

    /**
     * Picks the status button of an unlocked ordinary task from finishStatus, then taskType and
     * taskModel. For example, finishStatus 1 with taskType 1 gives style 2 and "再学一次".
     * finishStatus 0 with taskModel 1 and taskType 4 gives style 1 and "去加入". Any finishStatus
     * other than 0 or 1, including null, hides both the button and the icon.
     */
    private fun updateUnLockCommon(helper: CustomHolder, item: CourseTaskListBean.CourseTaskItem?) {
        if (item?.finishStatus == 1) {
            helper.setVisible(R.id.course_task_item_tv_status, true)
            helper.setVisible(R.id.course_task_item_iv_status, false)
            helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                it.setBackModel(if (item?.taskType == 1) 2 else 4)
                it.text = if (item?.taskType == 1) "再学一次" else "已完成"
            }
        } else if (item?.finishStatus == 0) {
            helper.setVisible(R.id.course_task_item_tv_status, true)
            helper.setVisible(R.id.course_task_item_iv_status, false)

            helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                // Here the button style follows taskModel, while the text below follows taskType.
                it.setBackModel(if (item?.taskModel == 1) 1 else 2)
                it.text = when {
                    item?.taskType == 1 -> {
                        "去学习"
                    }
                    item?.taskType == 4 -> {
                        "去加入"
                    }
                    else -> {
                        "去完成"
                    }
                }
            }

        } else {
            helper.setVisible(R.id.course_task_item_tv_status, false)
            helper.setVisible(R.id.course_task_item_iv_status, false)
        }
    }

    /**
     * Writes liveStatusName into the button before branching, so the text is set even when a
     * branch then hides the button. Statuses 0 and 1 use style 1. Status 2 uses style 2 when
     * finishStatus is 1 and style 1 otherwise. Status 3 uses style 4. Any other value, including
     * null, hides both the button and the icon.
     */
    private fun updateUnLockLive(helper: CustomHolder, item: CourseTaskListBean.CourseTaskItem?) {
        helper.setText(R.id.course_task_item_tv_status, item?.live?.liveStatusName)
        when (item?.live?.liveStatus) {
            0 -> {
                helper.setVisible(R.id.course_task_item_tv_status, true)
                helper.setVisible(R.id.course_task_item_iv_status, false)
                helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                    it.setBackModel(1)
                }
            }
            1 -> {
                helper.setVisible(R.id.course_task_item_tv_status, true)
                helper.setVisible(R.id.course_task_item_iv_status, false)
                helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                    it.setBackModel(1)
                }
            }
            2 -> {
                helper.setVisible(R.id.course_task_item_tv_status, true)
                helper.setVisible(R.id.course_task_item_iv_status, false)
                helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                    it.setBackModel(if (item?.finishStatus == 1) 2 else 1)
                }
            }
            3 -> {
                helper.setVisible(R.id.course_task_item_tv_status, true)
                helper.setVisible(R.id.course_task_item_iv_status, false)
                helper.getView<TextView>(R.id.course_task_item_tv_status)?.let {
                    it.setBackModel(4)
                }
            }
            else -> {
                helper.setVisible(R.id.course_task_item_tv_status, false)
                helper.setVisible(R.id.course_task_item_iv_status, false)
            }
        }
    }

    /**
     * Maps a style code to the button's visibility, background and text color. Code 0 sets it
     * GONE. Codes 1 to 4 make it VISIBLE: 1 uses shape_blue_solid_27dp with white text, 2 uses
     * jckt_shape_blue_stroke_27dp with the primary text color, 3 uses shape_gray_solid_27dp and 4
     * uses shape_gray_stroke_27dp, both of those with gray text. Codes outside 0 to 4 leave the
     * view unchanged.
     */
    private fun TextView.setBackModel(bg: Int) {

        when (bg) {
            0 -> {
                visibility = View.GONE
            }
            1 -> {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.shape_blue_solid_27dp)
                setTextColor(ContextCompat.getColor(mContext, com.lanmeto.res.R.color.white))
            }
            2 -> {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.jckt_shape_blue_stroke_27dp)
                setTextColor(ContextCompat.getColor(mContext, R.color.text_primary_color))
            }
            3 -> {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.shape_gray_solid_27dp)
                setTextColor(ContextCompat.getColor(mContext, com.lanmeto.res.R.color.text_gray))
            }
            4 -> {
                visibility = View.VISIBLE
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.shape_gray_stroke_27dp)
                setTextColor(ContextCompat.getColor(mContext, com.lanmeto.res.R.color.text_gray))
            }
        }
    }
}
