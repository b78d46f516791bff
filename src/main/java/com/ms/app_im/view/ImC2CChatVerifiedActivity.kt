/*
 * Runs a transparent step before a one-to-one chat. Given a chat id, it shows loading and asks the
 * view model to verify the chat, then forwards to the chat screen with the result as the
 * availability flag. Without an id it forwards at once, and errors appear as a centred toast.
 */
package com.ms.app_im.view

import android.os.Bundle
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.databinding.ImJoinChatBinding
import com.ms.app_im.viewmodel.ImC2CInfoVerifiedViewModel
import com.synoro.toast.showToastInCenter

class ImC2CChatVerifiedActivity : MSBaseActivity<ImJoinChatBinding, ImC2CInfoVerifiedViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the transparent theme is in place when the window is built.
        setTheme(R.style.ImJoinChatTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

    }
    override fun initData() {
        val chatId = intent.getStringExtra("chatId")
        val chatLastMsgTime = intent.getLongExtra("chatLastMsgTime", -1)
        if (chatId != null && chatId.isNotEmpty()) {
            showLoading(null)
            viewModel.verifiedImC2CChat(chatId, chatLastMsgTime)
        } else {
            // Reuses the incoming intent, so its extras carry over; no flag is added, so the chat
            // opens muted.
            this@ImC2CChatVerifiedActivity.startActivity(intent.setClass(this@ImC2CChatVerifiedActivity, ImC2CChatActivity::class.java))
            finish()
        }

    }
    override fun creatLayoutId(): Int = R.layout.im_join_chat
    override fun getViewModelId(): Int = 0

    override fun haveSetWindowStyle(): Boolean = false
    override fun initViewObserver() {
        viewModel?.UIOB?.showErrorDialog?.observe(this) {

            it.showToastInCenter()
        }

        viewModel?.UIOB?.imC2CInfoVerifiedEvent?.observe(this) {
            openImGroupChat(it)
        }
    }

    private fun openImGroupChat(isAvailable: Boolean?) {

        intent.setClass(this, ImC2CChatActivity::class.java)
        intent.putExtra("chatC2cVerifiedAvailable", isAvailable)

        this@ImC2CChatVerifiedActivity.startActivity(intent)
        finish()
    }
}
