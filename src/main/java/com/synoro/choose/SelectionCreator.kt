package com.synoro.choose

import android.content.Intent
import com.synoro.choose.engine.ImageEngine
import com.synoro.choose.entity.CaptureStrategy
import com.synoro.choose.entity.SelectionSpec
import com.synoro.choose.filter.Filter
import com.synoro.choose.ui.MatisseActivity
import com.synoro.choose.widget.CropImageView

/**
 * Sets up the selection in the shared SelectionSpec. The picker reads the spec when it opens, so
 * settings made right after forResult still apply.
 */
class SelectionCreator internal constructor(
    private val matisse: Matisse,
    mimeTypes: Set<MimeType>,
    mediaTypeExclusive: Boolean
) {
    private val spec = SelectionSpec.getCleanInstance().also {
        it.mimeTypeSet = mimeTypes
        it.mediaTypeExclusive = mediaTypeExclusive
    }

    fun showSingleMediaType(showSingleMediaType: Boolean) = apply { spec.showSingleMediaType = showSingleMediaType }

    fun countable(countable: Boolean) = apply { spec.countable = countable }

    fun maxSelectable(maxSelectable: Int) = apply {
        require(maxSelectable >= 1) { "maxSelectable must be greater than or equal to one" }
        require(spec.maxImageSelectable <= 0 && spec.maxVideoSelectable <= 0) {
            "already set maxImageSelectable and maxVideoSelectable"
        }
        spec.maxSelectable = maxSelectable
    }

    fun maxSelectablePerMediaType(maxImageSelectable: Int, maxVideoSelectable: Int) = apply {
        require(maxImageSelectable >= 1 && maxVideoSelectable >= 1) { "max selectable must be greater than or equal to one" }
        spec.maxSelectable = -1
        spec.maxImageSelectable = maxImageSelectable
        spec.maxVideoSelectable = maxVideoSelectable
    }

    fun addFilter(filter: Filter) = apply { spec.filters.add(filter) }

    fun capture(enable: Boolean) = apply { spec.capture = enable }

    /** Opens the camera at once instead of the picture grid. */
    fun camera(enable: Boolean) = apply { spec.camera = enable }

    fun captureStrategy(captureStrategy: CaptureStrategy) = apply { spec.captureStrategy = captureStrategy }

    /**
     * Crop a single chosen picture to focusWidth x focusHeight in the given style; haveSaveCrop
     * keeps the cropped file in the app's pictures instead of its cache.
     */
    fun needCrop(
        needCrop: Boolean,
        haveSaveCrop: Boolean = false,
        focusWidth: Int = 0,
        focusHeight: Int = 0,
        focusStyle: CropImageView.Style = CropImageView.Style.CIRCLE
    ) = apply {
        spec.needCrop = needCrop
        spec.haveSaveCrop = haveSaveCrop
        spec.focusWidth = focusWidth
        spec.focusHeight = focusHeight
        spec.focusStyle = focusStyle
    }

    fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }

    fun spanCount(spanCount: Int) = apply {
        require(spanCount >= 1) { "spanCount cannot be less than 1" }
        spec.spanCount = spanCount
    }

    fun thumbnailScale(scale: Float) = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        spec.thumbnailScale = scale
    }

    fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }

    fun showPreview(showPreview: Boolean) = apply { spec.showPreview = showPreview }

    fun theme(themeId: Int) = apply { spec.themeId = themeId }

    /**
     * Opens the picker; the result arrives with requestCode in onActivityResult of the activity
     * or fragment the selection came from.
     */
    fun forResult(requestCode: Int) {
        val activity = matisse.activity ?: return
        val intent = Intent(activity, MatisseActivity::class.java)
        val fragment = matisse.fragment
        if (fragment != null) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, requestCode)
        } else {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
