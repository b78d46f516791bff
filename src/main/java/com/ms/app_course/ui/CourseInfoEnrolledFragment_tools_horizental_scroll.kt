/*
 * Drives the enrolled-course screen, which has a horizontal strip of course tools, a row of plan
 * tabs bound to a ViewPager2, and pull-to-refresh. initData hands the course to the view model and
 * calls refresh, which calls viewModel.updateData. The view model answers through the events
 * observed in initViewObserver: the tools event fills the strip, the plan-tabs event fills the
 * indicator and the pager, and step-check events either switch pages or show an error. The pending
 * guide position and isJumpClass carry state between calls. refreshPlanTabs reads the lateinit
 * adapters made in initPlanTabs, so initView must run before any plan-tab event arrives.
 */
package com.ms.app_course.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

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
import com.ms.app_course.entry.CourseDetailBean
import com.ms.app_course.entry.CoursePlanTabBean
import com.ms.app_course.entry.CourseTools
import com.ms.app_course.guide.CourseGuide
import com.ms.app_course.guide.CourseToolsGuide
import com.ms.app_course.indicator.CoursePlanIndicatorAdapter
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CourseInfoEnrolledViewModel
import com.ms.baselib.utils.ViewUtils
import com.ms.basewidget.adapter.MSFragmentAdapter
import com.ms.basewidget.dialog.DialogHelper
import com.ms.basewidget.recyclerview.CenterScrollLayoutManager
import com.ms.imageloader.MSImageLoader
import com.ms.web_bridge.view.WebViewActivity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 通过view_model获取数据刷新
 */
class CourseInfoEnrolledFragment_tools_horizental_scroll : MSBaseFragment<CourseInfoEnrolledBinding,CourseInfoEnrolledViewModel>() {

    /**
     * Read from the fragment arguments in initData and set on the view model, which uses it for
     * its requests.
     */
    private var courseInfo: CourseDetailBean? = null
    private var mToolsAdapter: BaseQuickAdapter<CourseTools, BaseViewHolder>? = null
    private var mCenterScrollLayoutManager: CenterScrollLayoutManager? = null
    /**
     * Set only by the type 6 branch of toolsJump, and read and cleared in onResume.
     */
    private var isJumpClass = false//是否跳转过课堂页面，用于判断是否返回刷新做任务数据

    private var mNavigator: CommonNavigator? = null
    private lateinit var mIndicatorAdapter: CoursePlanIndicatorAdapter
    private lateinit var mPagerAdapter: MSFragmentAdapter

    /**
     * Set to true when convert binds the last adapter position, and reset whenever a new tool list
     * arrives.
     */
    private var mIsToolsLoadCompleted = false//标记recycleView是否加载完了
    private var mShowGuide = false//标记是否显示过引导
    /**
     * Consumed and cleared by refreshTools once it receives a non-empty list.
     */
    private var mPendingGuidePosition: Int? = null//工具列表加载前收到的引导位置

    override fun getViewModelId(): Int {
        return BR.CourseInfoEnrolledViewModel
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_info_enrolled
    }

    override fun initViewObserver() {
        viewModel?.UIOB?.toolsInfoEvent?.observe(this){
            refreshTools(it)
        }
        viewModel?.UIOB?.toolsGuideEvent?.observe(this){
            showToolsGuide(it)
        }
        viewModel?.UIOB?.planTabsEvent?.observe(this){
            // Each plan-tab delivery re-measures the pin and ends the pull-to-refresh animation;
            // no other observer stops refreshing.
            initPin()
            refreshPlanTabs(it)
            stopRefresh()
        }
        viewModel?.UIOB?.stepItemCheckSuccessEvent?.observe(this){
            changeFragment(it,null,false)
        }
        viewModel?.UIOB?.stepItemCheckErrorEvent?.observe(this){
            // Four codes open a dialog that can trigger a follow-up refresh; any other code shows
            // only the message text as a toast.
            when(it.first){
                CourseNetConstants.NOT_EXIST, CourseNetConstants.CHANGE,
                CourseNetConstants.STEP_LOCK, CourseNetConstants.CHANGE2 -> {
                    showErrorDialog(it)
                }
                else -> {
                    showToast(it.second)
                }
            }
        }

        LiveDataBus.get().with(TaskRefresh.TASK_PROGRESS_CHANGED, Float::class.java).observe(this, Observer {
            // The bus delivers a Float, and the cast throws if another type is posted under this
            // key.
            viewModel.studyProcess.set(it as Float)
        })

        CourseRefreshManager.observerRefreshInfo(this, Observer {
            // The view model resets its current index before the reload, then refresh(true)
            // fetches everything again.
            viewModel.resetCurrentIndex()
            refresh(true)
        })

        CourseRefreshManager.observerRefreshTaskTools(this, Observer {
            viewModel?.updateToolsStatus(it)
        })
    }

    override fun initView(inflater: LayoutInflater, view: View) {
        initTools()
        initPlanTabs()
        // Pull-to-refresh uses the same full reload as the first load, and the spinner stops only
        // when the plan tabs arrive.
        dataBinding.refreshLayout.setOnRefreshListener {
            refresh(true)
        }

        dataBinding.tvState.setOnClickListener {
            showLoading(null)
        }
    }

    //顶部pin（tabs）高度处理
    private fun initPin(){
        // Runs 100 ms later so the pin view has been inflated and bound; measure(0,0) passes
        // UNSPECIFIED specs, so the result is the pin's natural height. That height becomes the
        // top layout's minimum height, and a null height gives 0.
        mainHandler.postDelayed({
            dataBinding?.courseInfoLayoutPin?.measure(0,0)
            val measuredHeight = dataBinding?.courseInfoLayoutPin?.measuredHeight
            LogUtils.logError("measuredHeight==" + measuredHeight)
            dataBinding?.layoutTop?.minimumHeight = measuredHeight ?: 0
        },100)
    }

    override fun onResume() {
        super.onResume()
        AppManager.getInstance().bottomBarModelChanged(0)
        //从课堂页面返回，刷新课程任务工具数据
        if(isJumpClass){
            isJumpClass = false
            // Reports the tool and task info the view model saved before leaving, then clears it
            // so a later resume does not report it again.
            CourseRefreshManager.refreshTaskFinish(viewModel?.mToolWithTaskInfo)
            viewModel?.mToolWithTaskInfo = null
        }
        //重新获取/刷新 工具列表对应的 进行中直播信息/未完成任务信息
        //获取新的直播状态，设置到工具列表，刷新ui
        viewModel?.updateTools()
    }

    override fun initData() {
        // The argument must be present and of this type; if it is missing or of another type, the
        // non-null cast throws.
        courseInfo = arguments?.getSerializable("courseInfo") as CourseDetailBean
        viewModel.courseInfo = courseInfo

        refresh(true)
    }

    /**
     * isRefresh is ignored, so every call reloads the full data set.
     */
    override fun refresh(isRefresh: Boolean) {
        viewModel.updateData()
    }

    private fun stopRefresh() {
        dataBinding.refreshLayout.finishRefresh()
    }

    private fun refreshTools(tools: MutableList<CourseTools>) {
        // Clears both flags before the adapter rebinds, so the last-item flag reflects only the
        // new list.
        mShowGuide = false
        mIsToolsLoadCompleted = false
        mToolsAdapter?.setNewData(tools)

        // An empty list leaves any pending guide position stored until a non-empty list arrives.
        if(tools.size > 0){
            CourseGuide.getInstance().addGuideView2(activity,dataBinding.recyclerviewTools)
            mPendingGuidePosition?.let {
                mPendingGuidePosition = null
                showToolsGuide(it)
            }
        }
    }

    private fun showToolsGuide(position:Int){
        // Keeps the position until the tools adapter holds at least one item, so a guide event
        // that arrives before the tool list is not lost. refreshTools shows it then.
        if(mToolsAdapter == null || mToolsAdapter?.itemCount ?: 0 < 1){
            LogUtils.logError("1111")
            mPendingGuidePosition = position
            return
        }

        // Negative positions are ignored. For position 3, the strip scrolls to item 3, and 200 ms
        // later the guide is attached to that item's background view.
        if(position >= 0){
            mCenterScrollLayoutManager?.smoothScrollToPosition(dataBinding.recyclerviewTools, RecyclerView.State(),position)

            //处理置顶
            ViewUtils.scrollToTop(dataBinding.courseAppbarLayout,true)

            // The delay lets the scroll bind the row. getViewByPosition yields null for an unbound
            // row, and then no guide is shown. Without guideTip, a fixed default text is used.
            mainHandler.postDelayed({
                val tool = mToolsAdapter?.getItem(position)
                val targetView = mToolsAdapter?.getViewByPosition(position,R.id.ll_background)
                targetView?.let {
                    CourseToolsGuide.getInstance().showGuide(activity, it, tool?.guideTip ?: "点击这里，加入班级群"){
                        // Tapping the guide opens the same tool as a normal click and passes the
                        // view, so the analytics event is still sent.
                        toolsJump(tool,targetView)
                    }
                }
            },200)
        }
    }


    private fun initTools() {
        val item = R.layout.course_item_tools
        mToolsAdapter = object : BaseQuickAdapter<CourseTools, BaseViewHolder>(item) {

            override fun convert(helper: BaseViewHolder?, item: CourseTools?) {
                helper?.getView<ImageView>(R.id.icon_function)?.let {
                    MSImageLoader.loadImgUrl(activity, item?.icon, it)
                }

                helper?.getView<TextView>(R.id.tv_function_name)?.let {
                    it.text = item?.name
                }

                // The live-player badge shows only when isPlaying is true; a null item counts as
                // not playing.
                helper?.setVisible(R.id.mslav_live_player, item?.isPlaying ?: false)

                helper?.itemView?.visibility = View.VISIBLE

                // With 5 items, binding layoutPosition 4 (itemCount - 1) marks the list as fully
                // bound.
                if(helper?.layoutPosition == itemCount -1){
                    mIsToolsLoadCompleted = true
                }
            }
        }.apply {
            // Binds the adapter to the strip, then sets up the horizontal layout manager that
            // showToolsGuide uses for smooth scrolling.
            bindToRecyclerView(dataBinding.recyclerviewTools)

            dataBinding.recyclerviewTools.adapter = this
            mCenterScrollLayoutManager = CenterScrollLayoutManager(activity, RecyclerView.HORIZONTAL,false)
            dataBinding.recyclerviewTools.layoutManager = mCenterScrollLayoutManager
            val dividerItemDecoration = DividerItemDecoration(activity,DividerItemDecoration.VERTICAL)
            val dividerItemDecoration1 = DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL)
            activity?.let {
                ContextCompat.getDrawable(it, R.drawable.shape_decaration_12dp)?.let { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
                ContextCompat.getDrawable(it, R.drawable.shape_decaration_h_12dp)?.let { drawable ->
                    dividerItemDecoration1.setDrawable(drawable)
                }
            }
            // Only the horizontal decoration is added, which puts the 12dp drawable between the
            // tools.
            dataBinding.recyclerviewTools.addItemDecoration(dividerItemDecoration1)
            //点击事件
            setOnItemClickListener { adapter, view, position ->
                val tools = adapter.getItem(position)
                // Positions whose item is not a CourseTools are ignored.
                if(tools is CourseTools) {
                    toolsJump(tools, view)
                }
            }
        }
    }


    /**
     * Does nothing for a null tool. The analytics event is sent only when a view is given, then
     * the tool type selects the target screen.
     */
    fun toolsJump(courseTools: CourseTools?,view: View? = null){
        if(courseTools == null){
            return
        }

        view?.let {
            AppManager.getInstance().clickSensorsPush(it, AppSensorsCons.COURSE_CURRICULUM_TOOL, mutableMapOf(
                    Pair("id",viewModel.mCourseId),
                    Pair("tool_type",courseTools.type.toString()),
                    Pair("tool_id",courseTools.id)
            ))
        }

        when(courseTools.type){
            1 ->{
                //加入班级群
                viewModel?.getNomalGroupChatInfo(courseTools.id)
            }
            2, 3 ->{
                UIManager.turnToAct(activity, WebViewActivity::class.java, BundleBuilder().putString("web_url", courseTools?.urlH5).build())
            }
            4, 15 -> {
                // Tools with a material category open the category screen, and others open the
                // download list; configType is "2" for type 15 and "1" for type 4.
                if(courseTools.haveMaterielCategory()){
                    UIManager.turnToAct(activity, CourseMaterialModelActivity::class.java
                            , BundleBuilder().putString("courseId",viewModel.mCourseId)
                            .putString("configType",if(courseTools.type == 15) "2" else "1")
                            .putString("title",courseTools.name)
                            .build())
                }else{
                    UIManager.turnToAct(activity, CourseMaterialDownloadActivity::class.java
                            , BundleBuilder().putString("courseId",viewModel.mCourseId)
                            .putString("configType",if(courseTools.type == 15) "2" else "1")
                            .putString("title",courseTools.name)
                            .build())
                }
            }
            5 ->{
                UIManager.turnToAct(activity, CoursePublicityActivity::class.java, BundleBuilder().putString("course_publicity_course_id",viewModel.mCourseId).build())
            }
            6 ->{//聊天室
                viewModel?.getGroupChatInfo()
                // Marks the trip so onResume reports task progress when the user comes back.
                isJumpClass = true
            }
            else -> UIManager.turnToAct(activity, WebViewActivity::class.java, BundleBuilder().putString("web_url", courseTools?.urlH5).build())
        }
    }


    private fun initPlanTabs(){
        dataBinding.layoutPlanTabs?.let { view ->
            mNavigator = CommonNavigator(activity)
            mNavigator?.apply {
                mIndicatorAdapter = CoursePlanIndicatorAdapter().apply {
                    // Tab clicks do not switch pages directly; they go through verifyCourseStep,
                    // and the page changes only on the success event.
                    setOnClickIndicatorListener { view, index ->
                        LogUtils.log("OnClickIndicator--$index")
                        val tab = viewModel?.planTabs?.get(index)
                        changeFragment(index,tab,true)
                    }
                }

                //adapter绑定，indicator由adapter接管
                adapter = mIndicatorAdapter
            }

            // Binds the indicator to the pager so the selected tab follows the current page.
            view.setNavigator(mNavigator)
            //绑定viewpage
            view.bindViewPage2(dataBinding.coursePlanViewPager)
        }

        dataBinding.coursePlanViewPager?.apply {
            mPagerAdapter = MSFragmentAdapter(this@CourseInfoEnrolledFragment_tools_horizental_scroll)
            adapter = mPagerAdapter

            //关闭左右滑动切换
            isSaveEnabled = false
            isUserInputEnabled = false
        }
    }

    private fun changeFragment(index:Int,planTab: CoursePlanTabBean.CoursePlanTab?,needCheck:Boolean) {
        // The unchecked path switches the page without animation and saves the index, so a reload
        // can return to the same tab.
        if(!needCheck){
            LogUtils.logError("切换item=$index")
            dataBinding.coursePlanViewPager?.setCurrentItem(index,false)
            viewModel.mCurrentTabItem = index
        }else{
            viewModel?.verifyCourseStep(index,planTab)
        }
    }

    private fun refreshPlanTabs(planTabs:MutableList<CoursePlanTabBean.CoursePlanTab>?){
        mIndicatorAdapter.setData(planTabs)
        mIndicatorAdapter?.notifyDataSetChanged()

        dataBinding.coursePlanViewPager?.apply {
            mPagerAdapter.setFragments(viewModel.fragments)
            // Keeps every page alive: 4 pages give a limit of 3. With 0 or 1 pages, the limit is
            // 1, the smallest value ViewPager2 accepts.
            if(mPagerAdapter.itemCount > 1){
                //设置缓存item数量
                offscreenPageLimit = mPagerAdapter.itemCount -1
            }else{
                offscreenPageLimit = 1
            }
            mPagerAdapter.notifyDataSetChanged()

            // Reselects the saved tab without a step check, because the view model already holds
            // that index.
            changeFragment(viewModel.mCurrentTabItem,null,false)
        }

        CourseGuide.getInstance().addGuideView3(activity,dataBinding.courseInfoLayoutPin)
    }

    private fun showErrorDialog(pair: Pair<Int, String>){
        // The three change and lock codes show one acknowledgement label; NOT_EXIST and any other
        // code get the other label.
        val btnText = when(pair.first){
            CourseNetConstants.CHANGE -> "我知道了"
            CourseNetConstants.STEP_LOCK -> "我知道了"
            CourseNetConstants.CHANGE2 -> "我知道了"
            else -> "确定"
        }

        // A null message shows an empty dialog body.
        DialogHelper(activity, null).showKnownDialog(pair.second ?: "",btnText){
            it.dismiss()
            // After dismissal, NOT_EXIST refreshes the home page, CHANGE and CHANGE2 reload the
            // course info, and STEP_LOCK only closes the dialog.
            when(pair.first){
                CourseNetConstants.NOT_EXIST -> {
                    CourseRefreshManager.refreshHome()
                }
                CourseNetConstants.CHANGE -> {
                    CourseRefreshManager.refreshInfo()
                }
                CourseNetConstants.CHANGE2 -> {
                    CourseRefreshManager.refreshInfo()
                }
            }
        }
    }

}
