/*
 * Shows a searchable list of course material models and opens a download screen for the one
 * tapped. Course context comes from intent extras with fixed fallbacks. The view model loads the
 * list using the course id and config type. An observer pushes each new list into the adapter, and
 * the search box filters that same adapter. A tap forwards the same context plus the item's
 * modelId to CourseMaterialDownloadActivity. Every adapter call is null-safe, so list updates and
 * searches only take effect once initMaterialDownloadView has created mAdapter.
 */
package com.ms.app_course.ui

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseMaterialModelAdapter
import com.ms.app_course.databinding.CourseMaterialModelBinding
import com.ms.app_course.entry.CourseMaterialModelItemBean
import com.ms.app_course.view_model.CourseMaterialModelViewModel
import com.synoro.toast.showToastInCenter

/**
 * 课程素材库列表界面
 */
class CourseMaterialModelActivity : MSBaseActivity<CourseMaterialModelBinding, CourseMaterialModelViewModel>() {

    companion object {
        /**
         * Extra key under which the tapped item's modelId is handed to
         * CourseMaterialDownloadActivity.
         */
        const val MODEL_ID = "course_material_model_id"
    }

    private var mAdapter: CourseMaterialModelAdapter? = null
    /**
     * "-1" is kept when the extra is absent and is passed unchanged both to the list request and
     * to the next screen.
     */
    private var mBookID: String = "-1"               //课程ID
    private var mConfigType = "1"                    //课程配置类型
    private var mCourseUserID: String = "-1"         //用户ID
    private var mMapID: String = "-1"
    private var mTaskID: String = "-1"
    private var mTitle: String = "原片库"            //标题

    //右上角动作
    private var mRightActionText = ""
    /**
     * These keep the right-action extras, or "" when absent, only so they can be forwarded on tap;
     * the view model gets the original nullable extras separately.
     */
    private var mRightActionBackground = ""
    private var mRightActionUrl = ""

    override fun getViewModelId() = BR.CourseMaterialModelViewModel

    override fun creatLayoutId() = R.layout.course_material_model

    override fun initViewObserver() {
        // Each non-null message emitted on showDialogEvent is shown as a centered toast.
        viewModel?.uiob?.showDialogEvent?.observe(this, Observer {
            it?.run {
                this.showToastInCenter()
            }
        })
        // A null list becomes an empty one, which clears the adapter. The empty view is reset to
        // the plain view_empty layout on every delivery, even while a search key is active.
        viewModel?.uiob?.courseMaterialModelListEvent?.observe(this, Observer { list: List<CourseMaterialModelItemBean>? ->
            mAdapter?.setNewData(list?.toMutableList() ?: arrayListOf())
            mAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_empty,dataBinding.rvCourseMaterialModelList)
        })
    }

    override fun initView() {
        initMaterialDownloadView()
        initSearchView()
    }

    override fun initData() {
        getIntentValue()
        viewModel?.getCourseMaterialModelList(mBookID, mConfigType)
    }

    private fun initSearchView() {
        // Null keys are ignored. An empty key restores the general empty view, and any other key
        // switches to the search-specific one before the adapter's filter runs with that key.
        dataBinding.courseMaterialModelSearch.setOnSearchListener {
            it?.let { key ->
                if (key.isEmpty()) {
                    mAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_empty,dataBinding.rvCourseMaterialModelList)
                } else {
                    mAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_empty_search,dataBinding.rvCourseMaterialModelList)
                }
                mAdapter?.filter?.filter(key)
            }
        }
    }

    /**
     * 获取科目的信息
     */
    private fun getIntentValue() {
        // Each missing extra falls back to the same default as the field initializer, so a bare
        // intent leaves every field unchanged.
        mBookID = intent?.getStringExtra("courseId") ?: "-1"
        mConfigType = intent?.getStringExtra("configType") ?: "1"
        mCourseUserID = intent?.getStringExtra("courseUserId") ?: "-1"
        mMapID = intent?.getStringExtra("planId") ?: "-1"
        mTaskID = intent?.getStringExtra("stepId") ?: "-1"
        mTitle = intent?.getStringExtra("title") ?: "原片库"

        mRightActionText = intent?.getStringExtra("rightActionText") ?: ""
        mRightActionBackground = intent?.getStringExtra("rightActionBackground") ?: ""
        mRightActionUrl = intent?.getStringExtra("rightActionUrl") ?: ""

        dataBinding.tvTitle.setText(mTitle)
        // Receives the raw nullable extras, not the ""-defaulted fields set above.
        viewModel?.setRightAction(intent?.getStringExtra("rightActionText"),
                intent?.getStringExtra("rightActionBackground"),
                intent?.getStringExtra("rightActionUrl"))
    }

    /**
     * 初始化素材下载View
     */
    private fun initMaterialDownloadView() {
        dataBinding.rvCourseMaterialModelList?.let {
            it.layoutManager = LinearLayoutManager(this)
            // The adapter is seeded with whatever the list event already holds, or with an empty
            // list.
            mAdapter = CourseMaterialModelAdapter(R.layout.item_course_material_model,
                    viewModel?.uiob?.courseMaterialModelListEvent?.value ?: arrayListOf())?.also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    if (position >= 0 && position < adapter.data.size) {
                        jumpCourseMaterialDownload(adapter.data[position])
                    }
                }
                adapter.bindToRecyclerView(it)
            }
        }
    }

    /**
     * 跳转查看原片库详情
     */
    private fun jumpCourseMaterialDownload(item: CourseMaterialModelItemBean?) {
        // Writes back the same extra keys read in getIntentValue, so the next screen gets the same
        // course context.
        val intent = Intent(this, CourseMaterialDownloadActivity::class.java)
        intent.putExtra(MODEL_ID, item?.modelId)
        intent.putExtra("courseId", mBookID)
        intent.putExtra("configType", mConfigType)
        intent.putExtra("courseUserId", mCourseUserID)
        intent.putExtra("planId", mMapID)
        intent.putExtra("stepId", mTaskID)
        intent.putExtra("title", mTitle)
        intent.putExtra("rightActionText", mRightActionText)
        intent.putExtra("rightActionBackground", mRightActionBackground)
        intent.putExtra("rightActionUrl", mRightActionUrl)
        startActivity(intent)
    }
}
