/*
 * Shows one file's download as a text button whose text, background and colour follow the state
 * codes 0 to 5. initDownLoader must run first: it stores the FilePathBean, gets the starting state
 * from FileDownloaderSingle through getInitState, and registers doanLoadListener. Library
 * callbacks then pass through setState, which drops events for other URLs and applies the look on
 * the view's message queue. The state lives in the bean's downLoadState, which isDownLoading,
 * startDownload, stop and getState read. Task-driven changes are reported to mStateChangeListener,
 * and completion and error are reported to the SingleDownLoadingResult.
 */
package com.ms.downloader.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.ms.downloader.R
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.task.FileDownloaderSingle
import com.ms.downloader.task.FileUpdateUtils

/**
 * 单任务下载
 */
class SingleDownloaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var completedTxt = "已下载视频"
    private var initTxt = "下载视频素材"
    private var errorTxt = "重新下载视频"
    private var mProgress = 0
    private var isSingle = false
    private var mfilePathBean: FilePathBean? = null
    private var mResult: SingleDownLoadingResult? = null
    var mStateChangeListener: ((Int) -> Unit)? = null
    private fun initView(context: Context) {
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

    fun initDownLoader(filePathBean: FilePathBean?) {
        this.mfilePathBean = filePathBean
        Log.e(TAG, "filePathBean==$mfilePathBean")
        // A null task skips the URL filter and fires no state-change callback. A bean with no
        // progress value starts at 0.
        setState(null, getInitState(filePathBean), filePathBean?.progress ?: 0)
        FileDownloaderSingle.getInstance().setListener(mfilePathBean, doanLoadListener)
    }

    var doanLoadListener: FileDownloadListener = object : FileDownloadListener() {

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            Log.d(
                TAG, "---progress---\n" +
                        "${task?.url}"
                        + "\n---progress---"
            )
            // A pending task is shown with the downloading look at 0%, because progress defaults
            // to 0.
            setState(task, 2)
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            setState(task, 3)
        }

        override fun completed(task: BaseDownloadTask?) {
            setState(task, 4)
            Log.d(
                TAG, "---completed---\n" +
                        "下载完成-${task?.smallFileSoFarBytes}/${task?.smallFileTotalBytes}"
                        + "\n---completed---"
            )
            // This runs after the completed state is queued and before the result listener is told
            // there was no error (false).
            FileUpdateUtils.updateContentValues(task?.targetFilePath)
            mResult?.onSingleComplete( false)
        }

        override fun warn(task: BaseDownloadTask?) {}

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            if (task != null) {
                // A status of -2, which getInitState maps to the paused code, drops the update, so
                // a late progress event cannot overwrite the paused label.
                if (task.status.toInt() == -2) {
                    Log.d(
                        TAG, "---progress---\n" +
                                "已停止"
                                + "\n---progress---"
                    )
                    return
                }
            }
            // Long arithmetic avoids Int overflow, and an unknown total gives 0; for example, 300
            // of 1200 bytes gives 25.
            val progress = if (totalBytes > 0) (soFarBytes * 100L / totalBytes).toInt() else 0
            Log.d(
                TAG, "---progress---\n" +
                        "$progress"
                        + "\n---progress---"
            )
            // The percent is stored here only for the bean's own URL or a null task; setState
            // stores it again inside its posted block.
            if (task == null || task.url == mfilePathBean?.fileUrl) setProgress(progress)
            setState(task, 2, progress)
        }

        override fun error(task: BaseDownloadTask?, e: Throwable) {
            setState(task, 5)
            mResult?.onSingleComplete( true)
        }
    }

    private fun setState(task: BaseDownloadTask?, state: Int, progress: Int = 0) {
        if (task != null) {
            // Events whose task URL differs from the bean's fileUrl are ignored, leaving this view
            // untouched.
            if (task.url != mfilePathBean?.fileUrl) {
                return
            }
        }


        Log.e(TAG, "state = $state")
        post {

            text = when (state) {
                0 -> {
                    //0 未开始下载
                    setBackgroundResource(R.drawable.shape_blue_solid_normal)
                    setTextColor(Color.parseColor("#ffffff"))
                    initTxt
                }

                2 -> {
                    //2 下载中
                    setBackgroundResource(R.drawable.shape_blue_stroke_load)
                    setTextColor(Color.parseColor("#2A64F6"))
                    setProgress(progress)
                    "${progress}%"
                }

                3 -> {
                    //3 已暂停下载
                    setBackgroundResource(R.drawable.shape_blue_stroke_load)
                    setTextColor(Color.parseColor("#2A64F6"))
                    "暂停"
                }

                5 -> {
                    //5 下载错误
                    setBackgroundResource(R.drawable.shape_blue_stroke_load)
                    setTextColor(Color.parseColor("#2A64F6"))
                    errorTxt
                }

                4 -> {
                    //4 下载完成
                    setBackgroundResource(R.drawable.shape_blue_stroke_load)
                    setTextColor(Color.parseColor("#2A64F6"))
                    setProgress(100)
                    completedTxt
                }
                1 -> {
                    //1 等待下载
                    setBackgroundResource(R.drawable.shape_blue_stroke_load)
                    setTextColor(Color.parseColor("#2A64F6"))
                    "等待"
                }
                else -> {
                    text
                }
            }

            // Only callback-driven changes to a new code reach mStateChangeListener, while
            // null-task calls such as initDownLoader and stop update the bean silently. The
            // comparison must come before the assignment below.
            if (task != null) {
                if (mfilePathBean?.downLoadState != state) {
                    mStateChangeListener?.invoke(state)
                }
            }
            mfilePathBean?.downLoadState = state
        }
    }

    init {
        initView(context)
    }

    /**
     * @return
     * 0 未开始下载
     * 1 等待下载
     * 2 下载中
     * 3 已暂停下载
     * 4 下载完成
     * 5 下载错误
     */
    fun getState() = mfilePathBean?.downLoadState

    fun setResultListener(result: SingleDownLoadingResult) {
        this.mResult = result
    }

    /**
     * The percent is written into the bean, so a later initDownLoader with the same bean starts
     * from it.
     */
    fun setProgress(progress: Int) {
        mProgress = progress
        mfilePathBean?.progress = progress
    }

    fun startDownload() {
        // This toggles: a bean in state 2 is paused by URL, and any other state starts the
        // download.
        if (isDownLoading())
            FileDownloaderSingle.getInstance().pause(mfilePathBean?.fileUrl)
        else
            FileDownloaderSingle.getInstance().start(mfilePathBean)
    }

    /**
     * 暂停下载
     */
    fun pause() {
        mfilePathBean?.let {
            FileDownloaderSingle.getInstance().pause(it.fileUrl)
        }
    }

    /**
     * 停止下载
     */
    fun stop() {
        mfilePathBean?.let {
            // The task is paused, not removed, and the paused look is then shown through a
            // null-task setState, so no state-change callback fires.
            FileDownloaderSingle.getInstance().pause(it.fileUrl)
        }
        // a completed download keeps its completed state
        if (mfilePathBean?.downLoadState != 4)
            setState(null, 3)

    }

    /**
     * 判断是否在下载过程中
     */
    private fun isDownLoading(): Boolean {
        // Only state 2 counts. A waiting bean (1) is therefore started, not paused, by
        // startDownload.
        return mfilePathBean != null && mfilePathBean!!.downLoadState == 2
    }

    fun setStateChangeListener(stateChangeListener: ((Int) -> Unit)?) {
        mStateChangeListener = stateChangeListener
    }

    companion object {
        const val TAG = "FileDownloadingView"
        /**
         * Maps the library status to this view's 0 to 5 code as the branch comments show, with
         * unknown values giving 0. It writes the code into the bean's downLoadState and returns
         * it.
         */
        fun getInitState(filePathBean: FilePathBean?): Int {
            val downloadStatus = FileDownloaderSingle.getInstance().getState(filePathBean)
            Log.e(TAG, "downloadStatus = $downloadStatus")
            val tmpState = when (downloadStatus.toInt()) {
                1 -> {//等待下载
                    1
                }
                3, 6, 2 -> {//下载中
                    2
                }
                -2 -> {//暂停
                    3
                }
                -3 -> {//完成
                    4
                }
                -1 -> {//下载出错
                    5
                }
                else -> {//无下载初始状态
                    0
                }
            }

            filePathBean?.downLoadState = tmpState

            return tmpState
        }
    }
}
