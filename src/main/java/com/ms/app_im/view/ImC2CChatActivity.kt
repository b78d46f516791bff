/*
 * Hosts a one-to-one chat. When the base activity hands over the chat info, it builds the chat
 * fragment, passes on the verification flag it was started with, and gives the fragment a
 * presenter whose listener is already set up. It then places the fragment in the page's container.
 */
package com.ms.app_im.view

import android.os.Bundle
import com.ms.app_im.presenter.ImC2CChatPresenter
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ImC2CChatActivity : TUIBaseChatActivity() {

    private val tag: String by lazy {
        "ImC2CChatActivity"
    }

    override fun initChat(chatInfo: ChatInfo) {
        // Stays false when the intent or the extra is missing, and the fragment then mutes the
        // chat.
        val verifiedAvailable = this.intent?.getBooleanExtra("chatC2cVerifiedAvailable", false) ?: false
        TUIChatLog.i(tag, "inti chat $chatInfo")
        // A non-C2C type is only logged and toasted; setup still goes on with the same chat info.
        if (!TUIChatUtils.isC2CChat(chatInfo.type)) {
            TUIChatLog.e(tag, "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init c2c chat failed.")
        }
        val chatFragment = ImC2CChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        bundle.putBoolean("chatC2cVerifiedAvailable", verifiedAvailable)
        chatFragment.arguments = bundle
        val c2CChatPresenter = ImC2CChatPresenter()
        c2CChatPresenter.initListener()
        chatFragment.setPresenter(c2CChatPresenter)
        // Committing while allowing state loss lets the swap go through even after the activity
        // state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss()
    }
}
