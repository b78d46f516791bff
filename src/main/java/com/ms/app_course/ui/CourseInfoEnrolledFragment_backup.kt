/*
 * Shows the enrolled view of a course detail page: a grid of study tools, and a row of plan tabs
 * above a ViewPager2 that the user cannot swipe. initData takes the course from the arguments and
 * asks the view model to load. The view model then sends tools and plan tabs back through the
 * events observed in initViewObserver. A tab click does not switch pages directly: it asks the
 * view model to verify the step, and only the success event moves the pager, while error events
 * show a dialog or a toast. The view model's planTabs, fragments and mCurrentTabItem decide which
 * page is shown after every reload.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kb.common.livedata.LiveDataBus
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.app.AppManager
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.constants.CourseNetConstants
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.databinding.CourseInfoEnrolledBinding
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.indicator.CoursePlanIndicatorAdapter
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseInfoEnrolledViewModel
import com.ms.basewidget.adapter.MSFragmentAdapter
import com.ms.basewidget.dialog.DialogHelper
import com.ms.imageloader.MSImageLoader
import com.ms.web_bridge.view.WebViewActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 课程详情页：已报名
 */
class CourseInfoEnrolledFragment_backup : MSBaseFragment<CourseInfoEnrolledBinding, CourseInfoEnrolledViewModel>() {

    /**
     * Read from the arguments in initData and handed to the view model, which loads the data for
     * this course.
     */
    private var courseInfo: CourseDetailBean? = null
    private var mToolsAdapter: BaseQuickAdapter<CourseTools, BaseViewHolder>? = null
    private var mNavigator: CommonNavigator? = null
    /**
     * Set only inside initPlanTabs, and only when layoutPlanTabs is non-null, so it must be set
     * before any plan tab data reaches refreshPlanTabs.
     */
    private lateinit var mIndicatorAdapter: CoursePlanIndicatorAdapter
    private lateinit var mPagerAdapter: MSFragmentAdapter

    override fun getViewModelId(): Int {
        return BR.CourseInfoEnrolledViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_info_enrolled
    }

    override fun initViewObserver() {

        // 观测工具数据
        viewModel?.uiob?.toolsInfoEvent?.observe(this) { data ->
            refreshTools(data)
        }

        //刷新学程
        viewModel?.uiob?.planTabsEvent?.observe(this) { data ->
            initPin()
            // The tab list is rebuilt before the spinner stops, so a pull-to-refresh ends only
            // when plan tabs arrive, not when tools arrive.
            refreshPlanTabs(data)
            stopRefresh()
        }

        //观察验证学程指针成功事件
        viewModel?.uiob?.stepItemCheckSuccessEvent?.observe(this) { data ->
            changeFragment(data, null, false)
        }

        //观察验证学程指针出错的事件
        viewModel?.uiob?.stepItemCheckErrorEvent?.observe(this) { data ->
            if (data.first == CourseNetConstants.NOT_EXIST || data.first == CourseNetConstants.CHANGE || data.first == CourseNetConstants.STEP_LOCK) {
                // These three codes get a dialog with a follow-up action (see showErrorDialog);
                // any other code only shows the message as a toast.
                showErrorDialog(data)
            } else {
                showToast(data.second)
            }
        }

        //任务进度
        LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java)
            .observe(this) {
                // Progress values posted on the bus go into an observable on the view model, which
                // the layout can bind to.
                viewModel.studyProcess.set(it)
            }

        //刷新当前数据
        CourseRefreshManager.observerRefreshInfo(this) {
            // The index is reset before the reload, so refreshPlanTabs opens whichever tab the
            // view model now holds instead of the old one.
            viewModel.resetCurrentIndex()
            refresh(true)
        }

        //刷新单个工具的数据
        CourseRefreshManager.observerRefreshTaskTools(this) {
            viewModel?.updateToolsStatus(it)
        }
    }

    override fun initView(inflater: LayoutInflater, contentView: View) {
        initTools()
        initPlanTabs()
        dataBinding.refreshLayout.setOnRefreshListener { refresh(true) }
    }

    // 顶部学习进度导航条指定布局的高度
    private fun initPin() {
        // Runs 100 ms later, after the pin bar has content. measure(0, 0) passes UNSPECIFIED
        // specs, so the measured height is the bar's natural height. That height becomes the top
        // layout's minimum height, so the top layout never shrinks below the pin bar. If the
        // binding is gone, the minimum is 0.
        mainHandler.postDelayed({
            dataBinding?.let { binding ->
                binding.courseInfoLayoutPin?.measure(0, 0)
            }

            val pinHeight = dataBinding?.courseInfoLayoutPin?.getMeasuredHeight()
            LogUtils.logError("measuredHeight==$pinHeight")
            dataBinding?.layoutTop?.minimumHeight = pinHeight ?: 0
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        AppManager.getInstance().bottomBarModelChanged(0)
        // Tools are requested again on every resume, so state such as the live-playing marker is
        // current after returning from another screen.
        viewModel?.updateTools()
    }

    override fun initData() {
        // The "courseInfo" argument is required: the cast is to a non-null type, so a missing
        // argument throws here.
        courseInfo = arguments?.getSerializable("courseInfo") as CourseDetailBean
        viewModel.courseInfo = courseInfo
        refresh(true)
    }

    /**
     * isManual is ignored, so every caller triggers the same full reload.
     */
    override fun refresh(isManual: Boolean) {
        viewModel.updateData()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

    /**
     * 刷新学习工具区域
     */
    private fun refreshTools(datas: List<CourseTools>) {
        val gridLayoutManager = dataBinding.recyclerviewTools.layoutManager as GridLayoutManager
        // Tool counts from 2 up to one less than mToolsSpanCount use their own count as columns.
        // With a span count of 4: 3 tools give 3 columns, while 1 tool or 5 tools give 4 columns.
        gridLayoutManager.spanCount =
            if (datas.size in 2..viewModel.mToolsSpanCount - 1) datas.size else viewModel.mToolsSpanCount
        mToolsAdapter?.setNewData(datas)
        if (datas.size > 0)
            // The guide overlay is attached only when there is at least one tool to point at.
            CourseGuide.getInstance().addGuideView2(activity, dataBinding.recyclerviewTools)
    }

    private fun initTools() {
        mToolsAdapter = object :
            BaseQuickAdapter<CourseTools, BaseViewHolder>(R.layout.course_item_tools) {
            override fun convert(helper: BaseViewHolder?, item: CourseTools?) {
                helper?.getView<ImageView>(R.id.icon_function)?.let {
                    MSImageLoader.loadImgUrl(activity, item?.icon, it)
                }
                // Shows the live-player view only for items that are playing; a null item counts
                // as not playing.
                helper?.setVisible(R.id.mslav_live_player, item?.isPlaying ?: false)
                helper?.getView<TextView>(R.id.tv_function_name)?.let {
                    it.text = item?.name
                }
            }
        }
        dataBinding.recyclerviewTools.adapter = mToolsAdapter
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val decoration1 = DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL)
        // Custom divider drawables are applied only while the fragment has an activity; otherwise
        // the default dividers stay.
        activity?.let { activity ->
            val vertical = ContextCompat.getDrawable(activity, R.drawable.shape_decaration_12dp)
            vertical?.let { decoration.setDrawable(it) }
            val horizontal = ContextCompat.getDrawable(activity, R.drawable.shape_decaration_h_12dp)
            horizontal?.let { decoration1.setDrawable(it) }
        }
        dataBinding.recyclerviewTools.addItemDecoration(decoration)
        mToolsAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item is CourseTools) {
                toolsJump(item)
            }
        }
    }

    /**
     * 工具条点击tab跳转
     */
    private fun toolsJump(item: CourseTools?) {
        if (item == null) return
        // Type codes: 1 requests group chat info through the view model; 4 and 15 open materials;
        // 2 and 3 open urlH5 in a web view; 5 opens the course publicity page. Any other type does
        // nothing.
        when (item.type) {
            //讨论组
            1 -> {
                viewModel?.getNomalGroupChatInfo(item.id)
            }

            //课程资料
            4, 15 -> {
                // The screen depends on haveMaterielCategory. configType is "2" for type 15 and
                // "1" for type 4.
                UIManager.turnToAct(
                    activity,
                    if (item.haveMaterielCategory()) CourseMaterialModelActivity::class.java else CourseMaterialDownloadActivity::class.java,
                    BundleBuilder()
                        .putString("courseId", viewModel.mCourseId)
                        .putString("configType", if (item.type == 15) "2" else "1")
                        .putString("title", item.name)
                        .build()
                )
            }

            //跳转至H5页面
            2, 3 -> {
                UIManager.turnToAct(activity, WebViewActivity::class.java,
                    BundleBuilder().putString("web_url", item.urlH5).build())
            }

            //课程介绍
            5 -> {
                UIManager.turnToAct(activity,
                    CoursePublicityActivity::class.java,
                    BundleBuilder()
                        .putString("course_publicity_course_id", viewModel.mCourseId)
                        .build())
            }

            else -> {}
        }
    }

    /**
     * 初始化学习进度导航
     */
    private fun initPlanTabs() {
        dataBinding.layoutPlanTabs?.run {
            val newNavigator = CommonNavigator(activity)
            val indicatorAdapter = CoursePlanIndicatorAdapter()
            // A click sends the tab for verification. The pager moves only when
            // stepItemCheckSuccessEvent comes back to changeFragment with needCheck false.
            indicatorAdapter.setOnClickIndicatorListener { view, position ->
                LogUtils.log("OnClickIndicator--${position}")
                val data = viewModel?.planTabs?.get(position)
                changeFragment(position, data, true)
            }
            newNavigator.adapter = indicatorAdapter
            this@CourseInfoEnrolledFragment_backup.mIndicatorAdapter = indicatorAdapter
            this@CourseInfoEnrolledFragment_backup.mNavigator = newNavigator
            navigator = newNavigator
            bindViewPage2(dataBinding.coursePlanViewPager)
        }
        dataBinding.coursePlanViewPager?.let {
            mPagerAdapter = MSFragmentAdapter(this)
            it.adapter = mPagerAdapter
            // The pager does not restore its own state. The page shown always comes from
            // changeFragment and mCurrentTabItem.
            it.isSaveEnabled = false
            //禁止左右滑动
            it.isUserInputEnabled = false
        }
    }

    /**
     * With needCheck false, it jumps to the page without animation and stores the index. With
     * needCheck true, it only starts server-side verification.
     */
    private fun changeFragment(position: Int, data: CoursePlanTabBean.CoursePlanTab?, needCheck: Boolean) {
        if (!needCheck) {
            LogUtils.logError("切换item=$position")
            dataBinding.coursePlanViewPager?.setCurrentItem(position, false)
            // Stored on the view model so that refreshPlanTabs can reopen the same tab after a
            // reload.
            viewModel.mCurrentTabItem = position
        } else {
            viewModel?.verifyCourseStep(position, data)
        }
    }

    /**
     * 更新学习进度
     */
    private fun refreshPlanTabs(datas: List<CoursePlanTabBean.CoursePlanTab>) {
        mIndicatorAdapter.setData(datas)
        mIndicatorAdapter.notifyDataSetChanged()

        dataBinding.coursePlanViewPager?.let {
            // The fragment list comes from the view model on each tab refresh and replaces the
            // pager's previous pages.
            mPagerAdapter.fragments = viewModel.fragments
            // Keeps every page alive: 4 pages give a limit of 3. With 0 or 1 page the limit is 1,
            // since ViewPager2 accepts no lower positive value.
            if (mPagerAdapter.itemCount > 1) {
                it.offscreenPageLimit = mPagerAdapter.itemCount - 1
            } else {
                it.offscreenPageLimit = 1
            }
            mPagerAdapter.notifyDataSetChanged()
            // After new data is loaded, the tab stored in mCurrentTabItem is selected again
            // without verification.
            changeFragment(viewModel.mCurrentTabItem, null, false)
        }

        CourseGuide.getInstance()
            .addGuideView3(activity, dataBinding.courseInfoLayoutPin)
    }

    private fun showErrorDialog(data: Pair<Int, String>) {
        // STEP_LOCK and CHANGE use "我知道了"; NOT_EXIST and any other code use "确定".
        val btnText = if (data.first == CourseNetConstants.STEP_LOCK) {
            "我知道了"
        } else if (data.first == CourseNetConstants.NOT_EXIST) {
            "确定"
        } else if (data.first == CourseNetConstants.CHANGE) {
            "我知道了"
        } else {
            "确定"
        }
        // The dialog always closes first. STEP_LOCK then does nothing more, NOT_EXIST refreshes
        // the home screen, and CHANGE calls CourseRefreshManager.refreshInfo.
        DialogHelper(activity, null).showKnownDialog(data.second ?: "", btnText) {
            it.dismiss()
            if (data.first == CourseNetConstants.STEP_LOCK) {
                return@showKnownDialog
            } else if (data.first == CourseNetConstants.NOT_EXIST) {
                CourseRefreshManager.refreshHome()
            } else if (data.first == CourseNetConstants.CHANGE) {
                CourseRefreshManager.refreshInfo()
            }
        }
    }
}
