package com.synoro.choose.utils

import androidx.exifinterface.media.ExifInterface

/**
 * Bitmap helpers of the picker.
 */
object BitmapUtil {

    /**
     * The rotation recorded in the picture's EXIF data, in degrees (0, 90, 180 or 270); 0 when
     * there is none or the file cannot be read.
     */
    @JvmStatic
    fun getBitmapDegree(path: String?): Int {
        if (path.isNullOrEmpty()) {
            return 0
        }
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
