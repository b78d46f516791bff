/*
 * Keeps one download task per bean key in a process-wide singleton, so separate callers share a
 * task instead of creating duplicates. generateTask creates and caches a task the first time a
 * bean is seen. start, setListener and getState all go through generateTask, while pause and stop
 * look tasks up by URL. A task that has been used before is reused before it starts again.
 */
package com.ms.downloader.task

import android.util.Log

import androidx.lifecycle.LifecycleObserver

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.ms.downloader.entry.FilePathBean

class FileDownloaderSingle : LifecycleObserver {
    private val TAG: String = "FileDownloader"
    private var isSingle = false

    /**
    * 最大同时下载数
    */
    private var maxDownloadingSize: Int = 3
    private var state: Byte = 0
    private var isNewTaskAnyway=false

    private var mTasks:MutableMap<String, BaseDownloadTask> = linkedMapOf()

    companion object{
        @JvmStatic
        @Volatile private var sInstance: FileDownloaderSingle? = null

        fun getInstance(): FileDownloaderSingle {
            // The instance is created inside the lock, so two threads cannot both build one.
            return synchronized(this) {
                sInstance ?: FileDownloaderSingle().also { sInstance = it }
            }
        }

    }


    fun start(filePathBean: FilePathBean?) {
        if (filePathBean!=null){
            if(isDownLoading(filePathBean)){
                Log.d(TAG, "已经在下载中---${filePathBean.key}---")
            }else{
                val task = generateTask(filePathBean)
                if (task != null) {
                    if(task.isRunning){
                        Log.d(TAG, "已经在下载中---${filePathBean.key}---")
                    }else{
                        // isUsing is true for a task object that has been started before, and
                        // reuse() lets that same object start again.
                        if(task.isUsing){
                            task.reuse()
                        }
                        task.start()
                    }
                }
            }
        }
    }

    fun setListener(bean: FilePathBean?,listener: FileDownloadListener):FileDownloaderSingle{
        // Creates and caches the task if it is missing, so a listener can be set before start(),
        // and the listener stays on that cached task.
        val task = generateTask(bean)
        task?.setListener(listener)
        return this
    }

    private fun generateTask(bean: FilePathBean?): BaseDownloadTask? {
        if(bean?.fileUrl != null){

            // A cached task is returned whatever its status, even after it has finished or failed;
            // start() decides whether to reuse it.
            val task = mTasks[bean.key]
            if(task != null){
                Log.d("downLoad", "已存在task,取出id=${task.id}")
                Log.e(TAG, "task==${mTasks[bean.key]}")
                return task
            }else{
                // getFileName() builds the name; the field of the same name, which `bean.fileName`
                // reads from Kotlin, is never set.
                val fileName = bean.getFileName()
                val path = FileUpdateUtils.getFile() + "weldabex_$fileName"

                val newTask = FileDownloader.getImpl().create(bean.fileUrl)
                    .addHeader("Accept-Encoding", "identity")
                    .setPath(path)
                    .setAutoRetryTimes(3)
                    .setCallbackProgressTimes(200)

                mTasks[bean.key] = newTask
                Log.e(TAG, "task==${mTasks[bean.key]}")
                return mTasks[bean.key]
            }

        }
        return null


    }

    fun setIsNewTaskAnyway(isAnyway:Boolean){
        isNewTaskAnyway = isAnyway
    }
/*
* 从记录中取出当前task,然后暂停
* */
    fun pause(url:String?) {
        state = -2
        url?.let {
            // Tasks are kept by bean key (url + id), so they are found by their url.
            mTasks.values.filter { task -> task.url == it }.forEach { task -> task.pause() }
        }
    }

    fun stop(url:String?) {
        url?.let{
            pause(it)
            // Removes every cached task with that URL, whatever its bean key, so the next start
            // builds a fresh task.
            mTasks.entries.removeAll { entry -> entry.value.url == it }
        }
    }

    fun stopAll() {
        for ((_, v) in mTasks) {
            pause(v.url)
        }
        mTasks.clear()
    }

    fun isDownLoading(filePathBean: FilePathBean?): Boolean {
        var isLoading = false
        filePathBean?.let {
            // Statuses -2, -3, -1 and 0 count as idle and any other status counts as loading. A
            // bean with no cached task is never loading.
            mTasks[filePathBean.key]?.let {task ->
                if(task.status == (-2).toByte() || task.status == (-3).toByte()
                    || task.status == (-1).toByte() || task.status == 0.toByte()){
                    isLoading = false
                }else{
                    isLoading = true
                }
                Log.d(TAG, "url = ${filePathBean.fileUrl}----isLoading=${isLoading}")
            }
        }

        return isLoading
    }

    fun getState(bean: FilePathBean?):Byte{
        // Creates the task if none is cached, writes its path into the bean, and asks the library
        // for the status by id and path. It returns 0 when the bean or its URL is null.
        val task = generateTask(bean)
        task?.let {
            bean?.filePath = task.path
            return FileDownloader.getImpl().getStatus(task.id, task.path)
        }
        return 0
    }


}
