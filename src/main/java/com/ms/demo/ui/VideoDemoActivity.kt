/*
 * Demo launcher that inflates activity_video_demo and gives each of its three buttons a click
 * handler. Each handler starts the normal, portrait or landscape video activity with an explicit
 * intent, and the launched activity stacks on top of this one.
 */
package com.ms.demo.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.ms.video.R

class VideoDemoActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_demo)
        initView()

    }

    private fun initView() {
        // ?.apply skips a button whose id is missing from the layout, so that button is simply not
        // wired instead of failing.
        findViewById<Button>(R.id.b_video_nomal)?.apply {
            setOnClickListener {
                startActivity(Intent(this@VideoDemoActivity,NomalVideoActivity::class.java))
            }
        }
        findViewById<Button>(R.id.b_video_portrait)?.apply {
            setOnClickListener {
                startActivity(Intent(this@VideoDemoActivity,PortraitVideoActivity::class.java))
            }
        }
        findViewById<Button>(R.id.b_video_landscape)?.apply {
            setOnClickListener {
                startActivity(Intent(this@VideoDemoActivity,LandscapeVideoActivity::class.java))
            }
        }
    }


}
