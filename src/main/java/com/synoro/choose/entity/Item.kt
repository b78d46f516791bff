package com.synoro.choose.entity

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.synoro.choose.MimeType

/**
 * One picture or video found in the media store.
 */
class Item(
    val id: Long,
    val mimeType: String?,
    val size: Long,
    val duration: Long,
    val path: String?,
    val width: Int,
    val height: Int
) {
    val isImage: Boolean get() = MimeType.isImage(mimeType)
    val isVideo: Boolean get() = MimeType.isVideo(mimeType)
    val isGif: Boolean get() = MimeType.isGif(mimeType)

    val contentUri: Uri
        get() = ContentUris.withAppendedId(
            when {
                isImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                isVideo -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }, id
        )
}
