/*
 * Holds the state of an enrolled course's detail screen and runs its network requests. Setting
 * courseInfo copies the course ids and progress into fields, so it must come before updateData,
 * whose requests read mCourseId and mCourseUserId. Tool results go from getCourseTools through
 * getCourseLiveState into calculateTools, which filters, folds and posts them. Plan results pick
 * the default tab and post to planTabsEvent. The other methods check steps or tools, or open the
 * mini program or a group chat, and report through the UIObserver LiveData fields.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.im.ImManager
import com.lanmeto.router_center.service.login.WeiXinManager
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.entry.GroupChatInfoBean
import com.ms.app_course.entry.ToolsCheckBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.entry.WXMiniProgramInfo
import com.ms.app_course.network.CourseNetWork
import com.ms.app_course.ui.CourseTaskFragment

/**
 * Description：此处为详情页 以及一些分页的数据处理
 */
class CourseInfoEnrolledViewModel(application: Application) :
    BaseViewModel<CourseInfoEnrolledViewModel.UIObserver>(application) {
    //课程id
    var mCourseId: String = ""

    //详情的数据
    var mDetailInfo: ObservableField<CourseDetailBean> = ObservableField()

    //课程用户id 教学计划使用
    var mCourseUserId: String = ""
    /**
     * Filled by getPlanTabList and null until a plan response arrives; it is sent with step checks
     * and put into each task fragment's arguments.
     */
    var mPlanId: String? = null

    /**
     * Index of the plan step to open by default; it stays 0 unless a plan response's showStepId
     * matches a tab id.
     */
    var mDefaultTabItem: Int = 0
    /**
     * Starts equal to the default, and getPlanTabList only moves it while it still equals the
     * default, meaning the user has not switched tabs.
     */
    var mCurrentTabItem: Int = mDefaultTabItem
    /**
     * Replaced on every plan response, and set to null when the response has no data; getFragments
     * builds one fragment per entry.
     */
    var planTabs: List<CoursePlanTabBean.CoursePlanTab>? = null

    //工具 -- 数量
    var mToolsCount = ObservableField<Int>(0)

    //每几个单位 折叠
    var mToolsSpanCount = 4

    //工具 -- 数据
    var mToolsList = ObservableField<List<CourseTools>>()

    //工具 -- 是否展开
    var toolsExpanded = ObservableField<Boolean>(true)

    // 当前辅导任务信息
    var mToolWithTaskInfo: VerifyTaskInfoBean? = null

    //证书更新显示
    var isShowCertificateRed = ObservableField<Boolean>(false)
    /**
     * Set by calculateTools: true when at least one tool has displayFlag 1.
     */
    var isShowTools = ObservableField<Boolean>(false)
    /**
     * Taken from the detail's courseProcess in the courseInfo setter.
     */
    var studyProcess = ObservableField<Float>(0f)
    /**
     * Filled from the plan response's stepTitle.
     */
    var stepTitle = ObservableField<String>()

    //设置课程详情
    var courseInfo: CourseDetailBean? = null
        set(courseInfo) {
        // Assigning null stores null but leaves mDetailInfo, both ids and the progress at their
        // previous values.
        field = courseInfo
        courseInfo?.let {
            // 存储 详情
            mDetailInfo.set(it)
            // Missing ids become empty strings, and later requests are sent with those empty
            // values.
            mCourseId = it.courseId ?: ""
            mCourseUserId = it.courseUserId ?: ""
            // 设置进度
            this@CourseInfoEnrolledViewModel.studyProcess.set(it.courseProcess)
        }
        }

    /**
     * 更新下面所有的数据
     * tabs/tools
     */
    fun updateData() {
        // 获取工具条
        getCourseTools(mCourseId)
        // Both requests run at the same time, and nothing orders their callbacks against each
        // other.
        getPlanTabList(mCourseUserId)
    }

    /**
     * 更新工具条件
     */
    fun updateTools() {
        // 获取工具条
        getCourseTools(mCourseId)
    }

    /**
     * 获取工具信息
     */
    private fun getCourseTools(courseId: String) {
        // On success the list is saved and the live-state request is chained. On error only
        // loading is hidden, so the old list stays and no toolsInfoEvent is posted.
        CourseNetWork.get()
            .getCourseTools(courseId)
            .enqueue(object :
                RealCallback<ArrayList<CourseTools>?>() {
                override fun onSuccess(
                    data: ArrayList<CourseTools>?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    LogUtils.log("getCourseTools请求成功")
                    // 保存数据
                    mToolsList.set(data)
                    // The same list instance is passed on, so setting isPlaying later changes the
                    // objects already stored in mToolsList.
                    getCourseLiveState(courseId, data)
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                }
            })
    }

    /**
     * 获取线上直播的状态
     */
    private fun getCourseLiveState(courseId: String, tools: ArrayList<CourseTools>?) {
        CourseNetWork.get()
            .queryCourseLiving(courseId)
            .enqueue(object :
                RealCallback<Boolean?>() {
                override fun onSuccess(
                    data: Boolean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Only the first tool whose type equals 18 gets the live flag; a null result
                    // counts as false.
                    tools?.find {
                        it.type == 18
                    }
                        ?.also {
                            it.isPlaying = data ?: false
                        }

                    // Recomputed so the updated isPlaying reaches observers.
                    calculateTools()
                }

                override fun onError(error: String, code: Int) {
                    // A failed live query still recomputes, so the tools show without the live
                    // flag.
                    calculateTools()
                }
            })

        // Runs at once, before the live response, so the tool list is posted right away and then
        // again when the callback fires.
        calculateTools()
    }

    /**
     * 获取教学计划
     */
    private fun getPlanTabList(courseId: String) {
        CourseNetWork.get()
            .getCoursePlanTabs(courseId)
            .enqueue(object :
                RealCallback<CoursePlanTabBean?>() {
                override fun onSuccess(
                    data: CoursePlanTabBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // planTabs and mPlanId become null when the response body is null.
                    planTabs = data?.planStepList
                    mPlanId = data?.planId
                    stepTitle?.set(data?.stepTitle)
                    // Inside run, this is showStepId. For example, if it equals the id of the
                    // third tab, both indexes become 2. If no tab matches, the indexes are left
                    // unchanged.
                    data?.showStepId.run {
                        // 仅在当前tab未切换时定位到要显示的步骤
                        if (mCurrentTabItem == mDefaultTabItem) {
                            planTabs?.forEach {
                                if (it.id == this) {
                                    //记住当前index
                                    mDefaultTabItem = planTabs?.indexOf(it) ?: 0
                                    mCurrentTabItem = mDefaultTabItem
                                }
                            }
                        }
                    }
                    //返回数据表示成功
                    getUIOB().planTabsEvent.postValue(planTabs)
                }

                // Posting null tabs plus the code and message lets observers tell a failed load
                // apart from an empty plan.
                override fun onError(error: String, code: Int) {
                    hideLoading()
                    getUIOB().planTabsEvent.postValue(null)
                    getUIOB().stepItemCheckErrorEvent?.postValue(Pair(code, error))
                }
            })
    }

    /**
     * 验证课程学习前置条件
     */
    fun verifyCourseStep(index: Int, planTab: CoursePlanTabBean.CoursePlanTab?) {
        // planId and stepId may be null here and are put into the request map as null values.
        mapOf(
            "courseUserId" to mCourseUserId,
            "planId" to mPlanId,
            "stepId" to planTab?.id
        ).run {
            CourseNetWork.get()
                .verifyCourseTask(this)
                .enqueue(object : RealCallback<VerifyTaskInfoBean?>() {
                    override fun onSuccess(
                        data: VerifyTaskInfoBean?,
                        dataIsNull: Boolean,
                        message: String?,
                        code: Int
                    ) {
                        // Success reports only the clicked index back; the returned
                        // VerifyTaskInfoBean is not stored here.
                        getUIOB().stepItemCheckSuccessEvent?.postValue(index)
                    }

                    override fun onError(error: String, code: Int) {
                        getUIOB().stepItemCheckErrorEvent?.postValue(Pair(code, error))
                    }
                })
        }
    }

    /**
     * 验证工具课程学习前置条件
     */
    fun checkToolStatus(tool: CourseTools?) {
        // The tool type is sent as a string with the course user id, and on a positive flag the
        // same tool object is posted back.
        CourseNetWork.get().checkToolStatus(tool?.type.toString(), mCourseUserId)
            .enqueue(object : RealCallback<ToolsCheckBean?>() {
                override fun onSuccess(
                    data: ToolsCheckBean?,
                    dataIsNull: Boolean,
                    msg: String?,
                    code: Int
                ) {
                    hideLoading()
                    // Null data or a false flag shows the server's errorMsg instead of opening the
                    // tool.
                    if (data != null && data.flag) {
                        getUIOB().toolsInfoCheckEvent?.postValue(tool)
                    } else {
                        showToast(data?.errorMsg)
                    }
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    showToast(error)
                }
            })
    }

    /**
     * 获取小程序码信息，启动小程序
     */
    fun getWXMiniProgramInfo() {
        // Both callbacks call hideLoading, so the loading state always ends.
        showLoading()
        CourseNetWork.get()
            .getWXMiniProgramInfo()
            .enqueue(object : RealCallback<WXMiniProgramInfo?>() {
                override fun onSuccess(
                    data: WXMiniProgramInfo?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    hideLoading()
                    // The mini program opens from the top activity; missing fields are passed on
                    // as null.
                    WeiXinManager.openWXMiniProgram(
                        ActManager.getTop(),
                        data?.miniProgramName,
                        data?.miniProgramLink
                    )
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    showToast(error)
                }
            })
    }

    /**
     * 处理工具显示逻辑
     */
    internal fun calculateTools() {

        // Example: six tools with displayFlag 1 while folded and a span of 4. mToolsCount becomes
        // 6 and the first four are posted; when expanded, all six are posted.
        val showTools = ArrayList<CourseTools>()
        mToolsList?.run {
            get()?.forEach { courseTools ->
                if (courseTools?.displayFlag == 1) showTools.add(courseTools)
            }
        }
        val count = showTools.size
        //控制 是否显示工具条件
        isShowTools?.set(count > 0)
        mToolsCount.set(showTools.size)

        // 折叠时只显示前 mToolsSpanCount 个
        val postTools = if (toolsExpanded.get() != true) showTools.subList(0, minOf(mToolsSpanCount, showTools.size)) else showTools
        // postValue keeps only the latest value, so two fast calls may reach the observer as one
        // update.
        getUIOB().toolsInfoEvent.postValue(postTools)
    }

    /**
     * 返回辅导任务-更新所有工具可显示状态
     */
    fun updateToolsStatus(task: VerifyTaskInfoBean?) {
        // Tools whose type matches the task's guide tool type are made visible and marked as
        // guided, and all others lose the guide mark. The objects are changed in place without
        // set, so no change is signalled until calculateTools reposts.
        mToolWithTaskInfo = task
        var updateIndex = -1
        mToolsList.run {
            if (get() != null) {
                get()?.run {
                    forEachIndexed { index, courseTools ->
                        if (courseTools?.type == mToolWithTaskInfo?.toolGuide?.toolType) {
                            courseTools?.run {
                                //控制显示
                                displayFlag = 1
                                // 设置属性
                                guide = true
                            }
                            // 返回新的位置
                            updateIndex = index
                        } else {
                            courseTools?.guide = false
                        }
                    }
                }
            }
        }
        // 存在位置转换
        if (updateIndex != -1) {
            // The index posted is the position in the full mToolsList, not in the filtered list
            // that calculateTools posts; when several tools match, it is the last match.
            getUIOB().toolsGuideEvent.postValue(updateIndex)
            //刷新
            calculateTools()
        }
    }

    /**
     * 切换tab后 重置
     */
    fun resetCurrentIndex() {
        // Puts the current tab back on the default, so the next plan response may move it again.
        mCurrentTabItem = mDefaultTabItem
    }

    fun onClickToolsExpand() {
        // Expanded starts as true, so the first click folds the tools down to mToolsSpanCount.
        toolsExpanded.set(!(toolsExpanded.get()!!))
        //展开状态变化后重新计算
        calculateTools()
        // Posted after the recompute so observers can adjust the layout to the new tool count.
        getUIOB().pinChangeEvent.postValue(true)
    }

    private var fragments: List<Fragment> = arrayListOf()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
    }

    /**
     * Builds a new list on every call: one CourseTaskFragment per plan tab, each given the course,
     * plan and step ids as arguments. The list is empty when planTabs is null.
     */
    fun getFragments(): List<Fragment> {
        val fragments = arrayListOf<Fragment>()
        fragments.clear()
        planTabs?.forEach {
            fragments.add(CourseTaskFragment().apply {
                arguments = BundleBuilder()
                    .putString("courseUserId", mCourseUserId)
                    .putString("courseId", mCourseId)
                    .putString("planId", mPlanId)
                    .putString("stepId", it.id)
                    .build()
            })
        }
        return fragments
    }

    /**
     * Event channels observed by the screen; this class writes them with postValue, so the network
     * callbacks may run on any thread.
     */
    class UIObserver : BaseUIObserver() {
        val showCertificateEvent = MutableLiveData<String>()
        val turnCertificateActivityEvent = MutableLiveData<String>()
        var pinChangeEvent = MutableLiveData<Boolean>()
        var planTabsEvent = MutableLiveData<List<CoursePlanTabBean.CoursePlanTab>>()
        var toolsInfoEvent = MutableLiveData<List<CourseTools>>()
        var toolsGuideEvent = MutableLiveData<Int>()
        var toolsInfoCheckEvent = MutableLiveData<CourseTools>()
        var stepItemCheckErrorEvent = MutableLiveData<Pair<Int, String>>()
        var stepItemCheckSuccessEvent = MutableLiveData<Int>()
    }

    /**
     * 获取课程群信息
     */
    fun getGroupChatInfo() {
        CourseNetWork.get().getGroupChatInfo(mCourseId, mCourseUserId)
            .enqueue(object : RealCallback<GroupChatInfoBean?>() {
                override fun onSuccess(
                    data: GroupChatInfoBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // The group name falls back to "班级群", and the join status is true only when
                    // userJoinStatus is 1.
                    ImManager.getInstance().jumpGroupChatActivity(
                        groupChatId = data?.groupChatNo,
                        groupChatName = data?.groupChatName ?: "班级群",
                        groupJoinStatus = data != null && data.userJoinStatus == 1
                    )
                }

                override fun onError(error: String, code: Int) {
                    showToast(error)
                }
            })
    }

    /**
     * 获取群信息，可传toolId
     */
    fun getNomalGroupChatInfo(toolId: String?) {
        // A null or empty toolId shows a toast and sends no request.
        when {
            //判空
            toolId.isNullOrEmpty() -> {
                showToast("获取群信息失败")
            }
            else -> {
                CourseNetWork.get().getNomalGroupChatInfo(toolId)
                    .enqueue(object : RealCallback<GroupChatInfoBean?>() {
                        override fun onSuccess(
                            data: GroupChatInfoBean?,
                            dataIsNull: Boolean,
                            message: String?,
                            code: Int
                        ) {
                            // Unlike getGroupChatInfo, this passes no fallback group name, so a
                            // missing name goes on as null.
                            ImManager.getInstance().jumpGroupChatActivity(
                                groupChatId = data?.groupChatNo,
                                groupChatName = data?.groupChatName,
                                groupJoinStatus = data != null && data.userJoinStatus == 1
                            )
                        }

                        override fun onError(error: String, code: Int) {
                            showToast(error)
                        }
                    })
            }
        }
    }
}
