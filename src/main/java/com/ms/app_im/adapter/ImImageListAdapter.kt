/*
 * Shows a list of image URLs or paths as zoomable images. Each bind downloads the file to disk
 * through Glide, keeps the Glide target in the view's tag, and then hands the local file to the
 * subsampling view. A Lottie spinner runs from the target's start until the load succeeds, fails
 * or stops. A blank item or an exception during setup puts a stock placeholder background on the
 * view and shows a centered error toast.
 */
package com.ms.app_im.adapter

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.basewidget.widget.subscaleview.ImageSource
import com.ms.basewidget.widget.subscaleview.ImageViewState
import com.ms.basewidget.widget.subscaleview.SubsamplingScaleImageView
import com.ms.helper.ImageSizeCompress
import com.synoro.toast.FtToastExtension

import java.io.File

class ImImageListAdapter(data: MutableList<String>) : BaseImageQuickAdapter<String, BaseViewHolder>(
    R.layout.item_rv_im_image_layout, data
){
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val scaleImageView = helper?.getView<SubsamplingScaleImageView>(R.id.ssiv_item_im_image_pic)
        val animationView = helper?.getView<LottieAnimationView>(R.id.lav_item_im_image_loading)
        try {
            (scaleImageView?.tag as? SimpleTarget<*>)?.let { Glide.with(mContext).clear(it) }
            scaleImageView?.tag = null
            if (item != null && item.isNotEmpty()) {
                // downloadOnly returns the target it is given, so the tag holds the live request
                // for the next bind to clear.
                scaleImageView?.tag = Glide.with(mContext).load(item)
                    .downloadOnly(object : SimpleTarget<File>() {

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            animationView?.run {
                                if(isAnimating) cancelAnimation()
                                visibility = View.GONE
                            }
                            FtToastExtension.showToastInCenter("图片加载错误")
                        }

                        override fun onStart() {
                            super.onStart()
                            animationView?.run {
                                if(!isAnimating) playAnimation()
                                visibility = View.VISIBLE
                            }
                        }

                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            scaleImageView?.run {
                                setMinimumScaleType(3)
                                // Loads from the downloaded file's path, starting at the scale
                                // that ImageSizeCompress computes for that file.
                                setImage(ImageSource.uri(resource.absolutePath),
                                    ImageViewState(ImageSizeCompress.getImageScale(mContext, resource.absolutePath), PointF(0f, 0f), 0))
                            }
                            animationView?.run {
                                if(isAnimating) cancelAnimation()
                                visibility = View.GONE
                            }
                        }

                        // Runs when Glide stops the request with its lifecycle; hiding the spinner
                        // here keeps it from running on with no result coming.
                        override fun onStop() {
                            super.onStop()
                            animationView?.run {
                                if(isAnimating) cancelAnimation()
                                visibility = View.GONE
                            }
                        }
                    })
            } else {
                scaleImageView?.setBackgroundResource(android.R.drawable.ic_menu_report_image)
                FtToastExtension.showLongToastInCenter("图片加载错误")
            }
        } catch (e: Exception) {
            scaleImageView?.setBackgroundResource(android.R.drawable.ic_menu_report_image)
            FtToastExtension.showLongToastInCenter("图片加载错误")
        }
    }
}
