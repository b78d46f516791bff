/*
 * Keeps one shared registry of FileDownloader tasks keyed by file URL, so start, setListener and
 * getState all reach the same task through generateTask. generateTask creates and caches that task
 * on first use. Calling setListener before start attaches the listener to the very task that start
 * will run. isDownLoading and pause only look up tasks that are already cached and never create
 * one.
 */
package com.ms.downloader.task

import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.util.Md5Util

/**
 * 默认使用FileDownloader单例模式作为单下载.包含设置监听.
 * Default singleton mode of FileDownloader as a single download, contains set Listener
 */
class FileDownloaderSingle_old : LifecycleObserver {
    private val TAG = "FileDownloader"
    private val isSingle = false
    private var maxDownloadingSize = 3//最大下载数
    /**
     * Entries are added only by generateTask and never removed, so every later call for a URL gets
     * the same task object and local path.
     */
    private var mTasks: MutableMap<String, BaseDownloadTask> = mutableMapOf()

    //是否创建一个新任务
    private var isNewTaskAnyway = false

    private var state = FileDownloadStatus.INVALID_STATUS

    fun start(filePathBean: FilePathBean?) {
        if (filePathBean == null) {
            return
        }
        // A second start for a URL whose cached task is still active is ignored rather than
        // restarting the download.
        if (isDownLoading(filePathBean.fileUrl)) {
            Log.d(
                TAG,
                "已经在下载中---" + filePathBean.fileUrl + "---"
            )
            return
        }

        val task: BaseDownloadTask? = generateTask(filePathBean)
        if (task != null) {
            // FileDownloader will not start a task that has already run, for example after a pause
            // or an error, unless reuse() resets it first.
            if (task.isUsing) {
                task.reuse()
            }
            task.start()
        }
    }

    fun setListener(
        bean: FilePathBean?,
        listener: FileDownloadListener
    ): FileDownloaderSingle_old {

        // This can create and cache the task, so the listener stays on the task that start later
        // runs.
        generateTask(bean)?.setListener(listener)

        return this
    }

    private fun generateTask(bean: FilePathBean?): BaseDownloadTask? {
        if (bean == null || bean.fileUrl == null) {
            return null
        }

        val task = mTasks[bean.fileUrl]
        if (task != null) {
            Log.d("downLoad", "已存在task,取出id=" + task.id)
            Log.e(TAG, "task==" + mTasks[bean.fileUrl].toString())
            return task
        }

        // The path is getFile() + "weldabex_" + a hash of the id, the URL and, when
        // isNewTaskAnyway is set, the current time, + "_" + the last URL segment. For example,
        // .../a/b.png ends in "_b.png". The time only changes the path when no task is cached yet.
        val localPath: String = FileUpdateUtils.getFile() +
                "weldabex_" +
                Md5Util.getMD5(bean.id.toString() + bean.fileUrl + (if (isNewTaskAnyway) System.currentTimeMillis() else "")) +
                '_' + bean.fileUrl!!.substring(
            bean.fileUrl!!.lastIndexOf("/") + 1
        )

        // The identity encoding header asks the server for an uncompressed body. The task retries
        // up to 3 times and reports progress up to 200 times.
        val createTask: BaseDownloadTask = FileDownloader.getImpl().create(bean.fileUrl)
            .addHeader("Accept-Encoding", "identity")
            .setPath(localPath)
            .setAutoRetryTimes(3)
            .setCallbackProgressTimes(200)



        mTasks[bean.fileUrl!!] = createTask

        Log.e(TAG, "task==" + mTasks[bean.fileUrl].toString())

        return mTasks[bean.fileUrl]
    }

    /**
     * 是否创建一个新任务
     */
    fun setIsNewTaskAnyway(isNew: Boolean) {
        this.isNewTaskAnyway = isNew
    }


    /**
     * stop a running task.
     */
    fun pause(url: String?) {
        state = FileDownloadStatus.paused
        if (url != null) {
            mTasks[url]?.pause()
        }
    }

    /**
     * check the url is downloading
     */
    fun isDownLoading(url: String?): Boolean {
        var isLoading = false
        if (url != null) {
            val task = mTasks[url]
            if (task != null) {
                // Any status other than invalid, paused, error or completed, such as pending or
                // progress, counts as downloading. A null or uncached URL gives false.
                isLoading = FileDownloadStatus.INVALID_STATUS != task.status
                        && FileDownloadStatus.paused != task.status
                        && FileDownloadStatus.error != task.status
                        && FileDownloadStatus.completed != task.status
                Log.d(TAG, "url = $url----isLoading=$isLoading")
            }
        }
        return isLoading
    }


    /**
     * 查询状态
     */
    fun getState(bean: FilePathBean?): Byte {
        // This may create and cache a task, and it writes that task's local path into
        // bean.filePath.
        val task: BaseDownloadTask? = generateTask(bean)
        if (task != null) {
            if (bean != null) {
                bean.filePath = task.path
            }
            return FileDownloader.getImpl().getStatus(task.id, task.path)
        } else {
            return FileDownloadStatus.INVALID_STATUS
        }
    }

    companion object {
        @Volatile
        private var sInstance: FileDownloaderSingle_old? = null

        val instance: FileDownloaderSingle_old
            get() {
                // Locking on the companion object ensures the instance is created only once across
                // threads; every later read also takes the lock.
                synchronized(this) {
                    return sInstance ?: FileDownloaderSingle_old().apply {
                        sInstance = this
                    }
                }
            }
    }
}
