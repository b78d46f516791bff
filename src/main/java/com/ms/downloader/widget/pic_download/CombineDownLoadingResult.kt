/*
 * Receives one callback when a whole picture-set download finishes, flagging whether anything
 * failed.
 */
package com.ms.downloader.widget.pic_download

interface CombineDownLoadingResult {
    /**
     *
     * @param isError:整体下载是否出错
     */
    fun onCombineComplete(isError: Boolean)
}
