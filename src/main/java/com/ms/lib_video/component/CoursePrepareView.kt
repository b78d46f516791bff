/*
 * A FrameLayout overlay that the player shows before and around playback, holding a thumbnail, a
 * title, a start button, a loading spinner, a mobile-network warning and a slow-network prompt.
 * The player drives it through IControlComponent callbacks: attach stores the ControlWrapper,
 * onPlayStateChanged records the state code in mPlayState and sets which children are visible, and
 * onPlayerStateChanged shows the title bar and pads it for a display cutout. onTcpSpeedChanged
 * reads the wrapper's tcpSpeed and uses mPlayState to count slow samples, so attach must run
 * before it. Clicks are sent back to the wrapper (start, replay, stopFullScreen) or to the clarity
 * listener.
 */
package com.ms.lib_video.component

import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ms.video.R
import com.synoro.player.lib_video.controller.ControlWrapper
import com.synoro.player.lib_video.controller.IControlComponent
import com.synoro.player.lib_video.interfaces.OnClickRemindClarityListener
import com.synoro.player.lib_video.player.VideoViewManager
import com.synoro.player.lib_video.util.PlayerUtils

class CoursePrepareView : FrameLayout, IControlComponent, OnClickListener {

    /**
     * Called from onClick when the prompt action is tapped in full screen, and from
     * onTcpSpeedChanged to trigger onAutoUpdateClarity when not in full screen.
     */
    private var mOnClickRemindClarityListener: OnClickRemindClarityListener? = null

    private var mOnLockStateChanged: ((isLocked: Boolean) -> Unit)? = null


    /**
     * All three constructors run the same setup, so a change to one must be copied to the others.
     * The fields declared further down get their null initializers before any constructor body
     * runs, so the lookups here are not overwritten.
     */
    constructor(context: Context) : super(context) {
        this.visibility = VISIBLE
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_course_prepare_view, this, true)

        startPlay = findViewById(R.id.start_play)
        statusBtn = findViewById(R.id.status_btn)
        netWarningLayout = findViewById(R.id.net_warning_layout)
        tvVideoNetworkPromptAction = findViewById(R.id.tv_video_network_prompt_action)
        back = findViewById(R.id.back)
        // Confirms playing on mobile data by hiding the warning and setting the flag in
        // VideoViewManager. A saved position such as 12000 leads to replay(false), and position 0
        // leads to start(). With no wrapper attached, neither call does anything.
        statusBtn?.setOnClickListener {
            netWarningLayout?.visibility = GONE
            VideoViewManager.instance().setPlayOnMobileNetwork(true)
            if (mControlWrapper == null || mControlWrapper!!.playerPosition != 0L) {
                mControlWrapper?.replay(false)
            } else {
                mControlWrapper?.start()
            }
        }
        videoTitle = findViewById(R.id.video_title)
        loading = findViewById(R.id.loading)
        thumb = findViewById(R.id.thumb)
        titleContainer = findViewById(R.id.title_container)
        layoutVideoNetworkPrompt = findViewById(R.id.layout_video_network_prompt)
        tvVideoNetworkPromptText = findViewById(R.id.tv_video_network_prompt_text)
        //点击事件处理
        tvVideoNetworkPromptAction?.setOnClickListener(this)
        back?.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.visibility = VISIBLE
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_course_prepare_view, this, true)

        startPlay = findViewById(R.id.start_play)
        statusBtn = findViewById(R.id.status_btn)
        netWarningLayout = findViewById(R.id.net_warning_layout)
        tvVideoNetworkPromptAction = findViewById(R.id.tv_video_network_prompt_action)
        back = findViewById(R.id.back)
        statusBtn?.setOnClickListener {
            netWarningLayout?.visibility = GONE
            VideoViewManager.instance().setPlayOnMobileNetwork(true)
            if (mControlWrapper == null || mControlWrapper!!.playerPosition != 0L) {
                mControlWrapper?.replay(false)
            } else {
                mControlWrapper?.start()
            }
        }
        videoTitle = findViewById(R.id.video_title)
        loading = findViewById(R.id.loading)
        thumb = findViewById(R.id.thumb)
        titleContainer = findViewById(R.id.title_container)
        layoutVideoNetworkPrompt = findViewById(R.id.layout_video_network_prompt)
        tvVideoNetworkPromptText = findViewById(R.id.tv_video_network_prompt_text)
        //点击事件处理
        tvVideoNetworkPromptAction?.setOnClickListener(this)
        back?.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.visibility = VISIBLE
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_course_prepare_view, this, true)

        startPlay = findViewById(R.id.start_play)
        statusBtn = findViewById(R.id.status_btn)
        netWarningLayout = findViewById(R.id.net_warning_layout)
        tvVideoNetworkPromptAction = findViewById(R.id.tv_video_network_prompt_action)
        back = findViewById(R.id.back)
        statusBtn?.setOnClickListener {
            netWarningLayout?.visibility = GONE
            VideoViewManager.instance().setPlayOnMobileNetwork(true)
            if (mControlWrapper == null || mControlWrapper!!.playerPosition != 0L) {
                mControlWrapper?.replay(false)
            } else {
                mControlWrapper?.start()
            }
        }
        videoTitle = findViewById(R.id.video_title)
        loading = findViewById(R.id.loading)
        thumb = findViewById(R.id.thumb)
        titleContainer = findViewById(R.id.title_container)
        layoutVideoNetworkPrompt = findViewById(R.id.layout_video_network_prompt)
        tvVideoNetworkPromptText = findViewById(R.id.tv_video_network_prompt_text)
        //点击事件处理
        tvVideoNetworkPromptAction?.setOnClickListener(this)
        back?.setOnClickListener(this)
    }

    /**
     * Replaces the click listener of the whole overlay, so a tap anywhere calls start. The tap
     * does nothing until attach has run.
     */
    fun setClickStart() {
        setOnClickListener {
            mControlWrapper?.start()
        }
    }

    /**
     * Null until attach. The ?. calls skip work while it is null, but onTcpSpeedChanged uses !! on
     * it.
     */
    private var mControlWrapper: ControlWrapper? = null

    /**
     * Set by updateVideoInfo and read only in play state 1. It decides whether the overlay hides
     * itself or shows the loading spinner.
     */
    private var isAudio = false
    private var startPlay: View? = null
    private var statusBtn: View? = null
    private var netWarningLayout: View? = null
    private var tvVideoNetworkPromptAction: View? = null
    private var back: View? = null
    private var videoTitle: TextView? = null
    private var loading: View? = null
    private var thumb: ImageView? = null
    private var titleContainer: View? = null
    private var layoutVideoNetworkPrompt: View? = null
    private var tvVideoNetworkPromptText: TextView? = null


    /**
     * When true, the back button finishes the activity instead of leaving full screen.
     */
    private var mDefaultFullScreen = false

    fun defaultFullScreen(isFull: Boolean) {
        mDefaultFullScreen = isFull
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * The overlay ignores controller show and hide.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    /**
     * State codes are matched as plain numbers. A code not listed here, such as 2, still updates
     * mPlayState but leaves every visibility as it was. bringToFront puts the overlay above its
     * siblings in the parent.
     */
    override fun onPlayStateChanged(playState: Int) {
        mPlayState = playState
        when (playState) {
            0 -> {
                //release强制退出数据还原
                visibility = VISIBLE
                bringToFront()
                loading?.visibility = GONE
                netWarningLayout?.visibility = GONE
                thumb?.visibility = VISIBLE
                startPlay?.visibility = VISIBLE
                videoTitle?.visibility = VISIBLE
            }
            1 -> {
                // For audio the whole overlay goes GONE. The start button and title are reset to
                // visible so they appear the next time the overlay is shown.
                if (isAudio) {
                    visibility = GONE
                    startPlay?.visibility = VISIBLE
                    videoTitle?.visibility = VISIBLE

                } else {
                    bringToFront()
                    visibility = VISIBLE
                    startPlay?.visibility = GONE
                    videoTitle?.visibility = GONE

                    netWarningLayout?.visibility = GONE
                    loading?.visibility = VISIBLE
                }
            }
            -1, 3, 4, 5, 6, 7 -> visibility = GONE
            //等待移动网络设置流量播放
            8 -> {
                //移动网络播放标志
                visibility = VISIBLE
                bringToFront()
                // Only the warning is switched on. The thumbnail, loading spinner and title keep
                // whatever state they had before.
                netWarningLayout?.visibility = VISIBLE
            }
        }
    }


    /**
     * Holds the last code from onPlayStateChanged so onTcpSpeedChanged can tell whether playback
     * is preparing or buffering.
     */
    private var mPlayState = 0
    override fun onPlayerStateChanged(playerState: Int) {
        // 11: 全屏状态
        if (playerState == 11) {
            // The title bar shows only for player state 11. Any other state hides it.
            titleContainer?.visibility = VISIBLE

        } else {
            titleContainer?.visibility = GONE
        }
        // Without a host activity the cutout padding step is skipped.
        val activity = PlayerUtils.scanForActivity(context)
        activity ?: return
        // With no cutout the padding is left as it is. If cutoutHeight is null the method returns.
        if (mControlWrapper?.hasCutout() == true) {
            val orientation = activity.requestedOrientation
            val cutoutHeight = mControlWrapper?.cutoutHeight ?: return
            // The pad goes on the side where the cutout sits. For example, a cutoutHeight of 80 in
            // landscape gives left padding 80, reverse landscape gives right padding 80, and any
            // other orientation clears the padding.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer?.setPadding(cutoutHeight, 0, 0, 0)

            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer?.setPadding(0, 0, cutoutHeight, 0)

            } else {
                titleContainer?.setPadding(0, 0, 0, 0)
            }
        }

    }


    override fun onLockStateChanged(isLocked: Boolean) {
        mOnLockStateChanged?.invoke(isLocked)
    }

    /**
     * Progress updates are ignored.
     */
    override fun setProgress(duration: Int, position: Int) {}
    fun setThumb(thumbUrl: String?) {
        // A null or empty URL returns at once, so the previous thumbnail stays.
        if (TextUtils.isEmpty(thumbUrl)) {
            return
        }
        thumb?.let {
            Glide.with(it)
                .load(thumbUrl)
                .dontAnimate()
                .into(it)
        }
    }


    /**
     * isAudio only takes effect on the next play state 1. isRecency is passed through to choose
     * the title prefix.
     */
    fun updateVideoInfo(isAudio: Boolean, thumbUrl: String?, title: String?, isRecency: Boolean = true) {
        this.isAudio = isAudio
        this.setThumb(thumbUrl)
        this.setTitle(title, isRecency)
    }

    fun setTitle(title: String?, isRecency: Boolean = true) {
        // isRecency true picks the first prefix and false picks the second, followed by the title.
        videoTitle?.text = "${if (isRecency) "开始学习" else "继续学习"}：$title"
    }

    //点击事件
    override fun onClick(v: View?) {
        // The tap is forwarded only while a wrapper is attached and in full screen. Otherwise it
        // is dropped.
        if (v?.id == R.id.tv_video_network_prompt_action) {
            mControlWrapper?.takeIf {
                it.isFullScreen
            }?.let {
                mOnClickRemindClarityListener?.onClickRemind()
            }

        } else if (v?.id == com.synoro.player.R.id.back) {
            // 判断当前是否全屏状态
            PlayerUtils.scanForActivity(context)?.run {
                // return@run leaves the outer run block, so after finish() the full-screen
                // handling below is skipped.
                if (mDefaultFullScreen) {
                    finish()
                    return@run
                }
                mControlWrapper?.run {
                    // When not in full screen the back button does nothing here.
                    if (!isFullScreen) {
                        return@run
                    }
                    // The orientation is forced to portrait first, then full screen is stopped.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    stopFullScreen()
                }
            }
        }
    }


    /**
     * Counts consecutive slow speed samples and is read against the limit below.
     */
    private var preparingTime = 0

    //根据网速提示网络状态
    fun onTcpSpeedChanged() {
        // Throws if attach has not run. The raw tcpSpeed is divided by 1000 before being compared
        // with 100, so a tcpSpeed of 80000 becomes 80 and counts as slow.
        val totalSpeed: Long = mControlWrapper!!.tcpSpeed / 1000
        // The counter only grows on slow samples while mPlayState is 1 or 6. A fast sample or any
        // other state resets it to 0.
        if (mPlayState == 1
            || mPlayState == 6
        ) {
            if (totalSpeed < 100) {
                preparingTime++
            } else {
                preparingTime = 0
            }
        } else {
            preparingTime = 0
        }
        // The prompt needs six slow samples in a row: the sixth raises the counter to 6, which is
        // above 5. While the counter is 5 or less, the prompt is hidden.
        if (preparingTime > 5) {
            // Visibility is checked first, so the prompt is shown, and onAutoUpdateClarity fires,
            // once per slow streak. It can fire again only after a fast sample hides the prompt.
            // Nothing is shown while the overlay itself is GONE.
            if (visibility != GONE
                && layoutVideoNetworkPrompt?.visibility != VISIBLE
            ) {
                layoutVideoNetworkPrompt?.visibility = VISIBLE
                //清晰度自动降低
                if (mControlWrapper?.isFullScreen == true) {
                    tvVideoNetworkPromptText?.text = "当前网络状态差"
                    tvVideoNetworkPromptAction?.visibility = VISIBLE
                } else {
                    tvVideoNetworkPromptText?.text = "当前网络不佳，将自动为您切换至合适清晰度"
                    tvVideoNetworkPromptAction?.visibility = GONE
                    mOnClickRemindClarityListener?.onAutoUpdateClarity()
                }
            }
        } else {
            layoutVideoNetworkPrompt?.visibility = GONE
        }

    }


    fun setOnClickRemindClarityListener(onClickRemindClarityListener: OnClickRemindClarityListener?) {
        this.mOnClickRemindClarityListener = onClickRemindClarityListener
    }

    /**
     * Replaces any earlier callback. onLockStateChanged calls it on every lock change.
     */
    fun setOnLockStateChangedListener(onLockStateChanged: (isLocked: Boolean) -> Unit) {
        mOnLockStateChanged = onLockStateChanged
    }

}
