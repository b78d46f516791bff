/*
 * Shows course tabs above a ViewPager2 of fragments, both built from the view model. Loading data
 * and every refresh ask the view model for course tags. Each emission of titleEvent then rebuilds
 * the tab navigator and the pager adapter from getTabs and getFragments and links them to each
 * other. Every rebuild creates a fresh navigator and a fresh adapter, replacing the previous ones.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.kb.mvvm.base.MVVMFragment
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseFragmentNotEnrolledBinding
import com.ms.app_course.indicator.CourseHomeIndicatorAdapter
import com.ms.app_course.view_model.CourseNotEnrolledViewModel
import com.ms.basewidget.adapter.MSFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CourseNotEnrolledFragment :MVVMFragment<CourseFragmentNotEnrolledBinding, CourseNotEnrolledViewModel>(){
    private var navigator: CommonNavigator? = null
    private var indicatorAdapter: CourseHomeIndicatorAdapter? = null
    private var mAdapter: MSFragmentAdapter? = null
    /**
     * Assigned only in updateUI, so it must not be read before titleEvent has fired once.
     */
    private lateinit var mPagerAdapter: MSFragmentAdapter

    override fun getViewModelId() = BR.CourseNotEnrolledViewModel
    override fun creatLayoutId() = R.layout.course_fragment_not_enrolled
    override fun initView(inflater: LayoutInflater, mContentView: View) {

    }

    override fun initViewObserver() {
        // The emitted value is ignored; any emission triggers a full rebuild.
        viewModel.uiob.titleEvent.observe(this, Observer { updateUI() })
    }

    override fun initData() {
        refresh(true)
    }

    /**
     * force is ignored, so every refresh requests the tags again.
     */
    override fun refresh(force: Boolean) {
        viewModel.getCourseTag()
    }

    private fun updateUI() {
        //切换滑动栏
        viewModel?.getTabs()?.run {
            dataBinding.titleTab?.let { titleTab ->
                val navigator = CommonNavigator(activity)
                indicatorAdapter = CourseHomeIndicatorAdapter(toMutableList())
                // Tapping a tab moves the pager to that page without smooth scrolling.
                indicatorAdapter!!.setOnClickIndicatorListener { _, position -> dataBinding.courseViewPager2?.proxy()?.setCurrentItem(position, false) }
                navigator.adapter = indicatorAdapter
                titleTab.navigator = navigator
            }
        }
        //设置viewPager
        dataBinding.courseViewPager2?.proxy()?.run {
            mPagerAdapter = MSFragmentAdapter(this@CourseNotEnrolledFragment)
            mPagerAdapter.setFragments(viewModel.getFragments())
            adapter = mPagerAdapter
            dataBinding.titleTab?.bindViewPage2(this)
            //保留除当前页外的所有页面
            mPagerAdapter.itemCount?.run {
                if (this > 1) {
                    // For example, 4 fragments give a limit of 3, which keeps every page alive;
                    // with one page or none the limit is left unchanged.
                    offscreenPageLimit = this - 1
                }
            }
        }
    }
}
