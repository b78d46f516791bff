/*
 * Shows publicity posts in one of three layouts chosen per item: video when flag is "0", a
 * three-column image grid when there is more than one image URL, and a single image otherwise.
 * Every layout binds content, time and share count and registers the share button click. Images
 * load from path joined with each URL. Single-image and video-cover taps go through the child
 * click listener. Grid taps go to the callback from setOnClickManyImageListener, with the post's
 * layout position and the tapped image index.
 */
package com.ms.app_course.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.ms.app_course.R
import com.ms.app_course.entry.CoursePublicityItemBean
import com.ms.app_course.widget.CollapsibleTextView
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CoursePublicityListAdapter(data: MutableList<CoursePublicityItemBean>) :BaseImageQuickAdapter<CoursePublicityItemBean, BaseViewHolder>(data) {

    private var clickManyImage: ((Int, Int) -> Unit)? = null

    init {
        multiTypeDelegate = object : MultiTypeDelegate<CoursePublicityItemBean>() {
            // The checks run in order, so flag "0" wins over image count: a video post with
            // several URLs still gets VIDEO. A null list or a single URL gives ONE_IMG.
            override fun getItemType(entity: CoursePublicityItemBean?): Int = when {
                "0" == entity?.flag -> VIDEO
                (entity?.imgUrl?.size?:0)> 1 -> FOUR_IMGS
                else -> ONE_IMG
            }

        }

        multiTypeDelegate.registerItemType(ONE_IMG, R.layout.item_course_publicity_one_image)
            .registerItemType(FOUR_IMGS, R.layout.item_course_publicity_many_image)
            .registerItemType(VIDEO, R.layout.item_course_publicity_video)
    }

    override fun convert(helper: BaseViewHolder?, item: CoursePublicityItemBean?) {
        helper?.also {
            it.getView<CollapsibleTextView>(R.id.ctv_material_text)?.setText(item?.content)
            it.getView<TextView>(R.id.tv_material_time)?.setText(item?.createDate)
            it.getView<TextView>(R.id.tv_material_share_num)?.setText("${item?.forwards}人分享")
            it.addOnClickListener(R.id.tv_material_share)
            when (it.itemViewType) {
                ONE_IMG->{
                    val imgUrl = item?.imgUrl?.firstOrNull()
                    val oneImage = it.getView<ImageView>(R.id.iv_material_one_image)
                    // A missing or empty first URL hides the image and registers no click, so
                    // tapping does nothing.
                    if (TextUtils.isEmpty(imgUrl)) {
                        oneImage?.visibility = View.GONE
                    }else {
                        oneImage?.visibility = View.VISIBLE
                        // The full address is path followed by the URL, e.g. path "dir/" and
                        // "1.jpg" give "dir/1.jpg".
                        loadingImage("${item?.path}$imgUrl",oneImage)
                        it.addOnClickListener(R.id.iv_material_one_image)
                    }
                }
                FOUR_IMGS->{
                    val rvMaterialMany = it.getView<RecyclerView>(R.id.rv_material_many_image)
                    if (item?.imgUrl.isNullOrEmpty()) {
                        rvMaterialMany?.visibility = View.GONE
                    } else {
                        rvMaterialMany?.let { rv ->
                            rv.visibility = View.VISIBLE
                            // A new layout manager and adapter are created on each bind, so a
                            // recycled row never keeps the previous post's grid.
                            rv.layoutManager = GridLayoutManager(mContext, 3)    //每行三张
                            // The emptiness check above has already failed, so imgUrl is non-null
                            // here.
                            val manyImageAdapter = MaterialManyImageAdapter(R.layout.item_many_image_child, item?.imgUrl!!, item?.path?:"")
                            rv.adapter = manyImageAdapter
                            // it.layoutPosition is read at click time, so it gives the row's
                            // current position rather than its position when bound.
                            manyImageAdapter.setOnItemClickListener { _, _, position ->
                                clickManyImage?.invoke(it.layoutPosition,position)
                            }
                        }
                    }
                }
                VIDEO->{
                    val videoImage = it.getView<ImageView>(R.id.iv_material_video)
                    if (videoImage != null) {
                        // The first URL serves as the video cover image.
                        val videoCover = item?.imgUrl?.firstOrNull()
                        if (TextUtils.isEmpty(videoCover)) {
                            videoImage.visibility = View.GONE
                        }else {
                            videoImage.visibility = View.VISIBLE
                            loadingImage("${item?.path}$videoCover",videoImage)
                            it.addOnClickListener(R.id.iv_material_video)
                        }
                    }
                }
            }
        }
    }

    fun setOnClickManyImageListener(clickListener: (Int,Int) -> Unit) {
        this.clickManyImage = clickListener
    }

    companion object {
        const val ONE_IMG = 0
        const val FOUR_IMGS = 1
        const val VIDEO = 2
    }
}
