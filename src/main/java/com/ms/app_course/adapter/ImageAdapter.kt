/*
 * Shows each image in a SubsamplingScaleImageView. The URL is baseUrl joined with the string at
 * the holder's position, Glide downloads it to a file, and the file is shown with an initial scale
 * from ImageSizeCompress. A Lottie loading view plays while the download starts and hides on
 * success, stop or failure, and a failure also shows a toast. The request target is kept as a tag
 * on the image view, so the next bind of that view can clear it first.
 */
package com.ms.app_course.adapter

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.basewidget.widget.subscaleview.ImageSource
import com.ms.basewidget.widget.subscaleview.ImageViewState
import com.ms.basewidget.widget.subscaleview.SubsamplingScaleImageView
import com.ms.helper.ImageSizeCompress
import com.synoro.toast.showToastInCenter
import java.io.File

class ImageAdapter(var baseUrl: String? = "", layoutResId: Int, data: MutableList<String>?) :
    BaseImageQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null) return

        val ivItem = helper.getView<SubsamplingScaleImageView>(R.id.iv_item_image)
        val loadingView = helper.getView<LottieAnimationView>(R.id.lav_item_loading)
        (ivItem?.getTag(R.id.iv_item_image) as? SimpleTarget<*>)?.let { Glide.with(mContext).clear(it) }
        val target = Glide.with(mContext).load(baseUrl + data[helper.position]).downloadOnly(object :
            SimpleTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                ivItem?.setMinimumScaleType(3)
                ivItem?.setImage(
                    ImageSource.uri(resource.absolutePath),
                    ImageViewState(
                        ImageSizeCompress.getImageScale(mContext, resource.absolutePath),
                        PointF(0f, 0f),
                        0
                    )
                )
                if (loadingView != null) {
                    if (loadingView.isAnimating) {
                        loadingView.cancelAnimation()
                    }
                    loadingView.visibility = View.GONE
                }

            }

            // Glide calls onStop when it stops the request, so the loader is hidden even if no
            // result arrives.
            override fun onStop() {
                super.onStop()
                if (loadingView != null) {
                    if (loadingView.isAnimating) {
                        loadingView.cancelAnimation()
                    }
                    loadingView.visibility = View.GONE
                }

            }


            override fun onStart() {
                super.onStart()
                if (loadingView != null) {
                    if (!loadingView.isAnimating) {
                        loadingView.playAnimation()
                    }
                    loadingView.visibility = View.VISIBLE
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                if (loadingView != null) {
                    if (loadingView.isAnimating) {
                        loadingView.cancelAnimation()
                    }
                    loadingView.visibility = View.GONE
                }

                "图片加载错误".showToastInCenter()
            }

        })
        // The tag is read back at the top of convert on the next bind of this view.
        ivItem?.setTag(R.id.iv_item_image, target)

        // Taps on the image go to the adapter's child click listener.
        helper.addOnClickListener(R.id.iv_item_image)

    }
}
