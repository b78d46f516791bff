/*
 * Shows a batch download's progress and status label on a progress button. initDownLoading creates
 * a FileDownloaderQueue and registers a listener whose callbacks update the label and percentage.
 * setState maps the companion codes to a label and a progress value. The state field links the two
 * paths: stop and onQueuePaused set it to 4, which makes later progress callbacks return early,
 * and isDownLoading reads it so that initState does nothing while a download runs. onQueueComplete
 * passes the final lists to the registered QueueDownLoadingResult.
 */
package com.ms.downloader.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.task.FileDownloaderQueue
import com.ms.downloader.task.QueueListener

/**
 * 多任务下载，批量下载
 */
class QueueDownloaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ProgressButton2(context, attrs, defStyleAttr) {
    init {
        initView(context)
    }

    private val TAG = "FileDownloadingView"
    private var completedTxt = "已下载视频"
    private var initTxt = "下载视频素材"
    private var errorTxt = "重新下载视频"
    /**
     * This is lateinit with no initializer, so the queue assigned by the init block above is not
     * overwritten when the property initializers below run.
     */
    private lateinit var fileDownLoadQueue: FileDownloaderQueue
    private var mfilePathBean: FilePathBean? = null
    private var mResult: QueueDownLoadingResult? = null
    /**
     * This is assigned at once in setState, even though the label change is posted, so the guards
     * see the new code immediately.
     */
    private var state: Int? = 0
    private fun initView(context: Context) {
        maxProgress = 100
        initDownLoading()
    }

    /**
     * @param initTxt     初始文案
     * @param completedTxt 已完成文案
     */
    fun initText(initTxt: String, completedTxt: String, errorTxt: String) {
        this.completedTxt = completedTxt
        this.initTxt = initTxt
        this.errorTxt = errorTxt
    }

    /**
     * @param state
     * 0 未开始下载、开始下载
     * 1 下载中
     * 2 下载完成
     * 3 下载错误
     * 4 已停止下载
     */
    fun initState(state: Int) {
        // This is ignored while the own state is 1 or the queue reports a download, so an outside
        // reset cannot overwrite a running download's label.
        if (isDownLoading()) return
        Log.d(
                TAG, "---initState---\n" +
                "state=" + state
                + "\n---initState---"
        )
        setState(state)
    }

    /**
     * @param state
     * 0 未开始下载、开始下载
     * 1 下载中
     * 2 下载完成
     * 3 下载错误
     * 4 已停止下载
     */
    fun setState(state: Int) {
        Log.e("download", "state==${state}")
        Log.e("download", "downLoadView==${this}")
        this.state = state
        // Label and progress are applied on the view's message queue. Each branch sets progress
        // and yields the text. Codes 0, 4 and any other value show initTxt at full progress.
        post {
            text = when (state) {
                LOADING -> {
                    //1 下载中
                    progress = 0
                    "下载中 0/0"
                }
                COMPLETE -> {
                    //2 下载完成
                    progress = 100
                    completedTxt
                }
                ERROR -> {
                    //3 下载错误
                    progress = 100
                    errorTxt
                }
                else -> {
                    //0 未开始下载、开始下载 4 已停止下载
                    Log.e("download", "state==${state}")
                    progress = 100
                    initTxt
                }
            }
        }
    }

    fun setResultListener(result: QueueDownLoadingResult) {
        this.mResult = result
    }

    /**
     * 初始化多任务下载
     */
    private fun initDownLoading() {
        fileDownLoadQueue = FileDownloaderQueue()
        fileDownLoadQueue.setListener(object : QueueListener {
            override fun onQueuePending(taskTotalCount: Int) {}
            override fun onQueueStart(taskTotalCount: Int) {
                reset()
                // With state back at 0, the state==4 guard in onQueueProgress stops blocking
                // updates for this batch.
                state = INVALID
                progress = 0
                text = "下载中 0/$taskTotalCount"
            }

            override fun onQueuePaused(taskTotalCount: Int) {
                setState(4)
            }

            override fun onQueueProgress(
                    soFarBytes: Int,
                    totalBytes: Int,
                    taskLoadingCount: Int,
                    taskTotalCount: Int
            ) {
                // A total of zero or less would divide by zero, so such updates are dropped.
                if (totalBytes <= 0) return
                if (state == 4) {
                    Log.d(
                            TAG, "---onQueueProgress---\n" +
                            "已停止"
                            + "\n---onQueueProgress---"
                    )
                    return
                }
                // The multiplication uses Long so large byte counts do not overflow Int; for
                // example, 512 of 2048 bytes gives 25.
                val percent = soFarBytes * 100L / totalBytes
                Log.d(
                        TAG, "---onQueueProgress---" + percent.toInt() + "\n" +
                        "$soFarBytes/$totalBytes=" + percent.toInt() + "/%"
                        + "\n---onQueueProgress---"
                )
                progress = percent.toInt()
                // The counter shows taskLoadingCount minus one here, while onComplete shows
                // taskLoadingCount itself.
                text = "下载中 ${taskLoadingCount - 1}/$taskTotalCount"
            }

            override fun onComplete(bean: FilePathBean, taskLoadingCount: Int, taskTotalCount: Int) {
                text = "下载中 $taskLoadingCount/$taskTotalCount"
            }

            override fun onQueueComplete(
                    successlist: List<FilePathBean>?,
                    errorlist: List<FilePathBean>?,
                    taskTotalCount: Int
            ) {

                // A null error list counts as empty. One or more errors gives state 3, otherwise
                // state 2. The result listener is called after the state is set.
                when {
                    (errorlist?.size ?: 0) > 0 -> setState(3)
                    else -> setState(2)
                }
                mResult?.onComplete(successlist, errorlist)
            }

        })
    }

    fun startQueue(list: ArrayList<FilePathBean>) {
        fileDownLoadQueue.startQueue(list, true)
    }

    /**
     * 暂停下载
     */
    fun pause() {
        fileDownLoadQueue.pause()
    }

    /**
     * 停止下载
     */
    fun stop() {
        fileDownLoadQueue.stop()
        // A finished batch keeps its completed label. Any other state becomes 4, which also
        // silences further progress callbacks.
        if (state != COMPLETE)
            setState(4)
    }

    /**
     * 判断是否在下载过程中
     */
    fun isDownLoading(): Boolean {
        return state == 1 || fileDownLoadQueue.isDownLoading
    }

    companion object {
        const val INVALID = 0//初始
        const val LOADING = 1//下载中
        const val COMPLETE = 2//完成
        const val ERROR = 3//错误
        const val STOP = 4//停止
    }
}
