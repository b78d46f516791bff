/*
 * Shows a cover thumbnail over the video before playback and hides it once playback is under way.
 * The ControlWrapper and every callback except onPlayStateChanged are ignored, so visibility
 * follows play states alone. setThumb loads an image URL into the thumbnail with Glide, and
 * because attach does nothing it can be called at any point.
 */
package com.synoro.player.lib_video.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.synoro.player.R
import com.synoro.player.lib_video.controller.ControlWrapper
import com.synoro.player.lib_video.controller.IControlComponent
import com.synoro.player.lib_video.player.VideoView

/**
 * 视频开始播放前的封面
 */
class MutePrepareView : FrameLayout, IControlComponent {
    private var thumb: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.dkplayer_layout_mute_prepare_view, this, true)
        thumb = findViewById(R.id.thumb)
    }

    override fun attach(controlWrapper: ControlWrapper) {

    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // States not listed here leave visibility unchanged. Only STATE_IDLE also forces the
        // thumbnail itself visible.
        when (playState) {
            // Every state past preparation, errors included, hides the whole cover so it no longer
            // sits over the video surface beneath.
            VideoView.STATE_ERROR, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED,
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> visibility = GONE
            VideoView.STATE_IDLE -> {
                visibility = VISIBLE
                // bringToFront moves this view to the top of its parent's child order, so the
                // cover draws above sibling components.
                bringToFront()
                thumb?.visibility = VISIBLE
            }
            VideoView.STATE_PREPARING -> {
                bringToFront()
                visibility = VISIBLE
            }
            // An aborted start shows the cover again but, unlike IDLE and PREPARING, neither
            // raises it nor touches the thumbnail.
            VideoView.STATE_START_ABORT -> visibility = VISIBLE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    fun setThumb(thumbUrl: String?) {
        // A null or empty URL returns early, so whatever image the thumbnail already holds is kept
        // rather than cleared.
        if (TextUtils.isEmpty(thumbUrl)) {
            return
        }
        thumb?.apply {
            // The Glide request is bound to this ImageView, and dontAnimate makes the loaded image
            // appear without a transition.
            Glide.with(this)
                .load(thumbUrl)
                .dontAnimate()
                .into(this)
        }
    }
}
