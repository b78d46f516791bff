/*
 * Entry screen for the live module. Its only action, livePlay, opens LivePlayActivity with a fixed
 * set of room extras: title, group and live ids, pusher name and avatar, cover, a CDN-play flag
 * and a direct play URL.
 */
package com.ms.app_live

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class LiveMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_main_activity)
    }

    /**
     * Public and takes a View, so a layout onClick attribute can call it; cover and avatar are
     * passed as empty strings.
     */
    fun livePlay(view: View) {
        val intent = Intent(this, LivePlayActivity::class.java)
        intent.putExtra("room_title", "测试")
        intent.putExtra("group_id", "1679436932871884852")
        intent.putExtra("use_cdn_play", true)
        intent.putExtra("live_id", "1679436932871884852")
        intent.putExtra("pusher_name", "嘿嘿")
        intent.putExtra("cover_pic", "")
        intent.putExtra("pusher_avatar", "")
        intent.putExtra(
            "play_url",
            "https://img.media-host.example/material_management/20867/2023413/VID_20230415_190748.mp4"
        )
        startActivity(intent)
    }
}
