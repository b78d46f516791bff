/*
 * Binds a task's video entries with the name, the duration, a watch status text, a progress bar
 * for partly watched videos and a completion icon.
 */
package com.ms.app_course.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.baselib.adapter.BaseImageQuickAdapter

/**
 * description 任务中的视频列表
 */
class CourseTaskVideoAdapter: BaseImageQuickAdapter<VerifyTaskInfoBean.VideoTaskInfoBean,BaseViewHolder>(R.layout.course_task_video_item) {

    override fun convert(helper: BaseViewHolder?, item: VerifyTaskInfoBean.VideoTaskInfoBean?) {
        updateUI(helper,item)
    }

    private fun updateUI(helper: BaseViewHolder?, item: VerifyTaskInfoBean.VideoTaskInfoBean?) {
        helper?.setText(R.id.course_video_item_name,item?.name)

        //是否已完成
        val isFinish = item?.isFinish?:false
        helper?.setVisible(R.id.course_video_item_status_icon,isFinish)

        // The duration shows only when sourceDuration is non-empty.
        helper?.setGone(R.id.course_video_item_duration,!item?.sourceDuration.isNullOrEmpty())

        // The icon and the progress bar are reset to gone and zero before the status branch, so a
        // recycled row does not keep another video's progress.
        helper?.setGone(R.id.course_video_item_status_icon,false)

        helper?.setGone(R.id.course_video_progressBar,false)
        val progressBar = helper?.getView<ProgressBar>(R.id.course_video_progressBar)
        progressBar?.progress = 0

        // reportStatus 1 means partly watched: reportProcess 35 shows "已看35%" and fills the bar to
        // 35, and null counts as 0. Status 2 shows the completed icon, and any other value,
        // including null, reads as not watched.
        when(item?.reportStatus){
            1->{
                val progress = item?.reportProcess ?:0
                helper?.setText(R.id.course_video_item_status,"已看${progress}%")
                progressBar?.progress = progress
                helper?.setGone(R.id.course_video_progressBar,true)
            }
            2->{//已完成
                helper?.setText(R.id.course_video_item_status,"已完成")
                helper?.setGone(R.id.course_video_item_status_icon,true)
            }
            else->{//未观看
                helper?.setText(R.id.course_video_item_status,"未观看")
            }
        }

        helper?.setText(R.id.course_video_item_duration,item?.sourceDuration)


    }
}
