/*
 * Hosts the enrolled-course screen: it asks the view model for the course list and reacts to its
 * events by swapping in a child info fragment for the shown course, showing the guide, or opening
 * the course switch dialog. Loading goes through refresh, which skips the request once data is
 * marked loaded unless forced. A login change only raises a flag, and the next onResume uses that
 * flag to force a reload. Study progress arrives over the bus and is written straight into the
 * view model.
 */
package com.ms.app_course.ui.jckt

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.kb.common.livedata.LiveDataBus
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.helper.setOnClickWithFilterAndLogin
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.databinding.CourseFragmentEnrolledJcktBinding
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.jckt.JcktCourseEnrolledViewModel
import com.lanmeto.router_center.base.MSBaseFragment

class JcktCourseEnrolledFragment : MSBaseFragment<CourseFragmentEnrolledJcktBinding,
        JcktCourseEnrolledViewModel>() {

    /**
     * Created on first use in showSwitchPop and reused on every later show, so its data and
     * listener are reset on each show.
     */
    private var mCourseSwitchPop : JcktCourseSwitchPop? = null
    private var mCourseInfoFragment: JcktCourseInfoEnrolledFragment? = null

    /**
     *  是否登陆状态变化
     */
    private var mLoginChanged = false

    /**
     * 是否首次获取登录状态
     */
    private var loginStatusFirstGet = true

    /**
     * Lets the first onResume skip refreshing, since initView has already either loaded the data
     * or sent the user to log in.
     */
    private var mIsFirst = true

    override fun getViewModelId(): Int {
        return BR.JcktCourseEnrolledViewModel
    }

    override fun initData() {}

    override fun creatLayoutId(): Int {
        return R.layout.course_fragment_enrolled_jckt
    }

    override fun initViewObserver() {
        viewModel.uiob.titleEvent.observe(this, androidx.lifecycle.Observer {
            // Marks data as loaded so later non-forced refresh calls return early.
            this.setDataLoaded(true)
            updateInfoFragment(it?.showCourseId)
            // The guide is enabled only when guideFlag is exactly 0; a null event gives null,
            // which is not 0, so the guide is disabled.
            CourseGuide.getInstance().setShowEnable(it?.guideFlag == 0)
            CourseGuide.getInstance().addGuideView1(activity, dataBinding.courseTvSwitch)
        })

        // 显示 更换课程 弹窗
        viewModel.uiob.showPopEvent.observe(this, androidx.lifecycle.Observer {
            showSwitchPop()
        })

        // 学习进度改变回调
        LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java)
                .observe(this, androidx.lifecycle.Observer {
                    viewModel.studyProcess.set(it)
                })

        //登录状态观察
        LoginManager.instance.addIsLoginChangeListener(this,
                androidx.lifecycle.Observer { isLogin ->
                    Log.e("login", "isLogin登录状态变化")
                    // The first callback reports the current status, not a change, so it is
                    // skipped and the flag stays false.
                    if (loginStatusFirstGet) {
                        //第一次登陆状态获取
                        loginStatusFirstGet = false
                        return@Observer
                    }
                    mLoginChanged = true
                    mainHandler.postDelayed({}, 1000)
                })

        CourseRefreshManager.observerRefreshHome(this) {
            refresh(true)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("courseHome-onresume")
        // refresh reads mLoginChanged before it is cleared below. For example, a logout and login
        // while the page is hidden sets the flag, so the next resume calls refresh(true) and
        // reloads even though data was already loaded.
        if (!mIsFirst) {
            refresh(mLoginChanged)
        }
        mIsFirst = false
        mLoginChanged = false
    }

    override fun initView(inflater: LayoutInflater, v: View) {
        // When logged out, nothing is loaded here; the login change listener and the next onResume
        // handle the reload.
        if (!LoginManager.instance.isLogin()) {
            LoginManager.instance.toLogin()
        } else {
            refresh(true)
        }

        dataBinding.courseTvSwitch.setOnClickWithFilterAndLogin{
            // Passes true here, while the refresh path calls getCourseSwitch with no argument.
            viewModel.getCourseSwitch(true)
        }
    }


    override fun refresh(force: Boolean) {
        // Example: after titleEvent, refresh(false) does nothing, while refresh(true) from a login
        // change or a home refresh always requests again.
        if (!force && isDataLoaded) return
        viewModel.getCourseSwitch()
    }

    private fun updateUI() {
        viewModel?.getCourseSwitch()
    }

    /**
     * 其他 更换 弹窗
     */
    private fun showSwitchPop() {
        activity?.let {
            if (mCourseSwitchPop == null) {
                mCourseSwitchPop = JcktCourseSwitchPop(it)
            }
            // The list comes from the view model at each show, so the dialog always shows the
            // latest loaded courses.
            mCourseSwitchPop?.run {
                setData(viewModel?.courseList)
                show()
                setOnItemCheckedListener{ _ , info ->
                    viewModel.setCurrentCourse(info)
                    // The info fragment is replaced at once with the picked id rather than waiting
                    // for a new titleEvent.
                    updateInfoFragment(info?.id)
                }
            }
        }
    }

    /**
     * 添加 课程 具体信息
     */
    private fun initFragment(fragment: JcktCourseInfoEnrolledFragment?) {
        fragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.course_enrolled_frameLayout, fragment)
                .commit()
            mCourseInfoFragment = fragment
        }
    }

    /**
     * 更新 课程 具体信息
     */
    private fun updateInfoFragment(showCourseId: String?) {
        // A new instance is built each time and gets the id under "courseId"; a null id is passed
        // on as is.
        mCourseInfoFragment = JcktCourseInfoEnrolledFragment().apply {
            arguments = BundleBuilder().putString("courseId", showCourseId).build()
        }
        // replace removes the previous info fragment from the container before adding this one.
        childFragmentManager.beginTransaction().replace(R.id.course_enrolled_frameLayout, mCourseInfoFragment!!).commit()
    }
}
