/*
 * Binds each downloadable course-material item to a zoomable preview image with a Lottie loading
 * indicator. For each bound row, Glide downloads the item's previewUrl to a file, and the
 * SimpleTarget's callbacks drive the UI. onStart shows and plays the animation, onResourceReady
 * hands the file to SubsamplingScaleImageView at a computed initial scale, and onStop or
 * onLoadFailed hide the animation. The target is kept in the image view's tag so a recycled row
 * can clear the previous item's download before starting its own.
 */
package com.lanmeto.app_course.adapter

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.CourseMaterialDownloadBean
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.basewidget.widget.subscaleview.ImageSource
import com.ms.basewidget.widget.subscaleview.ImageViewState
import com.ms.basewidget.widget.subscaleview.SubsamplingScaleImageView
import com.ms.helper.ImageSizeCompress
import com.synoro.toast.showToastInCenter
import java.io.File

class CourseMaterialImagePreviewAdapter(data: MutableList<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean>) :
    BaseImageQuickAdapter<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean, BaseViewHolder>(R.layout.item_course_material_image_preview, data) {

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder?, item: CourseMaterialDownloadBean.CourseMaterialDownloadItemBean?) {
        helper?.let {
            val previewIv = it.getView<SubsamplingScaleImageView>(R.id.iv_item_image_preview_image)
            val loadingLav = it.getView<LottieAnimationView>(R.id.lav_item_image_preview_loading)
            (previewIv.tag as? SimpleTarget<*>)?.let { old -> Glide.with(mContext).clear(old) }
            // Clearing the target stored on a recycled view stops the earlier item's download from
            // finishing into this row. downloadOnly returns the same target, which becomes the new
            // tag.
            previewIv.tag = Glide.with(mContext)
                .load(item?.previewUrl)
                .downloadOnly(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        previewIv?.apply {
                            minimumScaleType = SubsamplingScaleImageView.SCALE_TYPE_CUSTOM
                            // The scale comes from ImageSizeCompress for this file, and the
                            // initial state applies it with the image's top-left corner at the
                            // view origin and no rotation.
                            val imageScale = ImageSizeCompress.getImageScale(this@CourseMaterialImagePreviewAdapter.mContext, resource.absolutePath)
                            this.setImage(
                                ImageSource.uri(resource.absolutePath),
                                ImageViewState(imageScale, PointF(0f, 0f), 0)
                            )
                        }
                        // onResourceReady, onStop and onLoadFailed all cancel a running animation
                        // and hide the indicator, so it disappears however the request ends.
                        if (loadingLav != null) {
                            if (loadingLav.isAnimating) {
                                loadingLav.cancelAnimation()
                            }
                            loadingLav.visibility = View.GONE
                        }
                    }

                    override fun onStop() {
                        super.onStop()
                        if (loadingLav != null) {
                            if (loadingLav.isAnimating) {
                                loadingLav.cancelAnimation()
                            }
                            loadingLav.visibility = View.GONE
                        }
                    }

                    // Runs whenever Glide starts the request, so the animation is started only if
                    // it is not already playing.
                    override fun onStart() {
                        super.onStart()
                        if (loadingLav != null) {
                            if (!loadingLav.isAnimating) {
                                loadingLav.playAnimation()
                            }
                            loadingLav.visibility = View.VISIBLE
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (loadingLav != null) {
                            if (loadingLav.isAnimating) {
                                loadingLav.cancelAnimation()
                            }
                            loadingLav.visibility = View.GONE
                        }
                        // On failure the view gets a flat background colour, and a centred toast
                        // reports the error.
                        previewIv.setBackgroundResource(com.lanmeto.res.R.color.my_color_f5f5f5)
                        "图片加载错误".showToastInCenter()
                    }
                })
        }
    }
}
