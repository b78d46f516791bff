/*
 * A video view on the ExoMediaPlayer type whose constructors each attach a BackdropVideoController
 * with its default components, set scale type 6 and render through TikTokRenderViewFactory.
 * Callers supply thumbnails through setThumb, and each start first clears the controller's
 * progress.
 */
package com.ms.lib_video.view

import android.content.Context
import android.util.AttributeSet
import com.ms.lib_video.controller.BackdropVideoController
import com.synoro.player.lib_video.exo.ExoMediaPlayer
import com.synoro.player.lib_video.player.VideoView
import com.synoro.player.lib_video.render.TikTokRenderViewFactory

class BackdropVideoView : VideoView<ExoMediaPlayer> {

    /**
     * Every constructor assigns this before any other call, so the null-safe calls below only
     * guard Kotlin's nullable type.
     */
    private var mController: BackdropVideoController?=null

    /**
     * The three constructors repeat the same setup, so a change to one must be copied to the other
     * two.
     */
    constructor(context: Context) : super(context) {
        mController = BackdropVideoController(context)
        mController?.addDefaultControlComponent()
        setVideoController(mController)

        setScreenScaleType(6)
        // 使用TikTokRenderViewFactory渲染
        setRenderViewFactory(TikTokRenderViewFactory.create());
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mController = BackdropVideoController(context)
        mController?.addDefaultControlComponent()
        setVideoController(mController)

        setScreenScaleType(6)
        // 使用TikTokRenderViewFactory渲染
        setRenderViewFactory(TikTokRenderViewFactory.create());
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mController = BackdropVideoController(context)
        mController?.addDefaultControlComponent()
        setVideoController(mController)

        setScreenScaleType(6)
        // 使用TikTokRenderViewFactory渲染
        setRenderViewFactory(TikTokRenderViewFactory.create());
    }

    /**
     * Progress is reset before super.start() so the controller starts from zero rather than
     * keeping the previous playback's value.
     */
    override fun start() {
        mController?.resetProgress()
        super.start()
    }

    /**
     * A null thumbnail is ignored, leaving whatever thumbnail the controller already has.
     */
    fun setThumb(thumb:String?) {
        if (thumb != null){
            mController?.setThumb(thumb)
        }
    }

}
