/*
 * Drives the enrolled-course screen: a pull-to-refresh header whose background image stretches, a
 * grid of course tools, and a tab strip bound to a ViewPager2 of plan pages. Loading starts in
 * initData, which hands the course bean to the view model and calls updateData. The view model
 * answers through the uiob events observed in initViewObserver, which rebuild the tools grid, the
 * tabs and the pinned header and then end the refresh. Tab clicks go through verifyCourseStep, and
 * only the success event actually switches the page. isJumpClass carries state from a class-group
 * tool click to the next onResume.
 */
package com.ms.app_course.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.constants.CourseNetConstants
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.databinding.CourseInfoEnrolledBinding
import com.ms.app_course.dialog.CourseDialogHelper
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean.CoursePlanTab
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.guide.CourseToolsGuide
import com.ms.app_course.indicator.CoursePlanIndicatorAdapter
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseInfoEnrolledViewModel
import com.ms.baselib.utils.DensityUtils
import com.ms.baselib.utils.ViewUtils
import com.ms.basewidget.adapter.MSFragmentAdapter
import com.ms.basewidget.recyclerview.CenterScrollLayoutManager
import com.ms.basewidget.refresh.headers.MSHeader
import com.ms.imageloader.MSImageLoader
import com.ms.web_bridge.view.WebViewActivity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CourseInfoEnrolledFragment : MSBaseFragment<CourseInfoEnrolledBinding, CourseInfoEnrolledViewModel>() {

    /**
     * Created in initPlanTabs and switched between adjust modes by refreshPlanTabs, so initView
     * must run before the first tabs event arrives.
     */
    private lateinit var mNavigator: CommonNavigator
    /**
     * Feeds the tab strip; refreshPlanTabs gives it the tab list and the current index from
     * viewModel.mCurrentTabItem.
     */
    private lateinit var mIndicatorAdapter: CoursePlanIndicatorAdapter
    /**
     * Set true by the tools adapter once it binds the last row, and reset to false whenever a new
     * tools list arrives.
     */
    private var mIsToolsLoadCompleted = false
    private var mShowGuide = false
    /**
     * Built in initTools; showToolsGuide polls its itemCount to learn whether the grid has data
     * yet.
     */
    private var mToolsAdapter: BaseQuickAdapter<CourseTools, BaseViewHolder>? = null
    private var courseInfo: CourseDetailBean? = null
    /**
     * Page adapter for the plan ViewPager2; it receives the view model's fragments on each tabs
     * event.
     */
    private lateinit var mPagerAdapter: MSFragmentAdapter
    /**
     * Set when a type 6 tool is opened, so the next onResume reports the linked task as finished
     * and clears the pending task info.
     */
    private var isJumpClass = false
    private var mCenterScrollLayoutManager: CenterScrollLayoutManager? = null

    override fun getViewModelId(): Int {
        return BR.CourseInfoEnrolledViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_info_enrolled
    }

    /**
     * Every handler here is driven by the view model or the shared buses, so the order of UI
     * rebuilds follows the order in which those events fire.
     */
    override fun initViewObserver() {
        viewModel?.uiob?.toolsInfoEvent?.observe(this, Observer { //课程工具
            refreshTools(it)
        })
        viewModel?.uiob?.toolsGuideEvent?.observe(this, Observer { //工具引导
            showToolsGuide(it)
        })
        viewModel?.uiob?.planTabsEvent?.observe(this, Observer { //课程方案TAB
            // initPin posts its work 100 ms later, so it measures the pin after refreshPlanTabs
            // below has resized it.
            initPin()
            refreshPlanTabs(it)
            stopRefresh()
        })
        viewModel?.uiob?.pinChangeEvent?.observe(this, Observer { //是否显示置顶
            initPin()
        })

        viewModel?.uiob?.stepItemCheckSuccessEvent?.observe(this, Observer { //课程步骤检查通过
            changeFragment(it, null, false)
        })
        viewModel?.uiob?.stepItemCheckErrorEvent?.observe(this, Observer { //课程步骤检查未通过
            // Only these four codes get a dialog, whose button may trigger a home or info refresh;
            // any other failure just shows its message as a toast.
            if (it.first == CourseNetConstants.NOT_EXIST || it.first == CourseNetConstants.CHANGE || it.first == CourseNetConstants.STEP_LOCK || it.first == CourseNetConstants.CHANGE2) {
                showErrorDialog(it)
            } else {
                showToast(it.second)
            }
        })


        LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java).observe(this,
            Observer {
                viewModel.studyProcess.set(it)//课程学习进度改变
            })
        // The view model's current index is reset before reloading, so the tabs event that follows
        // reselects the page from that reset index.
        CourseRefreshManager.observerRefreshInfo(this, Observer {
            viewModel.resetCurrentIndex()//课程数据刷新
            refresh(true)
        })
        CourseRefreshManager.observerRefreshTaskTools(this, Observer {//刷新任务工具状态
            viewModel?.updateToolsStatus(it)
        })
    }

    override fun initView(inflater: LayoutInflater?, v: View?) {

        initTools() //课程工具

        initPlanTabs() //课程tab

        dataBinding.refreshLayout.setOnRefreshListener { //监听刷新
            this@CourseInfoEnrolledFragment.refresh(true)
        }

        // Posting waits for the first layout pass, so imageHeight is the laid-out height rather
        // than 0.
        dataBinding.refreshLayout.post {

            val imageHeight = dataBinding.courseInfoIvHeadBg.height
            (dataBinding.refreshLayout.refreshHeader as MSHeader?)?.setOnMoveListener { percent, offset ->
                dataBinding.courseInfoIvHeadBg.layoutParams.height = (imageHeight + offset).toInt()
                // The height grows by the header's pull offset, e.g. a 300 px image pulled 80 px
                // becomes 380 px; assigning the same layoutParams object back makes the view lay
                // itself out again.
                dataBinding.courseInfoIvHeadBg.layoutParams = dataBinding.courseInfoIvHeadBg.layoutParams

            }
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the pin's natural height; it
     * becomes layoutTop's minimum height so layoutTop cannot shrink below the pin.
     */
    private fun initPin() {
        mainHandler.postDelayed({
            dataBinding?.courseInfoLayoutPin?.measure(0, 0)
            val measuredHeight = dataBinding?.courseInfoLayoutPin?.measuredHeight
            LogUtils.logError("measuredHeight==$measuredHeight")
            // A missing binding or pin yields 0, which puts no floor on layoutTop.
            dataBinding?.layoutTop?.minimumHeight = measuredHeight ?: 0
            ViewUtils.refresh(
                dataBinding.courseAppbarLayout,
                dataBinding.clCoursePlayerLayout,
                dataBinding.layoutList
            )
        }, 100)
    }

    override fun onResume() {
        super.onResume()

        AppManager.getInstance().bottomBarModelChanged(0)

        // The flag is cleared before reporting, so a later resume does not report the same task
        // twice.
        if (isJumpClass) {
            isJumpClass = false
            CourseRefreshManager.refreshTaskFinish(viewModel?.mToolWithTaskInfo)
            viewModel?.mToolWithTaskInfo = null
        }

        //刷新工具状态
        viewModel?.updateTools()
    }

    override fun initData() {
        // The course bean must be in the arguments under "courseInfo"; the view model needs it
        // before updateData runs.
        courseInfo = arguments?.getSerializable("courseInfo") as CourseDetailBean
        viewModel.courseInfo = courseInfo
        refresh(true)
    }

    /**
     * force is not read; every call reloads through the view model.
     */
    override fun refresh(force: Boolean) { //刷新数据
        viewModel.updateData()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

    @SuppressLint("CheckResult")
    private fun refreshTools(courseTools: List<CourseTools>) { //初始化课程工具
        // With 2 up to spanCount-1 tools each tool gets its own column: with spanCount 4, 3 tools
        // give 3 spans, while 1 tool or 5 tools keep 4.
        dataBinding.recyclerviewTools.layoutManager.apply {
            val manager = (this as GridLayoutManager)
            manager.spanCount =
                if (courseTools.size >= 2 && courseTools.size < viewModel.mToolsSpanCount) //1<size<spanCount
                    courseTools.size
                else
                    viewModel.mToolsSpanCount
        }
        // Both flags are reset before the adapter rebinds, so binding the new list's last row can
        // set mIsToolsLoadCompleted again.
        mShowGuide = false
        mIsToolsLoadCompleted = false
        mToolsAdapter?.setNewData(courseTools)
        // The guide overlay is attached only when at least one tool exists.
        if (courseTools.size > 0)
            CourseGuide.instance.addGuideView2(activity, dataBinding.layoutTools)
    }

    /**
     * While the tools list is empty and the view exists, this tries again every 100 ms. Once it
     * has items, a negative position just returns.
     */
    private fun showToolsGuide(position: Int) {
        mToolsAdapter?.apply {
            if (this.itemCount > 0) {
                if (position >= 0) {
                    // The app bar is expanded first and the lookup waits 200 ms so the row at
                    // position is laid out; getViewByPosition gives null for an unbound row, and
                    // then no guide is shown.
                    ViewUtils.scrollToTop(dataBinding.courseAppbarLayout, true)
                    mainHandler.postDelayed({
                        val item = mToolsAdapter?.getItem(position)
                        val view = mToolsAdapter?.getViewByPosition(position, R.id.ll_background)
                        if (view != null) {
                            CourseToolsGuide.instance.showGuide(
                                activity,
                                view,
                                item?.guideTip ?: "点击这里，加入班级群"
                            ) {
                                // Tapping the guide runs the same jump as tapping the tool,
                                // passing the row view so the click is tracked.
                                toolsJump(item, view)
                            }
                        }
                    }, 200)
                }
                return
            }
        }

        LogUtils.logError("1111")
        // The retry stops once the fragment is detached or its view is destroyed.
        mainHandler.postDelayed({
            if (isAdded && view != null) showToolsGuide(position)
        }, 100)
    }

    /**
     * The adapter is bound to the recycler here and then shared by refreshTools, showToolsGuide
     * and the click listener.
     */
    private fun initTools() {
        mToolsAdapter = object :
            BaseQuickAdapter<CourseTools, BaseViewHolder>(R.layout.course_item_tools) {
            override fun convert(helper: BaseViewHolder?, item: CourseTools?) {
                helper?.getView<ImageView>(R.id.icon_function)?.apply {

                    MSImageLoader.loadImgUrl(activity, item?.icon, this)
                }
                helper?.getView<TextView>(R.id.tv_function_name)?.apply {
                    text = item?.name
                }
                helper?.setVisible(R.id.mslav_live_player, item?.isPlaying ?: false)
                helper?.itemView?.apply {
                    visibility = View.VISIBLE
                }
                // Binding the last position marks the grid as loaded, e.g. with 5 tools the bind
                // of position 4 sets the flag.
                if (helper?.layoutPosition == itemCount - 1) {
                    mIsToolsLoadCompleted = true
                }
            }
        }.apply {
            bindToRecyclerView(dataBinding.recyclerviewTools)
        }
        dataBinding.recyclerviewTools.adapter = mToolsAdapter

        val decoration = DividerItemDecoration(activity!!, DividerItemDecoration.VERTICAL)
        val decoration1 = DividerItemDecoration(activity!!, DividerItemDecoration.HORIZONTAL)
        activity?.apply {
            ContextCompat.getDrawable(this, R.drawable.shape_decaration_16dp)?.apply {
                decoration.setDrawable(this)
            }
            ContextCompat.getDrawable(this, R.drawable.shape_decaration_h_12dp)?.apply {
                decoration1.setDrawable(this)
            }
        }
        dataBinding.recyclerviewTools.addItemDecoration(decoration)

        // Only a real CourseTools item jumps; view is the clicked row, used for click tracking.
        mToolsAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position)
            if (item is CourseTools) {
                toolsJump(item, view)
            }
        }
    }

    /**
     * A click tracking event is sent when a view is given, then item.type picks the route: types
     * 2, 3 and any unlisted type open urlH5 in WebViewActivity, 8, 6 and 1 ask the view model for
     * mini program or group info, 5 opens the publicity screen, and 4 and 15 open material
     * screens. A null item returns before anything is sent.
     */
    internal fun toolsJump(item: CourseTools?, view: View? = null) {
        if (item == null) return
        //神策
        view?.apply {
            // Calls made with only the item, such as the default null view, send no tracking
            // event.
            AppManager.getInstance().clickSensorsPush(view,
                AppSensorsCons.COURSE_CURRICULUM_TOOL,mutableMapOf<String,String>().apply {
                    put("id", viewModel.mCourseId)//课程id
                    put("tool_type", item.type.toString())//工具类型
                    put("tool_id", item.id)//工具ID
                }
            )
        }
        when (item?.type) {
            2, 3 -> { //H5链接  小程序码
                UIManager.turnToAct(
                    activity,
                    WebViewActivity::class.java,
                    BundleBuilder().putString(
                        "web_url",
                        item.urlH5
                    ).build()
                )
            }
            8 -> {//跳转微信小程序
                viewModel?.getWXMiniProgramInfo()
            }
            6 -> {//获取班群信息
                viewModel?.getGroupChatInfo()
                // Lets onResume report the linked task as finished once the user comes back.
                isJumpClass = true
            }
            1-> {//获取普通群信息
                viewModel?.getNomalGroupChatInfo(item.id)
            }
            5 -> { //路演
                UIManager.turnToAct(
                    activity,
                    CoursePublicityActivity::class.java,
                    BundleBuilder().putString(
                        "course_publicity_course_id",
                        viewModel.mCourseId
                    ).build()
                )
            }
            15,4 -> { //课程资料
                UIManager.turnToAct(
                    activity,
                    if (item.haveMaterielCategory()) CourseMaterialModelActivity::class.java
                    else CourseMaterialDownloadActivity::class.java,
                    BundleBuilder().putString("courseId", this.viewModel.mCourseId)
                        .putString("configType", if (item.type == 15) "2" else "1")//4:"1",15:"2",
                        .putString("title", item.name)
                        .build()
                )
            }
            else -> {
                UIManager.turnToAct(
                    activity,
                    WebViewActivity::class.java,
                    BundleBuilder().putString(
                        "web_url",
                        item.urlH5
                    ).build()
                )
            }
        }
    }

    private fun initPlanTabs() {
        LogUtils.logError("------initPlanTabs")
        dataBinding.layoutPlanTabs?.apply {

            val navigator = CommonNavigator(activity)
            // Adjust mode starts off; refreshPlanTabs turns it on only for two or three tabs.
            navigator.setAdjustMode(false)
            mIndicatorAdapter = CoursePlanIndicatorAdapter().apply {
                setOnClickIndicatorListener { view, position ->
                    LogUtils.log("OnClickIndicator--$position")
                    // The click does not switch pages directly; it asks the view model to verify
                    // the step, and the success event later calls changeFragment without the
                    // check.
                    val tab = viewModel?.planTabs?.get(position)
                    changeFragment(position, tab, true)
                }
            }
            navigator.adapter = mIndicatorAdapter
            mNavigator = navigator

            this.setNavigator(navigator)
            val viewPager = dataBinding.coursePlanViewPager
            this.bindViewPage2(viewPager)
        }

        dataBinding.coursePlanViewPager?.apply {

            mPagerAdapter = MSFragmentAdapter(this@CourseInfoEnrolledFragment)
            adapter = mPagerAdapter
            this.isSaveEnabled = false
            // Swiping is turned off, so pages change only through changeFragment, which keeps
            // viewModel.mCurrentTabItem in step with the pager.
            this.isUserInputEnabled = false
        }


    }

    /**
     * With needCheck false the pager moves without animation and the index is stored in the view
     * model; with true only verification is requested, and the pager stays put until a result
     * arrives.
     */
    private fun changeFragment(
        index: Int,
        planTab: CoursePlanTab?,
        needCheck: Boolean
    ) {
        if (!needCheck) {
            LogUtils.logError("切换item=$index")
            dataBinding.coursePlanViewPager?.setCurrentItem(index, false)
            viewModel.mCurrentTabItem = index
        } else {
            viewModel?.verifyCourseStep(index, planTab)//校验
        }
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun refreshPlanTabs(planTabs: List<CoursePlanTab>?) {
        // Two or three tabs get a flat 52 dp strip in adjust mode, four or more a padded 68 dp
        // strip with a rounded pin background, and zero or one tab hides the strip and shrinks the
        // pin to 20 dp. A null list skips these layout changes but still resets the indicator and
        // the pages.
        if (planTabs != null) {
            if (planTabs.iterator().hasNext() && planTabs.size > 1) {
                if (planTabs.size <= 3) {
                    LogUtils.logError("size<3")
                    dataBinding.viewIndicatorBg.visibility = View.VISIBLE
                    dataBinding.layoutPlanTabs.visibility = View.VISIBLE
                    dataBinding.layoutPlanTabs.setPadding(0, 0, 0, 0)
                    dataBinding.courseInfoLayoutPin.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    dataBinding.layoutPlanTabs.layoutParams.height =
                        DensityUtils.dip2px(activity, 52f)
                    dataBinding.courseInfoLayoutPin.setBackgroundResource(0)
                    mNavigator.setAdjustMode(true)
                } else {
                    LogUtils.logError("size>3")
                    dataBinding.viewIndicatorBg.visibility = View.GONE
                    dataBinding.layoutPlanTabs.visibility = View.VISIBLE
                    dataBinding.layoutPlanTabs.setPadding(
                        DensityUtils.dip2px(activity, 16f),
                        DensityUtils.dip2px(activity, 20f),
                        DensityUtils.dip2px(activity, 16f),
                        DensityUtils.dip2px(activity, 16f)
                    )
                    dataBinding.courseInfoLayoutPin.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    dataBinding.layoutPlanTabs.layoutParams.height =
                        DensityUtils.dip2px(activity, 68f)
                    dataBinding.courseInfoLayoutPin.setBackgroundResource(R.drawable.shape_bgcolor_solid_top10dp)
                    mNavigator.setAdjustMode(false)
                }
            } else {
                dataBinding.viewIndicatorBg.visibility = View.GONE
                dataBinding.layoutPlanTabs.visibility = View.GONE
                dataBinding.courseInfoLayoutPin.setBackgroundResource(R.drawable.shape_bgcolor_solid_top10dp)
                dataBinding.courseInfoLayoutPin.layoutParams.height =
                    DensityUtils.dip2px(activity, 20f)
                mNavigator.setAdjustMode(false)
            }
        }
        mIndicatorAdapter.setData(planTabs)
        mIndicatorAdapter.notifyDataSetChanged()

        dataBinding.coursePlanViewPager?.apply {
            mPagerAdapter.setFragments(viewModel.getFragments())
            // The limit keeps every page alive, e.g. 4 fragments give a limit of 3; with 0 or 1
            // fragments it stays 1, since ViewPager2 does not accept 0.
            if (mPagerAdapter.itemCount > 1)
                this.offscreenPageLimit = mPagerAdapter.itemCount - 1
            else
                this.offscreenPageLimit = 1

            //重新设置当前滑动
            mIndicatorAdapter.setCurrentIndex(viewModel.mCurrentTabItem)
            // After the fragments are replaced, the saved tab is restored without a step check.
            changeFragment(viewModel.mCurrentTabItem,null,false)
        }
        // The tab guide is anchored on the pin, after its size has been set above.
        CourseGuide.instance.addGuideView3(activity, dataBinding.courseInfoLayoutPin)
    }

    private fun showErrorDialog(it: Pair<Int, String?>) { //提示对话框
        // STEP_LOCK and both CHANGE codes share one button label, NOT_EXIST and any other code the
        // other.
        val text = when (it.first) {
            CourseNetConstants.CHANGE, CourseNetConstants.STEP_LOCK, CourseNetConstants.CHANGE2 -> "我知道了"
            else -> "确定"
        }

        // A null message shows as empty text; after dismissal NOT_EXIST refreshes the home course
        // list, the CHANGE codes refresh course info, which this fragment's refresh-info observer
        // turns into a reload, and STEP_LOCK only closes the dialog.
        CourseDialogHelper.get(activity)?.showKnownDialog(it.second ?: "", text) { dialog ->
            dialog.dismiss()
            when (it.first) {
                CourseNetConstants.NOT_EXIST -> {//刷新课程列表
                    CourseRefreshManager.refreshHome()
                }
                CourseNetConstants.CHANGE, CourseNetConstants.CHANGE2 -> {
                    CourseRefreshManager.refreshInfo()
                }
            }
        }
    }


}
