/*
 * Starts a Matisse media picker once the needed permission is granted, and reads the picker's
 * result back from the returned Intent. Public extensions on FragmentActivity and Fragment ask
 * PermissionsHelper for camera or media access. When access is granted, they pass their options to
 * one private builder, which applies shared settings and calls forResult with REQUEST_CODE. The
 * caller's activity-result handling then goes through onImageActivityResult, which matches that
 * code and reads the path, Uri and media-type extras. ChooseHelper exposes the same calls as
 * static methods.
 */
package com.synoro.choose

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.synoro.choose.entity.CaptureStrategy
import com.synoro.choose.entity.GlideEngine
import com.synoro.choose.filter.GifSizeFilter
import com.synoro.choose.widget.CropImageView
import com.synoro.permissions.PermissionsHelper

/**
 * forResult in the builder and the check in onImageActivityResult must both use this constant, or
 * results are ignored.
 */
const val REQUEST_CODE = 1125

/**
 * 选择图片
 * @param maxSize Int 最大选择数量
 * @param capture Boolean 是否开启拍照
 * @param needCrop Boolean 是否需要裁剪(当maxSize = 1)
 * @param haveSaveCrop Boolean 是否需要保存裁剪后的路径(当maxSize = 1)
 * @param denied Function0<Unit>?
 */
fun FragmentActivity.selectImages(maxSize: Int, capture:Boolean = false, needCrop:Boolean=false,  haveSaveCrop:Boolean = false, camera: Boolean = false, focusWidth:Int = 0, focusHeight :Int = 0, focusStyle: CropImageView.Style= CropImageView.Style.CIRCLE,  denied: (() -> Unit)? = null) {
    // Only when both capture and camera are set is the camera permission requested instead of
    // media access. For example, capture true with camera false takes the else branch and asks for
    // image access only.
    if(capture && camera ){
        PermissionsHelper.requestPermission(this, {result, _, _ -> if (result) Matisse.from(this)
            .selectImagesOrVideo(MimeType.ofImage(), maxSize, capture= true, needCrop = needCrop, haveSaveCrop = haveSaveCrop, camera = true, focusWidth = focusWidth, focusHeight = focusHeight, focusStyle = focusStyle) else denied?.invoke() }, Manifest.permission.CAMERA)
    }else{
        // The image flag is true and the video flag false, and every option is forwarded
        // unchanged.
        PermissionsHelper.mediaAccess(this, true, false, { result, _, _ -> if (result) Matisse.from(this)
            .selectImagesOrVideo(MimeType.ofImage(), maxSize, capture = capture, needCrop = needCrop, haveSaveCrop = haveSaveCrop, camera = camera,focusWidth = focusWidth, focusHeight = focusHeight, focusStyle = focusStyle)else denied?.invoke() })
    }


}

/**
 * This variant has no denied callback, so when access is refused nothing happens.
 */
fun Fragment.selectImages(maxSize: Int, capture:Boolean = false) {
    PermissionsHelper.mediaAccess(this, true, false, { result, _, _ -> if (result) Matisse.from(this)
        .selectImagesOrVideo(MimeType.ofImage(), maxSize, capture = capture) }, *arrayListOf<String>().toTypedArray())
}

/**
 * This asks for video-only media access and always uses MimeType.ofVideo().
 */
fun FragmentActivity.selectVideo(maxSize: Int = 1) {
    PermissionsHelper.mediaAccess(this, false, true, { result, _, _ -> if (result) Matisse.from(this)
        .selectImagesOrVideo(MimeType.ofVideo(), maxSize)})
}

/**
 * The selection is fixed at one video.
 */
fun Fragment.selectVideo() {
    PermissionsHelper.mediaAccess(this, false, true, { result, _, _ -> if (result) Matisse.from(this).selectImagesOrVideo(MimeType.ofVideo(), 1)})
}

/**
 * 选择或拍摄一张图片用于编辑
 */
fun FragmentActivity.selectEditImages(capture: Boolean = false) {
    // Because maxSize is fixed at 1, capture can take effect here, since the builder turns capture
    // on only when maxSize == 1.
    PermissionsHelper.mediaAccess(this, true, false, { result, _, _ -> if (result) Matisse.from(this)
        .selectImagesOrVideo(MimeType.ofImage(), 1, capture = capture) }, *arrayListOf<String>().toTypedArray())
}

fun Fragment.selectEditImages(capture: Boolean = false) {
    PermissionsHelper.mediaAccess(this, true, false, { result, _, _ -> if (result) Matisse.from(this)
        .selectImagesOrVideo(MimeType.ofImage(), 1, capture = capture) }, *arrayListOf<String>().toTypedArray())
}

/**
 * 按 mimeTypes 申请媒体权限后进行选择
 * @receiver Fragment
 * @param mimeTypes Set<MimeType>
 * @param maxSize Int
 * @param maxImageSelectable Int
 * @param maxVideoSelectable Int
 * @param capture Boolean
 * @param needCrop Boolean
 */
fun Fragment.selectImagesOrVideo(
    mimeTypes: Set<MimeType>, maxSize: Int,
    maxImageSelectable: Int = 0, maxVideoSelectable: Int = 0, capture: Boolean = false,
    needCrop:Boolean = false) {
    // Each access flag is true when any type in the set passes the matching check, so a mixed set
    // of images and videos requests both.
    PermissionsHelper.mediaAccess(this, mimeTypes.any { MimeType.isImage(it) }, mimeTypes.any { MimeType.isVideo(it) }, {result, _, _ ->
        if(result){
            Matisse.from(this).selectImagesOrVideo(mimeTypes, maxSize, maxImageSelectable, maxVideoSelectable, capture,needCrop)
        }}, *arrayListOf<String>().toTypedArray())
}

/**
 * 按 mimeTypes 申请媒体权限后进行选择，权限被拒绝时回调 denied
 * @receiver FragmentActivity
 * @param mimeTypes Set<MimeType>? 为空时选择全部类型
 * @param maxSize Int 同时设置图片和视频最大数量时，则会覆盖此字段
 * @param maxImageSelectable Int 图片最大数量
 * @param maxVideoSelectable Int 视屏最大数量
 * @param capture Boolean
 * @param needCrop Boolean
 * @param denied Function0<Unit>?
 */
fun FragmentActivity.selectImagesOrVideo(
    mimeTypes: Set<MimeType>? = null, maxSize: Int,
    maxImageSelectable: Int = 0, maxVideoSelectable: Int = 0, capture: Boolean = false,
    needCrop:Boolean = false, denied: (() -> Unit)? = null) {
    // When mimeTypes is null, both flags are false because null == true is false, yet the picker
    // below still offers MimeType.ofAll().
    PermissionsHelper.mediaAccess(this, mimeTypes?.any { MimeType.isImage(it) } == true, mimeTypes?.any { MimeType.isVideo(it) }==true, {result, _, _ ->
        if(result){
            Matisse.from(this).selectImagesOrVideo(mimeTypes?: MimeType.ofAll(), maxSize, maxImageSelectable, maxVideoSelectable, capture,needCrop)
        }else{
            denied?.invoke()
        }}, *arrayListOf<String>().toTypedArray())
}

/**
 * Every entry point funnels through this builder, so changes to the fixed settings here affect
 * every selection.
 */
private fun Matisse.selectImagesOrVideo(
    mimeTypes: Set<MimeType>, maxSize: Int,
    maxImageSelectable: Int = 0, maxVideoSelectable: Int = 0, capture: Boolean = false,
    needCrop:Boolean = false, haveSaveCrop:Boolean = false, camera: Boolean = false, focusWidth:Int = 0, focusHeight :Int = 0, focusStyle: CropImageView.Style= CropImageView.Style.CIRCLE): SelectionCreator {
    val data = choose(mimeTypes, true)
    // The shared settings, including the GIF filter and a span count of 4, are chained and
    // forResult is called with REQUEST_CODE. The count limit and capture settings are applied to
    // data only after this chain.
    data.countable(true)
                .needCrop(needCrop, haveSaveCrop,focusWidth,focusHeight,focusStyle)
                .camera(camera)
                .addFilter(GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .spanCount(4)
                .showSingleMediaType(true)
                .imageEngine(GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE)
    // Per-type limits apply only when both are non-zero. For example, 9 images with 0 videos falls
    // back to maxSelectable(maxSize).
    if (maxImageSelectable != 0 && maxVideoSelectable != 0) {
        data.maxSelectablePerMediaType(maxImageSelectable, maxVideoSelectable)
    } else {
        data.maxSelectable(maxSize)
    }
    // Capture is configured only when the activity's package name is available and non-empty. The
    // provider authority is that name plus ".choose.provider", so a package "a.b" gives
    // "a.b.choose.provider".
    activity?.applicationInfo?.packageName?.let {
        if (it.isNotEmpty()) {
            // Capture is enabled only for single selection: maxSize 3 with capture true still
            // gives capture(false).
            data.capture(maxSize == 1 && capture).captureStrategy(CaptureStrategy(true, "$it.choose.provider", "ChooseProvider"))
        }
    }
    // None of the callers in this file use the returned creator.
    return data
}

/**
 * The receiver is not used, so this can be called from any object. Results for any other request
 * code are ignored.
 */
fun Any.onImageActivityResult(requestCode: Int, resultCode: Int, data: Intent?, back :(success: Boolean, isVideo: Boolean?, pathResult: List<String>?, uriResult: List<Uri>?) ->Any?){
    if (requestCode == REQUEST_CODE) {
        // Result codes other than OK and CANCELED never invoke the callback.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A null Intent or a missing extra counts as not video.
                val isVideo = data.obtainResultIsVideo() ?: false
                // Missing lists become empty lists, so on success the callback never receives null
                // lists.
                back(true,isVideo,data.obtainPathResult()?: arrayListOf(),data.obtainResult()?: arrayListOf())
            }
            Activity.RESULT_CANCELED -> {
                // On cancel, every value except success is null.
                back(false,null,null,null)
            }
            else -> {
            }
        }
    }
}

/**
 * This returns null when the Intent is null or the extra is absent.
 */
fun Intent?.obtainResult(): MutableList<Uri>? {
    return this?.getParcelableArrayListExtra("extra_result_selection")
}

fun Intent?.obtainPathResult(): MutableList<String>? {
    return this?.getStringArrayListExtra("extra_result_selection_path")
}

/**
 * Because getBooleanExtra defaults to false, the result is null only when the Intent itself is
 * null.
 */
fun Intent?.obtainResultIsVideo(): Boolean? {
    return this?.getBooleanExtra("extra_result_selection_media_type", false)
}

/**
 * The same selection for callers that name ChooseHelper (Kotlin written in Java's form).
 * useCamera offers the camera, and without selectImageOnly opens it at once; showOriginalPic
 * returns the picture as chosen, without cropping.
 */
object ChooseHelper {
    /**
     * useCamera true with selectImageOnly true gives capture true but camera false, so the
     * media-access branch runs. showOriginalPic false turns cropping on, while haveSaveCrop and
     * the focus settings keep their defaults.
     */
    @JvmStatic
    fun selectImages(
        activity: FragmentActivity, limit: Int, useCamera: Boolean = false, selectImageOnly: Boolean = true,
        showOriginalPic: Boolean = true, failCallback: (() -> Unit)? = null
    ) = activity.selectImages(
        limit, capture = useCamera, needCrop = !showOriginalPic, camera = useCamera && !selectImageOnly,
        denied = failCallback
    )

    /**
     * No per-type limits are passed, so limit is always applied through maxSelectable.
     */
    @JvmStatic
    fun selectImagesOrVideo(
        activity: FragmentActivity, mimeTypes: Set<MimeType>?, limit: Int, showOriginalPic: Boolean = true,
        failCallback: (() -> Unit)? = null
    ) = activity.selectImagesOrVideo(mimeTypes, limit, needCrop = !showOriginalPic, denied = failCallback)

    /**
     * This forwards to the extension so Java code can pass the callback as a function object.
     */
    @JvmStatic
    fun onImageActivityResult(
        receiver: Any, requestCode: Int, resultCode: Int, data: Intent?,
        back: (success: Boolean, isVideo: Boolean?, pathResult: List<String>?, uriResult: List<Uri>?) -> Any?
    ) = receiver.onImageActivityResult(requestCode, resultCode, data, back)

    /**
     * Like the extension, this returns null for a null Intent or an absent extra.
     */
    @JvmStatic
    fun obtainResult(intent: Intent?): MutableList<Uri>? = intent.obtainResult()

    @JvmStatic
    fun obtainPathResult(intent: Intent?): MutableList<String>? = intent.obtainPathResult()
}
