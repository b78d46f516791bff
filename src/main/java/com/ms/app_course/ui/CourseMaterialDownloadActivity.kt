/*
 * Shows a searchable list of course materials for download and loads it only after the downloader
 * connects. Intent extras, read in initView before the connect callback uses them, decide whether
 * the list is scoped to a task or to a book and category. The view model's list LiveData replaces
 * the adapter's data, and search text filters the same adapter. Tapping an item's blurb opens one
 * reused dialog, whose confirm button copies text to the clipboard.
 */
package com.ms.app_course.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_course.BR
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseMaterialDownloadAdapter
import com.ms.app_course.databinding.CourseMaterialDownloadActivityBinding
import com.ms.app_course.dialog.CourseMaterialBlurbDialog
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.view_model.CourseMaterialDownloadViewModel
import com.ms.baselib.proxy.isEffective
import com.ms.downloader.MSDownLoader
import com.synoro.toast.showToastInCenter

class CourseMaterialDownloadActivity : MSBaseActivity<CourseMaterialDownloadActivityBinding, CourseMaterialDownloadViewModel>() {

    override fun getViewModelId(): Int{
        return BR.CourseMaterialDownloadViewModel
    }

    override fun creatLayoutId(): Int{
        return R.layout.course_material_download_activity
    }

    override fun initData(){

    }

    private var mAdapter : CourseMaterialDownloadAdapter? = null

    override fun initViewObserver() {
        // Each emission replaces the adapter data with a mutable copy and resets the default empty
        // view, so any search-specific empty view is dropped.
        viewModel?.uiob?.courseMaterialDownloadListEvent?.observe(this){
            mAdapter?.setNewData(it?.toMutableList())
            mAdapter?.setEmptyView(com.lanmeto.res.R.layout.view_empty,dataBinding.rvCourseMaterialDownloadList)
        }
    }

    /**
     * "-1" marks an id absent from the intent. mConfigType instead defaults to "1".
     */
    private var mBookID = "-1"
    private var mConfigType = "1"
    private var mCourseID = "-1"
    private var mMapID = "-1"
    private var mTaskID = "-1"
    private var mTitle = "-1"
    private var mCategoryId = "-1"

    override fun initView() {
        getIntentValue()
        initMaterialDownloadView()
        initSearchView()
        // Because loading waits for the connect callback, the intent fields are already set by
        // then. A present stepId selects the task list; for example, an intent carrying only
        // courseId "12" calls getCourseMaterialDownloadList("12", "-1", "1").
        MSDownLoader.connect{
            if (mTaskID != "-1"){
                viewModel?.getCourseTaskMaterialDownloadList(mCourseID, mMapID, mTaskID)
            }else{
                viewModel?.getCourseMaterialDownloadList(mBookID,mCategoryId, mConfigType)
            }
        }

    }

    private fun initSearchView(){
        dataBinding.searchView.apply {
            setOnSearchListener {
                // A null query is ignored. An empty query restores the normal empty view, and any
                // other query shows the search empty view before the adapter's Filter runs.
                if (it != null){
                    mAdapter?.setEmptyView(if (it.isEmpty()) com.lanmeto.res.R.layout.view_empty else com.lanmeto.res.R.layout.view_empty_search,dataBinding.rvCourseMaterialDownloadList)
                    mAdapter?.filter?.filter(it)
                }
            }
        }
    }

    private fun initMaterialDownloadView(){
        dataBinding.rvCourseMaterialDownloadList?.let {
            it.layoutManager = LinearLayoutManager(this)
            // The adapter is seeded with the LiveData's current value, or with an empty list if
            // there is none yet.
            mAdapter = CourseMaterialDownloadAdapter(R.layout.item_course_material_download, viewModel?.uiob?.courseMaterialDownloadListEvent?.value ?: arrayListOf(), null)
            mAdapter?.bindToRecyclerView(it)
            mAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_item_course_material_blurb_view){
                    showCourseMaterialBlurbDialog(mAdapter?.getItem(position))
                }
            }
        }
    }

    /**
     * The dialog is built once on first use and reused for every item.
     */
    private val courseMaterialBlurbDialog : CourseMaterialBlurbDialog by lazy {
        CourseMaterialBlurbDialog(this).setOnConfirmClickListener {
            copyTextToClipboard(it)
        }
    }

    private fun showCourseMaterialBlurbDialog(item : CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?){
        // The blurb text is replaced even while the dialog is showing, and show is only called
        // when it is hidden.
        synchronized(this){
            courseMaterialBlurbDialog.setBlurbDetail(item?.blurbDetail)
            if (!courseMaterialBlurbDialog.isShowing) courseMaterialBlurbDialog.show()
        }
    }


    fun copyTextToClipboard(text: String?) {
        try {
            // Null or empty text returns before any toast. An exception from the clipboard call is
            // swallowed, so no toast appears.
            if (text.isNullOrEmpty()) return
            (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                primaryClip = ClipData.newPlainText("text", text)
            }
            "复制成功".showToastInCenter()
        } catch (e: Exception) {

        }
    }

    private fun getIntentValue(){
        // The intent keys differ from the field names: "courseId" fills mBookID, "courseUserId"
        // fills mCourseID, "planId" fills mMapID and "stepId" fills mTaskID.
        mBookID = intent?.getStringExtra("courseId") ?: "-1"
        mConfigType = intent?.getStringExtra("configType") ?: "1"
        mCourseID = intent?.getStringExtra("courseUserId") ?: "-1"
        mCategoryId = intent?.getStringExtra("course_material_model_id") ?: "-1"
        mMapID = intent?.getStringExtra("planId") ?: "-1"
        mTaskID = intent?.getStringExtra("stepId") ?: "-1"
        mTitle = intent?.getStringExtra("title") ?: "课程资料"
        dataBinding.tvMaterialDownloadTitle?.text = mTitle

        // The three right-action extras are passed through as-is and may be null.
        viewModel?.setRightAction(
            intent?.getStringExtra("rightActionText"),
            intent?.getStringExtra("rightActionBackground"),
            intent?.getStringExtra("rightActionUrl"))
    }

    /**
     * taskFinish is called only when every listed item has downLoadState 4. For example, states 4,
     * 4, 2 give 2 of 3 and no call. An empty list gives 0 == 0, so it also calls.
     */
    private fun updateTaskState(){
        if (mCourseID.isEffective() && mMapID.isEffective() && mTaskID.isEffective()){
            viewModel?.uiob?.courseMaterialDownloadListEvent?.value?.apply {
               this.filter {
                   it.downLoadBean?.downLoadState == 4
               }.let {
                   if (it.size == this.size) {
                       viewModel?.taskFinish(mCourseID,mMapID,mTaskID)
                   }
               }
           }
        }
    }

}
