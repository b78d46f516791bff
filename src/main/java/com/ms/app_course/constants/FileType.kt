/*
 * Names file kinds as strings: audio, video, image and other for whole categories, plus eight
 * document extensions whose value is the lowercase extension itself. getFileType returns these
 * values, and getFileIcon turns them into drawables.
 */
package com.ms.app_course.constants

import androidx.annotation.StringDef

/**
 * Describe:
 * 文件类型
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
/**
 * StringDef limits marked Strings to these twelve constants under lint, the same set that
 * getFileType can return.
 */
@StringDef(FileType.TYPE_AUDIO, FileType.TYPE_VIDEO, FileType.TYPE_IMAGE, FileType.TYPE_TXT, FileType.TYPE_OTHER
, FileType.TYPE_PDF, FileType.TYPE_DOC, FileType.TYPE_DOCX, FileType.TYPE_XLS, FileType.TYPE_XLSX, FileType.TYPE_PPT, FileType.TYPE_PPTX)
@Retention(AnnotationRetention.SOURCE)
annotation class FileType {
    /**
     * Each document constant must equal its lowercase extension, because getFileType returns the
     * matched extension string directly as the type.
     */
    companion object {
        /**
         * 音频类型
         */
        const val TYPE_AUDIO = "audio"
        /**
         * 视频类型
         */
        const val TYPE_VIDEO = "video"
        /**
         * 图片类型
         */
        const val TYPE_IMAGE = "image"
        /**
         * 文档txt
         */
        const val TYPE_TXT = "txt"
        /**
         * 其他
         */
        const val TYPE_OTHER = "other"
        /**
         * pdf
         */
        const val TYPE_PDF = "pdf"
        /**
         * doc
         */
        const val TYPE_DOC = "doc"
        /**
         * docx
         */
        const val TYPE_DOCX = "docx"
        /**
         * xls
         */
        const val TYPE_XLS = "xls"
        /**
         * xlsx
         */
        const val TYPE_XLSX = "xlsx"
        /**
         * ppt
         */
        const val TYPE_PPT = "ppt"
        /**
         * pptx
         */
        const val TYPE_PPTX = "pptx"
    }
}
