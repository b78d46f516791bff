/*
 * Tracks one batch of FilePathBean downloads in state shared by every caller. startDownLoad clears
 * the previous batch, reports the list size to the listener, records each non-null entry in mTasks
 * and hands it to FileDownloaderSingle. Results come in through addSuccessTask or addErrorTask,
 * which count only while a batch is active. checkQueueComplete then compares the finished count
 * with the queued count and fires either a progress or a completion callback. A new start or
 * stopAll discards the current batch, and only one listener is held at a time.
 */
package com.ms.downloader.widget.pic_download

import android.util.Log
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.task.FileDownloaderSingle

class DownloadCombine {

    companion object {
        private val TAG = "PicDownLoad"
        private val mTasks = ArrayList<FilePathBean>()//下载任务队列
        private val mErrorTasks = ArrayList<FilePathBean>()//下载失败任务队列
        private val mSuccessTasks = ArrayList<FilePathBean>()//下载成功任务队列
        private val mLoadingTasks = ArrayList<FilePathBean>()
        private var mIsLoading = false
        var mStatusQueue: IStatusCombine? = null

        fun setQueueListener(statusQueue: IStatusCombine) {
            mStatusQueue = statusQueue
        }

        /**
         * @desc: 单个任务下载完成，把成功的路径放到成功列表中
         */
        fun addSuccessTask(task: FilePathBean?) {
            // Reports that arrive after clearTasks or after completion are dropped, because
            // mIsLoading is then false.
            if (task != null && mIsLoading) {
                mSuccessTasks.add(task)
                checkQueueComplete()
            }
        }

        /**
         * @desc: 单个任务下载失败，把失败的路径放到失败列表中
         */
        fun addErrorTask(task: FilePathBean?) {
            if (task != null && mIsLoading) {
                mErrorTasks.add(task)
                checkQueueComplete()
            }
        }

        /**
         * @desc: 停止所有的下载任务
         */
        fun stopAll() {
            clearTasks()
            // The queues are cleared first, so results that stopped downloads still report are
            // ignored.
            FileDownloaderSingle.getInstance().stopAll()
        }

        /**
         * @desc: 开始下载图集
         */
        fun startDownLoad(fileList: List<FilePathBean?>?) {
            clearTasks()
            if (fileList != null) {

                if (mStatusQueue != null) {
                    // This passes fileList.size, which counts null entries too; only non-null
                    // entries go into mTasks.
                    mStatusQueue!!.onQueueStart(fileList.size)
                }
                // This is set before any start call, so results reported during the loop are
                // accepted.
                mIsLoading = true


                for (ivUrl in fileList) {
                    if (ivUrl != null) {
                        mTasks.add(ivUrl)

                        FileDownloaderSingle.getInstance().start(ivUrl)

                    }
                }
            }
        }

        /**
         * @desc: 清空所有任务队列，并结束下载状态
         */
        private fun clearTasks() {
            mTasks.clear()
            mSuccessTasks.clear()
            mErrorTasks.clear()
            mIsLoading = false
        }

        /**
         * @desc: 检查下载队列的状态
         */
        private fun checkQueueComplete() {
            //如果所有任务完成
            if (mSuccessTasks.size + mErrorTasks.size == mTasks.size) {
                // Example: with 3 tasks, 2 successes and 1 error sum to 3 and land here; dropping
                // the flag makes later reports no-ops.
                mIsLoading = false
                if (mStatusQueue != null) {
                    mStatusQueue!!.onQueueComplete(mSuccessTasks, mErrorTasks, mTasks.size)
                    Log.d(
                        TAG, "---onQueueComplete---"
                                + "\nsuccessUrls=" + mSuccessTasks.size
                                + "\nerrorUrls=" + mErrorTasks.size
                                + "\n---onQueueComplete---"
                    )
                }
            } else {
                if (mStatusQueue != null) {
                    // The first argument is the number still outstanding: with 5 tasks, 1 success
                    // and 1 error it passes 3 and 5.
                    mStatusQueue!!.onQueueProgress(mTasks.size - (mSuccessTasks.size + mErrorTasks.size), mTasks.size)
                    Log.d(
                        TAG, "---onQueueComplete---"
                                + "\nsuccessUrls=" + mSuccessTasks.size
                                + "\nerrorUrls=" + mErrorTasks.size
                                + "\n---onQueueComplete---"
                    )
                }
            }
        }

        /**
         * This is true from a startDownLoad with a non-null list until completion, stopAll or the
         * next start.
         */
        fun isLoading(): Boolean {
            return mIsLoading
        }
    }
}
