/*
 * Shows a course's task list with three row kinds (title, ordinary task and live task), each bound
 * to its own layout. updateUI branches on the holder's view type. A locked task (lockStatus 1)
 * hides the status text and shows the lock image, while unlocked ordinary and live tasks go to
 * updateUnLockCommon and updateUnLockLive. Those two pick the status label and a style number, and
 * setBackModel turns that number into a background and a text color. Every branch sets each status
 * view explicitly, since holders are recycled between rows of the same type.
 */
package com.ms.app_course.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.ms.app_course.R
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.baselib.adapter.CustomHolder
import com.ms.baselib.utils.DensityUtils
import com.ms.baselib.utils.ScreenUtils
import com.ms.basewidget.widget.MSLottieView
import com.ms.imageloader.loading

/**
 * description 课程学习列表中的任务list
 */
@Suppress("DEPRECATION")
class CourseTaskAdapter(data: MutableList<CourseTaskListBean.CourseTaskItem>?) :
    BaseMultiItemQuickAdapter<CourseTaskListBean.CourseTaskItem, CustomHolder>(data) {

    init {
        // Each item's type constant selects one of these layouts, and the same constant comes back
        // as helper.itemViewType when updateUI branches.
        addItemType(CourseTaskListBean.CourseTaskItem.TITLE,R.layout.course_task_item_title)
        addItemType(CourseTaskListBean.CourseTaskItem.CONTENT_NORMAL,R.layout.course_task_item)
        addItemType(CourseTaskListBean.CourseTaskItem.CONTENT_LIVE,R.layout.course_task_item_live)
    }

    override fun convert(helper: CustomHolder?, item: CourseTaskListBean.CourseTaskItem?) {
        updateUI(helper,item)
    }

    private fun updateUI(helper: CustomHolder?, item: CourseTaskListBean.CourseTaskItem?) {
        if (helper == null) return

        when(helper.itemViewType){

            CourseTaskListBean.CourseTaskItem.TITLE ->{//标题
                helper.setText(R.id.course_task_title,item?.itemUITitle)
            }

            CourseTaskListBean.CourseTaskItem.CONTENT_LIVE ->{//直播

                val icon = item?.live?.liveIconUrl
                // setGone shows a view when its flag is true and removes it otherwise, so a live
                // task with an icon URL shows the thumbnail and one without shows the tip image
                // instead.
                helper.setGone(R.id.img_live_thumb, !icon.isNullOrEmpty())
                helper.setGone(R.id.course_task_item_iv_tip,icon.isNullOrEmpty())

                val view = helper.getView<ImageView>(R.id.img_live_thumb)
                // The thumbnail height is three eighths of the screen width minus 64dp, in integer
                // math: on a 1080px screen where 64dp converts to 192px, (1080 - 192) * 3 / 8 =
                // 333px.
                view.layoutParams.height = (ScreenUtils.getScreenWidth(view.context) - DensityUtils.dip2px(view.context,64f)) * 3/8
                view.loading(icon)

                helper.setText(R.id.course_task_item_name,item?.live?.liveName)
                helper.setText(R.id.course_task_item_live_time,item?.live?.liveDescribe)

                helper.setBackgroundTint(R.id.course_cardView,ContextCompat.getColor(mContext,com.lanmeto.res.R.color.white))

                if (item?.lockStatus == 1){
                    //当前任务被锁
                    helper.setVisible(R.id.course_task_item_tv_status,false)
                    helper.setVisible(R.id.course_task_item_iv_status,true)
                    // A locked live task also removes the animation view, so a recycled holder
                    // does not show the live animation.
                    helper.setGone(R.id.course_task_item_live_lottie,false)
                }else{
                    updateUnLockLive(helper,item)
                }

            }
            else -> {
                helper.setText(R.id.course_task_item_name,item?.name)
                helper.setBackgroundTint(R.id.course_cardView,ContextCompat.getColor(mContext,com.lanmeto.res.R.color.white))

                // The type icon shows only when showIcon is 0, and setVisible hides it as
                // INVISIBLE, which keeps its space. Video tasks (taskType 1) get the video
                // drawable and all others get the task drawable.
                helper.setVisible(R.id.course_task_item_icon, item?.showIcon==0)
                helper.setImageResource(R.id.course_task_item_icon,if (item?.taskType == 1) R.drawable.course_icon_video else R.drawable.course_icon_task)

                if (item?.lockStatus == 1){
                    //当前任务被锁
                    helper.setVisible(R.id.course_task_item_tv_status,false)
                    helper.setVisible(R.id.course_task_item_iv_status,true)
                }else{
                    updateUnLockCommon(helper,item)
                }

            }
        }

    }

    private fun updateUnLockCommon(helper: CustomHolder, item: CourseTaskListBean.CourseTaskItem?) {
        // finishStatus picks the label: 1 is done, 0 is not done, and any other value, including
        // null, hides both status views.
        when(item?.finishStatus){
            1 -> {//任务已完成
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)
                val finishView = helper.getView<TextView>(R.id.course_task_item_tv_status)
                if (finishView != null) {
                    // A finished video uses style 2, the blue outline, with the "再学一次" label, and
                    // other finished tasks use style 4, the gray outline, with "已完成".
                    setBackModel(finishView,if (item?.taskType == 1) 2 else 4)
                    finishView.text = if (item?.taskType == 1) "再学一次" else "已完成"
                }
            }
            0 -> {//任务未完成
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)

                val unFinishView = helper.getView<TextView>(R.id.course_task_item_tv_status)
                if (unFinishView == null) {
                    return
                }
                // Unfinished tasks get solid blue when taskModel is 1 and the blue outline
                // otherwise. The label depends on taskType: 1 gives "去学习", 4 gives "去加入", and any
                // other value gives "去完成".
                setBackModel(unFinishView,if (item?.taskModel == 1) 1 else 2)

                unFinishView.text = when(item?.taskType){
                    1 -> {//视频 去学习
                        "去学习"
                    }
                    4 -> {
                        "去加入"
                    }
                    else-> {//默认去完成
                        "去完成"
                    }
                }
            }
            else -> {//未知
                helper.setVisible(R.id.course_task_item_tv_status,false)
                helper.setVisible(R.id.course_task_item_iv_status,false)
            }
        }
    }

    /**
     *  未锁定的直播任务状态展示
     */
    private fun updateUnLockLive(helper: CustomHolder, item: CourseTaskListBean.CourseTaskItem?) {
        // The item's liveStatusName becomes the label for every live state, so the branches below
        // only choose visibility and style.
        helper.setText(R.id.course_task_item_tv_status,item?.live?.liveStatusName)
        when(item?.live?.liveStatus){
            0 -> {//预播
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)
                helper.setGone(R.id.course_task_item_live_lottie,false)
                helper.getView<View>(R.id.course_task_item_live_lottie).visibility = View.GONE

                val preview = helper.getView<TextView>(R.id.course_task_item_tv_status)
                setBackModel(preview,1)
            }
            1 -> {//直播中
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)

                helper.setGone(R.id.course_task_item_live_lottie,true)
                val view = helper.getView<MSLottieView>(R.id.course_task_item_live_lottie)
                view?.apply {
                    // While live, the Lottie animation loads from the course_live.json asset,
                    // repeats Int.MAX_VALUE times and restarts on every bind.
                    repeatCount = Int.MAX_VALUE
                    setAnimation("course_live.json")
                    playAnimation()
                }
                val liveView = helper.getView<TextView>(R.id.course_task_item_tv_status)
                setBackModel(liveView,1)

            }
            2 -> {//回放
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)

                helper.setGone(R.id.course_task_item_live_lottie,false)
                val playBack = helper.getView<TextView>(R.id.course_task_item_tv_status)
                // A replay with finishStatus 1 gets the blue outline, and any other replay gets
                // solid blue.
                setBackModel(playBack,if (item?.finishStatus == 1) 2 else 1)

            }
            3 -> {//直播结束
                helper.setVisible(R.id.course_task_item_tv_status,true)
                helper.setVisible(R.id.course_task_item_iv_status,false)

                helper.setGone(R.id.course_task_item_live_lottie,false)
                val over = helper.getView<TextView>(R.id.course_task_item_tv_status)
                // An ended live uses style 4, the gray outline.
                setBackModel(over,4)
            }
            else -> {
                // An unknown or null liveStatus hides both status views and the animation.
                helper.setVisible(R.id.course_task_item_tv_status,false)
                helper.setVisible(R.id.course_task_item_iv_status,false)
                helper.setVisible(R.id.course_task_item_live_lottie,false)
            }
        }
    }

    /**
     * Maps a style number to visibility, background drawable and text color. 0 removes the view, 1
     * to 4 show it with one of four rounded styles, and any other number leaves the view as it
     * was. A null view is ignored.
     */
    private fun setBackModel(view: TextView?, model: Int) {
        when(model){
            0 -> {
                view?.visibility = View.GONE
            }
            1 ->{
                //蓝色实底白字
                view?.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.shape_blue_solid_27dp)
                    setTextColor(ContextCompat.getColor(mContext,com.lanmeto.res.R.color.white))
                }
            }
            2 ->{
                //蓝色空心
                view?.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.shape_blue_stroke_27dp)
                    setTextColor(ContextCompat.getColor(mContext,R.color.text_primary_color))
                }
            }
            3 ->{
                //灰色实底灰字
                view?.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.shape_gray_solid_27dp)
                    setTextColor(ContextCompat.getColor(mContext,com.lanmeto.res.R.color.text_gray))
                }
            }
            4 ->{
                //灰色空心灰字
                view?.apply {
                    visibility = View.VISIBLE
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.shape_gray_stroke_27dp)
                    setTextColor(ContextCompat.getColor(mContext,com.lanmeto.res.R.color.text_gray))
                }
            }
        }
    }

}
