/*
 * Downloads a list of files as one batch through a FileDownloadQueueSet, either one after another
 * or all together, and reports batch pending, progress, per-file completion, pause and final
 * results to a QueueListener. startQueue resets the previous run, builds one task per FilePathBean
 * and starts the set. The shared downloadListener then updates the byte counters and the success
 * and error lists. checkQueneComplete publishes the result once every task has completed or
 * failed, and also saves it in a companion map keyed by an MD5 of the batch's URLs.
 */
package com.ms.downloader.task

import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.entry.QueueLocal
import com.ms.downloader.util.Md5Util

class FileDownloaderQueue : LifecycleObserver {
    private val TAG: String = "FileDownloader"

    /**
    * 最大同时下载数
    */
    private var maxDownloadingSize: Int = 3

    /**
     * Batch state is 0 after reset and 6 while started, which start and reStart set and startQueue
     * and isDownLoading check. It is -2 after pause, and -1 or -3 once every task has ended, with
     * -3 meaning at least one task failed.
     */
    private var queueState: Byte = 0

    var mQueueListener: QueueListener? = null

    /**
     * Tasks of the current run, in list order; a task's index plus one is the position reported to
     * the listener.
     */
    private var tasks = ArrayList<BaseDownloadTask>()

    private var errorTasks = ArrayList<BaseDownloadTask>()
    private var successTasks = ArrayList<BaseDownloadTask>()
    /**
     * Maps each file URL back to its bean so callbacks, which only carry the task, can report
     * beans. If two beans share a URL, the later one wins and both tasks report that bean.
     */
    private var urls = HashMap<String, FilePathBean>()


    private var successUrls = ArrayList<FilePathBean>()
    private var errorUrls = ArrayList<FilePathBean>()

    private var queueList = ArrayList<FilePathBean>()
    /**
     * Set in startQueue and used to find this batch's entry in queueMap. It keeps the full list's
     * key when only the failed files are retried.
     */
    private var mKey = ""
    private var mIsSingle=false

    /**
    * 每个队列都是独立的不互相干扰 钥匙存储在map里
    */
    companion object{
        /**
         * Shared by all instances, so saved results outlive one queue object; only stop() removes
         * an entry.
         */
        private val queueMap = HashMap<String, QueueLocal>()

        fun getQueueMap():HashMap<String, QueueLocal>{
            return queueMap
        }

    }

    public var mProgressSize = 0
    var mTotalSize = 0
    /**
     * Bytes received so far by each task still downloading, keyed by task id. An entry moves into
     * mProgressSize when its task completes or fails, so its bytes are counted once.
     */
    private val runningBytes = HashMap<Int, Int>()


    private val downloadListener: FileDownloadListener =object: FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            Log.d(TAG, "---pending---\n${task.id}\n${task.url}\n---pending---")

            // Only the first task in the list resets progress and reports pending, so the listener
            // is not told for every file.
            if (tasks.indexOf(task) == 0) {
                //重置当前队列进度
                mProgressSize = 0
                //开始下载第一个任务时回调
                mQueueListener?.onQueuePending(tasks.size)
            }
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            // With one file the total comes from the server-reported length, because startQueue
            // lets a single bean with fileSize 0 through.
            if (mIsSingle) {
                mTotalSize = totalBytes
            }
            runningBytes[task.id] = soFarBytes
            val doneBytes = mProgressSize + runningBytes.values.sum()
            // Skips reporting while the total is 0, which avoids division by zero. Example: 300
            // bytes done earlier, plus 200 across running tasks, against 1000 gives 50%. The 100L keeps
            // the product in Long.
            if(mTotalSize != 0){
                Log.d(
                    TAG, "---progress---\n${task.url}\n" +
                            "${doneBytes}/$mTotalSize=${(doneBytes * 100L / mTotalSize).toInt()}/%\n" +
                            "---progress---"
                )
                mQueueListener?.onQueueProgress(
                    doneBytes, mTotalSize,
                    tasks.indexOf(task) + 1, tasks.size
                )
            }
        }

        override fun blockComplete(task: BaseDownloadTask) {
            Log.d(TAG, "---blockComplete---\n${task.id}\n${task.url}\n---blockComplete---")
        }

        override fun completed(task: BaseDownloadTask) {
            Log.d(
                TAG, "---completed---\n总任务数量=${tasks.size}\n当前完成第几个任务=${tasks.indexOf(task) + 1}\n当前完成任务id=${task.id}\n${task.url}\n" +
                        "---completed---"
            )
            //加上当前完成的大小
            runningBytes.remove(task.id)
            mProgressSize += task.smallFileTotalBytes
            //队列任务完成回调
            urls[task.url]?.let { mQueueListener?.onComplete(it, tasks.indexOf(task) + 1, tasks.size) }
            //更新系统图片
            FileUpdateUtils.updateContentValues(task.targetFilePath)
            successTasks.add(task)

            //判断队列任务是否全部完成
            checkQueneComplete()

        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            Log.d(TAG, "---paused---\n${task.id}\n${task.url}\n---paused---")
            mQueueListener?.onQueuePaused(tasks.size)
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            Log.d(TAG, "---error---\n${task.id}\n${task.url}\n${e.message}\n---error---")
            runningBytes.remove(task.id)
            // A failed task leaves runningBytes and joins mProgressSize the same way a completed
            // one does.
            mProgressSize += task.smallFileTotalBytes

            errorTasks.add(task)

            checkQueneComplete()

        }

        override fun warn(task: BaseDownloadTask) {
            Log.d(TAG, "---task---\n${task.id}\n${task.url}\n---task---")
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
        }

        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        }

    }

    var queueSet: FileDownloadQueueSet = FileDownloadQueueSet(downloadListener)

    private fun checkQueneComplete() {
        // Runs after every completion or failure, and acts only once the two counts reach the task
        // count. Example: with 5 tasks, 4 completed and 1 failed give 4 + 1 = 5, so the state
        // becomes -3.
        if (successTasks.size + errorTasks.size == tasks.size) {
            successTasks.forEach {
                urls[it.url]?.let { it1 -> successUrls.add(it1) }
            }
            errorTasks.forEach {
                urls[it.url]?.let { it1 -> errorUrls.add(it1) }
            }
            queueState = if (errorTasks.size > 0) -3 else -1
            // The entry gets ArrayList copies, so clearing this object's lists in the next reset
            // does not empty the saved results.
            queueMap[mKey]?.let {
                it.state = queueState
                it.successUrls = ArrayList(successUrls)
                it.errorUrls = ArrayList(errorUrls)
            }
            mQueueListener?.let {
                it.onQueueComplete(successUrls, errorUrls, tasks.size)

                Log.d(TAG, "---onQueueComplete---\n" +
                        "successUrls=${successUrls.size}\n" +
                        "errorUrls=${errorUrls.size}\n" +
                        "queueMap=${queueMap}\n" +
                        "---onQueueComplete---")
            }
        }
    }

    fun setListener(listener:QueueListener?):Unit{
        mQueueListener = listener
        Log.d(TAG, "mQueueListener=${mQueueListener}")
    }

    fun startQueue(list: ArrayList<FilePathBean>?, isSerial: Boolean) {
        // A second call is ignored while the state is 6; pause, stop or completion of the batch
        // changes it.
        if (queueState == 6.toByte()) {
            Log.d(TAG, "该队列正在下载中")
            return
        }
        if (list == null) {
            return
        }
        if (list.size <=0) {
            Log.e("downLoad", "下载链接为空")
            return
        }
        /**
         * 当只下载一个任务的时候，不做文件大小为0的判断
         */
        mIsSingle = list.size == 1
        //清空之前的队列数据
        reset()

        queueList?.addAll(list)

        // The key hashes the URLs in list order, so the same files in a different order count as a
        // different batch.
        mKey = generateKey(queueList)
        Log.d(TAG, "mKey=${mKey}")

        //从map中取出对应的队列任务数据
        val tempLocal = queueMap[mKey]

        //检查map中的队列任务
        if (tempLocal == null) {
               val localBean = QueueLocal().apply {
                   state = queueState
                   successUrls = this@FileDownloaderQueue.successUrls
                   errorUrls = this@FileDownloaderQueue.errorUrls
               }
            queueMap[mKey] = localBean
        }else{
            //错误task 每次下载队列都会清空
            val urls = tempLocal.errorUrls
            urls?.let {
                //如果之前的队列存在未下载完成的task,执行该队列任务
                if (it.size>0) {
                    Log.d(TAG, "该队列有失败任务，执行失败任务")
                    queueList?.clear()
                    queueList?.addAll(it)

                    tempLocal.state = queueState
                    tempLocal.successUrls = this@FileDownloaderQueue.successUrls
                    tempLocal.errorUrls = this@FileDownloaderQueue.errorUrls
                }
            }
        }

        //队列任务赋予url
        queueList?.forEach {
            urls[it.fileUrl] = it
            tasks.add(generateTask(it))
            //计算总的文件大小
            mTotalSize += it.fileSize
        }

        /**
         * 批量任务时文件总大小为0则终止下载
         */
        if(!mIsSingle && mTotalSize<=0){
            Log.d(TAG, "文件大小为0，终止下载")
            return
        }

        //串联和并联任务
        if (isSerial) {
            // This only hands the tasks to the set; nothing downloads until start() calls
            // queueSet.start().
            queueSet.downloadSequentially(tasks)
        } else {
            queueSet.downloadTogether(tasks)
        }
        start()
    }

    /**
    * 根据url判断是否存在于该task
    */
    private fun checkExits(it: FilePathBean?) = urls.containsKey(it?.fileUrl)

    private fun generateTask(bean: FilePathBean): BaseDownloadTask {
        val fileUrl = bean.fileUrl
        // Because the current time is part of the hash, the same URL gets a new path on every run.
        // Example: a URL ending in /a/b.jpg becomes weldabex_<md5>_b.jpg under
        // FileUpdateUtils.getFile(). A URL with no slash keeps its whole text as the name.
        val md5Url = Md5Util.getMD5("${bean.id}$fileUrl${System.currentTimeMillis()}")
        val fileNameOnly = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        val md5FileName = "${md5Url}_$fileNameOnly"
        val path = FileUpdateUtils.getFile() + "weldabex_$md5FileName"

        // Accept-Encoding identity asks the server for an uncompressed body.
        return FileDownloader.getImpl().create(bean.fileUrl)
            .addHeader("Accept-Encoding", "identity")
            .setPath(path)
            .setCallbackProgressTimes(200)

    }

    private fun generateKey(list:List<FilePathBean>):String{
        val listFilesUrl = StringBuilder()
        for (file in list) {
            listFilesUrl.append(file.fileUrl)
        }
        return Md5Util.getMD5(listFilesUrl.toString())
    }

    /**
     * 暂停队列中的所有任务
     */
    fun pause() {
        FileDownloader.getImpl().pause(downloadListener)
        queueState = -2
    }

    fun stop() {
        reset()
        // Also drops the saved results, so the next startQueue with the same list downloads every
        // file again.
        queueMap.remove(mKey)
    }

    private fun start() {
        queueState = 6
        queueSet?.start()
        mQueueListener?.onQueueStart(tasks.size)
    }

    /**
     * 重新启动当前的FileDownloadQueueSet
     */
    fun reStart() {
        // The queue state is set back to started.
        queueState = 6
        queueSet?.start()
    }

    /**
     * 初始值的状态
     */
    private fun reset() {
        // Pauses any tasks still running from the previous run before their bookkeeping is
        // cleared, and then the state is forced from -2 back to 0.
        pause()
        queueState = 0
        tasks.clear()
        errorTasks.clear()
        successTasks.clear()
        successUrls.clear()
        errorUrls.clear()
        urls.clear()
        queueList.clear()
        runningBytes.clear()
        mTotalSize = 0
    }

    val status: Byte
        get() {
            return queueState
        }

    val isDownLoading: Boolean
        get() {
            Log.d(TAG, "mKey = ${mKey}----isLoading=${queueState == 6.toByte()}")
            return queueState == 6.toByte()
        }
}
