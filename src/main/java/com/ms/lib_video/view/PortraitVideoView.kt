/*
 * Builds a player view whose controller, screen scale type and render view factory are all set in
 * init, so each constructor gets the same setup after the base constructor runs. The
 * BackdropVideoController is created and kept here. start() asks it to reset progress before the
 * base class starts, and setThumb passes only non-null thumbnails on to it.
 */
package com.ms.lib_video.view

import android.content.Context
import android.util.AttributeSet

import com.ms.lib_video.controller.BackdropVideoController
import com.synoro.player.lib_video.exo.ExoMediaPlayer
import com.synoro.player.lib_video.player.VideoView
import com.synoro.player.lib_video.render.PortraitRenderViewFactory

class PortraitVideoView : VideoView<ExoMediaPlayer> {
    private var mController: BackdropVideoController? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    init {
        mController = BackdropVideoController(context)
        mController!!.addDefaultControlComponent()
        setVideoController(mController)
        setScreenScaleType(6)
        setRenderViewFactory(PortraitRenderViewFactory.create())
    }

    override fun start() {
        if (mController != null) {
            mController!!.resetProgress()
        }
        super.start()
    }

    fun setThumb(thumb: String?) {
        if (thumb != null && mController != null) {
            mController!!.setThumb(thumb)
        }
    }
}
