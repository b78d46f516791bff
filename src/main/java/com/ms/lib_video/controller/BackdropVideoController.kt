/*
 * A gesture-enabled video controller that shows only a prepare view and a BackdropControlView.
 * Double taps are left to nothing, and single taps toggle the controls only while playback is
 * paused. addDefaultControlComponent must run first, because setThumb and resetProgress reach the
 * components through nullable fields and do nothing while those fields are still null.
 */
package com.ms.lib_video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.ms.lib_video.component.BackdropControlView
import com.synoro.player.lib_video.component.PrepareView
import com.synoro.player.lib_video.controller.GestureVideoController

class BackdropVideoController : GestureVideoController {

    private var mController: BackdropControlView? = null
    private var mPrepare: PrepareView? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Because super is not called, the inherited double-tap handling is skipped, and returning
        // false reports the event as not consumed.
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Controls toggle only when the player is both in a playback state and paused. Taps in any
        // other state are still consumed, since true is returned regardless.
        if (isInPlaybackState() && isPausedState()){
            mControlWrapper.toggleShowState()
        }
       return true
    }

    fun addDefaultControlComponent(){

        // Each call builds new components and overwrites both fields, so the fields always point
        // to the most recently added pair.
        mPrepare = PrepareView(context)
        mPrepare?.setClickStart()
        addControlComponent(mPrepare!!)

        mController = BackdropControlView(context)
        addControlComponent(mController!!)

    }

    /**
     * 设置封面
     */
    fun setThumb(thumb: String) {
        // This does nothing until addDefaultControlComponent has created the prepare view.
        mPrepare?.setThumb(thumb)
    }

    fun resetProgress(){
        // This does nothing until addDefaultControlComponent has created the control view.
        mController?.resetProgress()
    }

}
