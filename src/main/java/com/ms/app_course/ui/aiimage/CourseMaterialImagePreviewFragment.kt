/*
 * Shows a horizontally paged preview of the images that the host activity's view model holds for
 * one category, and lets the user mark images that are not yet downloaded as selected. The
 * companion reuses the fragment found by its tag or adds a new one, then calls the private
 * openImagePreview. That method reloads the adapter from pageImageListEvent, scrolls to the
 * requested position and, after 200 ms, refreshes the page label. The same list also reaches the
 * adapter through the LiveData observer and through initData. updatePageNum is the one place that
 * brings the page label, the selector icon and the download status text in line with the first
 * visible item, and it runs after each scroll comes to rest.
 */
package com.ms.app_course.ui.aiimage

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.app_course.adapter.CourseMaterialImagePreviewAdapter
import com.lanmeto.router_center.base.MSBaseFragment
import com.kb.mvvm.place.DefaultViewModel
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseMaterialImagePreviewBinding
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.utils.BarUtils
import com.synoro.toast.showToastInCenter

class CourseMaterialImagePreviewFragment :
    MSBaseFragment<CourseMaterialImagePreviewBinding, DefaultViewModel>() {

    private var imageLayoutManager: LinearLayoutManager? = null
    private var mAdapter: CourseMaterialImagePreviewAdapter? = null
    /**
     * Position recorded at the last page-label update; updatePageNum compares it with the current
     * position to tell a scroll that moved apart from one that ended where it began.
     */
    private var oldCurrentPosition: Int = 0
    /**
     * Key into the map held by pageImageListEvent; it is null until openImagePreview sets it, and
     * the observer and both click handlers read it.
     */
    var categoryId: String? = null

    companion object {
        private const val COURSE_MATERIAL_IMAGE_PREVIEW_FRAGMENT_TAG =
            "CourseMaterialImagePreviewFragment"
        /**
         * Does nothing when activity is null or destroyed; position is the zero-based index of the
         * image to show first.
         */
        fun openImagePreview(
            activity: FragmentActivity?,
            fragmentContainerViewId: Int,
            categoryId: String?,
            position: Int = 0
        ) {

            synchronized(CourseMaterialImagePreviewFragment::class.java) {
                if (activity != null && !activity.isDestroyed) {
                    var fragment = findPermissionFragment(activity)
                    if (fragment == null) {
                        fragment = CourseMaterialImagePreviewFragment()
                        // If initData has not yet run on this fragment, the safe calls in
                        // openImagePreview skip the adapter and the scroll, and only categoryId
                        // and oldCurrentPosition take effect.
                        addFragment(activity, fragmentContainerViewId, fragment)
                    }
                    fragment.openImagePreview(categoryId, position)
                }
            }

        }

        private fun findPermissionFragment(activity: FragmentActivity): CourseMaterialImagePreviewFragment? {
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                COURSE_MATERIAL_IMAGE_PREVIEW_FRAGMENT_TAG
            )
            return try {
                fragment as? CourseMaterialImagePreviewFragment
            } catch (e: Exception) {
                null
            }
        }

        private fun addFragment(activity: FragmentActivity, fragmentContainerViewId: Int, fragment: Fragment) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(
                fragmentContainerViewId,
                fragment,
                COURSE_MATERIAL_IMAGE_PREVIEW_FRAGMENT_TAG
            ).commitAllowingStateLoss()

            // 防止 Fragment 重复添加到 activity
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Resolves only when the host is a CourseBaseMaterialImageActivity; under any other host it is
     * null, so the list stays empty and selection clicks do nothing.
     */
    private val activityViewModel by lazy {
        (activity as? CourseBaseMaterialImageActivity<*, *>)?.getActivityViewModel()
    }

    private fun openImagePreview(categoryId: String?, position: Int = 0) {
        this.categoryId = categoryId
        this.oldCurrentPosition = position
        mAdapter?.setNewData(activityViewModel?.uiob?.pageImageListEvent?.value?.get(categoryId) ?: ArrayList()) // 刷新数据
        imageLayoutManager?.scrollToPosition(position) //跳转到具体某张图
        // Setting oldCurrentPosition first makes this delayed update take the equal-position
        // branch; for example, opening at index 0 of 5 images shows the first-image toast.
        dataBinding.rvCourseMaterialImagePreviewNum.postDelayed({
            updatePageNum()
        }, 200)
    }

    override fun creatLayoutId(): Int {
        return R.layout.course_material_image_preview
    }

    override fun initViewObserver() {
        // Reads the list for the current categoryId again on each new map value, so the pages
        // follow changes to the shared data.
        activityViewModel?.uiob?.pageImageListEvent?.observe(this) {
            mAdapter?.setNewData(it?.get(categoryId) ?: ArrayList())
        }
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initView(inflater: LayoutInflater, rootView: View) {}

    override fun initData() {
        // 状态栏设置
        BarUtils.setStatusBarCustom(dataBinding.vCourseMaterialImagePreviewStatus)

        //关闭
        dataBinding.ivCourseMaterialImagePreviewBlack.setOnClickWithFilter {
            activity?.finish()
        }
        //设置状态
        dataBinding.ivCourseMaterialImagePreviewSelector.apply {
            setOnClickWithFilter {
                val currentPos = getPreviewItem()
                mAdapter?.getItem(currentPos)?.let {
                    // The item flag and the icon flip only when updateSelectedItem returns true; a
                    // false result or a null view model leaves both unchanged.
                    if (activityViewModel?.updateSelectedItem(categoryId, it, true) == true) {
                        it.isSelected = !it.isSelected
                        this.isSelected = it.isSelected
                    }
                }
            }
        }
        //横向列表布局
        val mLayoutManager = LinearLayoutManager(
            dataBinding.rvCourseMaterialImagePreviewList.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        this.imageLayoutManager = mLayoutManager
        val list = activityViewModel?.uiob?.pageImageListEvent?.value?.get(categoryId)
            ?: ArrayList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>()

        mAdapter = CourseMaterialImagePreviewAdapter(list).apply {
            // Tapping a page toggles selection by the same rule, but the selector icon keeps its
            // old state until the next updatePageNum.
            setOnItemClickListener { _, _, position ->
                mAdapter?.getItem(position)?.let {
                    if (activityViewModel?.updateSelectedItem(categoryId,it, true) == true) {
                        it.isSelected = !it.isSelected
                    }
                }
            }
        }.also {
            it.bindToRecyclerView(dataBinding.rvCourseMaterialImagePreviewList)
        }
        //预览图片
        dataBinding.rvCourseMaterialImagePreviewList.layoutManager = mLayoutManager
        // Each fling settles on a single item, which keeps the first visible position equal to the
        // current page.
        PagerSnapHelper().attachToRecyclerView(dataBinding.rvCourseMaterialImagePreviewList)

        //滑动时，设置页码
        dataBinding.rvCourseMaterialImagePreviewList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 不滑动的时候，设置页码
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updatePageNum()
                }
            }
        })
    }

    private fun updatePageNum() {
        val currentPos = getPreviewItem()
        // An adapter that has not been built yet counts as zero images.
        val totalSize = mAdapter?.data?.size ?: 0
        //已经到第一张，最后一张，就提示用户
        if (this.oldCurrentPosition == currentPos) {
            // Equal positions mean the scroll ended where it began; with 5 images, resting at
            // index 4 shows the last-image toast, while an index between the ends shows none.
            if (totalSize == 1) {
                "很遗憾，只有这一张图片呢。".showToastInCenter()
            } else if (this.oldCurrentPosition == 0) {
                "当前已是第一张".showToastInCenter()
            } else if (this.oldCurrentPosition == totalSize - 1) {
                "当前已是最后一张".showToastInCenter()
            }
        } else {
            //记录当前位置
            this.oldCurrentPosition = currentPos
        }
        //当前页码设置
        dataBinding.rvCourseMaterialImagePreviewNum.apply {
            if (totalSize == 1) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The index is zero-based, so the label is one-based; index 2 of 5 reads "3 / 5".
                text = "${currentPos + 1} / $totalSize"
            }
        }
        //当前选中状态
        dataBinding.ivCourseMaterialImagePreviewSelector.isSelected = false

        mAdapter?.getItem(currentPos)?.let {
            val downLoadBean = it.downLoadBean
            // A null downLoadBean fails both checks, so such an item counts as not downloaded and
            // shows the selector.
            if (downLoadBean?.isSuccess() != true && downLoadBean?.isLoading() != true) {
                //未下载，这个时候要显示选择框
                dataBinding.ivCourseMaterialImagePreviewSelector.visibility = View.VISIBLE
                dataBinding.ivCourseMaterialTvStatus.visibility = View.INVISIBLE
            } else {
                //已下载或下载中，隐藏选择框，显示下载状态
                dataBinding.ivCourseMaterialImagePreviewSelector.visibility = View.INVISIBLE
                dataBinding.ivCourseMaterialTvStatus.visibility = View.VISIBLE
                dataBinding.ivCourseMaterialTvStatus.text = if (downLoadBean?.isSuccess() == true) {
                    "下载完成"
                } else {
                    "下载中"
                }
            }
            // The icon mirrors the item's own flag whichever branch ran above.
            dataBinding.ivCourseMaterialImagePreviewSelector.isSelected = it.isSelected
        }
    }

    /**
     * 当前预览项的位置
     */
    internal fun getPreviewItem(): Int {
        // Falls back to 0 before initData creates the layout manager; with an empty list
        // LinearLayoutManager returns RecyclerView.NO_POSITION (-1).
        return imageLayoutManager?.findFirstVisibleItemPosition() ?: 0
    }
}
