package com.synoro.choose.entity

/**
 * Where a photo taken in the picker is written: in the shared Pictures folder when isPublic, else
 * in the app's own Pictures folder, under directory; authority names the FileProvider that shares
 * the file with the camera app.
 */
class CaptureStrategy @JvmOverloads constructor(
    val isPublic: Boolean,
    val authority: String,
    val directory: String? = null
)
