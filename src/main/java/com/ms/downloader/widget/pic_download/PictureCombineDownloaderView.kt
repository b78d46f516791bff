/*
 * Renders a text button that downloads a stored list of FilePathBean items through the shared
 * DownloadCombine queue and mirrors the queue's state in its label, background and clickability.
 * setUrls copies the list and enables the button. startDownload registers an IStatusCombine
 * listener on the queue and starts the batch, so later callbacks relabel the view with counts. On
 * completion the listener reports an error flag to the CombineDownLoadingResult, resets the view
 * and shows a toast if anything failed. Because the queue is shared, constructing any instance
 * stops whatever batch is running, and only the view that started most recently receives
 * callbacks.
 */
package com.ms.downloader.widget.pic_download

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.ms.downloader.R
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.widget.QueueDownloaderView

/**
 * 功能:下载文件的button
 */
class PictureCombineDownloaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var mfilePathBean: FilePathBean? = null
    private var statusCombine: QueueDownloaderView? = null
    private var mViewLoading: TextView? = null
    private var mResult: CombineDownLoadingResult? = null//最终完成图集下载后的回调
    private var mProgress = 0
    private var isSingle = false
    private var mUrls: MutableList<FilePathBean>//按照图集的顺序排列的资源列表
    private var mEnableClickBackgroundResource: Int = 0
    private var mUnEnableClickBackgroundResource: Int = 0
    private var mQueueListener: IStatusCombine? = null//交给共享队列的回调

    init {
        initView(context)
        mUrls = ArrayList<FilePathBean>()
        mEnableClickBackgroundResource = R.drawable.shape_pic_load_blue_8dp
        mUnEnableClickBackgroundResource = R.drawable.shape_pic_load_blue_light_8dp
    }

    private fun initView(context: Context) {
        mViewLoading = this
        // This cancels any batch already in the shared queue, including one another view started.
        DownloadCombine.Companion.stopAll()  // 停止所有任务
        mViewLoading?.setText("下载素材")
        // The button stays disabled until setUrls supplies a non-empty list.
        unEnableClick()
    }

    /**
     * 返回的下载图集结果
     */
    fun setResultListener(result: CombineDownLoadingResult) {
        mResult = result
    }

    fun setUrls(urls: MutableList<FilePathBean>?) {
        if (urls == null || urls.isEmpty()) {
            reset()
            return
        }
        // reset clears the old list and disables the button before the new list enables it again.
        reset() // 重置
        // Keeps a copy of the caller's list, so a later reset does not clear the caller's list.
        mUrls = ArrayList(urls)
        // Example: three items produce the label 下载素材（3）.
        mViewLoading?.setText("下载素材（" + urls.size + "）")
        enableClick()
    }

    /**
     * 开始下载图集
     */
    fun startDownload() {
        // Each call builds a new listener, and setQueueListener replaces whatever another view
        // registered.
        mQueueListener = object : IStatusCombine {
            override fun onQueueStart(taskTotalCount: Int) {
                mViewLoading?.setText("下载中（" + taskTotalCount + "）")
                unEnableClick()
            }

            override fun onQueueProgress(taskLoadingCount: Int, taskTotalCount: Int) {

                // taskLoadingCount is the number remaining, so the label counts down: with 4
                // items, it shows 3 after the first one finishes.
                mViewLoading?.setText("下载中（" + taskLoadingCount + "）")
                unEnableClick()
            }

            override fun onQueueComplete(
                successlist: List<FilePathBean?>?,
                errorlist: List<FilePathBean?>?,
                taskTotalCount: Int
            ) {
                //1.返回错误状态
                if (mResult != null) {
                    // This is true when at least one item failed, and it is reported before reset
                    // clears mUrls.
                    mResult!!.onCombineComplete((errorlist != null && errorlist.isNotEmpty()))
                }
                //2.重置状态
                reset()
                unEnableClick()

                //3.有下载失败的图片时提示重新下载
                if (errorlist != null && errorlist.isNotEmpty()) {
                    Toast.makeText(context, "下载失败,请重新下载", Toast.LENGTH_SHORT).show()
                }
            }
        }
        DownloadCombine.Companion.setQueueListener(mQueueListener!!)


        // DownloadCombine copies the non-null entries into its own mTasks, so clearing mUrls later
        // does not change the running batch.
        DownloadCombine.Companion.startDownLoad(mUrls)
    }

    /**
     * The shared queue outlives the screen, so it lets go of this view's listener, and with it
     * the view and its context.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The identity check makes a view clear only its own listener, never one a later view
        // installed.
        if (DownloadCombine.mStatusQueue === mQueueListener) DownloadCombine.mStatusQueue = null
    }

    /**
     * 停止下载图集
     */
    fun pauseAll() {
        DownloadCombine.Companion.stopAll()
        // After a completion reset mUrls is empty, so the button stays disabled until setUrls is
        // called again.
        if (mUrls.isNotEmpty()) {
            mViewLoading?.setText("下载素材（" + mUrls.size + "）")
            enableClick()
        }
    }

    /**
     * 再下载完成或失败后，重置队列
     */
    private fun reset() {
        mUrls.clear()
        mViewLoading?.setText("下载素材")
        unEnableClick()
    }

    /*
    * 设置viewLoading的view样式
    * */
    private fun enableClick() {
        mViewLoading?.setBackgroundResource(mEnableClickBackgroundResource)
        // isClickable is toggled together with the background, so the look matches whether taps
        // are accepted.
        isClickable = true
    }

    /*
    * 设置viewLoading的view样式
    * */
    private fun unEnableClick() {
        mViewLoading?.setBackgroundResource(mUnEnableClickBackgroundResource)
        isClickable = false
    }

    /*
   * 设置viewLoading的view样式
   * */
    fun setViewLoadingBackgroundResource(
        enableClickBackgroundResource: Int,
        unEnableClickBackgroundResource: Int
    ) {
        // The new resources take effect only on the next enableClick or unEnableClick call, not on
        // the current background.
        mEnableClickBackgroundResource = enableClickBackgroundResource
        mUnEnableClickBackgroundResource = unEnableClickBackgroundResource
    }

    /**
     * 查看最近是否有任务在下载中
     */
    fun isLoading(): Boolean {

        // This reads the shared queue, so it is true even when another view started the batch.
        return DownloadCombine.Companion.isLoading()
    }
}
