/*
 * Defines the callbacks for a download queue: start, pending, pause and progress events with
 * counts, each finished file, and a final report split into successful and failed beans.
 */
package com.ms.downloader.task

import com.ms.downloader.entry.FilePathBean

interface QueueListener {
    fun onQueueStart(taskTotalCount: Int)
    fun onQueuePending(taskTotalCount: Int)
    fun onQueuePaused(taskTotalCount: Int)
    fun onQueueProgress(
        soFarBytes: Int,
        totalBytes: Int,
        taskLoadingCount: Int,
        taskTotalCount: Int,
    )

    fun onComplete(bean: FilePathBean, taskLoadingCount: Int, taskTotalCount: Int)
    fun onQueueComplete(
        successlist: List<FilePathBean>?,
        errorlist: List<FilePathBean>?,
        taskTotalCount: Int
    )
}
