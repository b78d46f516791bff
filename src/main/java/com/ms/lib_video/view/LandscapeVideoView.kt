/*
 * A landscape course player on the ExoMediaPlayer type: every constructor builds a
 * CoursePlayerVideoController, hides its completion view, wires the speed and clarity buttons to
 * dialogs, starts the view full screen and relays read progress to the controller. Clarity choices
 * come from the list stored by setDefinitionList, and picking one swaps the URL while keeping
 * mVideoID, then calls replay(false). Dialogs are built while holding a lock on the view, and none
 * is shown once the hosting Activity is destroyed.
 */
package com.ms.lib_video.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.ms.lib_video.bean.DefinitionItemBean
import com.ms.lib_video.constant.AppVideoCons
import com.ms.lib_video.controller.CoursePlayerVideoController
import com.ms.lib_video.dialog.LandscapeDefinitionDialog
import com.ms.lib_video.dialog.LandscapeSpeedDialog
import com.ms.lib_video.dialog.SeekBarChangeInterceptDialog
import com.synoro.kvcache.KVCacheUtils
import com.synoro.player.lib_video.exo.ExoMediaPlayer
import com.synoro.player.lib_video.player.VideoView
import com.synoro.toast.showToastInCenter

class LandscapeVideoView : VideoView<ExoMediaPlayer>, VideoView.OnPositionChangeListener{

    /**
     * Assigned at the top of every constructor, before any listener that reads it is registered.
     */
    private var mController: CoursePlayerVideoController?=null

    /**
     * The three constructors repeat identical wiring, so any change must be made in all of them.
     */
    constructor(context: Context) : super(context) {
        mController = CoursePlayerVideoController(context)
        mController?.setShowCompleteView(false)
        mController?.addDefaultControlComponent("")
        mController?.setOnClickShareListener{
        }
        mController?.setOnClickSpeedListener{
            showSpeedDialog()
        }
        // The clarity dialog opens only in full screen, and taps in any other mode do nothing.
        mController?.setOnClickClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnLockStateChangedListener {
        }
        mController?.setOnAutoUpdateClarityListener{
            isFullScreen()
        }
        mController?.setOnClickRemindClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnClickReplayListener{
        }
        mController?.setOnClickStatisticsPlayOrPauseListener{
        }
        setVideoController(mController)

        //设置横向视频
        defaultFullScreen(true)
        setOnCompletionListener {}
        addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
            }
        })
        // Each progress value VideoView reports is passed unchanged to the controller's
        // onReadProgress.
        setOnReadProgressListener { l -> mController?.onReadProgress(l) }
        // The view listens to its own position changes, which go to onPositionChange at the end of
        // the class.
        setOnPositionChangeListener(this);
    }

    /**
     * Same wiring as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mController = CoursePlayerVideoController(context)
        mController?.setShowCompleteView(false)
        mController?.addDefaultControlComponent("")
        mController?.setOnClickShareListener{
        }
        mController?.setOnClickSpeedListener{
            showSpeedDialog()
        }
        mController?.setOnClickClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnLockStateChangedListener {
        }
        mController?.setOnAutoUpdateClarityListener{
            isFullScreen()
        }
        mController?.setOnClickRemindClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnClickReplayListener{
        }
        mController?.setOnClickStatisticsPlayOrPauseListener{
        }
        setVideoController(mController)

        //设置横向视频
        defaultFullScreen(true)
        setOnCompletionListener {}
        addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
            }
        })
        setOnReadProgressListener { l -> mController?.onReadProgress(l) }
        setOnPositionChangeListener(this);
    }

    /**
     * Same wiring as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mController = CoursePlayerVideoController(context)
        mController?.setShowCompleteView(false)
        mController?.addDefaultControlComponent("")
        mController?.setOnClickShareListener{
        }
        mController?.setOnClickSpeedListener{
            showSpeedDialog()
        }
        mController?.setOnClickClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnLockStateChangedListener {
        }
        mController?.setOnAutoUpdateClarityListener{
            isFullScreen()
        }
        mController?.setOnClickRemindClarityListener{
            if (isFullScreen()) {
                showDefinitionDialog()
            }
        }
        mController?.setOnClickReplayListener{
        }
        mController?.setOnClickStatisticsPlayOrPauseListener{
        }
        setVideoController(mController)

        //设置横向视频
        defaultFullScreen(true)
        setOnCompletionListener {}
        addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
            }
        })
        setOnReadProgressListener { l -> mController?.onReadProgress(l) }
        setOnPositionChangeListener(this);
    }

    //速度弹框
    private fun showSpeedDialog() {
        // Holding the view's lock means two callers cannot build speed dialogs at the same moment.
        synchronized(this) {
            // The check applies only when context is an Activity, and any other context goes
            // straight on to the dialog.
            if ((context as? Activity)?.isDestroyed == true) {
                return@synchronized
            }
            LandscapeSpeedDialog(context)
                .setDefaultSpeed(getSpeed()) {
                    // A null speed from the dialog falls back to 1.0f.
                    setSpeed(it ?: 1.0f)
                }
                .show()
        }
    }

    /**
     * Clarity options handed to the dialog; a null or empty list shows a toast that the list was
     * not obtained.
     */
    private var mDefinitionClick:List<DefinitionItemBean>?=null
    //切换清晰弹出框
    private fun showDefinitionDialog() {
        synchronized(this) {
            if ((context as? Activity)?.isDestroyed == true) {
                return@synchronized
            }

            if (mDefinitionClick == null || mDefinitionClick?.isEmpty() == true) {
                "未获取到清晰度列表".showToastInCenter()
                // This plain return leaves the whole function, which also ends the synchronized
                // block because synchronized is inline.
                return
            }

            // The !! is backed by the null check above, and the chosen entry's URL and name go to
            // updateVideoDefinition.
            LandscapeDefinitionDialog(context)
                .setDefinitionList(mDefinitionClick!!) { videoUrl, name ->
                    updateVideoDefinition(videoUrl, name)
                }
                .show()
        }
    }

    /**
     * Keeps the given list, and each later dialog reads whatever list was set last.
     */
    fun setDefinitionList(definitionList:List<DefinitionItemBean>) {
        mDefinitionClick = definitionList
    }

    /**
     * An empty URL returns early, leaving the source and label unchanged; otherwise the URL is
     * replaced with the id kept, playback restarts, and the controller shows the new label.
     */
    private fun updateVideoDefinition(videoUrl: String, mtsText: String) {
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        setUrlAndId(videoUrl, mVideoID)
        replay(false)
        mController?.setMtsText(mtsText)
    }

    /**
     * Unlike updateVideoDefinition, this sets the URL without replaying, and a null label keeps
     * the controller's current text.
     */
    fun setUrlAndMts(url: String, mtsText: String?) {
        setUrl(url)
        if (mtsText != null) {
            mController?.setMtsText(mtsText)
        }
    }

    fun setVideoName(name: String?) {
        mController?.setTitle(name)
    }

    /**
     * Returns false without a dialog when the Activity is destroyed, and true once the dialog has
     * been shown.
     */
    private fun showSeekBarChangeInterceptDialog(seekPosition:Long) : Boolean {
        return synchronized(this) {
            if ((context as? Activity)?.isDestroyed == true) {
                return@synchronized false
            }
            SeekBarChangeInterceptDialog(context)
                .setContinue {
                    // Continue seeks to the requested position and then resumes, while the normal
                    // choice resumes without seeking.
                    alwaysSeekTo(seekPosition)
                    resume()
                }
                .setNomal {
                    resume()
                }
                .setNotPrompt {
                    // When the not-prompt option is true, the seek listener is removed and the
                    // cached VIDEO_COURSE_SEEK_INTERCEPT flag is stored as false.
                    if (it) {
                        setOnSeekBarChangeListener(null)
                        KVCacheUtils.putSpCacheBoolean(AppVideoCons.SPKey.VIDEO_COURSE_SEEK_INTERCEPT,false)
                    }
                }
                .show()
            true
        }
    }

    /**
     * Required by OnPositionChangeListener, which each constructor registers with this view as the
     * listener.
     */
    override fun onPositionChange(position: Long) {
    }
}
