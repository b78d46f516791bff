/*
 * Drives a course task screen: it loads a plan's task list, checks one tapped task with the server
 * and then routes by task type to a video player, a homework web page, a live room or a class-join
 * flow, and it reports task completion and overall progress. Results reach the screen through the
 * LiveData fields of UIObserver, while refreshes for other screens go through CourseRefreshManager
 * and LiveDataBus. verifyCourseTask keeps the checked task in mTaskItemInfo and cancels any
 * earlier check still pending. mCourseId should be set before a check, because its value is copied
 * into the checked task. All requests are enqueued, so results are posted with postValue rather
 * than set directly.
 */
package com.ms.app_course.view_model

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.kb.common.livedata.LiveDataBus
import com.kb.common.manager.ActManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.BaseResponse
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.live.LiveManager
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.entry.CourseTaskListBean
import com.ms.app_course.entry.TaskFinishBean
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.network.CourseNetWork
import com.ms.app_course.ui.CoursePlayerActivity
import com.ms.app_course.ui.CourseTaskVideoActivity
import com.ms.web_bridge.view.WebViewActivity
import retrofit2.Call

/**
 * Holds the last loaded list and last checked task between calls; UIObserver is the type of uiOB
 * used by every callback below.
 */
class CourseTaskViewModel(application: Application): BaseViewModel<CourseTaskViewModel.UIObserver>(application) {

    /**
     * Replaced on each successful check, including with null when the server sends no data.
     */
    var mTaskItemInfo:VerifyTaskInfoBean? = null
    /**
     * Set only on a successful list load; an error posts null to observers but leaves this field
     * holding the previous list.
     */
    var mTaskListInfo:CourseTaskListBean? = null
    /**
     * Kept so the next check can cancel this call; it is not cleared once the call finishes.
     */
    var verifyCourseTaskCallBack: Call<BaseResponse<VerifyTaskInfoBean?>>? = null

    /**
     * Empty until a caller assigns it; verifyCourseTask copies it into the task's courseId.
     */
    var mCourseId = ""


    /**
     * 获取课程详情
     */
    fun getPlanInfo(courseUserId: String?, planId: String?, stepId: String?){
        val map = mutableMapOf<String, String?>()
        map["courseUserId"] = courseUserId
        map["planId"] = planId
        map["stepId"] = stepId
        CourseNetWork.get().getCoursePlanInfo(map).enqueue(object : RealCallback<CourseTaskListBean?>(){
            override fun onSuccess(
                data: CourseTaskListBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                mTaskListInfo = data
                uiOB.taskListInfoEvent?.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                // The error pair goes to the same event that verifyCourseTask uses, so the event
                // alone does not tell which request failed.
                uiOB.taskListInfoEvent?.postValue(null)
                uiOB.taskItemCheckErrorEvent?.postValue(code to error)
            }
        })

    }


    /**
     * 上报班级任务点击记录
     */
    fun uploadClickClass(courseUserId: String?, taskInfoBean : VerifyTaskInfoBean){
        // For a class task not yet joined, verifyCourseTask already calls refreshTaskTools before
        // this upload, so a successful upload refreshes the tools a second time.
        CourseNetWork.get().uploadClickClass(courseUserId).enqueue(object : RealCallback<EmptyBean?>(){
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                //通知班级工具刷新
                CourseRefreshManager.refreshTaskTools(taskInfoBean)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }


    /**
     * 查询任务信息(检测预加载)
     */
    fun verifyCourseTask(courseUserId: String?, planId: String?, stepId: String? = null, taskId: String?, taskName: String?, finishStatus: Int?){
        val map = mutableMapOf<String, String?>()
        map["courseUserId"] = courseUserId
        map["planId"] = planId
        map["stepId"] = stepId
        map["taskId"] = taskId
        // Cancelling the previous call stops a stale response from opening a second screen when
        // tasks are tapped quickly.
        verifyCourseTaskCallBack?.cancel()
        verifyCourseTaskCallBack = CourseNetWork.get().verifyCourseTask(map)
        verifyCourseTaskCallBack?.enqueue(object : RealCallback<VerifyTaskInfoBean?>(){
            override fun onSuccess(
                data: VerifyTaskInfoBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                // The bean is posted before the request values below are copied into this same
                // object.
                mTaskItemInfo = data
                uiOB.taskItemCheckInfoEvent?.postValue(mTaskItemInfo)
                // Only status 1 opens the task. Any other status, or null data, goes to the else
                // branch and shows the server's taskErrMsg or the default message.
                if(data?.taskStatus == 1){
                    // A null finishStatus becomes 0, so finishTash will not return early for it.
                    data.finishStatus = finishStatus ?: 0
                    data.courseUserId = courseUserId
                    data.courseId = mCourseId
                    data.planId = planId
                    data.stepId = stepId
                    data.taskId = taskId
                    data.taskName = taskName
                    //本身未完成的任务点击就完成任务(通知更新)
                    if(data.isClickFinish == true) finishTash(data)

                    when(data.taskType){
                        //视频资源
                        1 -> {
                            // With no videos the user gets a toast. With exactly one, the player
                            // opens on it directly. With more (for example 3), the list screen
                            // opens with the whole task.
                            when(data.videoList.size){
                                0-> showToast("未配置视频,请联系管理员")
                                1-> turnToAct(
                                    CoursePlayerActivity::class.java,
                                    BundleBuilder()
                                        .putSerializable("video", data.videoList[0])
                                        .putSerializable("taskInfo", data)
                                        .build()
                                )
                                else -> turnToAct(CourseTaskVideoActivity::class.java, Bundle().apply {  putSerializable("taskInfo", data) })
                            }
                        }
                        //作业
                        2 -> {
                            //H5
                            turnToAct(
                                WebViewActivity::class.java,
                                BundleBuilder()
                                    .putString("web_url", data.courseHomeWork?.homeWorkUrl)
                                    .putString("web_title", "作业")
                                    .build())
                            // The web page opens first and observers are then told as well;
                            // homeWorkUrl may be null when courseHomeWork is missing.
                            uiOB?.taskToH5Event?.postValue(data)
                        }
                        //直播
                        3 -> {
                            //直播间状态(0-未开始 1-直播中 2-直播结束 3-直播停播 4 倒计时中,默认 0)
                            //0是未开始 3是停播 4是倒计时中 这3种无法进入 1是直播中 2是直播结束 能够进入
                            when(data.live?.liveStatus){
                                //未开始
                                0 -> showToast("直播未开始")
                                //直播中
                                1 -> {
                                    // Status 1 opens the room with mode 0 and status 2 with mode
                                    // 1, both by liveId. Status 4, null or any other value matches
                                    // no branch, so nothing happens.
                                    LiveManager.toLiveRoomOrVod(ActManager.getTop() as Context, 0, null, null, data.live?.liveId)
                                }
                                //直播结束
                                2 -> {
                                    LiveManager.toLiveRoomOrVod(ActManager.getTop() as Context, 1, null, null, data.live?.liveId)
                                }
                                //停播
                                3 -> {
                                    showToast("本场直播不支持回放")
                                }
                            }
                        }
                        //过班级
                        4 -> {
                            //finishStatus任务完成状态(0-未完成 1-已完成 默认 0)
                            if(data.finishStatus == 1){
                                // finishStatus here is the caller's value or 0, as copied above.
                                showToast("您已加入过班级群啦")
                            }else{
                                //通知班级工具刷新
                                CourseRefreshManager.refreshTaskTools(data)
                                uploadClickClass(courseUserId, data)
                            }
                        }
                    }
                }else{
                    // The dialog event is posted with postValue like the other results, so it is
                    // safe from the callback.
                    uiOB.getShowErrorDialog().postValue(data?.taskErrMsg?: "课程内容已变更，请退出当前页面再重进，查看最新内容")
                }
            }

            override fun onError(error: String, code: Int) {
                // Only the error event is posted; mTaskItemInfo keeps the last successfully
                // checked task.
                uiOB.taskItemCheckErrorEvent?.postValue(code to error)
            }
        })
    }

    /**
     * 全部任务完成的时候会返回是否跳转字段，跳转字段返回 true 的时候才跳转
     */
    fun checkTaskFinish(courseUserId: String?, planId: String?, stepId: String? = null, taskId: String?){
        // Same request keys as verifyCourseTask; a null stepId is still put in the map.
        val map = mutableMapOf<String, String?>()
        map["courseUserId"] = courseUserId
        map["planId"] = planId
        map["stepId"] = stepId
        map["taskId"] = taskId
        CourseNetWork.get().verifyCourseTaskFinished(map).enqueue(object : RealCallback<TaskFinishBean?>(){
            override fun onSuccess(
                data: TaskFinishBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                data?.apply {
                    // The request's taskId is written into the result, so observers of
                    // taskFinishEvent know which task it belongs to.
                    this.taskId = taskId
                    // The finish event is posted only when jumpFlag is true, but the progress
                    // value below is broadcast on every non-null result.
                    if(jumpFlag) uiOB.taskFinishEvent.postValue(this)
                    //发送更新进度通知
                    LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java)
                        .postValue(this.currCourseProcess)
                }
            }

            override fun onError(error: String, code: Int) {
                // A failure only shows a toast; no progress value is broadcast.
                showToast(error)
            }
        })
    }


    /**
     * 任务完成上报
     */
    fun finishTash(mTaskInfo: VerifyTaskInfoBean?){

        // The method returns early only for a non-null task already marked finished. A null task
        // still sends the request, with every map value null.
        if(mTaskInfo != null && mTaskInfo.finishStatus == 1){
            return
        }

            val map = mutableMapOf<String, String?>()
            map["courseUserId"] = mTaskInfo?.courseUserId
            map["planId"] = mTaskInfo?.planId
            map["stepId"] = mTaskInfo?.stepId
            map["taskId"] = mTaskInfo?.taskId
            // liveId is null unless the task carries live data.
            map["liveId"] = mTaskInfo?.live?.liveId
            CourseNetWork.get().finishTask(map).enqueue(object : RealCallback<EmptyBean?>(){
                override fun onSuccess(
                    data: EmptyBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {

                    LogUtils.log("任务完成")

                    //发送通知
                    CourseRefreshManager.refreshTaskFinish(mTaskInfo)
                }

                override fun onError(error: String, code: Int) {
                    // The task's finishStatus is left unchanged, so a later call will try the
                    // report again.
                    showToast(error)
                }
            })
    }


    /**
     * 观察者
     */
    class UIObserver: BaseUIObserver(){

        /**
         * Receives the plan list from getPlanInfo, or null after a failed load.
         */
        var taskListInfoEvent: MutableLiveData<CourseTaskListBean?> = MutableLiveData()

        //检测课程任务状态
        var taskItemCheckInfoEvent: MutableLiveData<VerifyTaskInfoBean?> = MutableLiveData()
        //检测课程任务状态错误
        var taskItemCheckErrorEvent: MutableLiveData<Pair<Int, String>> = MutableLiveData()

        //跳转至作业(h5)
        var taskToH5Event: MutableLiveData<VerifyTaskInfoBean?> = MutableLiveData()



        //完成任务
        var taskFinishEvent: MutableLiveData<TaskFinishBean> = MutableLiveData()
    }
}
