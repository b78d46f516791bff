/*
 * Holds the state behind an enrolled course screen and loads it over the network. updateData
 * starts two separate requests. The course detail request stores the course and course-user ids,
 * then loads the plan tabs with that user id. The tool request is filtered into the visible tool
 * set. Results reach the screen through ObservableField bindings and the LiveData events in
 * UIObserver, and progress is also posted on the shared LiveDataBus. The step checks, tool checks
 * and group chat requests read the ids stored by setCourseInfo, so they expect the detail load to
 * have run first.
 */
package com.ms.app_course.view_model.jckt

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.kb.common.livedata.LiveDataBus
import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.im.ImManager
import com.lanmeto.router_center.service.login.WeiXinManager
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CoursePlanTabBean.CoursePlanTab
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.entry.GroupChatInfoBean
import com.ms.app_course.entry.ToolsCheckBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.entry.WXMiniProgramInfo
import com.ms.app_course.network.CourseNetWork
import com.ms.app_course.ui.jckt.JcktCourseTaskFragment

/**
 * The generic parameter types getUIOB() as the nested UIObserver, so the event fields used below
 * come from that class.
 */
class JcktCourseInfoEnrolledViewModel(application: Application) : BaseViewModel<JcktCourseInfoEnrolledViewModel.UIObserver>(application) {
    /**
     * Index of the tab to open first; it starts at 0 and is moved to the server's shown step
     * during a tab load.
     */
    var mDefaultTabItem = 0
    var mDetailInfo = ObservableField<CourseDetailBean>()
    var mCourseId = ""
    var mCourseUserId = ""
    var mPlanId: String? = null
    /**
     * Copies mDefaultTabItem's value at construction, which is 0. getPlanTabList reads "still
     * equal to the default" as "the user has not switched tabs", and resetCurrentIndex restores
     * that state.
     */
    var mCurrentTabItem = mDefaultTabItem
    var mToolsCount = ObservableField<Int>(0)
    var mToolWithTaskInfo: VerifyTaskInfoBean? = null
    /**
     * How many tools stay visible while the tool panel is collapsed.
     */
    var mToolsSpanCount = 4
    /**
     * Raw tool list from the server, including entries hidden by displayFlag; calculateTools
     * derives the shown list from it.
     */
    var mToolsList = ObservableField<List<CourseTools>>()
    /**
     * Starts expanded, so the first calculateTools emits the full visible list.
     */
    var toolsExpanded = ObservableField(true);
    var isShowCertificateRed = ObservableField(false);
    var isShowTools = ObservableField(false);
    var studyProcess = ObservableField(0f);
    var courseName = ObservableField("");
    var stepTitle = ObservableField<String>();
    var planTabs: List<CoursePlanTab>? = null
    /**
     * The getter ignores the backing field. Each read builds one new fragment per plan tab, so
     * callers get fresh instances every time and an assigned value is never returned.
     */
    var fragments: List<Fragment> = ArrayList()
        set(value) { field = value }
        get() {
            val list: MutableList<Fragment> = ArrayList()
            list.clear()
            planTabs?.forEach {
                var fragment = JcktCourseTaskFragment()
                // Each fragment carries the ids current at read time plus its own step id. Reading
                // before any tab load gives an empty list.
                fragment.arguments = BundleBuilder().putString("courseUserId",mCourseUserId)
                    .putString("courseId",mCourseId)
                    .putString("planId",mPlanId)
                    .putString("stepId",it.id).build()
                list.add(fragment)
            }
            LogUtils.logError("fragments====${list.size}")
            return list
        }

    /**
     * Null input is ignored, which keeps the previous ids and progress. Missing ids become empty
     * strings.
     */
    fun setCourseInfo(courseInfo: CourseDetailBean?) {
        courseInfo?.let {
            mDetailInfo.set(it)
            mCourseId = it.courseId?:""
            mCourseUserId = it.courseUserId?:""
            studyProcess.set(it.courseProcess)
            // Also publishes the progress on the app-wide bus under TASK_PROGRESS_CHANGED.
            LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java).postValue(it.courseProcess)
        }
    }
    fun setCourseId(courseId: String?) {
        mCourseId = courseId?:""
    }
    /**
     * 刷新所有数据
     */
    fun updateData() {
        // Both requests run independently; only the detail request chains into the plan tab load.
        getCourseDetailInfo(mCourseId)
        getCourseTools(mCourseId)
    }

    /**
     * 课程详情
     */
    fun getCourseDetailInfo(courseID: String?) {
        CourseNetWork.get().getCourseDetailInfoJckt(courseID).enqueue(object : RealCallback<CourseDetailBean?>() {
            override fun onSuccess(data: CourseDetailBean?, dataIsNull: Boolean, errorMsg: String?, errorCode: Int) {
                setCourseInfo(data)
                // Passes the course user id just stored by setCourseInfo. If the detail was null,
                // the previously stored value is sent.
                getPlanTabList(mCourseUserId)
            }

            override fun onError(errorMsg: String, errorCode: Int) {
                showToast(errorMsg)
            }
        })
    }

    private fun getCourseTools(courseID: String?) {
        CourseNetWork.get().getCourseToolsJckt(courseID).enqueue(object : RealCallback<ArrayList<CourseTools>?>() {
            override fun onSuccess(
                data: ArrayList<CourseTools>?,
                dataIsNull: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                LogUtils.log("getCourseTools请求成功")
                mToolsList.set(data)
                calculateTools()
            }

            override fun onError(errorMsg: String, errorCode: Int) {
                hideLoading()
            }
        })
    }

    /**
     * 学习计划tab列表
     */
    private fun getPlanTabList(courseID: String?) {
        CourseNetWork.get().getCoursePlanTabsJckt(courseID).enqueue(object : RealCallback<CoursePlanTabBean?>() {
            override fun onSuccess(
                coursePlanTabBean: CoursePlanTabBean?,
                dataIsNull: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                // A null bean clears the tabs and the plan id, and a null list is then posted to
                // the screen.
                planTabs = coursePlanTabBean?.planStepList
                mPlanId = coursePlanTabBean?.planId
                stepTitle.set(coursePlanTabBean?.stepTitle)
                val showStepId = coursePlanTabBean?.showStepId
                // 没有滑动操作过的时候, 传入默认 index
                if (mCurrentTabItem == mDefaultTabItem) {
                    planTabs?.let {
                        for (planTab in it) {
                            if (planTab.id == showStepId) {
                                // With tab ids [a, b, c] and showStepId b, the default and current
                                // index both become 1. If no id matches, both stay unchanged.
                                mDefaultTabItem = planTabs?.indexOf(planTab) ?: 0
                                mCurrentTabItem = mDefaultTabItem
                            }
                        }
                    }
                }

                // Posted after the index update, so observers can already read mCurrentTabItem
                // when they build the pager.
                getUIOB().planTabsEvent.postValue(planTabs)
            }

            override fun onError(errorMsg: String, errorCode: Int) {
                hideLoading()
                // A null tab list tells the screen the load failed. The error code and message go
                // to the same event that step verification uses.
                getUIOB().planTabsEvent.postValue(null)
                getUIOB().stepItemCheckErrorEvent?.postValue(Pair(errorCode, errorMsg))
            }
        })
    }

    /**
     * 校验学习计划步骤
     */
    fun verifyCourseStep(index: Int, planTab: CoursePlanTab?) {
        // The map keeps parameters in insertion order, and its values may be null when the plan or
        // step is missing.
        val params = LinkedHashMap<String, String?>()
        params["courseUserId"] = mCourseUserId
        params["planId"] = mPlanId
        params["stepId"] = planTab?.id
        CourseNetWork.get().verifyCourseTask(params).enqueue(object : RealCallback<VerifyTaskInfoBean?>() {
            override fun onSuccess(
                data: VerifyTaskInfoBean?,
                dataIsNull: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                // Only the tab index is sent back; the returned task info is not passed on.
                getUIOB().stepItemCheckSuccessEvent?.postValue(index)
            }

            override fun onError(errorMsg: String, errorCode: Int) {
                getUIOB().stepItemCheckErrorEvent?.postValue(Pair(errorCode, errorMsg))
            }
        })
    }

    /**
     * 工具状态校验
     */
    fun checkToolStatus(tool: CourseTools?) {
        CourseNetWork.get().checkToolStatus(tool?.type.toString(), mCourseUserId)
            .enqueue(object : RealCallback<ToolsCheckBean?>() {
                override fun onSuccess(
                    data: ToolsCheckBean?,
                    dataIsNull: Boolean,
                    errorMsg: String?,
                    errorCode: Int
                ) {
                    hideLoading()
                    // A null body and a false flag both count as refusal. The toast then shows the
                    // server's message, which may be null.
                    if (data != null && data.flag) {
                        getUIOB().toolsInfoCheckEvent.postValue(tool)
                    } else {
                        showToast(data?.errorMsg)
                    }
                }

                override fun onError(errorMsg: String, errorCode: Int) {
                    hideLoading()
                    showToast(errorMsg)
                }

            })
    }

    /**
     * 获取小程序参数并打开小程序
     */
    fun getWXMiniProgramInfo() {
        // The loading state shown here is hidden in both callbacks.
        showLoading()
        CourseNetWork.get().getWXMiniProgramInfo().enqueue(object : RealCallback<WXMiniProgramInfo?>() {
            override fun onSuccess(
                data: WXMiniProgramInfo?,
                dataIsNull: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                hideLoading()
                // Opens the mini program with the top activity as context, passing null name or
                // link values through unchanged.
                WeiXinManager.openWXMiniProgram(
                    ActManager.getTop() as Context, data?.miniProgramName, data?.miniProgramLink
                )
            }

            override fun onError(errorMsg: String, errorCode: Int) {
                hideLoading()
                showToast(errorMsg)
            }
        })
    }

    /**
     * 计算可展示的Tools, 收起时只取前mToolsSpanCount个
     */
    private fun calculateTools() {
        val result = ArrayList<CourseTools>()
        mToolsList.get()?.forEach {
            // Null entries and tools whose displayFlag is not 1 are skipped.
            if (it != null) {
                if (it.displayFlag == 1) result.add(it)
            }
        }

        isShowTools.set(result.size > 0)
        mToolsCount.set(result.size)
        // With 6 visible tools and a span count of 4, the collapsed state emits the first 4 and
        // the expanded state emits all 6. With an empty result, isShowTools becomes false and an
        // empty list is posted.
        getUIOB().toolsInfoEvent.postValue(if (toolsExpanded.get() != true) result.subList(
            0,
            minOf(mToolsSpanCount, result.size)
        ) else result)
    }

    /**
     * 更新工具状态, 标记需要引导的工具
     */
    fun updateToolsStatus(task: VerifyTaskInfoBean?) {
        mToolWithTaskInfo = task
        // 检测当前状态
        var index = -1
        val tools = mToolsList.get()
        // Every tool's guide flag is rewritten. A tool whose type matches the task's guide type is
        // forced visible and marked, and every other tool loses the mark.
        tools?.forEachIndexed { i, courseTools ->
            val type = courseTools?.type
            val guideType = task?.toolGuide?.toolType

            if (type == guideType) {
                courseTools?.displayFlag = 1
                courseTools?.guide = true
                // If several tools share the guide type, the last matching position is kept.
                index = i
            } else {
                courseTools?.guide = false
            }
        }
        // With no match, nothing is posted and the visible list is not recomputed, although the
        // guide flags were still cleared.
        if (index != -1) {
            getUIOB().toolsGuideEvent.postValue(index)
            calculateTools()
        }
    }

    /**
     * 将当前tab重置为默认tab
     */
    fun resetCurrentIndex() {
        mCurrentTabItem = mDefaultTabItem
    }

    fun onClickToolsExpand() {
        // The !! relies on toolsExpanded having been created with a non-null value. pinChangeEvent
        // is posted only after the list has been recomputed.
        toolsExpanded.set(!toolsExpanded.get()!!);
        calculateTools()
        getUIOB().pinChangeEvent.postValue(true)
    }

    fun getGroupChatInfo() {
        CourseNetWork.get().getGroupChatInfo(mCourseId, mCourseUserId)
            .enqueue(object : RealCallback<GroupChatInfoBean?>() {
                override fun onSuccess(data: GroupChatInfoBean?, dataIsNull: Boolean, msg: String?, code: Int) {
                    // When the server gives no group name, a fixed default name is used. A join
                    // status of 1 is passed as true, and any other value or null as false.
                    ImManager.getInstance().jumpGroupChatActivity(
                        null,
                        data?.groupChatNo,
                        data?.groupChatName ?: "班级群",
                        data?.userJoinStatus == 1,
                        false
                    )
                }

                override fun onError(errorMsg: String, errorCode: Int) {
                    showToast(errorMsg)
                }
            })
    }

    fun getNomalGroupChatInfo(toolId: String?) {
        // A null or empty id stops here with a toast, and no request is sent.
        if (toolId.isNullOrEmpty()){
            showToast("获取群信息失败")
            return
        }
        CourseNetWork.get().getNomalGroupChatInfo(toolId)
            .enqueue(object : RealCallback<GroupChatInfoBean?>() {
                override fun onSuccess(data: GroupChatInfoBean?, dataIsNull: Boolean, msg: String?, code: Int) {
                    // Unlike getGroupChatInfo, a missing group name is passed on as null.
                    ImManager.getInstance().jumpGroupChatActivity(
                        null,
                        data?.groupChatNo,
                        data?.groupChatName,
                        data?.userJoinStatus == 1,
                        false
                    )
                }

                override fun onError(errorMsg: String, errorCode: Int) {
                    showToast(errorMsg)
                }
            })
    }

    /**
     * Events the screen observes. Values arrive through postValue, so observers receive them on
     * the main thread and see only the latest of several quick posts.
     */
    class UIObserver : BaseUIObserver() {
        val showCertificateEvent = MutableLiveData<String>()
        val turnCertificateActivityEvent = MutableLiveData<String>()
        var pinChangeEvent = MutableLiveData<Boolean>()

        // Plan 相关
        var planTabsEvent = MutableLiveData<List<CoursePlanTab>>()
        var toolsInfoEvent = MutableLiveData<List<CourseTools>>()
        var toolsGuideEvent = MutableLiveData<Int>()
        var toolsInfoCheckEvent = MutableLiveData<CourseTools>()
        /**
         * The first value is the server error code and the second is its message.
         */
        var stepItemCheckErrorEvent = MutableLiveData<Pair<Int, String?>>()
        var stepItemCheckSuccessEvent = MutableLiveData<Int>()
    }
}
