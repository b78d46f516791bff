/*
 * Holds the type strings that getFileType returns and getFileIcon matches. The annotation has
 * source retention, so it only marks code for static checks, while the companion constants do the
 * work at runtime.
 */
package com.ms.baselib.proxy

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 文件描述：附件类型集合类
 */
@Retention(
    AnnotationRetention.SOURCE
)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class FileType {
    companion object {
        const val TYPE_DOC = "doc"
        const val TYPE_DOCX = "docx"
        const val TYPE_PPT = "ppt"
        const val TYPE_PPTX = "pptx"
        const val TYPE_XLS = "xls"
        const val TYPE_XLSX = "xlsx"
        const val TYPE_TXT = "txt"
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_OTHER = "other"
        const val TYPE_AUDIO = "audio"
        const val TYPE_PDF = "pdf"
    }
}
