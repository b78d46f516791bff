/*
 * A course player controller on top of StandardVideoController that assembles error, prepare,
 * title, control, gesture and optional complete components, then relays their events to host
 * lambdas. Those lambdas are stored by the setOn… methods and read only when an event fires, so
 * they may be set before or after addDefaultControlComponent. showCompleteView must be set before
 * addDefaultControlComponent, because the flag is read once there. Info, thumbnail, text, speed
 * and progress updates are forwarded to whichever components exist. Until the components are
 * built, every such forward is a no-op.
 */
package com.ms.lib_video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ms.lib_video.component.AudioAndVideoTitleView
import com.ms.lib_video.component.CoursePrepareView
import com.synoro.player.lib_video.component.CompleteView
import com.synoro.player.lib_video.component.ErrorView
import com.synoro.player.lib_video.component.GestureView
import com.synoro.player.lib_video.controller.StandardVideoController
import com.synoro.player.lib_video.controller.VideoControlView
import com.synoro.player.lib_video.interfaces.OnClickRemindClarityListener
import com.synoro.toast.FtToastExtension

class CoursePlayerVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StandardVideoController(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * These stay null until addDefaultControlComponent runs, and each forwarding method below uses
     * safe calls on them.
     */
    private var mErrorView: ErrorView? = null
    private var mCoursePrepareView: CoursePrepareView? = null
    private var mVideoControlView: VideoControlView? = null
    private var mTitleView: AudioAndVideoTitleView? = null

    /**
     * These host callbacks are looked up at event time, so replacing one takes effect on the next
     * event without rebuilding the components.
     */
    private var mClickShareListener: (() -> Unit)? = null
    private var mClickSpeedListener: (() -> Unit)? = null
    private var mClickStatisticsFullScreenListener: ((Boolean) -> Unit)? = null
    private var mClickStatisticsPlayOrPauseListener: (() -> Unit)? = null
    private var mOnClickAudioMultipleListener: (() -> Unit)? = null
    private var mClickClarityListener: (() -> Unit)? = null
    private var mAutoUpdateClarityListener: (() -> Unit)? = null
    private var mOnLockStateChanged: ((Boolean) -> Unit)? = null

    /**
     * 是否显示完成视图
     */
    var showCompleteView = true
        /**
         * The JVM setter is renamed because the generated name would clash with the explicit
         * setShowCompleteView(Boolean) below, which has the same signature.
         */
        @JvmName("setShowCompleteViewValue") set

    fun setShowCompleteView(show: Boolean) {
        showCompleteView = show
    }

    /**
     * 添加默认的控制组件
     */
    fun addDefaultControlComponent(title: String?) {
        // Calling this again creates new components and overwrites every field, so the fields
        // point only to the newest set.
        mErrorView = ErrorView(context)
        mCoursePrepareView = CoursePrepareView(context)
        mCoursePrepareView?.setClickStart()
        // The prepare view's lock changes are passed straight to the host lock callback.
        mCoursePrepareView?.setOnLockStateChangedListener {
            mOnLockStateChanged?.invoke(
                it
            )
        }
        // The prepare view and the control view feed the same two clarity callbacks, so the host
        // cannot tell which component raised the event.
        mCoursePrepareView?.setOnClickRemindClarityListener(object :
            OnClickRemindClarityListener {

            override fun onAutoUpdateClarity() {
                mAutoUpdateClarityListener?.invoke()
            }

            override fun onClickRemind() {
                mClickRemindClarityListener?.invoke()
            }
        })

        mTitleView = AudioAndVideoTitleView(context)
        mTitleView!!.setTitle(title)
        // Sharing is hidden by default, even though a share callback is wired.
        mTitleView!!.setShowShare(false)
        mTitleView!!.setOnClickShareListener {
            mClickShareListener?.invoke()
        }
        mTitleView!!.setOnClickSpeedListener {
            mClickSpeedListener?.invoke()
        }
        mTitleView?.setOnClickClarityListener {
            mClickClarityListener?.invoke()
        }

        // Error, prepare and title views are added together, before the control view, gesture view
        // and optional complete view.
        addControlComponent(mErrorView!!, mCoursePrepareView!!, mTitleView!!)

        mVideoControlView = VideoControlView(context)

        mVideoControlView?.setOnClickStatisticsFullScreenListener {
            mClickStatisticsFullScreenListener?.invoke(
                it
            )
        }
        mVideoControlView?.setOnClickStatisticsPlayOrPauseListener {
            mClickStatisticsPlayOrPauseListener?.invoke()
        }
        mVideoControlView?.setOnClickRemindClarityListener(object : OnClickRemindClarityListener {

            override fun onAutoUpdateClarity() {
                mAutoUpdateClarityListener?.invoke()
            }

            override fun onClickRemind() {
                mClickRemindClarityListener?.invoke()
            }
        })

        addControlComponent(mVideoControlView!!)


        addControlComponent(GestureView(context))
        // The complete view is added only if the flag is true at this moment; changing it later
        // neither adds nor removes the view.
        if (showCompleteView) {
            addControlComponent(CompleteView(context))
        }
    }

    /**
     * isRecency defaults to true. For example, with isAudio = true the prepare view and control
     * view both receive true, and setEnableInNormal receives false.
     */
    fun updateVideoInfo(
        title: String?, audioTitle: String?, cover: String?, isAudio: Boolean, isRecency: Boolean = true
    ) {
        mTitleView?.setTitle(title)
        mCoursePrepareView?.updateVideoInfo(isAudio, cover, audioTitle, isRecency)
        mVideoControlView?.updataVideoInfo(isAudio)
        // The negation means video passes true and audio passes false.
        setEnableInNormal(!isAudio)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Only the lock view's id is handled; clicks on any other view are ignored.
        if (id == com.synoro.player.R.id.lock) {
            //锁住屏幕或者解锁屏幕播放
            mControlWrapper?.toggleLockState()
        }
    }

    override fun defaultFullScreen(isFull: Boolean) {
        // Only these three components receive the full-screen flag; the error, gesture and
        // complete views do not.
        mVideoControlView?.defaultFullScreen(isFull)
        mCoursePrepareView?.defaultFullScreen(isFull)
        mTitleView?.defaultFullScreen(isFull)
    }

    /**
     * 返回按键被按下
     * 如果全屏先退出全屏
     * @return true:消耗此事件, false: 不消耗.
     */
    override fun onBackPressed(): Boolean {
        // Three cases are checked in order. When locked, the press is consumed after showing the
        // controls and a tip. Otherwise, in full screen, the result of stopFullScreen is returned.
        // Failing both, the base class decides.
        val locked = isLocked()
        if (locked) {
            show()
            FtToastExtension.showToastInCenter(com.synoro.player.R.string.dkplayer_lock_tip)
            return true
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen) {
            return stopFullScreen()
        }
        return super.onBackPressed()
    }

    fun setOnClickShareListener(block: () -> Unit) {
        mClickShareListener = block
    }

    fun setOnClickSpeedListener(block: () -> Unit) {
        mClickSpeedListener = block
    }

    fun setOnClickStatisticsFullScreenListener(block: (Boolean) -> Unit) {
        mClickStatisticsFullScreenListener = block
    }

    fun setOnClickStatisticsPlayOrPauseListener(block: () -> Unit) {
        mClickStatisticsPlayOrPauseListener = block
    }

    fun setOnClickAudioMultipleListener(block: () -> Unit) {
        mOnClickAudioMultipleListener = block
    }

    fun setOnClickClarityListener(block: () -> Unit) {
        mClickClarityListener = block
    }

    fun setOnAutoUpdateClarityListener(block: () -> Unit) {
        mAutoUpdateClarityListener = block
    }

    fun setOnLockStateChangedListener(onLockStateChanged: (Boolean) -> Unit) {
        mOnLockStateChanged = onLockStateChanged
    }

    private var mClickRemindClarityListener: (() -> Unit)? = null
    fun setOnClickRemindClarityListener(block: () -> Unit) {
        mClickRemindClarityListener = block
    }

    private var mClickReplayListener: (() -> Unit)? = null
    fun setOnClickReplayListener(block: () -> Unit) {
        mClickReplayListener = block
    }

    private var mClickPlayerListener: (() -> Unit)? = null
    fun setOnClickPlayerListener(block: () -> Unit) {
        mClickPlayerListener = block
    }

    /**
     * This is a no-op before the title view exists.
     */
    fun setMtsText(text: String?) {
        mTitleView?.setMtsText(text)
    }

    fun setTitle(text: String?) {
        mTitleView?.setTitle(text)
    }

    /**
     * This is a no-op before the error view exists.
     */
    fun setErrorText(text: String?) {
        mErrorView?.setErrorMessage(text)
    }

    fun setThumb(thumb: String?) {
        mCoursePrepareView?.setThumb(thumb)
    }

    /**
     * This carries no value and simply notifies both the control view and the prepare view.
     */
    fun onTcpSpeedChanged() {
        mVideoControlView?.onTcpSpeedChanged()
        mCoursePrepareView?.onTcpSpeedChanged()
    }

    fun onReadProgress(progress: Long) {
        // Read progress goes only to the control view; the prepare view does not receive it.
        mVideoControlView?.onReadProgress(progress)
    }


}
