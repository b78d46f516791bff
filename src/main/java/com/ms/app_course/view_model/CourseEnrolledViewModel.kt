/*
 * Holds the course-switching state for an enrolled user. getCourseSwitch fetches the course list
 * and marks the entry whose id equals currentId as checked. When the fetch comes from a click, it
 * only asks the UI to show the popup. Otherwise it publishes the title data, takes the course the
 * server chose as the shown one, and then loads the private chat tip. setCourseInfo-style
 * switching goes through setCurrentCourse, which refetches the tip. getPrivateChatTip reads
 * currentId, so currentId must be set before each call.
 */
package com.ms.app_course.view_model

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.EmptyBean
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.app_course.entry.CourseSwitchBean
import com.ms.app_course.network.CourseNetWork

class CourseEnrolledViewModel(application: Application) : BaseViewModel<CourseEnrolledViewModel.UIObserver>(application) {
    var courseList: List<CourseBaseInfo>? = null

    val tabs: List<CourseBaseInfo>?
        get() = courseList

    //当前展示的课程名称
    var showCourseName = ObservableField<String>("")

    //当前展示的课程id
    var currentId = ObservableField<String>("")

    class UIObserver : BaseUIObserver() {
        //获取课程列表成功，发送标题
        var titleEvent: MutableLiveData<CourseSwitchBean> = MutableLiveData()
        var showPopEvent: MutableLiveData<Boolean> = MutableLiveData()
        var showPrivateChatTip: MutableLiveData<String?> = MutableLiveData()
    }

    /**
     * isClick picks the branch: true only refreshes the list for the popup and keeps the shown
     * course; false adopts the server's course.
     */
    fun getCourseSwitch(isClick: Boolean = false) {
        CourseNetWork.get().getCourseSwitch().enqueue(object : RealCallback<CourseSwitchBean?>() {
            override fun onSuccess(data: CourseSwitchBean?, dataIsNull: Boolean, message: String?, code: Int) {
                courseList = data?.courseSwitchList
                // The checked flags are compared against currentId before the non-click branch
                // replaces it, so on that path they reflect the previously shown course.
                courseList?.forEach {
                    it.checked = it.id == currentId.get()
                }
                if (isClick) {
                    uiob.showPopEvent?.postValue(true)
                } else {
                    uiob.titleEvent?.postValue(data)
                    showCourseName.set(data?.showCourseName)
                    // currentId is set before getPrivateChatTip runs, because that method reads it
                    // to build the request.
                    currentId.set(data?.showCourseId)
                    //获取私聊小助手消息
                    getPrivateChatTip()
                }
            }

            override fun onError(error: String, code: Int) {
                //获取课程失败
                showToast(error)
            }
        })
    }

    /**
     * Sends currentId as it stands, even when it is null or empty, and ignores both success and
     * failure.
     */
    fun updatePrivateChatTip() {
        CourseNetWork.get().updatePrivateChatTip(currentId.get()).enqueue(object : RealCallback<EmptyBean?>() {
            override fun onSuccess(data: EmptyBean?, dataIsNull: Boolean, message: String?, code: Int) {
                //更新私聊小助手成功
            }

            override fun onError(error: String, code: Int) {
                //更新私聊小助手失败
            }
        })
    }

    fun getPrivateChatTip() {
        val id = currentId.get()
        // Without a course id no request is made, and the tip already posted stays as it was.
        if (id.isNullOrEmpty()) return
        CourseNetWork.get().getPrivateChatTip(id).enqueue(object : RealCallback<String?>() {
            override fun onSuccess(data: String?, dataIsNull: Boolean, message: String?, code: Int) {
                uiob.showPrivateChatTip.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                //获取失败
                uiob.showPrivateChatTip.postValue(null)
            }
        })
    }

    fun onClickPlayIntroduction(view: View?) {

    }

    /**
     * A null item clears both the name and the id, so the following getPrivateChatTip returns
     * without a request.
     */
    fun setCurrentCourse(item: CourseBaseInfo?) {
        showCourseName.set(item?.name)
        currentId.set(item?.id)
        getPrivateChatTip()
    }
}
