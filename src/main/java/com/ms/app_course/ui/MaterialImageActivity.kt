/*
 * Full-screen horizontal image viewer that pages through image paths passed in the intent.
 * initView reads the start index, the paths and a base URL, builds an ImageAdapter, snaps
 * scrolling to one image per page and keeps a "current / total" counter updated whenever scrolling
 * stops. Tapping the back image, an image or the list closes the screen, each through a debounced
 * click helper.
 */
package com.ms.app_course.ui

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kb.mvvm.base.MVVMActivity
import com.kb.mvvm.place.DefaultViewModel
import com.ms.app_course.R
import com.ms.app_course.adapter.ImageAdapter
import com.ms.app_course.databinding.ActivityMaterialImageBinding
import com.ms.baselib.proxy.ViewClickExtension

class MaterialImageActivity : MVVMActivity<ActivityMaterialImageBinding,DefaultViewModel>() {


    /**
     * Intent extra keys for the start index, the image path list and the base URL.
     */
    companion object {
        const val MATERIAL_IMAGE_START = "material_image_start"
        const val MATERIAL_IMAGE_URL = "material_image_url"
        const val MATERIAL_BASE_URL = "material_base_url"
    }

    private var imageLayoutManager:LinearLayoutManager? = null
    /**
     * Defaults to 0 when the extra is absent; -1 or an index past the end shows the first image.
     */
    private var imageStart = 0
    private var images:ArrayList<String>? = null
    private  var baseUrl:String? = null


    override fun creatLayoutId(): Int {
        return R.layout.activity_material_image
    }

    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {

    }

    override fun initView() {
        intent?.let {  intent ->
            imageStart = intent.getIntExtra(MATERIAL_IMAGE_START,0)
            images = intent.getStringArrayListExtra(MATERIAL_IMAGE_URL)
            // A missing base URL becomes an empty string before it reaches ImageAdapter.
            baseUrl = intent.getStringExtra(MATERIAL_BASE_URL) ?: ""
        }
        getDataBinding()?.ivMaterialImageBlack?.click {
            finish()
        }
        getDataBinding()?.rvMaterialImageList?.let { rvMaterialImageList  ->
            imageLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            rvMaterialImageList.layoutManager = imageLayoutManager
            val adapterImage = ImageAdapter(baseUrl, R.layout.item_image_viewpage, images)
            adapterImage.setOnItemChildClickListener { _, view, position ->
                when(view.id) {
                    R.id.iv_item_image -> {
                        finish()
                    }
                }
            }
            rvMaterialImageList.adapter = adapterImage
            // 翻页式吸附，每次滚动停在一张图片上
            PagerSnapHelper().attachToRecyclerView(rvMaterialImageList)

            rvMaterialImageList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The counter changes only once scrolling settles; after snapping onto the
                    // third of five images, findFirstVisibleItemPosition gives 2 and the text
                    // reads "3 / 5".
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getDataBinding()?.rvMaterialImageNum?.let {
                            it.text = "${(imageLayoutManager?.findFirstVisibleItemPosition() ?: 0) + 1} / ${rvMaterialImageList.adapter?.itemCount}"
                        }
                    }
                }
            })

            rvMaterialImageList.click {
                finish()
            }
            // Skipped when no list was passed, so the counter keeps its layout state; a single
            // image hides it.
            images?.apply {
                if (images?.size == 1) {
                    getDataBinding()?.rvMaterialImageNum?.visibility = View.GONE
                }else {
                    getDataBinding()?.rvMaterialImageNum?.let {
                        it.visibility = View.VISIBLE
                        // An out-of-range start shows "1 / n" without scrolling; otherwise, for
                        // example, imageStart 2 with 4 images scrolls to index 2 and shows "3 /
                        // 4".
                        val text = if (imageStart == -1 || imageStart >= images?.size!!) "1 / ${images?.size}" else {
                            getDataBinding()?.rvMaterialImageList?.scrollToPosition(imageStart )
                            "${imageStart +1} / ${images?.size}"
                        }
                        it.text = text
                    }
                }
            }
        }
    }

    // 点击防抖：距上次点击超过 time 毫秒（或为 Checkable 控件）才响应
    private fun View.click(time: Long = 500L, block: () -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last click time is stored per view by ViewClickExtension and updated only when
            // the block runs; with the 500 ms default, if taps at 0 ms and 300 ms arrive, the
            // second is dropped, while a later one at 600 ms runs again.
            if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > time || this is Checkable) {
                ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                block()
            }
        }
    }

    override fun initData() {

    }
}
