/*
 * Shows a course's detail page: it reads courseId from the arguments, requests the detail from
 * CourseInfoViewModel, and on detailInfoEvent replaces the frame with the not-enrolled or the
 * enrolled child. That child gets the view model's mDetailInfo as a serializable "courseInfo"
 * argument. Each resume calls refresh(false), so the detail loads once and later resumes skip the
 * request.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View

import com.kb.common.BaseFragment
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseFragment
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.constants.CourseStatus
import com.ms.app_course.databinding.CourseInfoBinding
import com.ms.app_course.view_model.CourseInfoViewModel

class CourseInfoFragment : MSBaseFragment<CourseInfoBinding, CourseInfoViewModel>() {

    private var courseInfoEnrolledFragment: CourseInfoEnrolledFragment? = null
    private var courseInfoNotEnrolledFragment: CourseInfoNotEnrolledFragment? = null

    private var mCourseId: String? = null

    override fun getViewModelId(): Int {
        return BR.CourseInfoViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_info
    }

    override fun initViewObserver() {
        viewModel?.uiob?.detailInfoEvent?.observe(this) {
            setDataLoaded(true)
            // NOT_BUY, NOT_START and QUIT pick the not-enrolled page; any other status, or a null
            // event, picks the enrolled page.
            if (it != null && it.status == CourseStatus.NOT_BUY ||
                (it != null && it.status == CourseStatus.NOT_START) ||
                (it != null && it.status == CourseStatus.QUIT)
            ) {
                changeFragment(CourseInfoNotEnrolledFragment())
            } else {
                changeFragment(CourseInfoEnrolledFragment())
            }
        }
    }

    override fun initView(inflater: LayoutInflater, v: View) {
        courseInfoNotEnrolledFragment = CourseInfoNotEnrolledFragment()
        courseInfoEnrolledFragment = CourseInfoEnrolledFragment()
    }

    override fun initData() {
        mCourseId = arguments?.getString("courseId")
    }

    override fun onResume() {
        super.onResume()
        refresh(false)
    }


    private fun changeFragment(fragment: BaseFragment?) {
        if (fragment != null) {
            // The bundle reads mDetailInfo at swap time, so the child gets whatever detail the
            // view model holds when the event fires.
            fragment.arguments = BundleBuilder().putSerializable("courseInfo", viewModel?.mDetailInfo).build()
            childFragmentManager.beginTransaction()
                .replace(R.id.course_info_frameLayout, fragment)
                .commit()
        }
    }

     var courseId: String?
        get() = mCourseId
        set(courseId) {
        mCourseId = courseId
    }

    override fun refresh(force: Boolean) {
        if (force.not() && isDataLoaded()) {
            LogUtils.logError("数据已加载成功,如需重新加载,请置为false")
            return
        }
        mainHandler.postDelayed({
            // With no course id nothing is requested and the loaded flag stays false, so each
            // resume tries again.
            mCourseId?.let { viewModel.getCourseDetailInfo(it) }
        }, 10)

    }



}
