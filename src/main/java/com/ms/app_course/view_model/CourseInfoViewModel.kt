/*
 * Loads one course's detail by ID and hands it to the screen: getCourseDetailInfo enqueues the
 * request, and a success both stores the result in mDetailInfo and posts it through
 * detailInfoEvent, while a failure only shows the error as a toast.
 */
package com.ms.app_course.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.network.CourseNetWork

class CourseInfoViewModel(application: Application) : BaseViewModel<CourseInfoViewModel.UIObserver>(application) {

    var mDetailInfo: CourseDetailBean? = null

    class UIObserver : BaseUIObserver() {

        var detailInfoEvent = MutableLiveData<CourseDetailBean>()

    }

    fun getCourseDetailInfo(courseID: String) {
        CourseNetWork.get().getCourseDetailInfo(courseID)
            .enqueue(object : RealCallback<CourseDetailBean?>() {

                override fun onSuccess(
                    data: CourseDetailBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    // Stored before posting, so mDetailInfo becomes null after a success whose
                    // data is null.
                    mDetailInfo = data
                    LogUtils.log("data=" + Gson().toJson(data))
                    getUIOB().detailInfoEvent?.postValue(data)
                }

                override fun onError(error: String, code: Int) {

                    // A failure leaves both mDetailInfo and detailInfoEvent unchanged.
                    showToast(error)
                }

            })
    }
}
