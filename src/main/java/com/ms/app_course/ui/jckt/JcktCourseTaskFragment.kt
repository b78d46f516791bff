/*
 * Shows the task list for one course plan step and keeps it in step with task verification and
 * completion. The step's ids come from fragment arguments or from setData, and refresh asks the
 * view model for the plan, whose taskListInfoEvent hides the loading view and fills the adapter.
 * Tapping a task either opens login or asks the view model to verify it and records a sensors
 * click. A task that opens a web page is remembered through taskToH5Event, so the next onResume
 * checks whether it finished. Completion results update the matching item in place and may show a
 * dialog.
 */
package com.ms.app_course.ui.jckt

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.R
import com.ms.app_course.adapter.jckt.JcktCourseTaskAdapter
import com.ms.app_course.constants.CourseNetConstants
import com.ms.app_course.databinding.CourseTaskBinding
import com.ms.app_course.dialog.CourseDialogHelper
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.app_course.entry.TaskFinishBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.jckt.JcktCourseTaskViewModel
import com.ms.basewidget.dialog.DialogHelper

/**
 * 课程任务
 *
 */
class JcktCourseTaskFragment : MSBaseFragment<CourseTaskBinding, JcktCourseTaskViewModel>() {

    /**
     * Both are assigned in initRecyclerView from initView; touching them earlier throws.
     */
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mPlanAdapter: JcktCourseTaskAdapter

    /**
     * These ids select the step to load, and checkFinish compares incoming task info against them.
     */
    private var mPlanId: String? = null
    private var mStepId: String? = null
    private var mCourseUserId: String? = null
    private var mCourseId: String? = null

    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_task
    }

    override fun initView(mInflater: LayoutInflater, root: View) {
        initRecyclerView()
    }

    override fun initData() {
        // Missing argument keys leave the ids null.
        mPlanId = arguments?.getString("planId")
        mStepId = arguments?.getString("stepId")
        mCourseUserId = arguments?.getString("courseUserId")
        mCourseId = arguments?.getString("courseId")
    }

    /**
     * Clears the loaded flag and forces a reload, so the list always follows the new ids;
     * mCourseId is left unchanged.
     */
    fun setData(courseUserId: String, planId: String?, stepId: String?) {
        mCourseUserId = courseUserId
        mPlanId = planId
        mStepId = stepId
        setDataLoaded(false)
        refresh(true)
    }

    /**
     * Set by taskToH5Event and used once, on the next onResume.
     */
    private var mTaskToH5: Boolean = false
    private var mTaskInfo: VerifyTaskInfoBean? = null
    override fun onResume() {
        super.onResume()
        // The flag is reset after the check, so later resumes do not check the same task again.
        if (mTaskToH5) {
            checkFinish(mTaskInfo)
            mTaskToH5 = false
        }
        // Without force, this reloads only while no list has loaded yet.
        refresh(false)
    }

    override fun initViewObserver() {
        viewModel?.uiob?.taskListInfoEvent?.observe(this){
            dismissLoading()
            updateUI(it)
        }

        viewModel?.uiob?.taskItemCheckInfoEvent?.observe(this){

        }

        viewModel?.uiob?.taskItemCheckErrorEvent?.observe(this){
            // These four codes get a dialog whose button may refresh other screens; any other code
            // only shows its message as a toast.
            if (it.first == CourseNetConstants.TASK_LOCK || it.first == CourseNetConstants.NOT_EXIST ||
                it.first == CourseNetConstants.CHANGE || it.first == CourseNetConstants.CHANGE2){
                showErrorDialog(it)
            } else{
                showToast(it.second)
            }
        }

        viewModel?.uiob?.taskFinishEvent?.observe(this){
            // Both checks run, so one event can update the item and also show the dialog.
            if (it != null && it.currTaskState == 1) {
                updateItem(it)
            }
            if (it != null && it.jumpFlag) {
                showFinishDialog(it)
            }
        }

        viewModel?.uiob?.taskToH5Event?.observe(this){
            mTaskToH5 = true
            mTaskInfo = it
        }

        // Completion reported from elsewhere goes through the same step-matching check.
        CourseRefreshManager.observerRefreshTaskFinish(this) {
            if (it != null) {
                checkFinish(it)
            }
        }
    }

    private fun checkFinish(it: VerifyTaskInfoBean?){
        // Only events for this exact step count; ids that are both null compare equal with ==.
        if (it != null && mCourseUserId == it.courseUserId
            && mPlanId == it.planId && mStepId == it.stepId) {
            viewModel.checkTaskFinish(mCourseUserId, mPlanId, mStepId, it.taskId)
            // After asking the view model to check completion, the list is reloaded anyway.
            refresh(true)
        }
    }

    override fun refresh(isForce: Boolean) {
        if (isForce || !isDataLoaded) {
            // The request runs in a later main-thread message, not inline.
            mainHandler.post {
                viewModel.getPlanInfo(mCourseUserId, mPlanId, mStepId)
            }
        }
    }

    private fun initRecyclerView() {
        // The list stays hidden behind the loading view until the first taskListInfoEvent calls
        // dismissLoading.
        showLoading()
        mRecyclerView = dataBinding.coursePlanRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        val adapter = JcktCourseTaskAdapter(null)
        adapter.setOnItemClickListener { _, view, i ->
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin()
            } else {
                // If getItem returns null, every field passed here is null.
                viewModel?.verifyCourseTask(mCourseUserId, mPlanId, mStepId, adapter.getItem(i)?.id, adapter.getItem(i)?.name, adapter.getItem(i)?.finishStatus)

                val map = mutableMapOf<String, String?>().apply {
                    put("id", mCourseUserId)
                    put("task_type", adapter.getItem(i)?.taskType?.toString())
                    put("task_name", adapter.getItem(i)?.name)
                    put("task_id", adapter.getItem(i)?.id ?: null)
                }
                // Null values are sent as empty strings.
                AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.COURSE_LEARNING_TASK, map.mapValues { it.value.orEmpty() })
            }
        }
        adapter.bindToRecyclerView(mRecyclerView)
        adapter.setEmptyView(com.lanmeto.res.R.layout.view_empty, mRecyclerView)
        mPlanAdapter = adapter
    }

    private fun updateUI(courseTaskListBean: CourseTaskListBean?) {
        // A null bean leaves the data unloaded, so the next refresh(false) asks again.
        setDataLoaded(courseTaskListBean != null)
        mPlanAdapter.setNewData(courseTaskListBean?.planStepList)
    }

    /**
     * 任务完成，刷新adapter
     */
    private fun updateItem(item: TaskFinishBean?) {
        val data = mPlanAdapter.data
        if (data != null) {
            for (it in data) {
                // Every item with the finished task's id takes the new state; a null currTaskState
                // keeps the old one.
                if (it.id == item?.taskId) {
                    it.finishStatus = item?.currTaskState?:it.finishStatus
                }
            }
            mPlanAdapter.notifyDataSetChanged()
        }

    }

    private fun showFinishDialog(it: TaskFinishBean?) {
        val dh = DialogHelper(requireActivity(), null)
        // The message is fixed and the button does nothing more, so the dialog only informs.
        dh.showKnownDialog("当前阶段必做任务已完成课程支持再次观看，巩固知识点", "我知道了") {
        }
    }

    private fun showErrorDialog(pair: Pair<Int, String>) {
        var btnText = "确定"
        // NOT_EXIST keeps "确定"; the other three codes use "我知道了".
        when (pair.first) {
            CourseNetConstants.CHANGE -> btnText = "我知道了"
            CourseNetConstants.TASK_LOCK -> btnText = "我知道了"
            CourseNetConstants.CHANGE2 -> btnText = "我知道了"
        }

        val dh = CourseDialogHelper.get(activity)
        dh?.showKnownDialog(pair.second ?: "", btnText){
            it.dismiss()
            // After closing, NOT_EXIST refreshes home, CHANGE and CHANGE2 refresh info, and
            // TASK_LOCK only closes.
            when (pair.first) {
                CourseNetConstants.NOT_EXIST -> CourseRefreshManager.refreshHome()
                CourseNetConstants.CHANGE -> CourseRefreshManager.refreshInfo()
                CourseNetConstants.CHANGE2 -> CourseRefreshManager.refreshInfo()
            }
        }
    }

    /**
     * 显示加载视图
     */
    private fun showLoading() {
        // The loading view and the list are always shown opposite each other.
        dataBinding.loadingView.visibility = View.VISIBLE
        dataBinding.coursePlanRecyclerView.visibility = View.GONE
    }

    /**
     * 隐藏加载视图
     */
    private fun dismissLoading() {
        dataBinding.loadingView.visibility = View.GONE
        dataBinding.coursePlanRecyclerView.visibility = View.VISIBLE
    }

}
