/*
 * Fills each row of a video list with the video's name, duration and watch progress. convert hands
 * the row to updateUI, which sets the texts and picks the status wording and color from
 * reportStatus.
 */
package com.ms.app_course.adapter.jckt

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.baselib.adapter.BaseImageQuickAdapter

class JcktCourseTaskVideoAdapter : BaseImageQuickAdapter<VerifyTaskInfoBean.VideoTaskInfoBean, BaseViewHolder>(R.layout.course_task_video_item_jckt) {

    override fun convert(helper: BaseViewHolder?, item: VerifyTaskInfoBean.VideoTaskInfoBean?) {
        updateUI(helper, item)
    }

    /**
     * Does nothing when helper is null. Passing true to setGone keeps the view shown, so the
     * duration view appears only when sourceDuration is non-empty.
     */
    private fun updateUI(helper: BaseViewHolder?, item: VerifyTaskInfoBean.VideoTaskInfoBean?) {
        helper?.let {
            it.setText(R.id.course_video_item_name, item?.name)
            it.setGone(R.id.course_video_item_duration, !TextUtils.isEmpty(item?.sourceDuration))
            // reportStatus 2 gives the green finished text. Status 1 shows the percent from
            // reportProcess, so 35 gives "已看35%" and null gives "已看0%". Any other value, including
            // null, gives the gray unwatched text.
            if (item?.reportStatus == 2) {
                it.setText(R.id.course_video_item_status, "已看完")
                it.setTextColor(R.id.course_video_item_status, ContextCompat.getColor(mContext, R.color.text_green))
            } else if (item?.reportStatus == 1) {
                it.setText(R.id.course_video_item_status, "已看${item?.reportProcess ?: 0}%")
                it.setTextColor(R.id.course_video_item_status, ContextCompat.getColor(mContext, R.color.text_primary_color))
            } else {
                it.setText(R.id.course_video_item_status, "未观看")
                it.setTextColor(R.id.course_video_item_status, ContextCompat.getColor(mContext, R.color.text_gray_deep))
            }
            it.setText(R.id.course_video_item_duration, item?.sourceDuration)
        }
    }
}
