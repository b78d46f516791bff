/*
 * Drives the course detail page for a course the user has not started. getCourseDetailInfo fetches
 * the detail, and setCourseInfo stores it and maps its status to the two button labels.
 * showEnrolButton then sets the enrol, buy and tip visibility flags, and the detail is posted to
 * the UI. The left and right handlers send the user to login first. Every click handler then logs
 * an analytics event carrying the course id. Depending on the status and joinTermTip, a click
 * opens group chat, posts the enrolment dialog event, or opens the enrolment web page.
 */
package com.ms.app_course.view_model

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.im.ImManager
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.constants.CourseStatus
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.network.CourseNetWork
import com.ms.web_bridge.view.WebViewActivity

class CourseInfoNotEnrolledViewModel(application: Application) : BaseViewModel<CourseInfoNotEnrolledViewModel.UIObserver>(application) {
    class UIObserver : BaseUIObserver() {
        val showEnrolDialogEvent = MutableLiveData<CourseDetailBean>()
        val turnCertificateActivityEvent = MutableLiveData<String>()
        var detailInfoEvent: MutableLiveData<CourseDetailBean> = MutableLiveData()
        var toolsInfoEvent: MutableLiveData<List<CourseTools>> = MutableLiveData()
        var toolsInfoCheckEvent: MutableLiveData<CourseTools> = MutableLiveData()
    }

    var mCourseId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var mCourseUserId: String = ""

    var mToolsList = ObservableField<List<CourseTools>>()
    var mToolsCount = ObservableField<Int>(0)
    var isEnrolled = ObservableField<Boolean>(true)

    var toolsExpanded = ObservableField<Boolean>(true)          // 工具是否展开
    var isShowCertificateRed = ObservableField<Boolean>(false)          // 小红点
    var isShowTaskRed: ObservableField<Boolean> = ObservableField(false)          // 小红点
    var isShowTools: ObservableField<Boolean> = ObservableField(false)          //是否需要展示小图标
    var studyProcess: ObservableField<Int> = ObservableField(0)                  // 进度

    /**
     * The defaults are the NOT_BUY labels, so the purchase texts show before any detail has
     * arrived.
     */
    var leftButtonText = ObservableField<String>("购课咨询")
    var rightButtonText = ObservableField<String>("立即购课")
    var showEnrolButton = ObservableField<Boolean>(false)
    var showBuyButton = ObservableField<Boolean>(false)
    var showTips = ObservableField<Boolean>(true)

    var mCourseInfo: CourseDetailBean? = null
    var isNeedRefresh = false

    // 获取课程详情
    fun getCourseDetailInfo(courseID: String?) {
        CourseNetWork.get().getCourseDetailInfo(courseID).enqueue(object : RealCallback<CourseDetailBean?>() {
            override fun onSuccess(data: CourseDetailBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // setCourseInfo runs before the post, so the bound fields already hold the new
                // state when observers react to detailInfoEvent.
                setCourseInfo(data)
                LogUtils.log("data=" + Gson().toJson(data))
                uiob.detailInfoEvent?.postValue(data)
            }

            override fun onError(error: String, code: Int) {
                //加载错误
                showToast(error)
            }
        })
    }

    /**
     * A null detail clears mCourseInfo but leaves the labels and visibility flags from the
     * previous state untouched.
     */
    fun setCourseInfo(courseInfo: CourseDetailBean?) {
        mCourseInfo = courseInfo
        if (courseInfo != null) {
            // NOT_BUY shows the buy texts with the buy button. NOT_START shows the enrolment texts
            // with the enrol button. Any other status clears both labels and hides the enrol, buy
            // and tip views.
            when (courseInfo.status) {
                CourseStatus.NOT_BUY -> {
                    leftButtonText.set("购课咨询")
                    rightButtonText.set("立即购课")
                    showEnrolButton(false)
                }
                CourseStatus.NOT_START -> {
                    leftButtonText.set("新手班")
                    rightButtonText.set("办理入学")
                    showEnrolButton(true)
                }
                else -> {
                    leftButtonText.set("")
                    rightButtonText.set("")
                    showEnrolButton(false, false)
                }
            }
        }
    }

    /**
     * Enrol and buy are never both shown, because buy requires buyShow and a hidden enrol button.
     * For example, NOT_START gives enrol=true and buy=false, and NOT_BUY gives enrol=false and
     * buy=true. The tip reads mCourseInfo, so it must already be assigned before this runs, which
     * setCourseInfo does first.
     */
    fun showEnrolButton(show: Boolean, buyShow: Boolean = true) {
        showEnrolButton.set(show)
        showBuyButton.set(buyShow && !show)
        showTips.set(if (show) {
            // The tip is shown only when the enrol button is visible and joinTermTip equals 2; a
            // null mCourseInfo yields false.
            mCourseInfo?.joinTermTip == 2
        } else {
            false
        })
    }

    fun onClickLeft(left: View) {
        // A logged-out user is sent to login, and neither the tracking event nor the navigation
        // happens.
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin()
            return
        }
        if (mCourseInfo != null) {
            val map = mutableMapOf("id" to mCourseInfo!!.courseId)
            AppManager.getInstance().clickSensorsPush(left, AppSensorsCons.COURSE_BUY_CONSULT, map)
            // Only NOT_START opens the group chat; every other status, NOT_BUY included, only
            // records the consult event.
            if (mCourseInfo!!.status == CourseStatus.NOT_START) {
                ImManager.getInstance().jumpGroupChatActivity(mCourseInfo!!.groupId)
            }
        }
    }

    fun onClickRight(right: View) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().toLogin()
            return
        }
        if (mCourseInfo != null) {
            val map = mutableMapOf("id" to mCourseInfo!!.courseId)
            AppManager.getInstance().clickSensorsPush(right, AppSensorsCons.COURSE_BUY_CLASS, map)
            // Any status except NOT_BUY clears both labels after the click is tracked.
            if (mCourseInfo!!.status != CourseStatus.NOT_BUY) {
                leftButtonText.set("")
                rightButtonText.set("")
            }
        }
    }

    fun onClickEnrol(enrol: View) {
        if (mCourseInfo != null) {
            val map = mutableMapOf("id" to mCourseInfo!!.courseId)
            AppManager.getInstance().clickSensorsPush(enrol, AppSensorsCons.COURSE_APPLY_ADMISSION, map)
            // joinTermTip 1 asks the UI for the enrolment dialog; any other value opens
            // joinTermUrl in the web page.
            if (mCourseInfo!!.joinTermTip == 1) {
                uiob.showEnrolDialogEvent.postValue(mCourseInfo)
            } else {
                turnToEnrolH5(mCourseInfo!!.joinTermUrl)
            }
        }
    }

    fun turnToEnrolH5(data: String?) {
        turnToAct(WebViewActivity::class.java,
                BundleBuilder()
                        .putString("web_url", data)
                        .putString("web_title", "办理入学")
                        .build()
        )
        // Set after the web page is started; nothing in this class resets it to false.
        isNeedRefresh = true
    }
}
