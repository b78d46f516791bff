/*
 * Plays one media URL taken from intent extras, either with a standard controller or as a bare
 * looping view that closes the screen when tapped. initView reads every extra, picks the mode,
 * registers the VideoView as a lifecycle observer, sets the URL and may start playback. In audio
 * mode a state listener shows or hides an overlay image as playback changes. Back presses go to
 * the VideoView first, and the back icon is shown only in portrait.
 */
package com.ms.app_course.ui

import android.content.res.Configuration
import android.view.View
import android.widget.Checkable
import com.kb.mvvm.base.MVVMActivity
import com.kb.mvvm.place.DefaultViewModel
import com.ms.app_course.R
import com.ms.app_course.databinding.ActivityMaterialVideoBinding
import com.ms.baselib.proxy.ViewClickExtension
import com.synoro.player.lib_video.controller.StandardVideoController
import com.synoro.player.lib_video.player.VideoView

//视频播放器
class MaterialVideoActivity : MVVMActivity<ActivityMaterialVideoBinding, DefaultViewModel>() {
    
    
    override fun creatLayoutId(): Int = R.layout.activity_material_video
    
    override fun getViewModelId(): Int = 0
    
    override fun initView() {
        // The Checkable test skips the time check, so a Checkable view would finish on every tap.
        dataBinding.ivMaterialBack?.let { back ->
            // 500ms 内的重复点击被忽略
            back.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with the last click at 1000 ms, a tap at 1400 ms gives 400, which is
                // not over 500, so it is ignored; a tap at 1600 ms finishes.
                if (currentTimeMillis - ViewClickExtension.getLastClickTime(back) > 500L || back is Checkable) {
                    ViewClickExtension.setLastClickTime(back, currentTimeMillis)
                    finish()
                }
            }
        }
        dataBinding.ivMaterialAudioPlayer?.let {
            // A missing extra defaults to false, so the overlay stays GONE unless the caller
            // passes true.
            it.visibility = if (intent?.getBooleanExtra(MATERIAL_IS_AUDIO, false) == true) View.VISIBLE else View.GONE
        }
        dataBinding.vvMaterialVideo?.let { vv ->
            if (intent?.getBooleanExtra(MATERIAL_CAN_OPERATION, true) == true) {
                val controller = StandardVideoController(this)
                // The title is empty, and the cover falls back to an empty string when no cover
                // URL is given.
                controller.addDefaultControlComponent(
                    "",
                    intent?.getStringExtra(MATERIAL_COVER_URL) ?: "",
                    false
                )
                controller.setIsVertical(true)
                // The listener is attached only in audio mode, and only when controls are enabled.
                if (intent?.getBooleanExtra(MATERIAL_IS_AUDIO, false) == true) {
                    vv.setOnStateChangeListener(object : VideoView.OnStateChangeListener {
                        override fun onPlayerStateChanged(playerState: Int) {
                        
                        }
                        
                        override fun onPlayStateChanged(playState: Int) {
                            // A play state of 5 hides the overlay; every other state shows it
                            // again.
                            if (playState == 5) {
                                dataBinding.ivMaterialAudioPlayer?.visibility = View.GONE
                            } else {
                                dataBinding.ivMaterialAudioPlayer?.visibility = View.VISIBLE
                            }
                        }
                        
                        override fun onPlayError(error: String?) {
                        
                        }
                        
                        override fun onErrorMessage(errorMessage: String?) {
                        
                        }
                        
                    })
                }
                vv.setVideoController(controller)
            } else {
                // 500ms 内的重复点击被忽略
                vv.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ViewClickExtension.getLastClickTime(vv) > 500L || vv is Checkable) {
                        ViewClickExtension.setLastClickTime(vv, currentTimeMillis)
                        finish()
                    }
                }
                // Without controls the clip repeats, and a tap on the video is the way to close.
                vv.isLooping = true
            }
            // Registered before playback so the VideoView receives this activity's lifecycle
            // events.
            lifecycle.addObserver(vv)
            vv.setUrl(intent?.getStringExtra(MATERIAL_VIDEO_URL) ?: "")
            // Because the test is "!= false", a null intent gives null, which counts as start; a
            // missing extra defaults to true and also starts.
            if (intent?.getBooleanExtra(MATERIAL_VIDEO_AUTO, true) != false) {
                vv.start()
            }
        }
    }
    
    
    /**
     * Any orientation other than portrait, such as landscape, hides the back icon.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dataBinding.ivMaterialBack?.visibility =
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
    }
    
    
    override fun onBackPressed() {
        val vv = dataBinding.vvMaterialVideo
        // If the VideoView returns true it has handled the press, and the activity stays open.
        if (vv == null || !vv.onBackPressed()) {
            super.onBackPressed()
        }
    }
    
    /**
     * These keys name the extras that initView reads.
     */
    companion object {
        const val MATERIAL_VIDEO_URL = "material_video_url"
        const val MATERIAL_VIDEO_AUTO = "material_video_auto"
        const val MATERIAL_COVER_URL = "material_cover_url"
        const val MATERIAL_IS_AUDIO = "material_is_audio"
        const val MATERIAL_CAN_OPERATION = "material_can_operation"
    }
    
    override fun initData() {
    
    }
    
    override fun initViewObserver() {
    
    }
}
