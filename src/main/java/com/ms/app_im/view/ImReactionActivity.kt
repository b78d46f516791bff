/*
 * Acts as a transparent pass-through screen with no layout logic of its own. It sets its own theme
 * before the base onCreate, then in initData reads the incoming web_url and passes it to
 * getLiveRoomId. When no room id comes back, the web extras are forwarded unchanged to
 * ImWebActivity; otherwise LiveManager opens the room. After either branch the activity finishes
 * itself.
 */
package com.ms.app_im.view

import android.content.Intent
import android.os.Bundle
import com.kb.mvvm.place.DefaultViewModel
import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.live.LiveManager
import com.ms.app_im.R
import com.ms.app_im.databinding.ImReactionBinding
import com.ms.web_bridge.view.getLiveRoomId

class ImReactionActivity: MSBaseActivity<ImReactionBinding, DefaultViewModel>() {
    override fun creatLayoutId(): Int {
        return R.layout.im_reaction;
    }

    override fun initView() {

    }

    override fun initViewObserver() {

    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in effect when the window is
        // created.
        this.setTheme(R.style.ImJoinChatTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Opens the live room when the url carries a room id, otherwise the web page
        intent?.getStringExtra("web_url").getLiveRoomId {
            if(it.isNullOrEmpty()) {
                startActivity(Intent(this, ImWebActivity::class.java).apply {
                    putExtra(ImWebActivity.WEB_BEHIND_URL, intent?.getStringExtra(ImWebActivity.WEB_BEHIND_URL))
                    // A missing type defaults to 0, which ImWebActivity treats as a request for
                    // the notice detail base url.
                    putExtra(ImWebActivity.WEB_FRONT_TYPE, intent?.getIntExtra(ImWebActivity.WEB_FRONT_TYPE, 0))
                    putExtra("web_title", intent?.getStringExtra("web_title"))
                    putExtra("web_url", intent?.getStringExtra("web_url"))
                })
            } else {
                LiveManager.toLiveRoomOrVod(this, 0, null, null, it)
            }
            // Finishes inside the callback, so the screen closes only after the next screen has
            // been started.
            finish()
        }
    }

}
