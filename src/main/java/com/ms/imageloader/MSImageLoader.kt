package com.ms.imageloader

import android.content.Context
import android.widget.ImageView

/**
 * Static entry points over the [loading] extensions, for Java callers and adapters. The context is
 * taken from the ImageView; a null view does nothing. An error resource of 0 means none.
 */
object MSImageLoader {

    @JvmStatic
    fun loadImgUrl(context: Context?, url: String?, imageView: ImageView?) {
        imageView.loading(url)
    }

    @JvmStatic
    fun loadImgUrl(context: Context?, url: String?, errorResId: Int, imageView: ImageView?) {
        imageView.loading(url, errorResId.takeIf { it != 0 })
    }

    /** Shows a frame of the video at url. */
    @JvmStatic
    fun loadVideoUrl(context: Context?, url: String?, errorResId: Int, imageView: ImageView?) {
        imageView.loading(url, errorResId.takeIf { it != 0 }, decoderType = DecoderType.DECODER_VIDEO)
    }

    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) {
        imageView.loading(url, type = TransformationType.TRANSFORMATION_CIRCLE_CROP)
    }

    /** A null resource clears the image. */
    @JvmStatic
    fun loadImgResourse(context: Context?, resId: Int?, imageView: ImageView?) {
        if (resId == null) {
            imageView?.setImageDrawable(null)
        } else {
            imageView.loading(resId)
        }
    }
}
