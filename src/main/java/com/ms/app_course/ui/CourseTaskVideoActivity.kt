/*
 * Shows the videos of one verification task in a list and opens the player for a tapped video. The
 * task arrives as a serializable intent extra, fills the adapter at once and is handed to the view
 * model. Each resume asks the view model for the task's video list again, and the observer writes
 * the reply back into the task object and the adapter, so later clicks send the refreshed task to
 * the player.
 */
package com.ms.app_course.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.net.configs.AppConfigs
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseTaskVideoAdapter
import com.ms.app_course.adapter.jckt.JcktCourseTaskVideoAdapter
import com.ms.app_course.databinding.CourseTaskVideoBinding
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.view_model.CourseTaskVideoViewModel
import com.ms.baselib.adapter.BaseImageQuickAdapter

class CourseTaskVideoActivity : MSBaseActivity<CourseTaskVideoBinding,CourseTaskVideoViewModel>() {


    /**
     * Read from the launching intent; its videoList is replaced by each refresh, and this object
     * is what gets forwarded to CoursePlayerActivity.
     */
    private  var mTaskInfo:VerifyTaskInfoBean? = null
    /**
     * Chosen in initRecyclerView between two adapter classes; being lateinit, initData and the
     * observer need initRecyclerView to have run before them.
     */
    private  lateinit var mVideoAdapter:BaseImageQuickAdapter<VerifyTaskInfoBean.VideoTaskInfoBean,BaseViewHolder>
    /**
     * Request code used when starting CoursePlayerActivity for result.
     */
    private  val TASK_FINISH_REQUESTCODE = 100


    override fun getViewModelId(): Int {
        return BR.CourseTaskVideoViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_task_video
    }

    override fun initViewObserver() {
        // Null emissions are ignored; if mTaskInfo is null the adapter is given null rather than
        // the fetched list.
        getViewModel()?.getUIOB()?.videoListInfoEvent?.observe(this) {
            it?.let {
                mTaskInfo?.videoList = it.videoList
                mVideoAdapter.setNewData(mTaskInfo?.videoList)
                mVideoAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun initView() {
        // Expects a 'taskInfo' extra; the recycler view is built right after so the adapter exists
        // before initData uses it.
        mTaskInfo = intent?.extras?.getSerializable("taskInfo") as VerifyTaskInfoBean
        initRecyclerView()
    }

    override fun initData() {
        getViewModel()?.setTaskInfo(mTaskInfo)
        // Shows the list that came with the intent until the fetch started in onResume replaces
        // it.
        mVideoAdapter.setNewData(mTaskInfo?.videoList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including coming back from the player, so the list is fetched
        // again with the task's ids and finish status.
        getViewModel()?.getCourseTaskVideoList(mTaskInfo?.courseUserId,mTaskInfo?.planId,mTaskInfo?.stepId,
            mTaskInfo?.taskId,mTaskInfo?.taskName,mTaskInfo?.finishStatus)
    }


    private fun initRecyclerView(){
        getDataBinding().courseVideoRecyclerView.let {rv ->
            rv.layoutManager = LinearLayoutManager(getActivity())
            // AppConfigs.isJCkt() selects the Jckt adapter variant; both share the
            // BaseImageQuickAdapter type of the field.
            mVideoAdapter = if(AppConfigs.isJCkt()) JcktCourseTaskVideoAdapter()
            else CourseTaskVideoAdapter()
            // Sends both the tapped video and the whole task to the player.
            mVideoAdapter.setOnItemClickListener { adapter, view, position ->
                val video = adapter.getItem(position) as VerifyTaskInfoBean.VideoTaskInfoBean?
                UIManager.turnToActForResult(getActivity(), CoursePlayerActivity::class.java,
                        BundleBuilder().putSerializable("video",video)
                                .putSerializable("taskInfo",mTaskInfo)
                                .build(),TASK_FINISH_REQUESTCODE)
            }
            mVideoAdapter.bindToRecyclerView(rv)
            // Takes the recycler view as parent, which is bound to the adapter just before.
            mVideoAdapter.setEmptyView(com.lanmeto.res.R.layout.view_empty,rv)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
