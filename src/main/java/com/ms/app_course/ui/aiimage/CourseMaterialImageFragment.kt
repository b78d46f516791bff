/*
 * Shows one category's material images in a three-column grid, and reads and refreshes the list
 * through a view model owned by the hosting material-image activity, not one of its own. initData
 * reads the category key from the arguments, wires load-more, item click (preview) and child click
 * (selection toggle), then requests the list. The observers push each list update for this
 * category into the adapter. Clicks are ignored while the activity reports a download in progress,
 * and list updates are held back while the AI loading overlay is shown, then reapplied after it
 * hides.
 */
package com.ms.app_course.ui.aiimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.kb.common.utils.LogUtils
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseFragment
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.app_course.R
import com.ms.app_course.adapter.CourseMaterialImageAdapter
import com.ms.app_course.databinding.CourseMaterialImageListBinding
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.app_course.view_model.CourseBaseMaterialImageViewModel

class CourseMaterialImageFragment :
    MSBaseFragment<CourseMaterialImageListBinding, DefaultViewModel>() {
    private var mAdapter: CourseMaterialImageAdapter? = null
    /**
     * Null when the host is not a CourseBaseMaterialImageActivity, in which case every call made
     * through it does nothing; it is resolved lazily on first use.
     */
    private val activityViewModel: CourseBaseMaterialImageViewModel<out CourseBaseMaterialImageViewModel.UIObserver>? by lazy {
        (activity as? CourseBaseMaterialImageActivity<*, *>)?.getActivityViewModel()
    }
    /**
     * Key into the per-category maps carried by the list and has-next events; reading it before
     * initData assigns it throws, because it is lateinit.
     */
    private lateinit var categoryId: String

    override fun creatLayoutId(): Int {
        return R.layout.course_material_image_list
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initView(inflater: LayoutInflater, v: View) {
    }

    override fun initData() {
        // Falls back to "-1" when the argument is missing, so the lookups and requests below still
        // have a key.
        categoryId = arguments?.getString(MODEL_ID) ?: "-1"

        dataBinding.srlCourseMaterialImageList.setOnLoadMoreListener {
            activityViewModel?.getCourseMaterialImageList(categoryId)
        }
        val recyclerView = dataBinding.rvCourseMaterialImageList
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)

        // Seeds the adapter with the list already held in the shared event for this category, or
        // with an empty list if there is none.
        val courseMaterialImage =
            activityViewModel?.getUIOB()?.pageImageListEvent?.value?.get(categoryId)
                ?: ArrayList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>()
        mAdapter = CourseMaterialImageAdapter(courseMaterialImage)
        mAdapter?.setOnItemClickListener { _, _, position ->

            //下载中不能点击
            val isLoading = (activity as? CourseBaseMaterialImageActivity<*, *>)?.isLoading()
            if (isLoading == true) {
                LogUtils.logError("下载中,不能点击")
                return@setOnItemClickListener
            }
            (activity as? CourseBaseMaterialImageActivity<*, *>)?.jumpImagePreview(categoryId, position)
        }

        mAdapter?.setSingleCompleteCallBack { view, id ->
            imageDownloadComplete(view, id)
        }


        mAdapter?.setOnItemChildClickListener { _, view, position ->
            //下载中不能点击
            val isLoading = (activity as? CourseBaseMaterialImageActivity<*, *>)?.isLoading()
            if (isLoading == true) {
                LogUtils.logError("下载中,不能点击")
                return@setOnItemChildClickListener
            }

            when (view.id) {
                R.id.iv_item_course_material_image_selector -> {
                    val dataItem = mAdapter?.getItem(position)
                    dataItem?.let { data ->
                        if (activityViewModel?.updateSelectedItem(categoryId, data) == true) {
                            data.isSelected = !data.isSelected
                            mAdapter?.notifyItemChanged(position, CourseMaterialImageAdapter.UPDATE_MATERIAL_IMAGE_SELECTED)
                        }
                    }

                }
            }

        }
        mAdapter?.bindToRecyclerView(recyclerView)
        //空白布局
        mAdapter?.setEmptyView(
            com.lanmeto.res.R.layout.view_manager_empty,
            recyclerView as ViewGroup
        )



        // The same call serves both the initial request and load-more.
        activityViewModel?.getCourseMaterialImageList(categoryId)
    }

    override fun initViewObserver() {
        activityViewModel?.getUIOB()?.pageImageListEvent?.observe(this) {
            // Stops the load-more indicator on every emission, even when the update is skipped
            // below.
            this@CourseMaterialImageFragment.getDataBinding().srlCourseMaterialImageList.finishLoadMore()
            // While the AI overlay is up, new data is not shown; the showAiLoadingEvent observer
            // re-reads the latest value once the overlay hides.
            if ((activity as? CourseMaterialAiImageActivity)?.aiLoadingIsShow() == true) {
                return@observe
            }
            mAdapter?.setNewData(it?.get(categoryId) ?: ArrayList())
        }

        activityViewModel?.getUIOB()?.pageImageListHaveNextEvent?.observe(this) {
            // A null map or a missing key counts as more data available; only an explicit false
            // ends load-more.
            if (it?.get(categoryId) != false) {
                getDataBinding().srlCourseMaterialImageList.resetNoMoreData()
            } else {
                getDataBinding().srlCourseMaterialImageList.finishLoadMoreWithNoMoreData()
            }
        }
        //展示AI loading
        activityViewModel?.getUIOB()?.showAiLoadingEvent?.observe(this) {
            it ?: return@observe
            // first == false means the overlay was hidden; 3000 ms later the adapter takes
            // whatever list this category holds at that moment.
            if (!it.first) {

                getDataBinding().srlCourseMaterialImageList.postDelayed({
                    mAdapter?.setNewData(
                        activityViewModel?.getUIOB()?.pageImageListEvent?.value?.get(
                            categoryId
                        ) ?: ArrayList()
                    )
                }, 3000)


            }

        }

        // Refresh the list when returning from the preview of this category
        activityViewModel?.getUIOB()?.isPreview()?.observe(this) {
            if (it == categoryId) {
                mAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Any value missing from the view model is sent as an empty string; the adapter triggers this
     * through setSingleCompleteCallBack with the downloaded picture's id.
     */
    private fun imageDownloadComplete(view: View, pictureId: String?) {
        AppManager.getInstance().clickSensorsPush(
            view,
            AppSensorsCons.IMAGE_DOWNLOAD_SUCCESS, mapOf(
                "bookId" to activityViewModel?.getCourseID(),
                "movieId" to activityViewModel?.getMovieId(),
                "pictureId" to pictureId,
                "generate" to activityViewModel?.getGenerate()?.toString(),
                "categoryId" to activityViewModel?.getCurrentCategoryId()
            ).mapValues { it.value.orEmpty() }
        )
    }

    companion object {
        const val MODEL_ID = "model_id"
    }
}
