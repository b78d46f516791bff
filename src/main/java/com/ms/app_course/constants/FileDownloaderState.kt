/*
 * Defines the download states 0 to 5 as an annotation whose companion holds the values, so that
 * Int properties, parameters or types marked with it are meant to take only these states.
 */
package com.ms.app_course.constants

import androidx.annotation.IntDef

/**
 * Describe:
 * 下载状态
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
/**
 * IntDef lets Android lint flag any Int outside these six constants wherever the annotation is
 * applied.
 */
@IntDef(FileDownloaderState.STATE_NOMAL, FileDownloaderState.STATE_ERROR, FileDownloaderState.STATE_PENDING
, FileDownloaderState.STATE_DOWNLOADING, FileDownloaderState.STATE_PAUSE, FileDownloaderState.STATE_COMPLETED)
/**
 * With SOURCE retention the check runs only at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FileDownloaderState{
    companion object {
        /**
         * 初始状态
          */
        const val STATE_NOMAL = 0
        /**
         * 错误
         */
        const val STATE_ERROR = 1
        /**
         * 准备
         */
        const val STATE_PENDING = 2
        /**
         * 下载中
         */
        const val STATE_DOWNLOADING = 3
        /**
         * 下载暂停
         */
        const val STATE_PAUSE = 4
        /**
         * 下载完成
         */
        const val STATE_COMPLETED = 5
    }
}
