/*
 * Draws a picture-in-picture overlay with close and mute buttons, and a tap on the rest of the
 * view fires its own callback. mIsMute holds the mute state; setMIsMute posts both the wrapper
 * update and the icon change to the mute view's queue. attach takes the wrapper's current mute
 * value rather than imposing the local one. Each play-state change writes the local flag back to
 * the wrapper. Every callback is optional, so taps before one is set do nothing.
 */
package com.synoro.player.lib_video.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView

import com.synoro.player.R
import com.synoro.player.lib_video.controller.ControlWrapper
import com.synoro.player.lib_video.controller.IControlComponent

class PipControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    private var mControlWrapper: ControlWrapper? = null
    private var vFloatMute: ImageView? = null
    private var mIsMute = false
    private var mClickPipControl: (() -> Unit)? = null
    private var mClickPipClose: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_controller, this, true)
        findViewById<ImageView>(R.id.v_float_close).setOnClickListener {
            mClickPipClose?.invoke()
        }
        vFloatMute = findViewById(R.id.v_float_mute)
        vFloatMute?.setOnClickListener {
            mIsMute = !mIsMute
            setMIsMute(mIsMute)
        }
        // The close and mute icons have their own click listeners and take those taps, so only
        // taps elsewhere on the overlay reach this one.
        setOnClickListener {
            mClickPipControl?.invoke()
        }
    }

    private fun setMIsMute(isMute: Boolean) {
        mIsMute = isMute
        // The posted lambda reads mIsMute only when it runs, so after two quick toggles both
        // posted runs apply the latest value.
        vFloatMute?.post {
            this.mControlWrapper?.isMute = mIsMute
            vFloatMute?.setImageResource(
                if (mIsMute)
                    R.drawable.icon_float_mute_close
                else
                    R.drawable.icon_float_mute_open
            )
        }
    }

    fun setOnClickPipControl(onClickPipControl: () -> Unit) {
        this.mClickPipControl = onClickPipControl
    }

    fun setOnClickPipClose(onClickPipClose: () -> Unit) {
        this.mClickPipClose = onClickPipClose
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.mControlWrapper = controlWrapper
        // Example: if the wrapper is already muted, mIsMute becomes true and the icon becomes
        // icon_float_mute_close, so the player is not unmuted.
        setMIsMute(controlWrapper.isMute)
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // This write is immediate, unlike setMIsMute, so the wrapper matches the flag as soon as a
        // new state is reported.
        mControlWrapper?.isMute = mIsMute
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }
}
