/*
 * Shows a list of images as full-screen pages that the user swipes sideways. initData passes the
 * image URL list and the start position from the intent extras to the view model. The view model
 * then publishes the list and position through imagesEvent. The observer loads that list into the
 * adapter and scrolls the pager. The download button first asks for storage permissions and then
 * asks the view model to save the image at the first visible position.
 */
package com.ms.app_im.view

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.adapter.ImImageListAdapter
import com.ms.app_im.databinding.ImImageListBinding
import com.ms.app_im.viewmodel.ImImageListViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.utils.BarUtils
import com.synoro.permissions.PermissionsHelper
import com.synoro.toast.showToastInBottom
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ViewPagerLayoutManager

/**
 * 图片列表
 */
class ImImageListActivity :
    MSBaseActivity<ImImageListBinding, ImImageListViewModel>() {

    private var mAdapter: ImImageListAdapter? = null
    var mImageLayoutManager: ViewPagerLayoutManager? = null


    override fun initData() {
        // The position falls back to -1 when the extras or the position entry are missing.
        viewModel?.getImageInfo(
            intent?.extras?.getStringArrayList("custom_rich_image_url"),
            intent?.extras?.getInt("custom_rich_image_position", -1) ?: -1
        )
    }

    override fun getViewModelId(): Int = 0

    override fun creatLayoutId(): Int {
        return R.layout.im_image_list
    }

    override fun initViewObserver() {
        viewModel?.getUIOB()?.imagesEvent?.observe(this, {
            mAdapter?.setNewData(it?.first)
            // Positions 0 and -1 are both skipped, because the pager already opens on the first
            // item.
            if (it.second > 0) {
                mImageLayoutManager?.scrollToPosition(it.second)
            }
        })
    }

    override fun initView() {

        dataBinding?.vImImageListStatusBar?.run {
            BarUtils.setStatusBarCustom(this)
        }

        dataBinding?.rvImImageListList?.run {
            mImageLayoutManager = ViewPagerLayoutManager(this@ImImageListActivity, RecyclerView.HORIZONTAL)
            layoutManager = mImageLayoutManager
            // The adapter starts with whatever imagesEvent already holds, or an empty list; later
            // lists arrive through the observer in initViewObserver.
            mAdapter = ImImageListAdapter(viewModel?.getUIOB()?.imagesEvent?.value?.first?.toMutableList() ?: ArrayList())
            mAdapter?.bindToRecyclerView(this)
        }

        dataBinding?.ivImImageListClose?.setOnClickWithFilter {
            finish()
        }

        dataBinding?.ivImImageListDownload?.setOnClickWithFilter {
            PermissionsHelper.requestPermission(this@ImImageListActivity, { isGranted, _, _ ->
                if (isGranted) {
                    // The first visible item is taken as the image being viewed; the index is
                    // passed on even when it is null.
                    viewModel?.downloaderImage(mImageLayoutManager?.findFirstVisibleItemPosition())
                } else {
                    "您需打开存储权限,才能保存文件".showToastInBottom()
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
