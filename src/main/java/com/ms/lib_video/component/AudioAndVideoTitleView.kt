/*
 * Plugs into the player's controller as a control component. The controller hands it a
 * ControlWrapper through attach, then reports visibility, play state, player mode and lock
 * changes. The bar starts hidden and becomes visible only while the player is full screen and the
 * controls are showing and unlocked; the listed idle, preparing, prepared, error and completed
 * states hide it. Taps on share, speed and the definition text call lambdas set by the owner. Back
 * either finishes the activity or leaves full screen, depending on defaultFullScreen.
 */
package com.ms.lib_video.component

import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.ms.video.R
import com.synoro.player.lib_video.controller.ControlWrapper
import com.synoro.player.lib_video.controller.IControlComponent
import com.synoro.player.lib_video.player.VideoView
import com.synoro.player.lib_video.util.PlayerUtils

/**
 * The top bar of the course player in full screen: back, title, the definition playing (tap to
 * change it), speed and share. It shows and hides with the controls, and not while locked.
 */
class AudioAndVideoTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Null until attach; every visibility rule treats a missing wrapper as not full screen, so the
     * bar stays hidden.
     */
    private var mControlWrapper: ControlWrapper? = null
    private val mTitle: TextView
    private val mMts: TextView
    private val mSpeed: View
    private val mShare: View
    private var mDefaultFullScreen = false
    private var mClickShare: (() -> Unit)? = null
    private var mClickSpeed: (() -> Unit)? = null
    private var mClickClarity: (() -> Unit)? = null

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_audio_video_title_view, this, true)
        mTitle = findViewById(R.id.tv_video_title_name)
        mMts = findViewById(R.id.tv_video_title_mts)
        mSpeed = findViewById(R.id.tv_video_title_speed)
        mShare = findViewById(R.id.iv_video_title_share)
        // The definition button stays hidden until setMtsText gets a non-empty text.
        mMts.visibility = GONE
        findViewById<View>(R.id.iv_video_title_back).setOnClickListener { onClickBack() }
        mShare.setOnClickListener { mClickShare?.invoke() }
        mSpeed.setOnClickListener { mClickSpeed?.invoke() }
        mMts.setOnClickListener { mClickClarity?.invoke() }
    }

    private fun onClickBack() {
        // Without an activity found from the context, back does nothing.
        val activity = PlayerUtils.scanForActivity(context) ?: return
        // A player full screen by default closes its screen; otherwise back leaves full screen.
        if (mDefaultFullScreen) {
            activity.finish()
            return
        }
        // With no wrapper, or when not full screen, back does nothing; otherwise the orientation
        // is set to portrait before full screen is left.
        mControlWrapper?.takeIf { it.isFullScreen }?.run {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            stopFullScreen()
        }
    }

    fun setTitle(title: String?) {
        mTitle.text = title ?: ""
    }

    /**
     * The definition playing; an empty one hides the button.
     */
    fun setMtsText(text: String?) {
        mMts.text = text ?: ""
        mMts.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    fun setShowShare(isShow: Boolean) {
        mShare.visibility = if (isShow) VISIBLE else GONE
    }

    fun setOnClickShareListener(block: () -> Unit) {
        mClickShare = block
    }

    fun setOnClickSpeedListener(block: () -> Unit) {
        mClickSpeed = block
    }

    fun setOnClickClarityListener(block: () -> Unit) {
        mClickClarity = block
    }

    fun defaultFullScreen(isFull: Boolean) {
        mDefaultFullScreen = isFull
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Only the full-screen player has a top bar.
        if (mControlWrapper?.isFullScreen != true) return
        if (isVisible) {
            // Checking the current visibility first keeps the animation from replaying when the
            // bar is already in the wanted state.
            if (visibility == GONE) {
                visibility = VISIBLE
                anim?.let { startAnimation(it) }
            }
        } else if (visibility == VISIBLE) {
            visibility = GONE
            anim?.let { startAnimation(it) }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // Any state not listed here leaves the visibility unchanged.
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> visibility = GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        val wrapper = mControlWrapper
        // For example, entering full screen with the controls showing and unlocked shows the bar,
        // while entering it locked, or returning to normal mode, hides it.
        visibility = if (playerState == VideoView.PLAYER_FULL_SCREEN && wrapper != null
            && wrapper.isShowing && !wrapper.isLocked
        ) VISIBLE else GONE
    }

    /**
     * The bar shows no progress, so updates are ignored.
     */
    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Unlocking brings the bar back only if the controls are showing in full screen.
        visibility = if (!isLocked && mControlWrapper?.isShowing == true && mControlWrapper?.isFullScreen == true) VISIBLE else GONE
    }
}
