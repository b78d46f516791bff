/*
 * Loads the courses a user can switch between and keeps the selected course's name, cover, id and
 * progress in ObservableFields for data binding. getCourseSwitch replaces courseList and marks
 * each entry checked against the current id. After a click it only asks the view to show a popup.
 * Otherwise it posts the response and selects the course whose id equals showCourseId through
 * setCurrentCourse. getTabs hands the stored list, including its checked marks, to the view.
 */
package com.ms.app_course.view_model.jckt

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_course.entry.CourseBaseInfo
import com.ms.app_course.entry.CourseSwitchBean
import com.ms.app_course.network.CourseNetWork

class JcktCourseEnrolledViewModel(application: Application) :
    BaseViewModel<JcktCourseEnrolledViewModel.UIObserver>(application) {


    /**
     * Stays null until the first successful getCourseSwitch, then each response replaces it.
     */
    var courseList: List<CourseBaseInfo>? = null

    //设置当前课程名称
    var showCourseName: ObservableField<String> = ObservableField("")


    //设置当前课程封面
    var courseCover: ObservableField<String> = ObservableField("")

    //设置当前课程ID
    var currentId: ObservableField<String> = ObservableField("")

    //设置当前课程进度
    var studyProcess: ObservableField<Float> = ObservableField(0f)

    class UIObserver : BaseUIObserver() {
        var titleEvent = MutableLiveData<CourseSwitchBean>()

        var showPopEvent = MutableLiveData<Boolean>()
    }

    /**
     * 切换课程
     */
    fun getCourseSwitch(isClick: Boolean = false) {
        CourseNetWork.get().getCourseSwitchJckt()
            .enqueue(object : RealCallback<CourseSwitchBean?>() {
                override fun onSuccess(
                    data: CourseSwitchBean?,
                    dataIsNull: Boolean,
                    message: String?,
                    code: Int
                ) {
                    this@JcktCourseEnrolledViewModel.courseList = data?.courseSwitchList
                    courseList?.forEach {
                        // The marks are computed from the id selected before this response. A
                        // later setCurrentCourse call below does not refresh them.
                        it.checked = it.id == currentId.get()
                    }
                    // For a click, only the popup event fires, and the current course and
                    // titleEvent stay unchanged.
                    if (isClick) {
                        uiOB.showPopEvent.postValue(true)
                    } else {
                        uiOB.titleEvent.postValue(data)
                        data?.courseSwitchList?.forEach {
                            // setCurrentCourse runs for every match, so if ids repeat, the last
                            // match wins. If nothing matches, the previous selection stays.
                            if (it.id == data.showCourseId) {
                                setCurrentCourse(it)
                            }
                        }
                    }
                }

                override fun onError(error: String, code: Int) {
                    showToast(error)
                }

            })
    }

    /**
     * 设置课程信息
     */
    fun setCurrentCourse(item: CourseBaseInfo?) {
        showCourseName.set(item?.name)
        currentId.set(item?.id)
        // Missing progress becomes 0f, while the name, id and cover are set to null when the item
        // or its values are missing.
        studyProcess.set(item?.courseProcess ?: 0f)
        courseCover.set(item?.coverImg)
    }


    /**
     * Returns the same list instance that getCourseSwitch filled, not a copy.
     */
    fun getTabs(): List<CourseBaseInfo>? {
        return courseList
    }


    /**
     * 观看教材介绍
     */
    fun onClickPlayIntroduction(view: View) {
    }


}
