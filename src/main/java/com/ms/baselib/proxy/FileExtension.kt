/*
 * Derives extensions, file names, display categories, icons and readable sizes from path strings
 * and byte counts. getFileType maps an extension to a FileType constant, getFileIcon maps that
 * constant to a drawable, and filePath2FileIcon chains the two.
 */
package com.ms.baselib.proxy

import com.ms.baselib.R
import java.text.DecimalFormat
import java.util.Locale

/**
 * 获取源文件类型
 */
fun String?.getOriginalFileType(): String {
    var temp = ""
    // A null receiver compares null with -1, so it passes the check and ends as "" through the
    // elvis. A path with no dot also returns "".
    if (this?.lastIndexOf(".") != -1)
        temp = this?.substring(this.lastIndexOf(".") + 1) ?: ""
    return temp
}

/**
 * 根据文件路径获取对应类型（image、video、audio、doc、docx、ppt、pptx、xls、xlsx、txt、pdf、other）
 */
fun String?.getFileType(): String {
    var type = FileType.TYPE_OTHER
    // Matching ignores case through Locale.ROOT lowercasing. Office, txt and pdf extensions are
    // returned as they are, which matches their FileType constants, and null or unknown input
    // gives "other".
    if (this?.lastIndexOf(".") != -1) {
        val temp = this?.substring(this.lastIndexOf(".") + 1)?.lowercase(Locale.ROOT)
        if (temp != null) {
            when (temp) {
                "bmp",
                "gif",
                "jpg",
                "png",
                "jpeg",
                "webp" -> type = FileType.TYPE_IMAGE

                "mp3",
                "wma",
                "wav",
                "ogg",
                "m4a",
                "mpga",
                "m4p",
                "m4b",
                "m3u",
                "mp2" -> type = FileType.TYPE_AUDIO

                "avi",
                "3gp",
                "mp4",
                "m4v",
                "mov",
                "mpg",
                "mpe",
                "mpeg",
                "asf",
                "mpg4",
                "wmv",
                "rmvb",
                "m4u" -> type = FileType.TYPE_VIDEO

                "docx",
                "doc",
                "pptx",
                "ppt",
                "xlsx",
                "xls",
                "txt",
                "pdf" -> type = temp
            }
        }
    }
    return type
}

/**
 * 根据文件路径获取文件名
 */
fun String?.getFileName(): String? {
    var temp: String? = null
    // Returns everything after the last slash, or null for a null path or one with no slash.
    if (this?.lastIndexOf("/") != -1)
        temp = this?.substring(this.lastIndexOf("/") + 1)
    return temp
}

/**
 * 匹配文件类型与icon
 * image、video、audio、doc、docx、ppt、pptx、xls、xlsx、txt、pdf、other
 */
fun String?.getFileIcon(): Int? {
    // Only the exact constants match. "image" has no branch here, so image paths get null from
    // filePath2FileIcon.
    return when (this) {
        FileType.TYPE_TXT -> R.drawable.icon_file_txt
        FileType.TYPE_PDF -> R.drawable.icon_file_pdf
        FileType.TYPE_PPT, FileType.TYPE_PPTX -> R.drawable.icon_file_ppt
        FileType.TYPE_DOC, FileType.TYPE_DOCX -> R.drawable.icon_file_doc
        FileType.TYPE_XLS, FileType.TYPE_XLSX -> R.drawable.icon_file_xls
        FileType.TYPE_AUDIO -> R.drawable.icon_file_audio
        FileType.TYPE_VIDEO -> R.drawable.icon_file_video
        FileType.TYPE_OTHER -> R.drawable.icon_file_other
        else -> null
    }
}

/**
 * 转换文件大小
 */
fun Int?.getFileSize(): String {
    if (this != null) {
        val size = this
        // Units step by 1024 and the pattern forces two decimals, e.g. 1536 gives "1.50KB"; null
        // and 0 both give "0B".
        val df = DecimalFormat("#.00")
        return if (size == 0) "0B" else if (size < 1024) df.format(size.toDouble()) + "B" else if (size < 1048576) df.format(
            size.toDouble() / 1024
        ) + "KB" else if (size < 1073741824) df.format(size.toDouble() / 1048576) + "MB" else df.format(
            size.toDouble() / 1073741824
        ) + "GB"
    }
    return "0B"
}

/**
 * 根据文件路径获取对应icon
 */
fun String?.filePath2FileIcon(): Int?{
    return this?.getFileType()?.getFileIcon()
}

/** Static form of [getFileType], for callers that write FileExtension.getFileType(path). */
object FileExtension {
    @JvmStatic fun getFileType(path: String?): String = path.getFileType()
}
