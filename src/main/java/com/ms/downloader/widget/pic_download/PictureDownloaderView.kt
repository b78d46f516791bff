/*
 * Shows one file's download state on screen: a loading layout with a progress bar, a success text
 * or an error text. initDownLoader must run first; it stores the FilePathBean, draws the state
 * reported by FileDownloaderSingle and registers doanLoadListener for the bean. Every listener
 * callback goes through setState, which drops tasks for other URLs and posts the visibility
 * changes to the UI thread. Only task-driven updates write the state back to the bean and fire
 * mStateChangeListener. Completion and error also reach SingleDownLoadingResult through onComplete
 * and are recorded in DownloadCombine.
 */
package com.ms.downloader.widget.pic_download

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.ms.downloader.R
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.task.FileDownloaderSingle
import com.ms.downloader.task.FileUpdateUtils
import com.ms.downloader.widget.QueueDownloaderView

class PictureDownloaderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0,
) : RelativeLayout(context, attrs, defStyleAttr) {
  private var mLayoutLoading: LinearLayout? = null
  private var mViewLoading: ProgressButton3? = null
  private var mViewError: TextView? = null
  private var mViewSuccess:TextView? = null
  /**
   * Called with the new state code only when a download task changes the bean's state, not on
   * redraws with a null task.
   */
  var mStateChangeListener:((state:Int)->Unit)?=null
  private var statusCombine:QueueDownloaderView?= null
  /**
   * Holds the last percentage passed to setProgress.
   */
  private var mProgress=0

  private var mfilePathBean: FilePathBean?=null

  fun getState():Int?{
    return mfilePathBean?.downLoadState
  }

  private var mResult: SingleDownLoadingResult?=null
  fun setResultListener(result:SingleDownLoadingResult){
    this.mResult =result
  }
  private var isSingle=false


  private fun initView(context: Context) {
    val view = LayoutInflater.from(context).inflate(R.layout.picture_file_downloading, this, true)
    mLayoutLoading=view.findViewById(R.id.layout_loading)
    mViewLoading = view.findViewById(R.id.progressBar)
    mViewSuccess = view.findViewById(R.id.tv_success)
    mViewError = view.findViewById(R.id.tv_error)
    isClickable = true
    // Stays hidden until setState picks a visible state.
    visibility = GONE
  }

  ///////////////////////////////监听////////////////////////////////////////////////
  var doanLoadListener: FileDownloadListener = object : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      Log.d(TAG, "---progress---\n" + task?.url + "\n---progress---")
      // Pending is drawn as PROGRESS with the default progress of 0, so the bar restarts at zero
      // rather than showing WAIT.
      setState(task, PROGRESS)
    }

    override fun warn(task: BaseDownloadTask?) {

    }
    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      // A paused task can still report progress; returning here keeps the view in PAUSE instead of
      // switching back to PROGRESS.
      if (task != null && task.status==FileDownloadStatus.paused){
        Log.d(TAG, "---progress---\n已停止\n---progress---")
        return
      }
      // Multiplying as Long avoids Int overflow. For example, 30,000,000 of 60,000,000 bytes gives
      // 50. An unknown or zero total gives 0.
      val progress = if (totalBytes > 0) (soFarBytes * 100L / totalBytes).toInt() else 0
      Log.d(TAG, "---progress---\n" + progress + "\n---progress---")
      // Updates the bar at once; setState then applies the same value again on the UI thread.
      setProgress(progress)
      setState(task, PROGRESS, progress)
    }

    override fun completed(task: BaseDownloadTask?) {
      setState(task, COMPLETED)
      Log.d(TAG, "---completed---\n下载完成-" + task?.smallFileSoFarBytes + "/" + task?.smallFileTotalBytes + "\n---completed---")
      FileUpdateUtils.updateContentValues(task?.targetFilePath)
      // onComplete drops the call itself if the task's URL is not this bean's.
      onComplete(false, task)
      DownloadCombine.addSuccessTask(mfilePathBean)
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
      setState(task, PAUSE)
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
      setState(task, ERROR)
      onComplete(true, task)
      DownloadCombine.addErrorTask(mfilePathBean)
    }
  }

  /**
   * 单个文件下载绑定监听
   */
  fun initDownLoader(filePathBean: FilePathBean?) {
    mfilePathBean = filePathBean
    Log.e(TAG, "filePathBean==$mfilePathBean")
    // With a null task only the UI is redrawn; getInitState has already written downLoadState, and
    // no state listener fires.
    setState(null, getInitState(filePathBean), filePathBean?.progress?:0)
    // setState moves the bar only in PROGRESS, so this also shows saved progress for PAUSE and
    // other states.
    post { mViewLoading?.setProgress((filePathBean?.progress?:0).toFloat()) }
    FileDownloaderSingle.getInstance().setListener(mfilePathBean, doanLoadListener)
  }

  fun setStateChangeListener(stateChangeListener:((state:Int)->Unit)?){
    this.mStateChangeListener=stateChangeListener
  }

  fun setProgress(progress: Int) {
    mProgress=progress
    mfilePathBean?.progress = progress
    mViewLoading?.setProgress(progress.toFloat())
  }

  /**
   * 开始下载任务
   */
  fun startDownload() {
        // Acts as a toggle: while downLoadState is PROGRESS it pauses, and in any other state it
        // starts the bean's download.
        if (isDownLoading()) {
          FileDownloaderSingle.getInstance().pause(mfilePathBean?.fileUrl)
          return
        }
          FileDownloaderSingle.getInstance().start(mfilePathBean)
  }

  private fun isDownLoading(): Boolean {
    // True only after getInitState or a task-driven setState has stored PROGRESS.
    return mfilePathBean?.downLoadState == PROGRESS
  }
  /**
   * 暂停
   */
  fun pause() {
    mfilePathBean?.let { FileDownloaderSingle.getInstance().pause(it.fileUrl) }
  }

  /**
   * 停止
   */
  fun stop(){
    mfilePathBean?.let { FileDownloaderSingle.getInstance().pause(it.fileUrl) }
    // A finished download keeps its success display; otherwise the view shows PAUSE with the bar
    // at 0, but the bean's stored state is left unchanged.
    if (mfilePathBean?.downLoadState != COMPLETED){
      setState(null, PAUSE, 0)
    }
  }
  fun onComplete(isError: Boolean, task: BaseDownloadTask?) {
    // A null task always passes, and a task for another URL is ignored.
    if (task != null &&  task.url != mfilePathBean?.fileUrl) return
    mResult?.onSingleComplete(isError)
  }


  private fun setState(task: BaseDownloadTask?, state: Int, progress: Int=0) {
    // A single listener may receive tasks for other files; those are ignored.
    task?.let { if (it.url != mfilePathBean?.fileUrl) return }
    Log.e(TAG, "state = $state")
    // Callbacks may arrive off the UI thread, so view changes are queued with post and run in call
    // order.
    post {
      if (state == NORMAL) {
        setVisibility(View.GONE)
      } else if (state == WAIT) {
        setVisibility(View.VISIBLE)
        mViewError?.setVisibility(View.GONE)
        mViewSuccess?.setVisibility(View.GONE)
        mLayoutLoading?.setVisibility(View.VISIBLE)
      } else if (state == PROGRESS) {
        setVisibility(View.VISIBLE)
        mViewError?.setVisibility(View.GONE)
        mViewSuccess?.setVisibility(View.GONE)
        mLayoutLoading?.setVisibility(View.VISIBLE)
        setProgress(progress)
      } else if (state == PAUSE) {
        setVisibility(View.VISIBLE)
        mViewError?.setVisibility(View.GONE)
        mViewSuccess?.setVisibility(View.GONE)
        mLayoutLoading?.setVisibility(View.VISIBLE)
      } else if (state == COMPLETED) {
        setVisibility(View.VISIBLE)
        mViewError?.setVisibility(View.GONE)
        mViewSuccess?.setVisibility(View.VISIBLE)
        mLayoutLoading?.setVisibility(View.GONE)
      } else if (state == ERROR) {
        setVisibility(View.GONE)
        mViewError?.setVisibility(View.VISIBLE)
        mViewSuccess?.setVisibility(View.GONE)
        mLayoutLoading?.setVisibility(View.GONE)
      } else {
        setVisibility(View.GONE)
      }
      // Only calls that carry a task write the state and notify, and only if it differs from the
      // stored one.
      task?.let {
        if (mfilePathBean?.downLoadState != state) {
          Log.e(TAG, "state切换" + mfilePathBean?.downLoadState + "-" + state)
          mfilePathBean?.downLoadState = state
          mStateChangeListener?.invoke(state)
        }
      }
    }
  }


  companion object {
    const val TAG = "FileDownloadingView"

    // View display states
    private const val NORMAL = 0
    private const val WAIT = 1
    private const val PROGRESS = 2
    private const val PAUSE = 3
    private const val COMPLETED = 4
    private const val ERROR = 5

    /**
     * Maps FileDownloadStatus to a view state and stores it in the bean. For example, paused gives
     * 3 (PAUSE), and any status not listed here leaves 0 (NORMAL).
     */
    fun getInitState(filePathBean: FilePathBean?): Int {
      var state=0
      val downloadStatus=  FileDownloaderSingle.getInstance().getState(filePathBean)
      Log.e(TAG, "downloadStatus = $downloadStatus")
      when (downloadStatus) {
        FileDownloadStatus.pending -> state=1

        FileDownloadStatus.progress,
        FileDownloadStatus.started,
        FileDownloadStatus.connected ->{
          state=2
        }

        FileDownloadStatus.paused ->{
          state=3
        }

        FileDownloadStatus.completed -> {
          state=4

        }

        FileDownloadStatus.error -> {
          state=5
        }
        FileDownloadStatus.INVALID_STATUS ->{
          state=0
        }
      }
      filePathBean?.downLoadState=state
      return state
    }
  }

  init {
    // Runs after the property initializers above, so doanLoadListener already exists once the
    // views are found.
    initView(context)
  }
}
