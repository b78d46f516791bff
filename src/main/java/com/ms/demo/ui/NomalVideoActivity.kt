/*
 * Demo screen that makes the status bar transparent in light mode, registers the
 * LandscapeVideoView from video_nomal as a lifecycle observer, then sets a remote MP4 source and
 * starts it. setRequestedOrientation is overridden to do nothing, so orientation requests made
 * through this activity are dropped.
 */
package com.ms.demo.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ms.baselib.utils.BarUtils
import com.ms.lib_video.view.LandscapeVideoView
import com.ms.video.R

class NomalVideoActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_nomal)
        initView()
    }

    private fun initView() {

        BarUtils.setStatusBarColor(this, resources.getColor(com.ms.basewidget.R.color.trans))
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<LandscapeVideoView>(R.id.vv_video_nomal)?.apply {
            try {
                // Any exception from registration is swallowed so that playback still starts.
                lifecycle.addObserver(this)
            } catch (e: Exception) {
            }
            setUrl("https://media.w3.org/2010/05/sintel/trailer.mp4")
            start()

        }
    }

    /**
     *  ignores orientation requests
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
    }


}
