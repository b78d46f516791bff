/*
 * Maps local document kinds to the MIME type strings needed to open them, with one constant for
 * each extension listed in the class comment.
 */
package com.ms.app_course.constants

/**
 * Describe:
 * 本地文件需要明确打开类型  txt  pdf  doc  docx  xls  xlsx  ppt  pptx
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FileOpenType {
    /**
     * No StringDef is applied here, so lint checks no values; these are MIME types, whereas
     * FileType holds bare extensions.
     */
    companion object {
        const val TYPE_TXT = "text/plain"
        const val TYPE_PDF = "application/pdf"
        const val TYPE_DOC = "application/msword"
        const val TYPE_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        const val TYPE_XLS = "application/vnd.ms-excel"
        const val TYPE_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val TYPE_PPT = "application/vnd.ms-powerpoint"
        const val TYPE_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    }
}
