/*
 * Plays one course video handed over in the launching intent and reports viewing to the view model
 * and to analytics events. initView reads the intent extras, sets up the VideoView and then sends
 * the start event. From there the player's callbacks drive the rest: position changes check the
 * finish condition, save progress and send play events, and completion uploads the watched time
 * and opens the score dialog. mVideoBean and mTaskInfo are shared by all of these steps, and
 * flagReport links the analytics events of one activity instance. finish hands the video bean back
 * as the result, so the caller can read its isFinish flag.
 */
package com.ms.app_course.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.kb.common.utils.LogUtils
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.app.AppManager
import com.lanmeto.router_center.service.app.AppSensorsCons
import com.ms.app_course.R
import com.ms.app_course.databinding.CoursePlayerActivityBinding
import com.ms.app_course.entry.VerifyTaskInfoBean
import com.ms.app_course.manager.CourseRefreshManager
import com.ms.app_course.view_model.CoursePlayerViewModel
import com.ms.app_course.widget.ScoreCallBack
import com.ms.app_course.widget.ScoreInfo
import com.ms.app_course.widget.ScoreView
import com.ms.lib_video.bean.DefinitionItemBean
import com.ms.lib_video.controller.CoursePlayerVideoController
import com.synoro.player.lib_video.player.VideoView
import java.io.Serializable

class CoursePlayerActivity : MSBaseActivity<CoursePlayerActivityBinding, CoursePlayerViewModel>(), VideoView.OnPositionChangeListener {

    /**
     * Lazy, so the timestamp is taken on first use and then stays fixed; all four analytics events
     * of this instance carry the same flag.
     */
    private val flagReport: String by lazy { System.currentTimeMillis().toString() }

    override fun creatLayoutId(): Int {
        return R.layout.course_player_activity
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initViewObserver() {
        (viewModel.uiob as CoursePlayerViewModel.UIObserver).videoTaskUploadEvent.observe(this) {
            mVideoBean?.isFinish = true
            CourseRefreshManager.refreshTaskFinish(mTaskInfo)
        }
    }

    private var defaultDefinitionItemBean: DefinitionItemBean? = null

    private var mScoreView: ScoreView? = null

    private var mCoursePlayerController: CoursePlayerVideoController? = null

    private var mVideoBean: VerifyTaskInfoBean.VideoTaskInfoBean? = null
    override fun initView() {
        // Must run before initPlayerView, which returns early when mVideoBean is null; the start
        // event is still sent then, with empty ids.
        getIntentValue()
        initPlayerView()
        courseVideoPlayStart(mTaskInfo?.courseId, mTaskInfo?.taskId, mVideoBean?.id)
    }

    override fun initData() {
    }

    private var mTaskInfo: VerifyTaskInfoBean? = null
    private fun getIntentValue() {
        mBookId = intent?.getStringExtra("courseId") ?: ""
        // as? gives null when the extra is missing or has another type.
        mVideoBean = intent?.getSerializableExtra("video") as? VerifyTaskInfoBean.VideoTaskInfoBean
        mTaskInfo = intent?.getSerializableExtra("taskInfo") as? VerifyTaskInfoBean
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent after super.onDestroy; every id that is null is sent as an empty string.
        courseVideoReturn(mTaskInfo?.courseId, mTaskInfo?.taskId, mVideoBean?.id)
    }

    override fun finish() {
        val intent = Intent()
        // The bean goes back to the caller, including any isFinish set during playback.
        intent.putExtra("video", mVideoBean as Serializable?)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    private fun initPlayerView() {
        if (mVideoBean == null) {
            LogUtils.log("videoBean==null")
            return
        }

        val videoView = dataBinding.vvCoursePlayerView
        lifecycle.addObserver(videoView)
        // 设置视频清晰度
        val definitionItemList = java.util.ArrayList<DefinitionItemBean>()
        // Default choice: sd is selected if present, hd only if there is no sd, and source only if
        // neither exists. For example, sd empty and hd set gives a list with only 1080p, selected;
        // if all three are empty the list stays empty and the url is "".
        if (!TextUtils.isEmpty(mVideoBean?.sdUrl)) {
            defaultDefinitionItemBean = DefinitionItemBean().apply {
                videoUrl = mVideoBean?.sdUrl
                name = "720p"
                isSelecter = true
            }
            definitionItemList.add(defaultDefinitionItemBean!!)
        }
        if (!TextUtils.isEmpty(mVideoBean?.hdUrl)) {
            val definition = DefinitionItemBean().apply {
                videoUrl = mVideoBean?.hdUrl
                name = "1080p"
                if (defaultDefinitionItemBean == null) {
                    isSelecter = true
                    defaultDefinitionItemBean = this
                }
            }
            definitionItemList.add(definition)
        }
        if (defaultDefinitionItemBean == null) {
            if (!TextUtils.isEmpty(mVideoBean?.sourceUrl)) {
                defaultDefinitionItemBean = DefinitionItemBean().apply {
                    videoUrl = mVideoBean?.sourceUrl
                    name = "原画"
                    isSelecter = true
                }
                definitionItemList.add(defaultDefinitionItemBean!!)
            }
        }
        videoView.setDefinitionList(definitionItemList)

        //设置视频地址
        val videoUrl = defaultDefinitionItemBean?.videoUrl ?: ""
        // Playback starts on whichever item was chosen as default above.
        videoView.setUrlAndMts(videoUrl, defaultDefinitionItemBean?.name)

        videoView.setVideoName(mVideoBean?.name)
        videoView.start()
        // markDuration is divided by 1000 with integer division, so 95500 is reported as "95".
        videoView.setOnCompletionListener {
            LogUtils.logError("markDuration======" + videoView.markDuration)
            // 结束播放时，上报视频观看时长
            viewModel?.updateCourseProcess(
                mTaskInfo?.courseUserId,
                mTaskInfo?.taskId,
                mVideoBean?.id,
                (videoView.markDuration / 1000).toString()
            )
            showScoreDialog()
        }
        videoView.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
            }
        })

        videoView.setOnReadProgressListener {
            mCoursePlayerController?.onReadProgress(it)
        }
        videoView.setOnPositionChangeListener(this)
        // Fires while the user drags the bar; each call sends a seek analytics event.
        videoView.setOnSeekBarChangeListener { progress, duration ->
            //用户拖拽控制条滑动时回调
            courseVideoSeek(
                mTaskInfo?.courseId,
                mTaskInfo?.taskId,
                mVideoBean?.id,
                duration.toString(),
                progress.toString()
            )
            false
        }
    }

    private var mBookId: String = ""
    override fun onPositionChange(position: Long) {

        // Without task info, neither the finish check nor any progress or play report happens.
        val taskInfo = mTaskInfo ?: return

        taskInfo.videoFinishCond?.run {
            if (finishType == 1 && mVideoBean?.isFinish != true) {
                // 检查播放进度是否满足完成条件，满足则上报完成
                val processUpload = mTaskInfo?.videoFinishCond?.process ?: 0L
                val videoDuration = dataBinding.vvCoursePlayerView.duration
                LogUtils.logError("finishStatus = ${taskInfo.finishStatus} , processUpload = $processUpload , position = $position , duration = $videoDuration")
                // Percentage test without division: with duration 600000 and process 80, the right
                // side is 48000000, which position 480000 reaches. This check repeats on every
                // position change until the upload event sets isFinish.
                if (position * 100 >= videoDuration * processUpload) {
                    viewModel?.uploadVideoFinish(taskInfo.courseUserId, taskInfo.taskId, mVideoBean?.id)
                }
            }
        }

        if (mVideoBean?.isReport == false) {
            // 若是没有上报条件，则保存用户播放进度
            val processUpload = mVideoPushTime
            if (processUpload != 0 && position != 0L) {
                run {
                    // Seconds are truncated, so position 30400 gives 30, which is a multiple of
                    // 15, and "30" is saved. A push time of 0 turns this off through the check
                    // above.
                    if ((position / 1000) % processUpload == 0L) {
                        viewModel?.updateCourseProcess(taskInfo.courseUserId, taskInfo.taskId, mVideoBean?.id, (position / 1000).toString())
                    }
                }
            }
        }

        if (position != 0L) {
            run {
                // Runs regardless of isReport; reportTime is the raw millisecond position, not
                // seconds.
                if ((position / 1000) % mVideoReportTime == 0L) {
                    courseVideoPlay(taskInfo.courseId, taskInfo.taskId, mVideoBean?.id, (position).toString())
                }
            }
        }

    }

    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * Left empty, so orientation requests made through this method on this activity have no
     * effect.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
    }

    private fun showScoreDialog() {
        // Created once and reused; the callback is set again on every completion.
        if (mScoreView == null) {
            mScoreView = ScoreView(activity)
        }
        mScoreView?.setCallBack(object : ScoreCallBack {
            override fun back(dialog: ScoreView) {
                dialog.dismiss()
            }

            override fun buttonLeft(dialog: ScoreView, scoreInfo: ScoreInfo?) {
                LogUtils.log("上报评价=" + Gson().toJson(scoreInfo))
                dialog.dismiss()
                // The left button dismisses the dialog and replays the video.
                dataBinding.vvCoursePlayerView.replay(true)
            }

            override fun buttonRight(dialog: ScoreView, scoreInfo: ScoreInfo?) {
                // The right button closes the dialog and the activity after one second on the main
                // looper, which leads into finish returning the bean.
                mHandler.postDelayed({
                    dialog.dismiss()
                    finish()
                }, 1000)
            }
        })?.show()
    }

    /**
     * Interval in whole seconds between progress saves; also used as the divisor for play events
     * below.
     */
    private var mVideoPushTime: Int = 15
    private var mVideoReportTime: Int = 15

    /**
     * 开始播放
     */
    private fun courseVideoPlayStart(courseId: String?, taskId: String?, videoId: String?) {
        // mapValues with orEmpty turns null ids into empty strings; linkedMapOf keeps the key
        // order.
        AppManager.getInstance().clickSensorsPush(dataBinding.vvCoursePlayerView, AppSensorsCons.COURSE_VIDEO_START, linkedMapOf(
            "courseId" to courseId,
            "taskId" to taskId,
            "videoId" to videoId,
            "flag" to flagReport
        ).mapValues { it.value.orEmpty() })
    }

    /**
     * 播放进度上报
     */
    private fun courseVideoPlay(courseId: String?, taskId: String?, videoId: String?, reportTime: String) {
        AppManager.getInstance().clickSensorsPush(dataBinding.vvCoursePlayerView, AppSensorsCons.COURSE_VIDEO_PLAY, linkedMapOf(
            "courseId" to courseId,
            "taskId" to taskId,
            "videoId" to videoId,
            "reportTime" to reportTime,
            "flag" to flagReport
        ).mapValues { it.value.orEmpty() })
    }

    /**
     * 拖动播放
     */
    private fun courseVideoSeek(courseId: String?, taskId: String?, videoId: String?, dragStartTime: String, dragEndTime: String) {
        AppManager.getInstance().clickSensorsPush(dataBinding.vvCoursePlayerView, AppSensorsCons.COURSE_VIDEO_SEEK, linkedMapOf(
            "courseId" to courseId,
            "taskId" to taskId,
            "videoId" to videoId,
            "dragStartTime" to dragStartTime,
            "dragEndTime" to dragEndTime,
            "flag" to flagReport
        ).mapValues { it.value.orEmpty() })
    }

    /**
     * 退出播放
     */
    private fun courseVideoReturn(courseId: String?, taskId: String?, videoId: String?) {
        AppManager.getInstance().clickSensorsPush(dataBinding.vvCoursePlayerView, AppSensorsCons.COURSE_VIDEO_RETURN, linkedMapOf(
            "courseId" to courseId,
            "taskId" to taskId,
            "videoId" to videoId,
            "flag" to flagReport
        ).mapValues { it.value.orEmpty() })
    }

}
