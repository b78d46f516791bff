/*
 * Shows a course the user has not yet enrolled in, with the course's brief video playing on a
 * loop. The course arrives as the serializable "courseInfo" argument in initData, which passes it
 * to the view model and starts playback. View-model events either open a confirmation dialog that
 * leads to the enrolment page, or refresh the home screen once fetched details report the course
 * as enrolled. On resume, a pending-refresh flag set by the view model triggers a single forced
 * reload of the details.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.MVVMFragment
import com.lanmeto.router_center.service.app.AppManager
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.constants.CourseStatus
import com.ms.app_course.databinding.CourseInfoNotEnrolledBinding
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseInfoNotEnrolledViewModel
import com.ms.basewidget.dialog.DialogHelper
import com.synoro.player.lib_video.player.VideoView

class CourseInfoNotEnrolledFragment : MVVMFragment<CourseInfoNotEnrolledBinding, CourseInfoNotEnrolledViewModel>() {

    /**
     * Assigned only in initData, but startPlay, refresh and the dialog callback read it, so
     * calling any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCourseInfo: CourseDetailBean

    private var mToolsAdapter: BaseQuickAdapter<CourseTools, BaseViewHolder>? = null

    override fun getViewModelId() = BR.CourseInfoNotEnrolledViewModel

    override fun creatLayoutId() = R.layout.course_info_not_enrolled

    override fun initViewObserver() {
        getViewModel()?.uiob?.showEnrolDialogEvent?.observe(this, Observer {bean ->
            showEnrolDialog(bean)
        })

        getViewModel()?.uiob?.detailInfoEvent?.observe(this, Observer { bean ->
            /*已报名则刷新首页*/
            if (CourseStatus.isEnrolled(bean?.status)) {
                CourseRefreshManager.refreshHome()
            }
        })
    }

    override fun initView(inflater: LayoutInflater, v: View) {
        initVideoView()
    }

    private fun initVideoView() {
        getDataBinding().courseVideoView.run {
            setEnableAudioFocus(false)
            setLooping(true)

            // Registering the player as a lifecycle observer lets it receive the fragment's
            // lifecycle events without manual pause or resume calls.
            lifecycle.addObserver(this)

            setOnCompletionListener {

            }

            addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                }
            })
        }
    }


    private fun startPlay() {
        getDataBinding().courseVideoView.run {
            // Releases any earlier playback before loading the thumbnail and URL, so a repeated
            // call starts again from a fresh source.
            release()
            setThumb(mCourseInfo.briefVideoIconUrl)
            setUrl(mCourseInfo.briefVideoUrl)
            start()
        }
    }

    override fun initData() {
        // The cast fails if the argument is missing or has another type, because a null value
        // cannot be cast to the non-null CourseDetailBean.
        mCourseInfo = arguments?.getSerializable("courseInfo") as CourseDetailBean

        getViewModel().run {
            // Inside run the view model's own mCourseInfo (still null) would shadow this field.
            setCourseInfo(this@CourseInfoNotEnrolledFragment.mCourseInfo)
        }

        startPlay()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logError("[CourseInfoNotEnrolledFragment]onResume")
        AppManager.getInstance().bottomBarModelChanged(1)
        refreshAfterCloseH5()
    }

    private fun refreshAfterCloseH5() {
        if (viewModel?.isNeedRefresh == true) {
            // The flag is cleared before refreshing, so each time it is set it causes only one
            // reload.
            viewModel?.isNeedRefresh = false
            refresh(true)
        }
    }


    override fun refresh(force: Boolean) {
        super.refresh(force)
        getViewModel().getCourseDetailInfo(mCourseInfo.courseId)
    }

    private fun showEnrolDialog(detailBean: CourseDetailBean) {
        // Only the confirm button acts, by opening the course's joinTermUrl through the view
        // model; cancel just dismisses the dialog.
        DialogHelper(requireActivity(), null).showConfirmDialogCommon(
            "温馨提示",
            "已经在学习其他课程了，为了防止学习时间冲突， 建议学完上一门课程后再开始本课程",
            "坚持要学",
            "取消",
            0f,
            { dialog1 ->
                getViewModel()?.turnToEnrolH5(mCourseInfo.joinTermUrl)
            }
        )
    }
}
