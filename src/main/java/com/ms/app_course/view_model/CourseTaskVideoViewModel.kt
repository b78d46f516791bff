/*
 * Supports a video task screen: it holds the current task, reports its completion and fetches task
 * verification info. setTaskInfo stores the task and publishes its name through taskName.
 * finishTash sends the ids of the task it is given and, on success, passes that task to
 * CourseRefreshManager. getCourseTaskVideoList posts the verification reply to videoListInfoEvent.
 */
package com.ms.app_course.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.network.CourseNetWork

class CourseTaskVideoViewModel(application: Application) :
    BaseViewModel<CourseTaskVideoViewModel.UIObserver>(application) {
    var mCourseId = ""

    private var mTaskInfo: VerifyTaskInfoBean? = null

    var taskName = MutableLiveData<String>()

    /**
     * taskName is set with value, which LiveData allows only on the main thread; a null task sets
     * the name to null.
     */
    fun setTaskInfo(taskInfo: VerifyTaskInfoBean?) {
        mTaskInfo = taskInfo
        taskName.value = taskInfo?.taskName
    }

    /**
     * The parameter shadows the mTaskInfo field, so the ids come from the argument, not from the
     * task stored by setTaskInfo; a null argument sends a map of nulls.
     */
    fun finishTash(mTaskInfo: VerifyTaskInfoBean?) {
        val params = mapOf(
            "courseUserId" to mTaskInfo?.courseUserId,
            "planId" to mTaskInfo?.planId,
            "stepId" to mTaskInfo?.stepId,
            "taskId" to mTaskInfo?.taskId,
        )
        CourseNetWork.get().finishTask(params).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(
                data: EmptyBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                LogUtils.log("任务完成")
                // Other screens are told about the finished task only on success; on error the
                // message is shown as a toast.
                CourseRefreshManager.refreshTaskFinish(mTaskInfo)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }


    fun getCourseTaskVideoList(
        courseUserId: String?,
        planId: String?,
        stepId: String? = null,
        taskId: String?,
        taskName: String?,
        finishStatus: Int?
    ) {
        val params = mapOf(
            "courseUserId" to courseUserId,
            "planId" to planId,
            "stepId" to stepId,
            "taskId" to taskId
        )
        // The safe call means a null call object sends nothing and posts no event; errors are
        // ignored, so the view keeps any earlier value.
        CourseNetWork.get().verifyCourseTask(params)?.enqueue(object : RealCallback<VerifyTaskInfoBean?>() {
            override fun onSuccess(
                data: VerifyTaskInfoBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                // A success without data posts null to observers.
                uiob.videoListInfoEvent?.postValue(data)
            }

            override fun onError(error: String, code: Int) {

            }

        })
    }

    class UIObserver : BaseUIObserver() {
        var videoListInfoEvent = MutableLiveData<VerifyTaskInfoBean>()
        var taskItemInfoEvent = MutableLiveData<VerifyTaskInfoBean>()
    }
}
