/*
 * Shows a mute toggle over a list-item video and keeps its own mute flag, which it pushes to the
 * player through the attached ControlWrapper. Tapping the icon flips the flag, applies it to the
 * wrapper, swaps the icon and reports the new value to the click listener. setUserMute sets the
 * flag from outside without calling that listener. attach stores the wrapper and forces
 * center-crop scaling, and every play-state change re-applies the flag.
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
import com.synoro.player.lib_video.player.VideoView
import com.synoro.player.lib_video.render.ScreenScale

class ListItemControlView : FrameLayout, IControlComponent {
    
    private var mControlWrapper: ControlWrapper? = null
    private var muteView: ImageView? = null
    /**
     * The single source of truth for mute; it starts false, so the player is unmuted until a tap
     * or setUserMute changes it.
     */
    private var mListItemMute = false
    private var clickMute: ((Boolean) -> Unit)? = null;
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    
    init {
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_list_item_control_view, this, true)
        muteView = findViewById(R.id.iv_list_item_complete_mute)
        muteView?.setOnClickListener {
            mListItemMute = !mListItemMute
            // Before attach the wrapper is null, so only the flag and icon change here;
            // onPlayStateChanged applies the flag once states arrive.
            mControlWrapper?.isMute = mListItemMute
            muteView?.setImageResource(if (mListItemMute) R.drawable.icon_mute_complete_close else R.drawable.icon_mute_complete_open)
            clickMute?.invoke(mListItemMute)
        }
    }
    
    fun setClickMuteListener(click: (isMute: Boolean) -> Unit) {
        this.clickMute = click
    }
    
    /**
     * Unlike a tap, this never invokes clickMute, so a caller can restore a saved choice without
     * being called back with it.
     */
    fun setUserMute(userMute: Boolean) {
        mListItemMute = userMute
        mControlWrapper?.isMute = mListItemMute
        muteView?.setImageResource(if (mListItemMute) R.drawable.icon_mute_complete_close else R.drawable.icon_mute_complete_open)
    }
    
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
        // The scale type is overwritten each time this component is attached, whatever the wrapper
        // used before.
        controlWrapper.setScreenScaleType(ScreenScale.SCREEN_SCALE_CENTER_CROP)
    }
    
    override fun getView(): View {
        return this
    }
    
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }
    
    override fun onPlayStateChanged(playState: Int) {
        // Runs for every state, so a mute chosen before attach, or before a new source starts,
        // still reaches the wrapper.
        mControlWrapper?.isMute = mListItemMute
        // Progress updates are started only for STATE_PLAYING.
        if (playState == VideoView.STATE_PLAYING) {
            mControlWrapper?.startProgress()
        }
    }
    
    override fun onPlayerStateChanged(playerState: Int) {
    }
    
    override fun onLockStateChanged(isLocked: Boolean) {
    }
    
    override fun setProgress(duration: Int, position: Int) {
    }
}
