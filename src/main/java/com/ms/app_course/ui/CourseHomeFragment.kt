/*
 * Shows the course home screen: it asks CourseViewModel for the course tag and, when titleEvent
 * arrives, swaps in the not-enrolled child when homeFlag is 1 and the enrolled child otherwise.
 * errorEvent reveals an error view whose click retries. A load starts in initView when the user is
 * logged in. Later loads come from onResume, the refresh-home broadcast, or a login change, which
 * mLoginChanged carries into the next onResume as a forced refresh.
 */
package com.ms.app_course.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.kb.common.BaseFragment
import com.kb.common.utils.LogUtils
import com.kb.mvvm.base.MVVMFragment
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseHomeFragmentBinding
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseViewModel
import com.ms.basewidget.dialog.DialogHelper

class CourseHomeFragment : MVVMFragment<CourseHomeFragmentBinding, CourseViewModel>() {

    private var mCurrentFragment: BaseFragment? = null

    private var courseEnrolledFragment: BaseFragment? = null
    private var courseNotEnrolledFragment: BaseFragment? = null

    private var isWelcomeShown: Boolean = false

    override fun creatLayoutId(): Int {
        return R.layout.course_home_fragment
    }

    override fun initViewObserver() {
        viewModel.uiob.titleEvent.observe(this) {
            dataBinding.viewError.visibility = View.GONE
            setDataLoaded(true)
            // A null event or any homeFlag other than 1, such as 0, falls to the enrolled page.
            if (it != null && it.homeFlag == 1) {
                changeFragment(CourseNotEnrolledFragment())
            } else {
                changeFragment(CourseEnrolledFragment())
            }
        }

        viewModel.uiob.errorEvent.observe(this) {
            // The error view stays visible until the next titleEvent hides it, and tapping it
            // forces a reload.
            dataBinding.viewError.visibility = View.VISIBLE
        }

        LoginManager.getInstance().addIsLoginChangeListener(this) {
            Log.e("login", "isLogin登录状态变化")
            // The first callback only reports the initial login status
            if (loginStatusFirstGet) {
                loginStatusFirstGet = false
                return@addIsLoginChangeListener
            }

            // The next onResume passes this as the force flag, so an already loaded page still
            // reloads.
            mLoginChanged = true
            mainHandler.postDelayed({}, 1000)
        }

        CourseRefreshManager.observerRefreshHome(this) {
            refresh(true)
        }
    }

    override fun initView(inflater: LayoutInflater, v: View) {
        // When logged out nothing loads here; the login screen opens and the load follows on a
        // later resume.
        if (LoginManager.getInstance().isLogin().not()) {
            LoginManager.getInstance().toLogin()
        } else {
            refresh(true)
        }
        dataBinding.viewError.setOnClickListener {
            refresh(true)
        }
    }

    override fun initData() {
        courseEnrolledFragment = CourseEnrolledFragment()
        courseNotEnrolledFragment = CourseNotEnrolledFragment()
    }

    private var mIsFirst = true
    private var mLoginChanged = false
    private var loginStatusFirstGet = true
    override fun onResume() {
        super.onResume()
        LogUtils.logError("courseHome-onresume")
        // The first resume is skipped because initView already started a load or sent the user to
        // log in.
        if (mIsFirst.not()) {
            refresh(mLoginChanged)
        }
        mIsFirst = false
        mLoginChanged = false
    }

    override fun refresh(force: Boolean) {
        // With force false and data already loaded, as when returning from another screen without
        // a login change, no request is made.
        if (force.not() && isDataLoaded()) {
            return
        }
        mainHandler.postDelayed({
            // Clearing the loaded flag here marks the page as pending until titleEvent sets it
            // loaded again.
            setDataLoaded(false)
            mLoginChanged = false
            viewModel.getCourseTag()
        }, 10)
    }

    private fun changeFragment(fragment: BaseFragment?) {
        if (fragment != null) {
            // A child that is already resumed is refreshed in place rather than replaced by a new
            // transaction.
            if (fragment.isResumed) {
                fragment.refresh(true)
            } else {
                childFragmentManager.beginTransaction()
                    .replace(R.id.course_home_frameLayout, fragment)
                    .commit()
            }
        }
    }

    private fun showWelcomeDialog() {
        // Keeps the welcome dialog to at most one showing per fragment instance.
        if (isWelcomeShown) {
            return
        }
        DialogHelper(requireActivity(), null).showConfirmDialogImg(R.drawable.course_enrol_welcome) {
            viewModel?.welcomeUpload()
        }
        isWelcomeShown = true
    }

    override fun getViewModelId(): Int {
        return 0
    }

}
