package com.synoro.choose.entity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Environment
import com.synoro.choose.MimeType
import com.synoro.choose.R
import com.synoro.choose.engine.ImageEngine
import com.synoro.choose.filter.Filter
import com.synoro.choose.widget.CropImageView
import java.io.File

/**
 * The settings of the selection in progress, shared by the picker and the crop screen.
 * hasInited is set while a selection started through Matisse is open.
 */
class SelectionSpec private constructor() {

    var mimeTypeSet: Set<MimeType> = MimeType.ofAll()
    var mediaTypeExclusive = true
    var showSingleMediaType = false
    var themeId = R.style.Synoro_Choose_Theme
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var countable = false
    var maxSelectable = 1
    var maxImageSelectable = 0
    var maxVideoSelectable = 0
    var filters: MutableList<Filter> = mutableListOf()
    var capture = false
    var camera = false
    var captureStrategy: CaptureStrategy? = null
    var spanCount = 3
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine = GlideEngine()
    var showPreview = true
    var needCrop = false
    var haveSaveCrop = false
    var focusWidth = 0
    var focusHeight = 0
    var focusStyle: CropImageView.Style = CropImageView.Style.CIRCLE
    var hasInited = false

    fun onlyShowImages(): Boolean = showSingleMediaType && MimeType.ofImage().containsAll(mimeTypeSet)

    fun onlyShowVideos(): Boolean = showSingleMediaType && MimeType.ofVideo().containsAll(mimeTypeSet)

    fun singleSelectionModeEnabled(): Boolean =
        !countable && (maxSelectable == 1 || (maxImageSelectable == 1 && maxVideoSelectable == 1))

    fun needOrientationRestriction(): Boolean = orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * The folder cropped pictures go to: the app's Pictures folder when they are kept
     * (haveSaveCrop), else its cache; null when the folder cannot be made.
     */
    fun getCropCacheFolder(context: Context, back: (File?) -> Unit) {
        val base = if (haveSaveCrop) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        } else {
            context.externalCacheDir ?: context.cacheDir
        }
        val folder = File(base, "crop")
        back(if (folder.isDirectory || folder.mkdirs()) folder else null)
    }

    internal fun reset() {
        mimeTypeSet = MimeType.ofAll()
        mediaTypeExclusive = true
        showSingleMediaType = false
        themeId = R.style.Synoro_Choose_Theme
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        countable = false
        maxSelectable = 1
        maxImageSelectable = 0
        maxVideoSelectable = 0
        filters = mutableListOf()
        capture = false
        camera = false
        captureStrategy = null
        spanCount = 3
        thumbnailScale = 0.5f
        imageEngine = GlideEngine()
        showPreview = true
        needCrop = false
        haveSaveCrop = false
        focusWidth = 0
        focusHeight = 0
        focusStyle = CropImageView.Style.CIRCLE
        hasInited = true
    }

    companion object {
        private val INSTANCE = SelectionSpec()

        @JvmStatic
        fun getInstance(): SelectionSpec = INSTANCE

        /** The spec reset to its defaults for a new selection. */
        @JvmStatic
        fun getCleanInstance(): SelectionSpec = INSTANCE.apply { reset() }
    }
}
