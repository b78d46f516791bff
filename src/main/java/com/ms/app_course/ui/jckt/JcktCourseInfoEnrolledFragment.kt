/*
 * Shows an enrolled course page: a grid of tool entries above a tab strip whose tabs switch a
 * ViewPager2 of plan pages. Data comes from the view model through events observed in
 * initViewObserver. Tool lists refill the grid, plan tabs rebuild the indicator and pager, and
 * step-check results either switch the page or show a toast or dialog. Refresh requests from
 * pull-to-refresh, initData and CourseRefreshManager all end in viewModel.updateData. Tapping a
 * type-6 tool sets a flag that the next onResume consumes to report the task as finished.
 */
package com.ms.app_course.ui.jckt

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kb.common.manager.UIManager
import com.kb.common.utils.BundleBuilder
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.constants.CourseNetConstants
import com.ms.app_course.databinding.CourseInfoEnrolledJcktBinding
import com.ms.app_course.dialog.CourseDialogHelper
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.guide.CourseToolsGuide
import com.ms.app_course.indicator.jckt.JcktCoursePlanIndicatorAdapter
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.ui.CourseMaterialDownloadActivity
import com.ms.app_course.ui.CourseMaterialModelActivity
import com.ms.app_course.ui.CoursePublicityActivity
import com.ms.app_course.view_model.jckt.JcktCourseInfoEnrolledViewModel
import com.ms.baselib.utils.ViewUtils
import com.ms.basewidget.adapter.MSFragmentAdapter
import com.ms.basewidget.recyclerview.CenterScrollLayoutManager
import com.ms.imageloader.MSImageLoader
import com.ms.web_bridge.view.WebViewActivity
import kotlin.Pair
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class JcktCourseInfoEnrolledFragment : MSBaseFragment<CourseInfoEnrolledJcktBinding, JcktCourseInfoEnrolledViewModel>() {

    /** 工具列表 adapter  */
    private var mToolsAdapter: BaseQuickAdapter<CourseTools, BaseViewHolder>? = null

    private var mCenterScrollLayoutManager: CenterScrollLayoutManager? = null

    private var mShowGuide: Boolean = false
    /**
     * Cleared when a new tools list arrives, and set to true once convert binds the item at the
     * last adapter position.
     */
    private var mIsToolsLoadCompleted = false;

    private var mNavigator: CommonNavigator? = null

    /**
     * Created in initPlanTabs; any use before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private  lateinit var mIndicatorAdapter: JcktCoursePlanIndicatorAdapter


    /** 课程基本信息  */
    private var courseInfo: CourseDetailBean? = null

    /**
     * Set only by the type-6 tool jump, and cleared in onResume after the task result has been
     * reported once.
     */
    private var isJumpClass = false

    /**
     * Assigned only when coursePlanViewPager is present, so refreshPlanTabs relies on the same
     * binding view existing.
     */
    private lateinit var mPagerAdapter: MSFragmentAdapter


    override fun getViewModelId(): Int {
        return BR.CourseInfoEnrolledViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_info_enrolled_jckt
    }

    override fun initViewObserver() {

        viewModel?.uiob?.toolsInfoEvent?.observe(this, Observer { data ->
            refreshTools(data!!)

        })

        viewModel?.uiob?.toolsGuideEvent?.observe(this, Observer { data ->
            showToolsGuide(data)
        })

        // Only this event calls stopRefresh, so the pull-to-refresh indicator ends when plan tabs
        // arrive. The pinned area is measured again because new tabs can change its height.
        viewModel?.uiob?.planTabsEvent?.observe(this, Observer { data ->
            initPin()
            refreshPlanTabs(data)
            stopRefresh()
        })

        viewModel?.uiob?.pinChangeEvent?.observe(this, Observer { data ->
            initPin()
        })

        // A step passed verifyCourseStep, so the page switches with needCheck false; passing true
        // here would start the check again instead of switching.
        viewModel?.uiob?.stepItemCheckSuccessEvent?.observe(this, Observer {
            changeFragment(it!!, null, false)
        })

        viewModel?.uiob?.stepItemCheckErrorEvent?.observe(this, Observer {

            // These four codes open a dialog whose button can trigger a further refresh. Any other
            // code only shows its message as a toast.
            if (it.first == CourseNetConstants.NOT_EXIST ||
                    it.first == CourseNetConstants.CHANGE ||
                    it.first == CourseNetConstants.STEP_LOCK || it.first == CourseNetConstants.CHANGE2
            ) {
                showErrorDialog(it)
            } else {
                showToast(it!!.second)
            }
        })

        //刷新
        CourseRefreshManager.observerRefreshInfo(this) {
            // The index is reset before reloading, so refreshPlanTabs restores the view model's
            // reset index rather than the previously selected tab.
            viewModel.resetCurrentIndex()
            refresh(true)
        }

        //刷新 单个任务工具
        CourseRefreshManager.observerRefreshTaskTools(this) {
            viewModel?.updateToolsStatus(it)
        }

    }

    override fun initView(inflater: LayoutInflater?, v: View?) {
        initTools()
        initPlanTabs()


        dataBinding.refreshLayout.setOnRefreshListener {
            refresh(true)
        }
    }

    /**
     * 初始化固定区域的高度
     * 手动计算出该区域的高度，布局滚动时不影响高度
     */
    private fun initPin() {
        // Delayed by 100 ms so the bound data has reached the views first. measure(0, 0) passes
        // UNSPECIFIED specs, giving the pinned layout's natural content height. A missing binding
        // yields a minimum height of 0.
        mainHandler.postDelayed({
            dataBinding?.courseInfoLayoutPin?.measure(0, 0)
            val  measuredHeight = dataBinding?.courseInfoLayoutPin?.measuredHeight
            LogUtils.logError("measuredHeight==" + measuredHeight)
            dataBinding?.layoutTop?.minimumHeight = measuredHeight ?: 0
            ViewUtils.refresh(dataBinding.courseAppbarLayout, dataBinding.clCoursePlayerLayout, dataBinding.layoutList)
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        AppManager.getInstance().bottomBarModelChanged(0)

        // Runs only after the class-group jump. The task info is reported and then nulled, so a
        // later resume does not report it again.
        if (isJumpClass) {
            isJumpClass = false
            CourseRefreshManager.refreshTaskFinish(viewModel?.mToolWithTaskInfo)
            viewModel?.mToolWithTaskInfo = null
        }
    }


    override fun initData() {
        // A missing argument reaches setCourseId as null.
        val courseId = arguments?.getString("courseId")
        viewModel.setCourseId(courseId)
        refresh(true)
    }

    var refreshCount = 1

    /**
     * The force flag is not read; every call increments refreshCount and reloads, and the results
     * arrive through the observed events.
     */
    override fun refresh(force: Boolean) {
        refreshCount++
        viewModel.updateData()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

    private fun refreshTools(multies: List<CourseTools>) {
        var layoutManager = dataBinding.recyclerviewTools.layoutManager as GridLayoutManager
        // If 2 or more tools fit under the configured span count, the span count equals the tool
        // count. Otherwise the configured count is used. With mToolsSpanCount 4: 3 tools use 3
        // spans, 1 tool keeps 4, and 6 tools wrap into two rows of 4.
        layoutManager.spanCount =if((multies.size >= 2) && multies.size < viewModel.mToolsSpanCount) multies.size else viewModel.mToolsSpanCount
        mShowGuide = false
        mIsToolsLoadCompleted = false
        mToolsAdapter?.setNewData(multies)
        // The grid guide view is added only when there is at least one tool.
        if(multies.size > 0){
            CourseGuide.getInstance().addGuideView2(activity, dataBinding.layoutTools)
        }
    }

    /**
     * 显示工具引导，工具列表未加载时延迟重试
     */
    private fun showToolsGuide(index: Int) {

        // The guide can arrive before the tools list has items, so it retries every 100 ms, while
        // the fragment's view exists, until the adapter holds at least one item.
        if (mToolsAdapter  == null || mToolsAdapter!!.itemCount <= 0 ) {
            LogUtils.logError("1111")
            mainHandler.postDelayed({
                if (isAdded && view != null) {
                    showToolsGuide(index)
                }
            }, 100L)
            return
        }

        // A negative index means no tool guide is wanted.
        if (index >= 0) {
            // The app bar is expanded first, and the 200 ms delay lets it settle.
            // getViewByPosition returns null for an unlaid item, and in that case no guide
            // appears.
            ViewUtils.scrollToTop(dataBinding.courseAppbarLayout, true)
            mainHandler.postDelayed({
                var tool = mToolsAdapter?.getItem(index)
                var targetView = mToolsAdapter?.getViewByPosition(index, R.id.ll_background)

                targetView?.let {
                    CourseToolsGuide.getInstance().showGuide(
                        activity, it, tool?.guideTip ?: "点击这里，加入班级群") {
                        toolsJump(tool, it)
                    }
                }
            }, 200)
        }
    }


    private fun initTools() {
        mToolsAdapter = object : BaseQuickAdapter<CourseTools, BaseViewHolder>(R.layout.course_item_tools_jckt) {
            override fun convert(helper: BaseViewHolder?, item: CourseTools?) {


                helper?.getView<ImageView>(R.id.icon_function)?.let {
                    MSImageLoader.loadImgUrl(activity, item?.icon, it)
                }

                helper?.getView<TextView>(R.id.tv_function_name)?.let {
                    it.text = item?.name
                    activity?.let { a ->
                        it.setTextColor(ContextCompat.getColor(a, R.color.text_black))
                    }
                }

                helper?.itemView?.setVisibility(View.VISIBLE)

                // Marks completion by bind order: the flag turns true when the row at the last
                // position is bound.
                if (helper?.layoutPosition == itemCount - 1) {
                    mIsToolsLoadCompleted = true
                }

            }
        }

        mToolsAdapter?.bindToRecyclerView(dataBinding.recyclerviewTools)
        dataBinding.recyclerviewTools.adapter = mToolsAdapter

        //设置分隔线
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)

        val decorationH = DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL)
        activity?.let {
            // Divider drawables are applied only while attached to an activity; otherwise the
            // decoration keeps its default drawable.
            ContextCompat.getDrawable(it, R.drawable.shape_decaration_16dp)?.let { it1 -> itemDecoration.setDrawable(it1) }
            ContextCompat.getDrawable(it, R.drawable.shape_decaration_h_12dp)?.let { it1 -> decorationH.setDrawable(it1) }
        }

        dataBinding.recyclerviewTools.addItemDecoration(itemDecoration)

        mToolsAdapter?.setOnItemClickListener { adapter, view, position ->

            //1.登录校验
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin()
                return@setOnItemClickListener
            }

            val item = adapter.getItem(position)
            if (item is CourseTools) {
                toolsJump(item, view)
            }
        }
    }

    /**
     * A tracking event is sent only when a view is given, while navigation happens regardless.
     * Types 1, 6 and 8 delegate to the view model. Types 2 and 3, and any unknown type, open the
     * tool's H5 url in WebViewActivity.
     */
    internal fun toolsJump(item: CourseTools?, view: View? = null) {
        if (item != null) {
            view?.let {
                AppManager.getInstance()
                    .clickSensorsPush(
                        it, AppSensorsCons.COURSE_CURRICULUM_TOOL, mutableMapOf<String, String>().apply {
                            put("id", viewModel.mCourseId)
                            put("tool_type", item.type.toString())
                            put("tool_id", item.id)
                        }
                    )
            }

            when (item.type) {
                1 -> {
                    viewModel?.getNomalGroupChatInfo(item.id)
                }
                2, 3 -> {
                    UIManager.turnToAct(
                        activity,
                        WebViewActivity::class.java,
                        BundleBuilder()
                            .putString("web_url", item.getUrlH5())
                            .build()
                    )
                }
                // The screen depends on haveMaterielCategory. configType is "2" for type 15 and
                // "1" for type 4.
                4, 15 -> {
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
                5 -> {
                    UIManager.turnToAct(
                        activity,
                        CoursePublicityActivity::class.java,
                        BundleBuilder().putString("course_publicity_course_id", viewModel.mCourseId).build()
                    )
                }
                6 -> {
                    viewModel?.getGroupChatInfo()
                    // Lets onResume report the task finished when the user returns from the group
                    // chat.
                    isJumpClass = true
                }
                8 -> {
                    viewModel?.getWXMiniProgramInfo()
                }
                else -> {
                    UIManager.turnToAct(
                        activity,
                        WebViewActivity::class.java,
                        BundleBuilder()
                            .putString("web_url", item.getUrlH5())
                            .build()
                    )
                }
            }
        }
    }


    //初始化计划tab
    private fun initPlanTabs() {
        LogUtils.logError("------initPlanTabs")
        dataBinding.layoutPlanTabs?.let { indicator ->
            var commonNavigator = CommonNavigator(activity)
            // With adjust mode off, tabs keep their own widths and the strip scrolls instead of
            // dividing the width evenly.
            commonNavigator.isAdjustMode = false
            mIndicatorAdapter = JcktCoursePlanIndicatorAdapter()
            mIndicatorAdapter.setOnClickIndicatorListener { view, position ->
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin()
                } else {
                    LogUtils.log("OnClickIndicator--" + position)
                    var item = viewModel?.planTabs?.get(position)
                    // needCheck is true, so the page changes only after verifyCourseStep succeeds
                    // and stepItemCheckSuccessEvent fires.
                    changeFragment(position, item, true)
                }
            }
            commonNavigator.adapter = mIndicatorAdapter
            mNavigator = commonNavigator
            indicator.navigator = commonNavigator
            indicator.bindViewPage2(dataBinding.coursePlanViewPager)
        }

        dataBinding.coursePlanViewPager?.let { viewpager ->
            mPagerAdapter = MSFragmentAdapter(this)
            viewpager.adapter = mPagerAdapter

            // The pager does not restore saved state, and swiping is disabled. Pages therefore
            // change only through changeFragment, which keeps the step check in the path.
            viewpager?.setSaveEnabled(false)
            viewpager?.setUserInputEnabled(false)
        }
    }

    private fun changeFragment(position: Int, data: CoursePlanTabBean.CoursePlanTab?, needCheck: Boolean) {
        if (needCheck) {
            viewModel?.verifyCourseStep(position, data)
            return
        }

        LogUtils.logError("切换item=${position}")
        dataBinding.coursePlanViewPager?.setCurrentItem(position, false)

        // Stored so the next refreshPlanTabs reselects this page.
        viewModel.mCurrentTabItem = position
    }

    /**
     * 刷新计划tab
     * @param planTabs
     */
    private fun refreshPlanTabs(planTabs: List<CoursePlanTabBean.CoursePlanTab>?) {
        mIndicatorAdapter?.setData(planTabs?.toMutableList())
        mIndicatorAdapter?.notifyDataSetChanged()
        dataBinding.coursePlanViewPager?.let { viewpager ->
            mPagerAdapter.setFragments(viewModel.fragments)    //设置fragment
            // Keeps every other page alive: 5 pages give a limit of 4. With 0 or 1 pages the limit
            // is 1, since ViewPager2 rejects 0.
            if (mPagerAdapter.itemCount > 1) {
                viewpager.offscreenPageLimit = mPagerAdapter.itemCount - 1
            } else {
                viewpager.offscreenPageLimit = 1
            }
            // Restores the stored tab on both the indicator and the pager, skipping the step
            // check.
            mIndicatorAdapter.setCurrentIndex(viewModel!!.mCurrentTabItem)
            changeFragment(viewModel!!.mCurrentTabItem, null, false)
        }

        CourseGuide.getInstance().addGuideView3(activity, dataBinding.courseInfoLayoutPin)
    }

    /**
     * 显示错误弹窗
     */
    private fun showErrorDialog(pair: Pair<Int, String?>) {

        // CHANGE, STEP_LOCK and CHANGE2 share one button label. NOT_EXIST, the only other code
        // routed here, gets the second label.
        var confirmText = when (pair.first) {
            CourseNetConstants.CHANGE,
            CourseNetConstants.STEP_LOCK,
            CourseNetConstants.CHANGE2 -> "我知道了"
            else -> "确定"
        }

        CourseDialogHelper.get(activity)?.let {
            // A null message is shown as empty text.
            var text: String = pair.second ?: ""
            it.showKnownDialog(text, confirmText) { dl ->
                dl.dismiss()
                // NOT_EXIST refreshes the home screen. CHANGE and CHANGE2 call refreshInfo, which
                // this fragment observes, so its index is reset and it reloads. STEP_LOCK only
                // closes the dialog.
                when (pair.first) {
                    CourseNetConstants.NOT_EXIST -> {
                        CourseRefreshManager.refreshHome()
                    }
                    CourseNetConstants.CHANGE,
                    CourseNetConstants.CHANGE2
                    -> {
                        CourseRefreshManager.refreshInfo()
                    }
                    else -> {}
                }

            }
        }
    }
}
