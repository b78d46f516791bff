/*
 * Shows the tasks of one plan step as a list and reacts to what happens when a task is opened or
 * checked. The ids come from the fragment arguments in initData, or later from setData. refresh
 * asks the view model for the step's tasks, and the taskListInfoEvent observer hides the loading
 * view and rebuilds the adapter rows. Clicking a row asks the view model to verify that task; the
 * error, finish and H5 events it emits are handled by the observers registered in
 * initViewObserver. isDataLoaded is shared by updateUI, setData and refresh to skip non-forced
 * reloads, and mTaskToH5 with mTaskInfo carry a task opened in H5 over to the next onResume.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.app_course.adapter.CourseTaskAdapter
import com.ms.app_course.constants.CourseNetConstants
import com.ms.app_course.databinding.CourseTaskBinding
import com.ms.app_course.dialog.CourseDialogHelper
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.app_course.entry.TaskFinishBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseTaskViewModel
import com.ms.basewidget.dialog.DialogHelper

/**
 *    desc : 任务列表
 */
class CourseTaskFragment : MSBaseFragment<CourseTaskBinding, CourseTaskViewModel>(){

    private var mRecyclerView: RecyclerView? = null
    /**
     * Assigned in initRecyclerView; updateUI and updateItem read it, so their events must not
     * arrive before initView has run.
     */
    private lateinit var mPlanAdapter: CourseTaskAdapter

    //课程ID
    private var mCourseId: String? = null

    // 用户课程id
    private var mCourseUserId: String? = null

    // 计划id
    private var mPlanId: String? = null

    // 阶段id
    private var mStepId: String? = null

    // 任务跳转H5 审核完成后刷新当前列表
    private var mTaskToH5 = false
    /**
     * Keeps the last task reported by taskToH5Event; it is not cleared when mTaskToH5 is reset.
     */
    private var mTaskInfo: VerifyTaskInfoBean? = null

    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return com.ms.app_course.R.layout.course_task
    }

    override fun initViewObserver() {
        // The loading view shown by initRecyclerView stays up until the first list event arrives.
        viewModel?.uiob?.taskListInfoEvent?.observe(this,{
            dismissLoading()
            updateUI(it)
        })

        viewModel?.uiob?.taskItemCheckInfoEvent?.observe(this,{})

        // first is a result code and second is a message: the four listed codes open a dialog, and
        // any other code only toasts the message.
        viewModel?.uiob?.taskItemCheckErrorEvent?.observe(this,{
            when (it.first) {
                CourseNetConstants.TASK_LOCK,
                CourseNetConstants.NOT_EXIST,
                CourseNetConstants.CHANGE,
                CourseNetConstants.CHANGE2 -> {
                    showErrorDialog(it)
                }
                else -> {
                    showToast(it.second)
                }
            }
        })

        // The two checks are independent, so one event can both update a row (state 1) and show
        // the finish dialog (jumpFlag).
        viewModel?.uiob?.taskFinishEvent?.observe(this,{
            if (it != null && it.currTaskState == 1) {
                // 更新对应任务状态
                updateItem(it);
            }
            if (it != null && it.jumpFlag) {
                showFinishDialog(it);
            }
        })

        // 任务内容跳转H5
        viewModel?.uiob?.taskToH5Event?.observe(this,{
            mTaskToH5 = true
            mTaskInfo = it
        })

        //审核任务完成之后刷新列表
        CourseRefreshManager.observerRefreshTaskFinish(this) {
            checkFinish(it)
        }
    }

    private fun checkFinish(info:VerifyTaskInfoBean?){
        // All three ids must match. String? equality is null-safe, so a null id here and a null id
        // in info count as equal.
        if (info != null && mCourseUserId == info.courseUserId && mPlanId == info.planId && mStepId == info.stepId){
            // The task is re-checked, then the list is reloaded even when isDataLoaded is already
            // true.
            viewModel.checkTaskFinish(mCourseUserId, mPlanId,mStepId,info.taskId)
            refresh(true)
        }
    }

    override fun initView(inflater: LayoutInflater,v: View) {
        initRecyclerView()
    }

    override fun initData() {
        mPlanId = arguments?.getString("planId")
        mStepId = arguments?.getString("stepId")
        mCourseUserId = arguments?.getString("courseUserId")
        mCourseId = arguments?.getString("courseId")
        // The view model gets an empty string when no courseId argument was passed.
        viewModel?.mCourseId = mCourseId?:""
    }

    fun setData(courseUserId: String,planId: String?,stepId:String?){
        mCourseUserId = courseUserId
        mPlanId = planId
        mStepId = stepId
        // Cleared so that, until a non-null list arrives for the new ids, non-forced refreshes
        // from onResume also reload.
        isDataLoaded = false
        refresh(true)
    }

    override fun onResume() {
        super.onResume()
        // Set when a task opened H5. On the next return, re-check that task and reload before the
        // skipped non-forced refresh.
        if (mTaskToH5){
            mTaskToH5 = false
            checkFinish(mTaskInfo)
        }
        // Skipped when a list is already loaded, so returning to the fragment does not refetch it.
        refresh(false)
    }

    override fun refresh(force: Boolean) {
        // A forced call ignores isDataLoaded. The request is posted to mainHandler rather than
        // made inline.
        if (!force && isDataLoaded) return
        mainHandler.post {
            viewModel.getPlanInfo(mCourseUserId,mPlanId,mStepId)
        }
    }

    private fun initRecyclerView() {
        showLoading()
        mRecyclerView = dataBinding.coursePlanRecyclerView
        mRecyclerView?.layoutManager = LinearLayoutManager(mRecyclerView?.context)
        mPlanAdapter = CourseTaskAdapter(null)
        // The id, name and finishStatus of the clicked row are passed as they are; if the row has
        // no item, nulls go through.
        mPlanAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel?.verifyCourseTask(mCourseUserId, mPlanId,mStepId,mPlanAdapter.getItem(position)?.id,mPlanAdapter.getItem(position)?.name,mPlanAdapter.getItem(position)?.finishStatus)

            // mapValues with orEmpty turns every null into "", so the tracking map carries no null
            // values.
            AppManager.getInstance().clickSensorsPush(view, AppSensorsCons.COURSE_LEARNING_TASK, mutableMapOf(
                Pair("id", mCourseUserId),                  //课程学习id
                Pair("task_type", mPlanAdapter.getItem(position)?.taskType?.toString()),              //任务类型
                Pair("task_name", mPlanAdapter.getItem(position)?.name),
                Pair("task_id", mPlanAdapter.getItem(position)?.id ?: null),
            ).mapValues { it.value.orEmpty() })
        }

        mPlanAdapter.bindToRecyclerView(mRecyclerView)
        mPlanAdapter.setEmptyView(com.lanmeto.res.R.layout.view_empty, mRecyclerView as ViewGroup)
    }

    private fun updateUI(courseTaskListBean: CourseTaskListBean?){
        // A null result leaves isDataLoaded false, so the next onResume retries, and the list is
        // still replaced with an empty one.
        isDataLoaded = courseTaskListBean != null

        val tasks = arrayListOf<CourseTaskListBean.CourseTaskItem>()
        courseTaskListBean?.planStepMustList?.let {
            tasks.addAll(it)
        }

        // The title row is added only when optional tasks exist: 3 required and 2 optional tasks
        // give 6 rows, and 3 required with none optional give 3 rows.
        courseTaskListBean?.planStepShouldList?.let {
            if (it.isNotEmpty()){
                tasks.add(CourseTaskListBean.CourseTaskItem(CourseTaskListBean.CourseTaskItem.TITLE, "选做"))
                tasks.addAll(it)
            }
        }

        mPlanAdapter.setNewData(tasks)
    }

    private fun updateItem(item: TaskFinishBean?) {
        val list = mPlanAdapter.data
        if (list != null) {
            list.forEach {
                // Every row whose id equals taskId is updated; a null currTaskState keeps the
                // row's old status. The whole list is then redrawn.
                if (it.id == item?.taskId){
                    it.finishStatus = item?.currTaskState?:it.finishStatus
                }
            }
            mPlanAdapter.notifyDataSetChanged()
        }
    }

    //任务完成提示（跳转阶段、完课提示）
    private fun showFinishDialog(item: TaskFinishBean?) {
        // Shows a fixed message whose button callback does nothing.
        DialogHelper(requireActivity(), null)
            .showKnownDialog("当前阶段必做任务已完成课程支持再次观看，巩固知识点","我知道了") {

            }
    }

    private fun showErrorDialog(it: Pair<Int, String>) {

        // CHANGE, TASK_LOCK and CHANGE2 get "我知道了"; any other code, such as NOT_EXIST, gets "确定".
        val confirmText = when (it.first) {
            CourseNetConstants.CHANGE,
            CourseNetConstants.TASK_LOCK,
            CourseNetConstants.CHANGE2 -> {
                "我知道了"
            }
            else -> {  "确定" }
        }

        // If CourseDialogHelper.get returns null, no dialog is shown and no refresh follows.
        CourseDialogHelper.get(activity)?.showKnownDialog(it.second?:"",confirmText){ dialog ->
            dialog.dismiss()

            // The refresh runs only after the dialog is dismissed; TASK_LOCK and other codes
            // refresh nothing.
            when (it.first) {
                CourseNetConstants.NOT_EXIST -> {
                    //刷新课程首页
                    CourseRefreshManager.refreshHome()
                }
                CourseNetConstants.CHANGE,
                CourseNetConstants.CHANGE2 -> {
                    // 刷新课程信息
                    CourseRefreshManager.refreshInfo()
                }
                else -> {}
            }
        }
    }

    /**
     * The loading view and the list are always toggled together, so only one of them is visible at
     * a time.
     */
    private fun showLoading(){
        dataBinding.loadingView.visibility = View.VISIBLE
        dataBinding.coursePlanRecyclerView.visibility = View.GONE
    }

    private fun dismissLoading(){
        dataBinding.loadingView.visibility = View.GONE
        dataBinding.coursePlanRecyclerView.visibility = View.VISIBLE
    }

}
