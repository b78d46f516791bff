/*
 * Downloads a batch of URLs in sequence with a FileDownloadQueueSet, sends the summed progress of
 * the batch and any errors to a DownloadProgressListener, and passes the paths of completed files
 * to a finish callback. startMulti resets the per-task byte maps, builds the tasks and starts the
 * queue. The one shared listener fills those maps as progress arrives. deleteAllFile clears all
 * FileDownloader task data and the files in its default save root.
 */
package com.ms.downloader.util

import android.app.Activity
import android.text.TextUtils

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.ms.downloader.task.FileUpdateUtils
import com.synoro.toast.FtToastExtension

import java.io.File

class DownloadPublicityHelper(
    private val activity: Activity,
) {
    /**
     * These maps hold the latest soFarBytes and totalBytes per task of the current batch, and each
     * startMulti call replaces them with empty maps.
     */
    private var downloadMapBytes: MutableMap<BaseDownloadTask, Int>? = null
    private var totalMapBytes: MutableMap<BaseDownloadTask, Int>? = null
    private var downloadListener: FileDownloadListener? = null
    private var downloadProgressListener: DownloadProgressListener? = null

    /**
     * The listener is built once and reused, and it reads the maps and the progress listener
     * through fields, so it follows whichever batch is current.
     */
    private fun getFileDownloadListener(): FileDownloadListener {
        return if (downloadListener == null) {
            downloadListener = object : FileDownloadSampleListener() {
                override fun started(task: BaseDownloadTask) {
                    super.started(task)
                    // The toast appears only while no task in this batch has reported progress
                    // yet.
                    if (downloadMapBytes?.size == 0) {
                        FtToastExtension.showToastInBottom("开始保存")
                    }
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    task?.let {
                        downloadMapBytes?.put(it, soFarBytes)
                        totalMapBytes?.put(it, totalBytes)
                        // The totals sum the latest value of each task seen so far. For example, A
                        // at 50/100 and B at 20/200 gives onProgress(70, 300); tasks that have not
                        // reported yet add nothing.
                        val currentSoFarBytes = downloadMapBytes?.values?.sum() ?: 0
                        val totalSoFarBytes = totalMapBytes?.values?.sum() ?: 0
                        downloadProgressListener?.onProgress(currentSoFarBytes, totalSoFarBytes)
                    }
                }

                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    // The saved file's path goes to FileUpdateUtils.updateContentValues on the UI
                    // thread.
                    activity.runOnUiThread {
                        FileUpdateUtils.updateContentValues(task?.targetFilePath)
                    }
                }

                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                    super.retry(task, ex, retryingTimes, soFarBytes)
                    FtToastExtension.showToastInBottom("重新保存")
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    activity.runOnUiThread {
                        FtToastExtension.showToastInBottom("未知错误" + e)
                        downloadProgressListener?.onError()
                    }
                }

                override fun warn(task: BaseDownloadTask) {
                    super.warn(task)
                    FtToastExtension.showToastInBottom("已在队列中")
                }
            }
            downloadListener!!
        } else {
            downloadListener!!
        }

    }

    fun startMulti(
        imgUrls: List<String>,
        base: String,
        finish: (successList: MutableList<String>) -> Unit,
        downloadProgressListener: DownloadProgressListener? = null,
        audioName: String? = null,
    ) {
        this.downloadProgressListener = downloadProgressListener
        val queueTaskName = FileDownloadQueueSet(getFileDownloadListener())
        var currentDownLoadSucNum = 0
        val fileUrlList: MutableList<String> = ArrayList()
        downloadMapBytes = mutableMapOf()
        totalMapBytes = mutableMapOf()
        // This runs for every task that ends, whether or not it completed, but only completed
        // tasks add their path.
        queueTaskName.addTaskFinishListener {
            //单个任务完成
            if (it?.targetFilePath != null && it.status == FileDownloadStatus.completed) {
                fileUrlList.add(it.targetFilePath!!)
            }
            if (!TextUtils.isEmpty(audioName)) {

                finish.invoke(fileUrlList)
            } else {
                // Every ended task is counted, so finish fires once all imgUrls have ended, and
                // failed files are left out of the list. An empty imgUrls queues nothing, and
                // finish is never called.
                currentDownLoadSucNum++
                if (currentDownLoadSucNum >= imgUrls.size) {
                    finish.invoke(fileUrlList)
                }
            }

        }
        val fileDownloaderList: ArrayList<BaseDownloadTask> = arrayListOf()
        if (!TextUtils.isEmpty(audioName)) {
            val url = imgUrls.firstOrNull()
            // Audio mode queues a single task for the first URL and saves it under getAudioFile()
            // with audioName as the file name.
            val localPath = FileUpdateUtils.getAudioFile() + audioName
            fileDownloaderList.add(getBaseDownloadTask(base + url, localPath))
        } else {
            // One timestamp is shared by the whole batch, so the names differ by the index and the
            // last segment of each URL.
            val system = System.currentTimeMillis()
            for ((index, url) in imgUrls.withIndex()) {
                val localPath =
                    FileUpdateUtils.getFile() + "weldabex_" + system + "_" + index + "_" + url.substring(
                        url.lastIndexOf("/") + 1
                    )
                fileDownloaderList.add(getBaseDownloadTask(base + url, localPath))
            }

        }

        // Each task may send up to 200 progress callbacks and retry automatically up to 3 times.
        queueTaskName.disableCallbackProgressTimes()
        queueTaskName.setCallbackProgressTimes(200)
        queueTaskName.setAutoRetryTimes(3)
        FileDownloader.enableAvoidDropFrame()
        // The tasks run one after another in list order.
        queueTaskName.downloadSequentially(fileDownloaderList)
        queueTaskName.start()
    }

    fun stopMulti(downloadListener: FileDownloadListener) {
        // This pauses every task that uses the given listener.
        FileDownloader.getImpl().pause(downloadListener)

    }

    fun deleteAllFile() {
        FileDownloader.getImpl().clearAllTaskData()
        val directory =
            File(FileDownloadUtils.getDefaultSaveRootPath())
        // 检查文件夹是否存在
        if (directory.exists() && directory.isDirectory) {
            // 获取文件夹中的所有文件和子文件夹
            val files = directory.listFiles()
            if (files != null) {
                // 遍历并删除每个文件
                for (file in files) {
                    file.delete()
                }
            }
        }
    }

    private fun getBaseDownloadTask(
        imgUrl: String,
        localPath: String,
    ): BaseDownloadTask {
        return FileDownloader.getImpl()
            .create(imgUrl)
            .setPath(localPath, false)
    }


    /**
     * The listener receives the batch's summed byte counts, plus one onError call on the UI thread
     * for each task that fails.
     */
    interface DownloadProgressListener {
        fun onProgress(progress: Int, maxProgress: Int)
        fun onError()
    }
}
