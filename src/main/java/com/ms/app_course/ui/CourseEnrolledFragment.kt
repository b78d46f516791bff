/*
 * Course home tab that hosts one CourseInfoFragment in a frame and drives it from
 * CourseEnrolledViewModel events. Course switch data arrives through titleEvent, which marks data
 * as loaded, points the child fragment at the course to show and sets up the guide; after that,
 * resumes only poll the private-chat tip. Tapping the switch label opens a popup list whose choice
 * both updates the view model and refreshes the child. The tip's visibility and target chat id
 * follow showPrivateChatTip.
 */
package com.ms.app_course.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable

import com.kb.mvvm.base.MVVMFragment
import com.lanmeto.router_center.service.im.ImManager
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseFragmentEnrolledBinding
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.ui.pop.CourseSwitchPop
import com.ms.app_course.view_model.CourseEnrolledViewModel
import com.ms.baselib.proxy.ViewClickExtension

/***
 * +++++++++++++++++++++课程首页入口+++++++++++++++++++++
 */
class CourseEnrolledFragment : MVVMFragment<CourseFragmentEnrolledBinding, CourseEnrolledViewModel>() {
    /**
     * Set by initFragment during initView; updateInfoFragment reads it, so it must not run before
     * initView.
     */
    private lateinit var mCourseInfoFragment: CourseInfoFragment
    /**
     * Created on the first popup request and reused afterwards.
     */
    private var mCourseSwitchPop: CourseSwitchPop? = null
    /**
     * Chat opened when the tip is tapped; null or empty means the tap only hides the tip.
     */
    internal var privateChatId: String? = null

    override fun getViewModelId() = BR.CourseEnrolledViewModel

    override fun creatLayoutId() = R.layout.course_fragment_enrolled

    override fun initViewObserver() {
        viewModel.uiob.run {
            titleEvent.observe(this@CourseEnrolledFragment) {
                isDataLoaded = true
                updateInfoFragment(it?.showCourseId)
                CourseGuide.getInstance().run {
                    // The guide is enabled only when guideFlag is 0; a null event or flag defaults
                    // to 1 and keeps it off.
                    setShowEnable((it?.guideFlag ?: 1) == 0)
                    addGuideView1(activity, dataBinding.courseTvSwitch)
                }
            }
            showPopEvent.observe(this@CourseEnrolledFragment) { showSwitchPop(); }
            showPrivateChatTip.observe(this@CourseEnrolledFragment) { updatePrivateChatTip(it) }
        }
    }

    override fun initView(inflater: LayoutInflater, view: View) {
        dataBinding.courseTvSwitch.setOnClickListener {
            viewModel.getCourseSwitch(true)
        }
        dataBinding?.clPrivateChatTip?.let { tipView ->
            tipView.setOnClickListener {
                // 500ms 内的重复点击不处理（Checkable 视图除外）
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(tipView) > 500L || tipView is Checkable) {
                    ViewClickExtension.setLastClickTime(tipView, currentTimeMillis)
                    // The tip is hidden at once on tap, before the chat opens and the view model
                    // is told.
                    dataBinding?.clPrivateChatTip?.visibility = View.GONE
                    if (!privateChatId.isNullOrEmpty()) ImManager.getInstance().jumpPrivateChatActivity(privateChatId)
                    viewModel?.updatePrivateChatTip()
                }
            }
        }
        initFragment(CourseInfoFragment())
    }

    override fun onResume() {
        super.onResume()
        // Until the first titleEvent this reloads course data; afterwards it only refreshes the
        // chat tip.
        refresh(false)
    }

    /**
     * A forced call or a not-yet-loaded state fetches course switch data; otherwise only the chat
     * tip is fetched.
     */
    override fun refresh(force: Boolean) {
        if (force || !isDataLoaded) {
            viewModel.getCourseSwitch()
        }else{
            viewModel.getPrivateChatTip()
        }
    }

    override fun initData() {
    }

    private fun updateUI() {
        viewModel?.getCourseSwitch()
    }

    /**
     * 展示课程切换弹窗
     */
    private fun showSwitchPop() {
        activity?.run {
            if (mCourseSwitchPop == null) {
                mCourseSwitchPop = CourseSwitchPop(this)
            }
            mCourseSwitchPop?.run {
                // The list is pushed on every show, so the popup reflects the view model's current
                // courseList.
                setData(viewModel?.courseList)
                showAsDropDown(dataBinding.courseTvSwitch)
                // The chosen course is stored as current in the view model and its id is shown in
                // the child fragment.
                setOnItemCheckedListener { _, info ->
                    viewModel.setCurrentCourse(info)
                    updateInfoFragment(info?.id)
                }
            }
        }
    }

    /**
     * 默认使用我的课程页
     */
    private fun initFragment(fragment: CourseInfoFragment?) {
        if (fragment == null) return
        // replace swaps out any fragment already in the frame, so repeat calls leave a single
        // child.
        childFragmentManager.beginTransaction().replace(R.id.course_enrolled_frameLayout, fragment).commit()
        this.mCourseInfoFragment = fragment
    }

    /**
     * 通过当前选中课程ID刷新详情页
     *
     * @param showCourseId
     */
    private fun updateInfoFragment(showCourseId: String?) {
        // The id is set before a forced refresh, so the child reloads even when the same course is
        // chosen again.
        mCourseInfoFragment.courseId = showCourseId
        mCourseInfoFragment.refresh(true)
    }

    /**
     * 更新私信信息
     */
    private fun updatePrivateChatTip(privateChatInfo: String?) {
        privateChatId = privateChatInfo
        // A null or empty id hides the tip; any other value shows it.
        dataBinding?.clPrivateChatTip?.visibility = if (TextUtils.isEmpty(privateChatInfo)) View.GONE else View.VISIBLE
    }
}
