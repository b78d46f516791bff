package com.synoro.choose.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * Loads the pictures shown by the picker.
 */
interface ImageEngine {
    /** A square thumbnail of resize x resize pixels. */
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)

    /** A full picture fitted in resizeX x resizeY. */
    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
}
