/*
 * Sends playback progress, score queries, score uploads and video-finish reports through
 * CourseNetWork, and passes results to the screen through the UIObserver's LiveData. queryScore
 * keeps the fetched CourseScoreBean in mCourseScoreBean, and uploadScore edits and resends that
 * same object, so a score query must succeed with data before an upload carries anything. Progress
 * reports ignore both outcomes, while a failed finish report is shown as a toast.
 */
package com.ms.app_course.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseProcessBody
import com.ms.app_course.entry.CourseScoreBean
import com.ms.app_course.network.CourseNetWork

class CoursePlayerViewModel(application: Application) :
    BaseViewModel<CoursePlayerViewModel.UIObserver>(application) {
    /**
     * Written only by a successful queryScore, including with null when the reply has no data; an
     * error leaves the previous value in place.
     */
    var mCourseScoreBean: CourseScoreBean? = null

    /**
     * Nothing happens on success or failure, so a lost progress report is neither retried nor
     * shown; process is sent as the body's reportTime.
     */
    fun updateCourseProcess(courseUserId: String?, taskId: String?, videoId: String?, process: String?) {
        CourseNetWork.get().updateCourseProcess(CourseProcessBody().apply {
            this.courseUserId = courseUserId
            this.taskId = taskId
            this.videoId = videoId
            reportTime = process
        }).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(
                data: EmptyBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {

            }

            override fun onError(error: String, code: Int) {

            }
        })
    }

    fun queryScore(bookId: String, bookChapterId: String) {
        // An empty bookId sends no request, shows no loading and posts no event, so observers get
        // no reply at all; bookChapterId is not checked.
        if (bookId.isNotEmpty()) {
            showLoading()
            CourseNetWork.get().queryScore(
                bookId, bookChapterId
            ).enqueue(object : RealCallback<CourseScoreBean?>() {
                override fun onSuccess(
                    data: CourseScoreBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    hideLoading()
                    mCourseScoreBean = data
                    // Observers get null both for a success without data and for an error, so null
                    // alone does not tell them which one happened.
                    uiob.scoreQueryEvent.postValue(data)
                }

                override fun onError(error: String, code: Int) {
                    hideLoading()
                    uiob.scoreQueryEvent.postValue(null)
                }
            })
        }
    }

    /**
     * If no score has been queried, apply is skipped and null is passed to the request; otherwise
     * score and content are written into the stored bean in place and stay there even if the
     * upload fails.
     */
    fun uploadScore(score: Float?, content: String?) {
        showLoading()
        CourseNetWork.get().uploadScore(
            mCourseScoreBean?.apply {
                point = score
                remark = content
            }
        ).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(
                data: EmptyBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                hideLoading()
            }

            override fun onError(error: String, code: Int) {
                hideLoading()
            }
        })
    }

    fun uploadVideoFinish(
        courseUserId: String?,
        taskId: String?,
        videoId: String?,
    ) {
        // Null ids are kept as null values in the map rather than dropped.
        val params = mapOf(
            "courseUserId" to courseUserId,
            "videoId" to videoId,
            "taskId" to taskId
        )
        CourseNetWork.get().finishVideoTask(params)
            .enqueue(object : RealCallback<EmptyBean?>() {
                override fun onSuccess(
                    data: EmptyBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    LogUtils.log("任务完成")
                    // Only true is ever posted; on error the message is toasted and
                    // videoTaskUploadEvent is left unchanged.
                    uiob.videoTaskUploadEvent.postValue(true)
                }

                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

            })
    }

    class UIObserver : BaseUIObserver() {
        var scoreQueryEvent = MutableLiveData<CourseScoreBean?>()
        var videoTaskUploadEvent = MutableLiveData<Boolean>()
    }
}
