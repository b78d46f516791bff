/*
 * Binds each video list row into a VideoListPlayerGroupView, setting the thumbnail, a preload of
 * the sample video, two download buttons for video and audio material, the title and the receive
 * state. Screen code registers its callbacks through the adapter's setters. On each bind, hooks
 * are set on the group view that read those fields when tapped and pass along the row's bind-time
 * position and item. A later notifyItemChanged with the UPDATE_RECEIVE_STATE payload refreshes
 * only the receive state and skips a full rebind of the row.
 */
package com.ms.app_course.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_course.R
import com.ms.app_course.entry.VideoListPlayerBean
import com.ms.app_course.widget.VideoListPlayerGroupView
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.ms.downloader.widget.QueueDownloaderView
import com.synoro.player.lib_cache.cache.PreloadManager

class VideoListPlayerAdapter(layoutResId: Int, dataList: MutableList<VideoListPlayerBean.VideoListPlayerItemBean> ) :
    BaseImageQuickAdapter<VideoListPlayerBean.VideoListPlayerItemBean, BaseViewHolder>(layoutResId, dataList) {

    /**
     * Called for the group view's get action; like the other callbacks below, a null value means
     * the tap does nothing.
     */
    private var getBack: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null
    /**
     * Every parameter defaults to null, so a call that passes only some callbacks clears the rest,
     * e.g. setIconClickBack(get = g) drops any video, audio, subtitles and link callbacks set
     * earlier.
     */
    fun setIconClickBack (
        get: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null,
        video: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?, loadingView: QueueDownloaderView?) -> Unit)? = null,
        audio: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?, loadingView: QueueDownloaderView?) -> Unit)? = null,
        subtitles: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null,
        link: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null
    )  {
        this.getBack = get
        this.videoBack = video
        this.audioBack = audio
        this.subtitlesBack = subtitles
        this.linkBack = link
    }

    /**
     * The video and audio callbacks also receive the matching QueueDownloaderView so the handler
     * can drive that button's download state.
     */
    private var videoBack: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?, loadingView: QueueDownloaderView?) -> Unit)? = null
    private var audioBack: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?, loadingView: QueueDownloaderView?) -> Unit)? = null
    private var subtitlesBack: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null
    private var linkBack: ((position: Int, baseInfo: VideoListPlayerBean.VideoListPlayerItemBean?) -> Unit)? = null

    private var mDownloadingScrollBack: (() -> Unit)? = null
    fun setDownloadingScrollBack (
        back: () -> Unit
    ) {
        mDownloadingScrollBack = back
    }

    override fun convert(helper: BaseViewHolder?, item: VideoListPlayerBean.VideoListPlayerItemBean?) {
        helper?.apply {
            // The position is captured here, at bind time, and passed unchanged to every callback
            // of this row.
            val position = layoutPosition
            val vlpgv = getView<VideoListPlayerGroupView>(R.id.vlpgv_video_list_player_group_view)
            vlpgv?.apply {
                loadingImage(
                    item?.sampleImageUrl,
                    findViewById<ImageView>(R.id.iv_video_list_player_controller_thumb)
                )
                // Queues this row's sample video for preloading under its position, so this
                // happens on every full bind.
                PreloadManager.getInstance(mContext).addPreloadTask(item?.sampleVideoUrl ,position)

                findViewById<QueueDownloaderView>(R.id.video_loadingView).apply {
                    initText("下载视频素材", "已下载视频", "重新下载视频")
                    // A null item or a null state falls back to state 0.
                    initState(item?.videoDownLoadState ?: 0)
                }
                findViewById<QueueDownloaderView>(R.id.audio_loadingView).apply {
                    initText("下载音频素材", "已下载音频", "重新下载音频")
                    initState(item?.audioDownLoadState ?: 0)
                }

                // These hooks are set on the group view, not on the adapter; the zero-argument
                // lambdas read getBack and the other fields at tap time, so callbacks set after
                // binding still take effect.
                setIconClickBack(
                    { getBack?.invoke(position, item) },
                    { videoBack?.invoke(position, item, findViewById<QueueDownloaderView>(R.id.video_loadingView)) },
                    { audioBack?.invoke(position, item, findViewById<QueueDownloaderView>(R.id.audio_loadingView)) },
                    { subtitlesBack?.invoke(position, item) },
                    { linkBack?.invoke(position, item) }
                )
                // Lets the group view ask the screen to scroll while downloading; does nothing
                // until setDownloadingScrollBack has been called.
                setDownloadingScrollBack {
                    mDownloadingScrollBack?.invoke()
                }
                updateReceiveState(item)
                findViewById<TextView>(R.id.tv_video_list_player_controller_title)?.text = item?.copyWriting
            }
            itemView.tag = position
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a normal full bind through convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else {
            // Any exception is logged and the row falls back to a full bind. This includes an
            // out-of-range index when adapterPosition is not a valid data index.
            try {
                // Only the first payload is checked; any other value leaves the row as it is.
                if (payloads[0] == UPDATE_RECEIVE_STATE) {
                    // The data index skips header rows, e.g. with one header, adapter position 3
                    // reads data[2].
                    data[holder.adapterPosition - headerLayoutCount]?.apply {
                        holder.getView<VideoListPlayerGroupView>(R.id.vlpgv_video_list_player_group_view)?.updateReceiveState(this)
                    }
                }
            }catch (e: Exception) {
                Log.e("VideoListPlayerAdapter", "partial update failed", e)
                super.onBindViewHolder(holder, position)
            }
        }
    }

    companion object {
        /**
         * Payload to pass with notifyItemChanged to refresh a row's receive state without a full
         * rebind.
         */
        const val UPDATE_RECEIVE_STATE = 1
    }
}
