/*
 * Names the grouping of download list items (normal, downloading or completed) as the Int values 1
 * to 3, which lint checks through IntDef.
 */
package com.ms.app_course.constants

import androidx.annotation.IntDef

/**
 * Describe:
 * 分组类型
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(FileGroupingType.TYPE_GROUPING_NOMAL, FileGroupingType.TYPE_GROUPING_DOWNLOADING, FileGroupingType.TYPE_GROUPING_COMPLETED)
@Retention(AnnotationRetention.SOURCE)
annotation class FileGroupingType {
    /**
     * The values start at 1 and overlap FileDownloaderState numbers, so only the annotation tells
     * the two sets apart at a call site.
     */
    companion object {
        /**
         * 下载正常状态
         */
        const val TYPE_GROUPING_NOMAL = 1
        /**
         * 正在下载的item
         */
        const val TYPE_GROUPING_DOWNLOADING = 2
        /**
         * 已下载的item
         */
        const val TYPE_GROUPING_COMPLETED = 3
    }
}
