/*
 * Shows the activity_video_demo layout and nothing else; initView is empty, so the menu buttons in
 * that layout do nothing on this screen.
 */
package com.ms.demo.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ms.video.R

class PortraitVideoActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_demo)


        initView()
    }




    private fun initView() {

    }


}
