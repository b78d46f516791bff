/*
 * Builds a player controller overlay that sits above a list video player and reacts to taps,
 * swipes and playback state. Every constructor inflates the same layout and wires the same touch
 * listener and icon click handlers. A single tap toggles playback through the ControlWrapper
 * passed to attach; while a loading view reports downloading, the touch listener consumes the
 * whole gesture and reports large vertical swipes through the download-scroll callback. The icon
 * handlers call whichever callbacks setIconClickBack last stored. onPlayStateChanged and
 * updateReceiveState then switch child visibility to match the playback state and what the item
 * offers.
 */
package com.ms.app_course.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.kb.common.utils.LogUtils
import com.ms.app_course.R
import com.ms.app_course.databinding.CourseVideoListPlayerControllerBinding
import com.ms.app_course.entry.VideoListPlayerBean
import com.ms.baselib.proxy.lastClickTime
import com.synoro.player.lib_video.controller.ControlWrapper
import com.synoro.player.lib_video.controller.IControlComponent
import com.synoro.toast.showToastInCenter
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class VideoListPlayerGroupView : FrameLayout, IControlComponent {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout. Property initializers run inside every secondary constructor before its body,
     * so the binding already exists when the listeners are wired.
     */
    var dataBinding: CourseVideoListPlayerControllerBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.course_video_list_player_controller,
        this,
        true
    )

    private var mDownloadingScrollBack: (() -> Unit)? = null //当下载中滑动屏幕
    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setDownloadingScrollBack(back: () -> Unit) {
        mDownloadingScrollBack = back
    }

    /**
     * Stays null until attach is called, so single taps before that do nothing.
     */
    private var mControlWrapper: ControlWrapper? = null

    /**
     * Called for every move event past the threshold, so one swipe can run the callback many
     * times.
     */
    private fun isDownloadingScroll() {
        mDownloadingScrollBack?.invoke()
    }

    /**
     * Parsed as (video ?: false) || (audio ?: false): true if either loading view reports
     * downloading, and a missing binding or view counts as false.
     */
    fun getDownloadState():Boolean{
        return dataBinding?.videoLoadingView?.isDownLoading()?:false
                || dataBinding?.audioLoadingView?.isDownLoading()?:false
    }

    constructor(context: Context) : super(context) {
        // onSingleTapConfirmed fires only after the double-tap timeout has passed.
        val gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mControlWrapper?.togglePlay()
                return super.onSingleTapConfirmed(e)
            }
        })

        //滑动状态
        setOnTouchListener(object : OnTouchListener {
            var downY = 0f
            private var isDownloading = false // 手指按下时是否在下载数据中
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The download state is read once at finger down, so a download that starts or
                // ends mid-gesture changes nothing until the next down.
                if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_POINTER_DOWN) {
                    downY = event!!.y
                    isDownloading = getDownloadState()
                }
                // When the listener returns false, this view's own onTouchEvent also runs;
                // returning true skips it.
                var res = gestureDetector.onTouchEvent(event!!)

                if (isDownloading) {
                    if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_HOVER_MOVE) {
                        // Example: down at y=300 and a move to y=420 gives 120 > 100, so the
                        // callback runs; a move to y=380 gives 80 and does not.
                        if (abs(event.y - downY) > 100)
                            isDownloadingScroll()
                    }
                    // Stops a scrolling parent from taking over the gesture while downloading.
                    parent?.requestDisallowInterceptTouchEvent(true)

                    res = true // 下载中消费触摸事件
                }
                return res
            }

        })

        // The handlers read the callback fields at click time, so setIconClickBack may be called
        // after construction, and a null callback makes a click do nothing.
        dataBinding?.tvVideoListPlayerControllerGet?.setOnClickWithFilter {
            getBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerVideoDownload?.setOnClickWithFilter {
            videoBack?.invoke()
        }
        // Audio download uses a 5000 ms gate that shows a toast on early clicks; the other icons
        // use the 500 ms default.
        dataBinding?.ivVideoListPlayerControllerAudioDownload?.setOnSingleClickAndToastListener(5000) {
            audioBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerSubtitles?.setOnClickWithFilter {
            subtitlesBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerLink?.setOnClickWithFilter {
            linkBack?.invoke()
        }

        // Used by onTouchEvent to tell a tap from a drag.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    /**
     * Same wiring as the single-argument constructor; LayoutInflater uses this one when the view
     * is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mControlWrapper?.togglePlay()
                return super.onSingleTapConfirmed(e)
            }
        })

        //滑动状态
        setOnTouchListener(object : OnTouchListener {
            var downY = 0f
            private var isDownloading = false // 手指按下时是否在下载数据中
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_POINTER_DOWN) {
                    downY = event!!.y
                    isDownloading = getDownloadState()
                }
                var res = gestureDetector.onTouchEvent(event!!)

                if (isDownloading) {
                    if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_HOVER_MOVE) {
                        if (abs(event.y - downY) > 100)
                            isDownloadingScroll()
                    }
                    parent?.requestDisallowInterceptTouchEvent(true)

                    res = true // 下载中消费触摸事件
                }
                return res
            }

        })

        dataBinding?.tvVideoListPlayerControllerGet?.setOnClickWithFilter {
            getBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerVideoDownload?.setOnClickWithFilter {
            videoBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerAudioDownload?.setOnSingleClickAndToastListener(5000) {
            audioBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerSubtitles?.setOnClickWithFilter {
            subtitlesBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerLink?.setOnClickWithFilter {
            linkBack?.invoke()
        }

        mScaledTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    /**
     * Same wiring again, with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val gestureDetector = GestureDetector(getContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mControlWrapper?.togglePlay()
                return super.onSingleTapConfirmed(e)
            }
        })

        setOnTouchListener(object : OnTouchListener {
            var downY = 0f
            private var isDownloading = false // 手指按下时是否在下载数据中
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_POINTER_DOWN) {
                    downY = event!!.y
                    isDownloading = getDownloadState()
                }
                var res = gestureDetector.onTouchEvent(event!!)

                if (isDownloading) {
                    if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_HOVER_MOVE) {
                        if (abs(event.y - downY) > 100)
                            isDownloadingScroll()
                    }
                    parent?.requestDisallowInterceptTouchEvent(true)

                    res = true // 下载中消费触摸事件
                }
                return res
            }

        })

        dataBinding?.tvVideoListPlayerControllerGet?.setOnClickWithFilter {
            getBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerVideoDownload?.setOnClickWithFilter {
            videoBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerAudioDownload?.setOnSingleClickAndToastListener(5000) {
            audioBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerSubtitles?.setOnClickWithFilter {
            subtitlesBack?.invoke()
        }
        dataBinding?.ivVideoListPlayerControllerLink?.setOnClickWithFilter {
            linkBack?.invoke()
        }

        mScaledTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    // 两次点击间隔超过 time 毫秒才响应
    private fun View.setOnClickWithFilter(time: Long = 500, block: () -> Unit) {
        val target = this
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Fires if more than time ms have passed since the last accepted click, and always for
            // a Checkable view. Example with 500: accepted at 1000, a click at 1300 (300) is
            // ignored, a click at 1600 (600) fires. lastClickTime changes only on accepted clicks.
            if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
                target.lastClickTime = currentTimeMillis
                block()
            }
        }
    }

    // 两次点击间隔超过 time 毫秒才响应，间隔过短时提示
    private fun View.setOnSingleClickAndToastListener(time: Long, block: () -> Unit) {
        val target = this
        // The view's tag holds the time of the last accepted click, so nothing else may store its
        // own tag on this view.
        setOnClickListener { view ->
            var lastTime = 0L
            try {
                // A tag that is null or not a Long throws here; the catch leaves lastTime at 0, so
                // the interval is huge and the click fires.
                lastTime = view.tag as Long
            } catch (e: Exception) {
            }
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - lastTime
            // Example with 5000: accepted at t=10000, a click at 12000 (interval 2000) is ignored
            // and the tag keeps 10000, so a click at 15001 (5001) fires.
            if (interval > time || target is Checkable) {
                view.tag = currentTimeMillis
                block()
            }
            // Shown whenever the interval is short, even for a Checkable view that just fired; an
            // interval exactly equal to time neither fires nor shows the toast.
            if (interval < time) {
                "你操作的太频繁啦，间隔一段时间再操作".showToastInCenter()
            }
        }
    }

    /**
     * Touch-down position in pixels, truncated to Int.
     */
    private var mStartX = 0
    private var mStartY = 0

    //触屏最小偏距
    private var mScaledTouchSlop = 0

    // 抬起时位移小于触屏最小偏距则视为点击
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view. Example
        // with a slop of 16: down at (100,200), up at (110,205) gives 10 and 5, both under 16, so
        // it counts as a click.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val deltaX = event.x.toInt()
                val deltaY = event.y.toInt()
                if (abs(deltaX - mStartX) < mScaledTouchSlop
                    && abs(deltaY - mStartY) < mScaledTouchSlop
                ) {
                    performClick()
                }
            }

            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x.toInt()
                mStartY = event.y.toInt()
                return true
            }
        }
        // ACTION_UP and every other action return false.
        return false
    }

    /**
     * Stores the wrapper that single taps use to toggle playback.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * This and the other empty overrides leave visibility, player-state, progress and lock events
     * without effect on this view.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // Play states other than the four listed change nothing.
        when (playState) {
            -1 -> { // 出错
                "视频加载出错，请点击重新播放".showToastInCenter()
            }

            0 -> { // 空闲
                // Logs with this view's hashCode.
                LogUtils.log("STATE_IDLE " + hashCode())
                dataBinding?.ivVideoListPlayerControllerThumb?.visibility = VISIBLE
            }

            3 -> { // 播放中
                dataBinding?.ivVideoListPlayerControllerThumb?.visibility = GONE
                dataBinding?.ivVideoListPlayerControllerPlay?.visibility = GONE
            }

            4 -> { // 暂停
                dataBinding?.ivVideoListPlayerControllerThumb?.visibility = GONE
                dataBinding?.ivVideoListPlayerControllerPlay?.visibility = VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    private var getBack: (() -> Unit)? = null
    private var videoBack: (() -> Unit)? = null
    private var audioBack: (() -> Unit)? = null
    private var subtitlesBack: (() -> Unit)? = null
    private var linkBack: (() -> Unit)? = null
    /**
     * Every parameter defaults to null, so each call replaces all five callbacks and clears any it
     * omits.
     */
    fun setIconClickBack(
        get: (() -> Unit)? = null,
        video: (() -> Unit)? = null,
        audio: (() -> Unit)? = null,
        subtitles: (() -> Unit)? = null,
        link: (() -> Unit)? = null) {
        getBack = get
        videoBack = video
        audioBack = audio
        subtitlesBack = subtitles
        linkBack = link
    }

    fun updateReceiveState(item: VideoListPlayerBean.VideoListPlayerItemBean?) {
        // isNullOrEmpty().takeIf { it } is null only when receiveId has text, so isReceive is true
        // only for a non-null item with a non-empty receiveId. Example: receiveId "" gives takeIf
        // true, not null, so false; "abc" gives takeIf null, so true.
        var isReceive = item != null && item.receiveId.isNullOrEmpty()
            .takeIf { it } == null

        if (isReceive) {
            dataBinding?.tvVideoListPlayerControllerGet?.visibility = GONE
            dataBinding?.gVideoListPlayerControllerVideo?.visibility = VISIBLE

            // Each optional group shows only when its matching item field is non-empty.
            var isAudio = !item?.backgroundMusicUrl.isNullOrEmpty()
            dataBinding?.gVideoListPlayerControllerAudio?.visibility = if (isAudio == true) VISIBLE else GONE

            var isSubtitles = !item?.copyWriting.isNullOrEmpty()
            dataBinding?.gVideoListPlayerControllerSubtitles?.visibility = if (isSubtitles == true) View.VISIBLE else View.GONE

            var isLink = !item?.copyLink.isNullOrEmpty()
            dataBinding?.gVideoListPlayerControllerLink?.visibility = if (isLink == true) View.VISIBLE else View.GONE
        } else {
            // Without a receiveId, only the get button is shown.
            dataBinding?.tvVideoListPlayerControllerGet?.visibility = VISIBLE
            dataBinding?.gVideoListPlayerControllerVideo?.visibility = GONE
            dataBinding?.gVideoListPlayerControllerAudio?.visibility = GONE
            dataBinding?.gVideoListPlayerControllerSubtitles?.visibility = GONE
            dataBinding?.gVideoListPlayerControllerLink?.visibility = GONE
        }
    }
    fun setControllerVisibility(isShow: Boolean) {
        // Affects only the title; the icon groups keep their visibility.
        dataBinding?.tvVideoListPlayerControllerTitle?.visibility  = if (isShow) View.VISIBLE else View.GONE
    }

}
