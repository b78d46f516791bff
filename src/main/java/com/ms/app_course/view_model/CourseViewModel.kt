/*
 * Fetches course tag data through CourseNetWork and reports the outcome to the view through the
 * LiveData fields of UIObserver. Each public method enqueues one request, and the view receives
 * nothing until its callback runs. Only getCourseTag passes a result on: success posts the data to
 * titleEvent, and failure posts true to errorEvent and shows a toast. The upload and test requests
 * ignore both outcomes.
 */
package com.ms.app_course.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseTagBean
import com.ms.app_course.network.CourseNetWork

class CourseViewModel(application: Application) :
    BaseViewModel<CourseViewModel.UIObserver>(application) {


    /**
     * The view observes these fields. errorEvent is only ever given true, so it works as a failure
     * signal rather than a state.
     */
    class UIObserver : BaseUIObserver() {
        var titleEvent = MutableLiveData<CourseTagBean>()
        var errorEvent = MutableLiveData<Boolean>()
    }

    fun getCourseTag() {
        CourseNetWork.get().getCourseTag()
            .enqueue(object : RealCallback<CourseTagBean?>() {
                override fun onSuccess(
                    data: CourseTagBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // dataIsNull is not checked, so observers of titleEvent can receive null.
                    // postValue lets the callback deliver the value whatever thread it runs on.
                    uiOB.titleEvent.postValue(data)
                }

                override fun onError(error: String, code: Int) {
                    // The flag is posted before the toast, so the view can react even if the toast
                    // is not shown.
                    uiOB.errorEvent.postValue(true)
                    showToast(error)
                }

            })
    }

    /**
     * 课程欢迎语上传
     */
    fun welcomeUpload() {
        // Success and failure are both dropped, so callers cannot tell whether the upload
        // happened.
        CourseNetWork.get().welcomeUpload()
            .enqueue(object : RealCallback<EmptyBean?>() {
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

    fun test() {
        CourseNetWork.get().test()
            .enqueue(object : RealCallback<EmptyBean?>() {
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
}
