/*
 * Drives a course task screen: it loads a plan's task list, checks a tapped task with the server
 * and then routes the user by task type to a video, a homework web page, a live room or replay, or
 * an offline class sign-up. Finished tasks are reported, and a finish check can trigger a
 * completion dialog. Network callbacks post their results to the UIObserver LiveData fields.
 * Refreshes on other screens go through CourseRefreshManager and LiveDataBus. verifyCourseTask
 * keeps the latest check in mTaskItemInfo and cancels any earlier pending check, and getPlanInfo
 * keeps the last list in mTaskListInfo.
 */
package com.ms.app_course.view_model.jckt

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
 * The UIObserver type argument is why every callback casts getUIOB() to UIObserver to reach the
 * task events below.
 */
class JcktCourseTaskViewModel(application: Application) :BaseViewModel<JcktCourseTaskViewModel.UIObserver>(application) {

    /**
     * Callbacks fill these fields with postValue, which may be called from any thread; observers
     * on the screen react to each post.
     */
    class UIObserver : BaseUIObserver(){
        /**
         * 任务信息列表
         */
        var taskListInfoEvent = MutableLiveData<CourseTaskListBean>()

        /**
         * 任务校验信息
         */
        var taskItemCheckInfoEvent= MutableLiveData<VerifyTaskInfoBean>()

        /**
         * 请求出错
         */
        var taskItemCheckErrorEvent= MutableLiveData<Pair<Int,String>>()

        /**
         * 作业跳H5
         */
        var taskToH5Event= MutableLiveData<VerifyTaskInfoBean>()

        /**
         * 任务完成跳完成弹窗
         */
        var taskFinishEvent= MutableLiveData<TaskFinishBean>()
    }
    /**
     *  获取课程任务信息
     */
    fun getPlanInfo(courseUserId:String?, planId:String?, stepId:String?){
        // The LinkedHashMap keeps the parameters in insertion order, and null ids are stored as
        // null entries rather than left out.
        val hashMap: HashMap<String, String?> = LinkedHashMap()
        hashMap["courseUserId"] = courseUserId
        hashMap["planId"] = planId
        hashMap["stepId"] = stepId
        CourseNetWork.get().getCoursePlanInfoJckt(hashMap).enqueue(object : RealCallback<CourseTaskListBean?>() {
            override fun onSuccess(data: CourseTaskListBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // The result is cached even when it is null, so mTaskListInfo always mirrors the
                // last successful response.
                mTaskListInfo=data
                (getUIOB() as UIObserver).taskListInfoEvent.postValue(data)
            }

            // On failure the list event gets null so observers can clear the list, and the code
            // and message go separately to the error event.
            override fun onError(error: String, code: Int) {
                (getUIOB() as UIObserver).taskListInfoEvent.postValue(null)
                (getUIOB() as UIObserver).taskItemCheckErrorEvent.postValue(Pair(code,error))
            }
        })
    }


    /**
     * 上传点击落课/现场课数
     */
    fun uploadClickClass(courseUserId:String?,taskInfoBean: VerifyTaskInfoBean) {
        CourseNetWork.get().uploadClickClass(courseUserId).enqueue(object : RealCallback<EmptyBean?>(){
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // Task tools are refreshed only after the server has recorded the click; a failure
                // only shows a toast.
                CourseRefreshManager.refreshTaskTools(taskInfoBean)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }

    /**
     * Keeps the pending verification call so that a new tap can cancel it before sending another
     * request.
     */
    var verifyCourseTaskCallBack: Call<BaseResponse<VerifyTaskInfoBean?>>? = null
    var mTaskItemInfo: VerifyTaskInfoBean? = null
    var mTaskListInfo:CourseTaskListBean?=null
    var mCourseId = ""

    /**
     * 校验任务内容并跳转任务
     * //任务类型:1-视频,2-作业,3-直播,4-特权课（落地课、见面课）
     */
    fun verifyCourseTask(courseUserId:String?, planId:String?, stepId:String?=null, taskId:String?, taskName:String?, finishStatus:Int?) {
        val hashMap: HashMap<String, String?> = LinkedHashMap()
        hashMap["courseUserId"] = courseUserId
        hashMap["planId"] = planId
        hashMap["stepId"] = stepId
        hashMap["taskId"] = taskId
        // Cancelling first means that, after quick repeated taps, only the newest request is left
        // to navigate.
        verifyCourseTaskCallBack?.cancel()
        verifyCourseTaskCallBack = CourseNetWork.get().verifyCourseTask(hashMap)
        verifyCourseTaskCallBack?.enqueue(object : RealCallback<VerifyTaskInfoBean?>() {
            override fun onSuccess(data: VerifyTaskInfoBean?, dataIsNull: Boolean,
                                   message: String?, code: Int) {
                mTaskItemInfo=data   // 点击具体任务信息  包括任务类型, 具体观看的直播/视频/作业信息
                (getUIOB() as UIObserver).taskItemCheckInfoEvent.postValue(mTaskItemInfo)
                // Only taskStatus 1 lets the task open; any other status, or null data, shows the
                // error dialog with the server's taskErrMsg or the default text.
                if (data!=null&&data.taskStatus ==1){
                    // The request ids are copied onto the bean so the next screens and finishTash
                    // can send them again; a null finishStatus becomes 0.
                    data.finishStatus = finishStatus ?: 0
                    data.courseUserId=courseUserId
                    data.planId=planId
                    data.stepId=stepId
                    data.taskId=taskId
                    data.taskName=taskName
                    // When isClickFinish is true, opening the task counts as finishing it, and the
                    // report is sent before navigation starts.
                    if (data.isClickFinish==true)
                        finishTash(mTaskInfo = data)
                    when(data.taskType){
                        1->{    //视频
                            val videoList = data.videoList
                            // Zero videos show a toast, exactly one opens the player with that
                            // video, and two or more open the list screen with the whole task.
                            when(videoList.size){
                                0->{
                                    showToast("未配置视频,请联系管理员")
                                }
                                1->{
                                    turnToAct(CoursePlayerActivity::class.java, BundleBuilder()
                                        .putSerializable("video", videoList[0])
                                        .putSerializable("taskInfo", data)
                                        .build())
                                }
                                else->{
                                    turnToAct(CourseTaskVideoActivity::class.java, Bundle().apply {
                                        this.putSerializable("taskInfo", data)
                                    })
                                }
                            }
                        }
                        2->{   //作业
                            // Homework opens in the web view at the homework URL and is also
                            // posted to taskToH5Event.
                            turnToAct(WebViewActivity::class.java,
                                BundleBuilder().putString("web_url",data.courseHomeWork?.homeWorkUrl).putString("web_title",
                                    "作业")
                                    .build())
                            getUIOB()?.taskToH5Event?.postValue(data)
                        }
                        3->{    //直播
                            // Status 1 opens the room with mode 0 and status 2 opens the replay
                            // with mode 1, using the top activity as the context; null or unlisted
                            // statuses do nothing.
                            when(data.live?.liveStatus){   // 0-未开始, 1-正在直播 , 2-已结束 进入回放 3-不支持回放
                                0->{
                                    showToast("直播未开始")
                                }
                                1->{
                                    LiveManager.toLiveRoomOrVod(ActManager.getTop() as Context,
                                        0, null, null, data.live?.liveId)
                                }
                                2->{
                                    // 进入回放
                                    LiveManager.toLiveRoomOrVod(ActManager.getTop() as Context,
                                        1, null, null, data.live?.liveId)
                                }
                                3->{
                                    showToast("本场直播不支持回放")
                                }
                            }
                        }

                        4->{    // 特权课 (落地课 见面课)
                            // finishStatus 1 means the user already joined, so only a toast is
                            // shown; otherwise the tools refresh at once and refresh again when
                            // the click upload succeeds.
                            if (data.finishStatus==1){ //已加入
                                showToast("您已加入过班级群啦")
                            }else{
                                CourseRefreshManager.refreshTaskTools(data)
                                uploadClickClass(courseUserId,data)
                            }
                        }
                    }
                }else{    // 错误信息显示
                    (getUIOB() as UIObserver).showErrorDialog.postValue(data?.taskErrMsg
                        ?: "课程内容已变更，请退出当前页面再重进，查看最新内容")
                }
            }

            // On a network error nothing opens; the code and message are posted as a pair.
            override fun onError(error: String, code: Int) {
                (getUIOB() as UIObserver).taskItemCheckErrorEvent.postValue(Pair(code,error))
            }
        })
    }

    /**
     * 任务完成 提交数据到服务器
     */
    fun finishTash(mTaskInfo: VerifyTaskInfoBean?) {
        // Tasks already marked finished are never sent again.
        if (mTaskInfo!=null &&mTaskInfo.finishStatus ==1) return
        val hashMap: HashMap<String, String?> = LinkedHashMap()
        hashMap["courseUserId"] = mTaskInfo?.courseUserId
        hashMap["planId"] = mTaskInfo?.planId
        hashMap["stepId"] = mTaskInfo?.stepId
        hashMap["taskId"] = mTaskInfo?.taskId
        // liveId holds a value only for tasks with live data; otherwise it is sent as null.
        hashMap["liveId"]=mTaskInfo?.live?.liveId
        CourseNetWork.get().finishTask(hashMap).enqueue(object : RealCallback<EmptyBean?>(){
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                LogUtils.log("任务完成")
                // The finished task is passed on so that other screens can refresh it.
                CourseRefreshManager.refreshTaskFinish(mTaskInfo)
            }

            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }

    /**
     * 校验任务完成
     *
     * jumpFlag 为 true 时跳转完成弹窗
     */
    fun checkTaskFinish(courseUserId:String?,planId:String?, stepId:String?=null, taskId:String?) {
        // The same ids used by verifyCourseTask are sent here to ask whether the task now counts
        // as finished.
        val hashMap: HashMap<String, String?> = LinkedHashMap()
        hashMap["courseUserId"] = courseUserId
        hashMap["planId"] = planId
        hashMap["stepId"] = stepId
        hashMap["taskId"] = taskId
        CourseNetWork.get().verifyCourseTaskFinished(hashMap).enqueue(object : RealCallback<TaskFinishBean?>() {
            override fun onSuccess(data: TaskFinishBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // A null result is ignored. Otherwise the request's taskId is copied onto it so
                // the dialog knows which task it belongs to.
                if (data!=null){
                    data.taskId=taskId
                    // The completion dialog event is posted only when jumpFlag is true.
                    if (data.jumpFlag){
                        (getUIOB() as UIObserver).taskFinishEvent.postValue(data)
                    }
                    // Course progress is broadcast whatever jumpFlag is, so any observer of
                    // TASK_PROGRESS_CHANGED gets the new Float value.
                    LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java)
                        .postValue(data.currCourseProcess)
                }
            }

            // A failed check only shows a toast; neither the dialog nor the progress event is
            // posted.
            override fun onError(error: String, code: Int) {
                showToast(error)
            }
        })
    }
}
