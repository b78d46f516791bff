/*
 * Extensions that load an image into a nullable ImageView with Coil, and do nothing when the view
 * is null. Each loading overload builds a fresh ImageLoader whose decoders depend on decoderType.
 * It then creates a request with the given data that targets the view, applies crossfade, the
 * error drawable and a transformation through setting, and enqueues it. The File overload also
 * requests a video frame. The null-safe Builder helpers wrap Coil's builder calls so that setting
 * can apply them.
 */
package com.ms.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView

import androidx.annotation.DrawableRes

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import java.io.File

import okhttp3.HttpUrl

/**
 * With the defaults, no decoder is added, no crossfade or error drawable is set and no
 * transformation is applied. The overloads below differ only in the data type passed to data().
 */
fun ImageView?.loading(drawableResId: Int, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(drawableResId).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(drawable: Drawable?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(drawable).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(bitmap: Bitmap?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(bitmap).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(uri: String?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(uri).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(url: HttpUrl?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(url).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(uri: Uri?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(uri).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        imageLoader.enqueue(builder.build())
    }
}

fun ImageView?.loading(file: File?, @DrawableRes errorResId: Int? = null, crossfade: Boolean = false, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f, @DecoderType decoderType: Int = DecoderType.DECODER_NOMAL) {
    this?.let {
        val imageLoader = it.getImageLoader(decoderType)
        val builder = ImageRequest.Builder(it.context).data(file).target(it)
        builder.setting(it.context, crossfade, errorResId, type, roundedSize)
        // Asks for the frame at 1000 ms (one second). This only matters when a video decoder is
        // registered, as with DECODER_VIDEO.
        builder.videoFrameMillis(1000L)
        imageLoader.enqueue(builder.build())
    }
}

/**
 * Each call builds a separate ImageLoader. DECODER_NOMAL and DECODER_FILE match no branch, so
 * those loaders have only Coil's default decoders.
 */
fun ImageView.getImageLoader(@DecoderType decoderType: Int): ImageLoader = ImageLoader.Builder(context)
        .components(ComponentRegistry.Builder().apply {
            when (decoderType) {
                DecoderType.DECODER_GIF -> {
                    // On API 28 and higher, GIFs go through the platform ImageDecoder; older
                    // versions use Coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                DecoderType.DECODER_VIDEO -> add(VideoFrameDecoder.Factory())
                DecoderType.DECODER_SVG -> add(SvgDecoder.Factory())
            }
        }.build())
        .build()

/**
 * Because type selects a single branch, at most one transformation is applied. roundedSize is read
 * only for TRANSFORMATION_ROUNDED_CORNERS, and TRANSFORMATION_NOMAL matches no branch.
 */
fun ImageRequest.Builder?.setting(context: Context, crossfade: Boolean = false, @DrawableRes errorResId: Int? = null, @TransformationType type: Int = TransformationType.TRANSFORMATION_NOMAL, roundedSize: Float = 0f) {
    this?.apply {
        if (crossfade) crossfade()
        errorResId?.let {
            error(it)
        }
        when (type) {
            TransformationType.TRANSFORMATION_GRAYSCALE -> grayscaleTransformation()
            TransformationType.TRANSFORMATION_CIRCLE_CROP -> circleCropTransformation()
            TransformationType.TRANSFORMATION_ROUNDED_CORNERS -> roundedCornersTransformation(roundedSize)
            TransformationType.TRANSFORMATION_BLUR -> blurTransformation(context)
        }
    }
}

/**
 * Inside, crossfade(true) resolves to Coil's member function and not to this no-argument
 * extension.
 */
fun ImageRequest.Builder?.crossfade() {
    this?.crossfade(true)
}

/**
 * Coil's member error(Int) takes precedence over this extension, so the inner call goes to Coil
 * instead of recursing.
 */
fun ImageRequest.Builder?.error(@DrawableRes drawableResId: Int) {
    this?.error(drawableResId)
}

/**
 * The same radius is applied to all four corners.
 */
fun ImageRequest.Builder?.roundedCornersTransformation(radius: Float) {
    this?.transformations(RoundedCornersTransformation(radius))
}

fun ImageRequest.Builder?.circleCropTransformation() {
    this?.transformations(CircleCropTransformation())
}

fun ImageRequest.Builder?.blurTransformation(context: Context) {
}

fun ImageRequest.Builder?.grayscaleTransformation() {
}
