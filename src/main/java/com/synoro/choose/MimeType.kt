package com.synoro.choose

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.EnumSet
import java.util.Locale

/**
 * The media types the picker can offer, with the file extensions that count as each.
 */
enum class MimeType(val mimeTypeName: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp")),

    MPEG("video/mpeg", setOf("mpeg", "mpg")),
    MP4("video/mp4", setOf("mp4", "m4v")),
    QUICKTIME("video/quicktime", setOf("mov")),
    THREEGPP("video/3gpp", setOf("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", setOf("3g2", "3gpp2")),
    MKV("video/x-matroska", setOf("mkv")),
    WEBM("video/webm", setOf("webm")),
    TS("video/mp2ts", setOf("ts")),
    AVI("video/avi", setOf("avi"));

    override fun toString(): String = mimeTypeName

    /**
     * Whether the content at uri is of this type: by its resolver type, else by its extension.
     */
    fun checkType(resolver: ContentResolver, uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        val type = resolver.getType(uri)
        if (type != null && type.equals(mimeTypeName, ignoreCase = true)) {
            return true
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase(Locale.US)?.takeIf { it.isNotEmpty() }
            ?: uri.path?.substringAfterLast('.', "")?.lowercase(Locale.US)
        return extension != null && extensions.contains(extension)
    }

    companion object {
        @JvmStatic
        fun ofAll(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)

        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun ofVideo(): Set<MimeType> = EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI)

        @JvmStatic
        fun isImage(mimeType: MimeType?): Boolean = isImage(mimeType?.mimeTypeName)

        @JvmStatic
        fun isVideo(mimeType: MimeType?): Boolean = isVideo(mimeType?.mimeTypeName)

        @JvmStatic
        fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image") == true

        @JvmStatic
        fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video") == true

        @JvmStatic
        fun isGif(mimeType: String?): Boolean = mimeType == GIF.mimeTypeName
    }
}
