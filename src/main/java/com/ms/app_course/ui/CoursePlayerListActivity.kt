/*
 * Shows a vertically paged list of course sample videos, plays one at a time in a single shared
 * player, and lets the user claim and download each item's sample video and background audio. View
 * model events feed the list and the claim and download responses back into the handlers here,
 * which open confirm dialogs and drive the two QueueDownloaderView instances handed over by the
 * adapter's item taps. Selecting a page disables swiping and posts startPlay, which moves the one
 * VideoView into that page's group view and re-enables input 200 ms later. Preloading is paused
 * while pages move and resumed when idle. mCurPos ties the player, download results and the
 * interrupt dialog to the playing item, and back presses are intercepted while either downloader
 * is running.
 */
package com.ms.app_course.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Checkable

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_course.R
import com.ms.app_course.adapter.VideoListPlayerAdapter
import com.ms.app_course.databinding.CourseVideoListPlayerBinding
import com.ms.app_course.entry.SampleMaterialConfirmBean
import com.ms.app_course.entry.VideoDownloadBean
import com.ms.app_course.entry.VideoDownloadListStateBean
import com.ms.app_course.entry.VideoListPlayerBean
import com.ms.app_course.view_model.CoursePlayerListViewModel
import com.ms.app_course.widget.VideoListPlayerGroupView
import com.ms.baselib.proxy.lastClickTime
import com.ms.basewidget.dialog.DialogHelper
import com.ms.downloader.entry.FilePathBean
import com.ms.downloader.widget.QueueDownLoadingResult
import com.ms.downloader.widget.QueueDownloaderView
import com.ms.lib_video.controller.TikTokController
import com.ms.lib_video.widget.TikTokSeekBar
import com.synoro.kvcache.KVCacheUtils
import com.synoro.permissions.PermissionsHelper
import com.synoro.player.lib_cache.cache.PreloadManager
import com.synoro.player.lib_video.exo.ExoMediaPlayer
import com.synoro.player.lib_video.player.VideoView
import com.synoro.player.lib_video.render.RenderViewFactory
import com.synoro.player.lib_video.render.TikTokRenderViewFactory
import com.synoro.toast.showToastInCenter

import java.util.ArrayList

/**
 * Overrides the base activity's layout, observer, view and data hooks; the view model type
 * supplies every list, claim and download request used below.
 */
class CoursePlayerListActivity : MSBaseActivity<CourseVideoListPlayerBinding, CoursePlayerListViewModel>() {
    // 课程ID
    private lateinit var mCourseId : String

    // 商品ID
    private lateinit var mGoodsId : String

    // 预加载管理
    private var mPreloadManager : PreloadManager? = null

    // ViewPager
    private var mViewPagerImpl : RecyclerView? = null

    // 播放器
    private var mVideoView : VideoView<ExoMediaPlayer>? = null
    /**
     * Created once in initVideoView and attached to the shared player; startPlay adds the current
     * page's group view to it as a control component and resets its progress on each call.
     */
    private var mController : TikTokController? = null

    // 播放列表适配器
    private var mVideoListPlayerAdapter : VideoListPlayerAdapter? = null
    /**
     * The group view currently hosting mVideoView; the controller's seek-bar down listener hides
     * its controls while the bar is pressed and shows them again on release.
     */
    private var mVideoListPlayerGroupView : VideoListPlayerGroupView? = null

    // 下载器
    private var mVideoDownLoadView : QueueDownloaderView? = null
        set(value) {
            // Attaching the listener inside the setter means every downloader view assigned here
            // gets a completion handler as soon as it becomes current.
            value?.setResultListener(object : QueueDownLoadingResult(){
                override fun onComplete(successList: List<FilePathBean>?, errorList: List<FilePathBean>?) {
                    // The bounds check skips the state write when nothing is playing (mCurPos -1)
                    // or the list has since been replaced by a shorter one.
                    if (mCurPos >= 0 && mCurPos < mVideoList.size) {
                        // Any failed file sets 3 along with the failure toast; only a null or
                        // empty errorList sets 2 with the success toast, so a partial success is
                        // stored as 3.
                        mVideoList[mCurPos].videoDownLoadState = if (!errorList.isNullOrEmpty()) {
                            "下载失败，请重新下载视频".showToastInCenter()
                            3
                        } else {
                            "视频素材下载成功，请至手机相册查看".showToastInCenter()
                            2
                        }
                    }

                    // Reports both id lists as comma-joined strings, e.g. ids 5 and 7 succeeding
                    // with none failing give "5,7" and ""; a null list also becomes "". This runs
                    // even when the bounds check above failed.
                    getViewModel()?.updateVideoDownloadList(
                        successList?.joinToString(",") { it.id.toString() } ?: "",
                        errorList?.joinToString(",") { it.id.toString() } ?: ""
                    )
                }
            })
            field = value
        }

    /**
     * Audio counterpart of the video downloader; its completion only writes audioDownLoadState and
     * shows a toast, with no report to the view model.
     */
    private var mAudioDownLoadView : QueueDownloaderView? = null
        set(value) {
            value?.setResultListener(object : QueueDownLoadingResult(){
                override fun onComplete(successList: List<FilePathBean>?, errorList: List<FilePathBean>?) {
                    if (mCurPos >= 0 && mCurPos < mVideoList.size) {
                        mVideoList[mCurPos].audioDownLoadState = if (!errorList.isNullOrEmpty()) {
                            "下载失败，请重新下载音频".showToastInCenter()
                            3
                        } else {
                            "音频素材下载成功，请至手机相册查看".showToastInCenter()
                            2
                        }
                    }
                }
            })
            field = value
        }

    // vp当前位置（刷新后保留用来判断滑动方向）
    private var mCurItem = 0

    // 视频数据源
    private val mVideoList : MutableList<VideoListPlayerBean.VideoListPlayerItemBean> = mutableListOf()

    // 当前播放位置
    private var mCurPos = -1

    // 下载中滑动视频确认框
    private var mDownloadingScrollDialog : Dialog? = null

    // 是否是新下载
    private var mIsNewDown = true

    override fun creatLayoutId(): Int = R.layout.course_video_list_player

    /**
     * Every observer casts getUIOB() to the view model's UIObserver, so a different observer type
     * would throw ClassCastException here.
     */
    override fun initViewObserver() {
        (getViewModel().getUIOB() as CoursePlayerListViewModel.UIObserver).videoListEvent.observe(this) {
            getVideoListSuccess(it)
        }
        (getViewModel().getUIOB() as CoursePlayerListViewModel.UIObserver).canMaterialConfirmEvent.observe(this) {
            // The triple carries position, confirm data and the again flag, passed on unchanged.
            canVideoSampleMaterialConfirmSuccess(it.first, it.second, it.third)
        }
        (getViewModel().getUIOB() as CoursePlayerListViewModel.UIObserver).getVideoSampleMaterialEvent.observe(this) {
            getVideoSampleMaterialSuccess(it.first, it.second, it.third)
        }
        (getViewModel().getUIOB() as CoursePlayerListViewModel.UIObserver).getVideoDownloadListEvent.observe(this) {
            // A null payload counts as a failed list request and sets the current video downloader
            // to 3.
            if (it != null) {
                getVideoDownloadListSuccess(it)
            } else {
                getVideoDownloadListError()
            }
        }
        (getViewModel().getUIOB() as CoursePlayerListViewModel.UIObserver).getVideoDownloadListStateEvent.observe(this) {
            // first is a triple of position, sample id and receive id; a null second also takes
            // the error path.
            if (it?.second != null) {
                getVideoDownloadListStateSuccess(it.first.first, it.first.second, it.first.third, it.second)
            } else {
                getVideoDownloadListError()
            }
        }
    }

    /**
     * mPreloadManager is still null while initViewPager registers its callback; those calls use
     * safe calls, so an early scroll event does nothing.
     */
    override fun initView() {
        // 引导页处理
        showVideoListPlayerGuide()
        // vp初始化
        initViewPager()
        // 播放器初始化
        initVideoView()
        // 预加载器
        mPreloadManager = PreloadManager.getInstance(this)
        // 返回
        dataBinding.ivVideoListPlayerBack.setOnClickListener { finish() }
    }

    /**
     * getIntentValue must run before getVideoList, because mGoodsId is lateinit and reading it
     * unset would throw.
     */
    override fun initData() {
        // 接收传递参数
        getIntentValue()
        // 获取视频列表
        getViewModel()?.getVideoList(mGoodsId)
    }

    /**
     * 接收传递参数
     */
    private fun getIntentValue() {
        // Missing extras become empty strings, so both lateinit fields are always set once this
        // returns.
        mCourseId = intent?.getStringExtra("courseId") ?: ""
        mGoodsId = intent?.getStringExtra("goodsId") ?: ""
    }

    /**
     * viewPager适配器
     */
    private fun initViewPager() {
        val activity = this
        val refreshLayout = dataBinding.refreshLayout
        // The refresh layout only signals the list ends: each gesture finishes at once and a toast
        // explains, with a separate message when the list holds exactly one video.
        refreshLayout?.setOnLoadMoreListener {
            refreshLayout.finishLoadMore()
            if (mVideoList.size == 1) {
                "很遗憾，当前商品只有这1个视频呢。".showToastInCenter()
            } else {
                "已经是最后一个了哦！".showToastInCenter()
            }
        }
        refreshLayout?.setOnRefreshListener {
            refreshLayout.finishRefresh()
            "向上滑动查看更多哦！".showToastInCenter()
        }
        // Without a ViewPager2 in the layout, no adapter or callback is set and mViewPagerImpl
        // stays null, so startPlay returns early.
        val vp = dataBinding.viewPager2 ?: return
        // Keeps four pages on either side laid out, so their item views stay among the
        // RecyclerView children that startPlay scans by tag.
        vp.offscreenPageLimit = 4
        // The adapter is built around the same mVideoList object that getVideoListSuccess clears
        // and refills.
        val adapter = VideoListPlayerAdapter(R.layout.course_item_video_list_player_layout, mVideoList)
        // get checks whether material can be claimed, with the again flag false. Video and audio
        // taps are ignored while that item's own downloader is busy. Subtitles and link copy the
        // item's text.
        adapter.setIconClickBack(
            get = { position, item ->
                getViewModel()?.canVideoSampleMaterialConfirm(position, item?.id, mCourseId, false)
            },
            video = { position, item, videoDownLoadView ->
                if (videoDownLoadView != null && videoDownLoadView.isDownLoading()) {
                    // 不处理
                } else {
                    getGoodsVideo(position, item, videoDownLoadView)
                }
            },
            audio = { position, item, audioDownLoadView ->
                if (audioDownLoadView != null && audioDownLoadView.isDownLoading()) {
                    // 不处理
                } else {
                    getGoodsAudio(item, audioDownLoadView)
                }
            },
            subtitles = { position, item ->
                copyStringToClipboard("字幕", item?.copyWriting)
            },
            link = { position, item ->
                copyStringToClipboard("链接", item?.copyLink)
            },
        )
        // The adapter invokes this callback; here it only opens the interrupt dialog.
        adapter.setDownloadingScrollBack {
            showDownloadingScrollDialog()
        }
        mVideoListPlayerAdapter = adapter
        vp.overScrollMode = View.OVER_SCROLL_NEVER
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var mIsReverseScroll = false
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Still on the page where the drag began, so the recorded direction is left as it
                // is.
                if (position == mCurItem) {
                    return
                }
                // Reverse means moving to a lower index, e.g. dragging from page 3 reports
                // position 2 and sets true.
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reselecting the playing page, for example after the list is refreshed, does not
                // restart playback.
                if (position == mCurPos) {
                    return
                }
                // 禁止滑动
                vp.isUserInputEnabled = false
                // Posting lets the RecyclerView lay out the newly selected page before startPlay
                // searches its children.
                vp.post {
                    activity.startPlay(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Record the starting page each time a drag begins.
                    mCurItem = dataBinding.viewPager2?.currentItem ?: 0
                }
                if (mCurPos == -1) {
                    return
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Idle resumes preloading around the playing position in the last scroll
                    // direction; dragging or settling pauses it.
                    mPreloadManager?.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager?.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView, kept as mViewPagerImpl for
        // startPlay's child scan.
        val recyclerView = vp.getChildAt(0) as RecyclerView
        mVideoListPlayerAdapter?.bindToRecyclerView(recyclerView)
        mViewPagerImpl = recyclerView
    }

    /**
     * 下载视频素材
     */
    private fun getGoodsVideo(position: Int, item: VideoListPlayerBean.VideoListPlayerItemBean?, videoDownLoadView: QueueDownloaderView?) {
        // Assigning through the setter attaches the completion listener before the permission
        // check, so a denial can still set this view to 3.
        synchronized(this@CoursePlayerListActivity) {
            mVideoDownLoadView = videoDownLoadView
            checkPermission { canDown ->
                if (canDown) {
                    // With permission, the server is asked whether this item already has a
                    // download list; the answer returns through getVideoDownloadListStateEvent.
                    getViewModel()?.getVideoDownloadListState(position, item?.id, item?.receiveId)
                } else {
                    mVideoDownLoadView?.setState(3)
                }
            }
        }
    }

    /**
     * 下载音频素材
     */
    private fun getGoodsAudio(item: VideoListPlayerBean.VideoListPlayerItemBean?, audioDownLoadView: QueueDownloaderView?) {
        // Unlike video, audio skips the server steps: the view is set to 1 before permission is
        // asked, then the item's background music is queued directly.
        mAudioDownLoadView = audioDownLoadView
        mAudioDownLoadView?.setState(1)
        checkPermission { canDown ->
            if (canDown) {
                downloadFile(item)
            } else {
                mAudioDownLoadView?.setState(3)
            }
        }
    }

    /**
     * 下载中滑动
     */
    private fun showDownloadingScrollDialog() {
        synchronized(this@CoursePlayerListActivity) {
            // The dialog is built once and shown again on later calls; its listeners read the
            // downloader fields and mCurPos when tapped, not when the dialog was created.
            if (mDownloadingScrollDialog == null) {
                mDownloadingScrollDialog = DialogHelper(getActivity(), null)
                    .showConfirmDialogCommon(
                        title = "操作提示",
                        message = "您正在视频下载中，当前操作将中 断下载哦！",
                        rightText = "继续下载",
                        leftText = "中断下载",
                        rightListener = {
                            it.dismiss()
                        }
                    ) { dialog ->
                        mVideoDownLoadView?.stop()
                        mAudioDownLoadView?.stop()
                        // Interrupting resets each unfinished state on the playing item to 0; a
                        // state already at 2 is kept. The activity is not finished here, even when
                        // opened from a back press.
                        if (mCurPos >= 0 && mCurPos < mVideoList.size) {
                            val item = mVideoList[mCurPos]
                            if (item.videoDownLoadState != 2) {
                                item.videoDownLoadState = 0
                            }
                            if (item.audioDownLoadState != 2) {
                                item.audioDownLoadState = 0
                            }
                        }
                        dialog.dismiss()
                    }
            } else {
                mDownloadingScrollDialog?.show()
            }
        }
    }

    /**
     * 权限校验
     */
    private fun checkPermission(back: ((Boolean) -> Unit)? = null) {
        // Asks for both storage permissions; the first callback argument is the grant result
        // passed to back, and a denial also shows a toast.
        PermissionsHelper.requestPermission(
            this,
            {
                it, _, _ ->
                    back?.invoke(it)
                    if (!it) {
                        showToast("您需打开存储权限,才能下载文件")
                    }
            },
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    }

    /**
     * 引导页判断
     */
    private fun showVideoListPlayerGuide() {
        // A stored true means the guide was dismissed earlier; the default false shows it.
        val isNoGuide = KVCacheUtils.getSpCacheBoolean("VIDEO_LIST_PLAYER_GUIDE", false)
        dataBinding.gVideoListPlayerGuide?.apply {
            if (!isNoGuide) {
                val vBg = dataBinding.vVideoListPlayerGuideBg
                vBg?.setOnClickListener {
                    // 500毫秒内的重复点击不处理
                    val data = System.currentTimeMillis()
                    // Taps within 500 ms of the last accepted one are ignored unless the view is
                    // Checkable. Dismissing clears the hint animation, hides the guide group and
                    // stores the flag so the guide never shows again.
                    if (data - vBg.lastClickTime > 500 || vBg is Checkable) {
                        vBg.lastClickTime = data
                        dataBinding.ivVideoListPlayerGuidePlace?.animation = null
                        dataBinding.gVideoListPlayerGuide?.visibility = View.GONE
                        KVCacheUtils.putSpCacheBoolean("VIDEO_LIST_PLAYER_GUIDE", true)
                    }
                }
                val imageView = dataBinding.ivVideoListPlayerGuidePlace
                imageView?.apply {
                    // Moves the hint image back and forth vertically over 200 px, two seconds each
                    // way, repeating until the guide is dismissed.
                    val translateAnimation = TranslateAnimation(x, x, y, y - 200).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 2000
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    }
                    startAnimation(translateAnimation)
                }
            }
            // Group visibility follows the flag read at the start of the method.
            visibility = if (isNoGuide) View.GONE else View.VISIBLE
        }
    }

    /**
     * 视频下载列表弹窗
     */
    private fun showVideoSampleMaterialConfirmDialog(position: Int, sampleId: String?, data: SampleMaterialConfirmBean?, isAgain: Boolean = false) {
        synchronized<Unit>(this@CoursePlayerListActivity) {
            // Chooses by type and count. Type 0 with a count above 0 fetches without asking, and
            // type 0 with count 0 shows the expired message. Any other type with a count above 0
            // asks the user to confirm spending one of the remaining claims; otherwise, including
            // null data, it reports that none are left. E.g. type 1 with count 3 opens the confirm
            // dialog mentioning 3.
            if (data?.type == 0 && data.count > 0) {
                getViewModel()?.getVideoSampleMaterial(position, sampleId, mCourseId, isAgain)
            } else if (data?.type == 0) {
                if (data.count == 0) {
                    DialogHelper(getActivity(), null)
                        .showConfirmDialogCommon(
                            title = "操作提示",
                            message = "您的素材领取权限已过期，如有疑问可通过「我的-在线客服」查询。",
                            rightText = "",
                            leftText = "我知道了",
                            rightListener = {
                                it.dismiss()
                            },
                            leftListener = {
                                it.dismiss()
                            },
                        )
                }
            } else if ((data?.count ?: 0) > 0){
                DialogHelper(getActivity(), null)
                    .showConfirmDialogCommon(
                        title = "操作提示",
                        message = "确认领取后将扣除您一次领取机会哦！您还剩余${data?.count}次领取机会",
                        rightText = "确认领取",
                        leftText = "再想一想",
                        rightListener = {
                            it.dismiss()
                            getViewModel()?.getVideoSampleMaterial(position, sampleId, mCourseId, isAgain)
                        },
                        leftListener = {
                            it.dismiss()
                        },
                    )
            } else {
                DialogHelper(getActivity(), null)
                    .showConfirmDialogCommon(
                        title = "操作提示",
                        message = "您的素材领取机会用完啦",
                        rightText = "",
                        leftText = "我知道了",
                        rightListener = {
                            it.dismiss()
                        },
                        leftListener = {
                            it.dismiss()
                        },
                    )
            }
        }
    }

    /**
     * 视频下载文件
     */
    private fun downloadVideoFile(data: MutableList<VideoDownloadBean.VideoDownloadItemBean>?) {
        // Only entries with a non-empty url become queue entries, each copying url, name, size and
        // id; the id is what the completion handler reports back. Null data gives null, which is
        // handled like an empty list.
        val files = data?.filter { !it.url.isNullOrEmpty() }?.map { bean ->
            FilePathBean().apply {
                fileUrl = bean.url
                fileName = bean.fileName
                fileSize = bean.videoSize
                id = bean.id
            }
        }?.toMutableList()
        if (!files.isNullOrEmpty()) {
            // The queue receives a fresh ArrayList copy of the mapped entries.
            mVideoDownLoadView?.startQueue(ArrayList(files))
        } else {
            "下载视频文件为空".showToastInCenter()
            mVideoDownLoadView?.setState(3)
        }
    }

    /**
     * 音频下载
     */
    private fun downloadFile(fileBean: VideoListPlayerBean.VideoListPlayerItemBean?) {
        // A null item sets the audio view to 3 and logs it; otherwise the queue holds one entry
        // with the item's music url and a fixed name, without size or id.
        if (fileBean == null) {
            "下载音频文件为空".showToastInCenter()
            mAudioDownLoadView?.setState(3)
            Log.e("download", "downLoadView==${mAudioDownLoadView}")
            return
        }
        mAudioDownLoadView?.startQueue(ArrayList<FilePathBean>().apply {
            add(FilePathBean().apply {
                fileUrl = fileBean.backgroundMusicUrl
                fileName = "音频"
            })
        })
    }

    /**
     * 复制到剪切板
     */
    private fun copyStringToClipboard(label: String, copyText: String?) {
        // Null or empty text reports failure without touching the clipboard.
        if (copyText.isNullOrEmpty()) {
            "复制失败，请重试".showToastInCenter()
            return
        }
        // Any exception from the clipboard service is shown as the same failure toast.
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, copyText)
            clipboard.setPrimaryClip(clip)
            "已成功复制到剪切板".showToastInCenter()
        } catch (e: Exception) {
            "复制失败，请重试".showToastInCenter()
        }
    }

    /**
     * While either downloader is running, back opens the interrupt dialog instead of leaving.
     */
    override fun onBackPressed() {
        if (mVideoDownLoadView?.isDownLoading() == true || mAudioDownLoadView?.isDownLoading() == true) {
            showDownloadingScrollDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key while a download is running, so the default back
        // handling does not run; other keys go to the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoDownLoadView?.isDownLoading() == true || mAudioDownLoadView?.isDownLoading() == true) {
                showDownloadingScrollDialog()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun initVideoView() {
        // One player is built here and reused for every page; startPlay only moves it between item
        // views.
        mVideoView = VideoView<ExoMediaPlayer>(this).apply {
            //设置循环播放
            setLooping(true)
            //设置渲染
            setRenderViewFactory(TikTokRenderViewFactory.create() as RenderViewFactory)
            //创建抖音控制器
            mController = TikTokController(context).apply {
                addDefaultControlComponent()
                setOnDownListener(object : TikTokSeekBar.OnDownListener{
                    override fun onDown(mDown: Boolean) {
                        // 点击滑动条播放作品隐藏顶部标题栏和底部控制栏
                        mVideoListPlayerGroupView?.setControllerVisibility(!mDown)
                    }
                })
            }
            setVideoController(mController)
            // The player is registered as an observer of this activity's lifecycle.
            lifecycle.addObserver(this)
            // No progress manager is set on the player.
            progressManager = null
        }
    }

    /**
     * 获取视频列表成功处理
     */
    private fun getVideoListSuccess(data: List<VideoListPlayerBean.VideoListPlayerItemBean>?) {
        // Replaces the whole list; a null payload leaves it empty.
        mVideoList.clear()
        mVideoList.addAll(data ?: mutableListOf())
        mVideoListPlayerAdapter?.setNewData(mVideoList)
    }

    /**
     * 视频确认处理
     */
    private fun canVideoSampleMaterialConfirmSuccess(position: Int, data: SampleMaterialConfirmBean?, isAgain: Boolean) {
        showVideoSampleMaterialConfirmDialog(position, data?.sampleId, data, isAgain)
    }

    /**
     * 获取视频领取信息
     */
    private fun getVideoSampleMaterialSuccess(position: Int, receiveId: String?, isAgain: Boolean) {
        // Stores the receive id on the item when the position is in range, so later video taps
        // pass it to getVideoDownloadListState.
        if (position >= 0 && position < mVideoList.size) {
            mVideoList[position].receiveId = receiveId
        }
        // After claiming new material, the list is requested with the again flag and the server
        // message is shown; otherwise only the item's receive-state view is refreshed with a
        // partial payload.
        if (isAgain) {
            // 再次下载
            getVideoDownloadList(position, receiveId, true)
            mIsNewDown = true
        } else {
            mVideoListPlayerAdapter?.notifyItemChanged(position, VideoListPlayerAdapter.UPDATE_RECEIVE_STATE)
        }
    }

    /**
     * 获取下载列表状态
     */
    private fun getVideoDownloadListStateSuccess(position: Int, sampleId: String?, receiveId: String?, data: VideoDownloadListStateBean?) {
        synchronized(this@CoursePlayerListActivity) {
            // Type 1 lets the user choose. New material goes back through the claim check with
            // isAgain true, which ends in getVideoSampleMaterialSuccess requesting a fresh list.
            // Previous material requests the existing list with mIsNewDown false, so no server
            // message is shown. Any other type requests the list directly.
            if (data?.type == 1) {
                DialogHelper(getActivity(), null)
                    .showConfirmDialogCommon(
                        title = "操作提示",
                        message = "请问您需要获取的是？",
                        rightText = "获取新的素材",
                        leftText = "获取前次素材",
                        rightListener = {
                            it.dismiss()
                            getViewModel()?.canVideoSampleMaterialConfirm(position, sampleId, mCourseId, true)
                        },
                        leftListener = {
                            it.dismiss()
                            mIsNewDown = false
                            getVideoDownloadList(position, receiveId, false)
                        },
                    )
            } else {
                getVideoDownloadList(position, receiveId, false)
                mIsNewDown = true
            }
        }
    }

    /**
     * 获取下载列表
     */
    private fun getVideoDownloadList(position: Int, receiveId: String?, isAgain: Boolean = false) {
        // Sets the video downloader to 1 before the request; the again flag is sent as "1" or "0".
        mVideoDownLoadView?.setState(1)
        getViewModel()?.getVideoDownloadList(position, receiveId, if (isAgain) "1" else "0")
    }

    /**
     * 获取下载列表正确
     */
    fun getVideoDownloadListSuccess(data: VideoDownloadBean?) {
        // Null data is ignored, leaving the downloader in the state set by getVideoDownloadList.
        if (data == null) {
            return
        }
        if (mIsNewDown) {
            // The server message is shown only for new downloads.
            data.msg.showToastInCenter()
        }
        downloadVideoFile(data.data)
    }

    /**
     * 获取下载列表错误
     */
    private fun getVideoDownloadListError() {
        // A failed list request sets the current video downloader to 3.
        mVideoDownLoadView?.setState(3)
    }

    /**
     * 开始播放
     */
    private fun startPlay(position: Int) {
        val count = mVideoList.size
        val childCount = mViewPagerImpl?.childCount ?: 0
        // If no pages are laid out, there is nothing to attach the player to.
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val itemView = mViewPagerImpl?.getChildAt(i)
            // Reads each item view's tag as its Int position; a missing or non-Int tag reads as -1
            // and never matches.
            val itemPosition: Int = itemView?.tag as? Int ?: -1
            if (itemPosition == position) { //Item可能被复用，防止重复添加到FrameLayout中
                val videoView = mVideoView
                if (videoView != null) {
                    // Releases the player and detaches it from the previous page before giving it
                    // the new url, mapped through the preload manager from the item's sample video
                    // url.
                    videoView.release()
                    (videoView.parent as? ViewGroup)?.removeView(videoView)
                    videoView.setUrl(mPreloadManager?.getPlayUrl(mVideoList[position].sampleVideoUrl))
                    // The group view is looked up by id in the selected item; if it is missing,
                    // the player still starts but is not added to any view.
                    val listPlayerGroupView = mVideoListPlayerAdapter?.getViewByPosition(position, R.id.vlpgv_video_list_player_group_view) as? VideoListPlayerGroupView
                    if (listPlayerGroupView != null) {
                        mController?.addControlComponent(listPlayerGroupView, true)
                        // Index 0 places the video beneath the group's other children.
                        listPlayerGroupView.addView(videoView, 0)
                        mVideoListPlayerGroupView = listPlayerGroupView
                    }
                    //开始播放
                    videoView.start()
                    // mCurPos changes only when a matching page was found and the player started.
                    mCurPos = position
                }
                break
            }
        }
        // 允许改变
        dataBinding.viewPager2?.postDelayed({
            dataBinding.viewPager2?.isUserInputEnabled = true
        }, 200)
        // Progress is reset on every call, even when no page matched.
        mController?.resetProgress()
    }

    override fun getViewModelId(): Int = 0
}
