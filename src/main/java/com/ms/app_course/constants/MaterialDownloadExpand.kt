/*
 * Sorts a file path into a FileType value by its extension, and turns such a value into the
 * drawable id of its icon; passing the first result to the second always yields an icon. Top-level
 * wrappers expose both as fileTypeOf and fileIconOf for callers that pass an argument.
 */
package com.ms.app_course.constants

import com.ms.app_course.R

/**
 * Describe:
 * 文件类型判断
 */
fun String?.getFileType(): String? {
    var result: String? = FileType.TYPE_OTHER
    // A null receiver or a name without a dot gives -1, which returns other.
    var fileType = this?.lastIndexOf(".") ?: -1
    if (fileType == -1) {
        return result
    }
    // Takes the text after the last dot, lowercased, so Notes.PDF gives pdf, and a.tar.gz gives
    // gz, which matches no branch and stays other.
    val end = this?.substring(fileType + 1)?.lowercase()
    if (end != null) {
        when (end) {
            "3gp", "asf", "avi", "m4u", "m4v", "mp4", "mov", "mpe", "mpg", "mpeg", "mpg4", "wmv", "rmvb" -> {
                result = FileType.TYPE_VIDEO
            }
            "bmp", "gif", "jpg", "png", "jpeg", "webp" -> {
                result = FileType.TYPE_IMAGE
            }
            "m3u", "m4a", "m4b", "m4p", "mp2", "mp3", "ogg", "wav", "wma", "mpga" -> {
                result = FileType.TYPE_AUDIO
            }
            "doc", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" ->{
                result = end
            }
        }
    }
    return result
}

/**
 * 根据文件类型 icon
 */
fun String?.getFileIcon(): Int? {
    // Matches exact FileType values, not paths or extensions in another case; anything else,
    // including null, gives null.
    when (this) {
        FileType.TYPE_TXT -> return R.drawable.icon_file_txt
        FileType.TYPE_VIDEO -> return  R.drawable.icon_file_video
        FileType.TYPE_AUDIO -> return  R.drawable.icon_file_audio
        FileType.TYPE_IMAGE -> return  R.drawable.icon_file_image
        FileType.TYPE_OTHER -> return  R.drawable.icon_file_other
        FileType.TYPE_PDF -> return  R.drawable.icon_file_pdf
        FileType.TYPE_DOC ,FileType.TYPE_DOCX -> return  R.drawable.icon_file_doc
        FileType.TYPE_XLS ,FileType.TYPE_XLSX -> return  R.drawable.icon_file_xls
        FileType.TYPE_PPT ,FileType.TYPE_PPTX -> return  R.drawable.icon_file_ppt
        else -> return null
    }

}

/**
 * The same as [String.getFileType] for callers that pass the path as an argument.
 */
@JvmName("fileTypeOf")
fun getFileType(path: String?): String? = path.getFileType()

/**
 * The same as [String.getFileIcon] for callers that pass the file type as an argument.
 */
@JvmName("fileIconOf")
fun getFileIcon(type: String?): Int? = type.getFileIcon()
