package com.ms.downloader.widget.pic_download

import com.ms.downloader.entry.FilePathBean

/**
 * Listener for the shared picture-set queue: called once at start with the total, after each
 * non-final result with the count remaining, and at the end with both result lists.
 */
interface IStatusCombine {
    /**
     * @desc: 图集所有图片下载完成，队列结束
     */
    fun onQueueComplete(
        successlist: List<FilePathBean?>?,
        errorlist: List<FilePathBean?>?,
        taskTotalCount: Int
    )

    /**
     * @desc: 图集其中一张下载成功或失败，则本次队列进度的回调
     */
    fun onQueueProgress(taskLoadingCount: Int, taskTotalCount: Int)

    /**
     * @desc: 图集的下载队列开始
     */
    fun onQueueStart(taskTotalCount: Int)
}
