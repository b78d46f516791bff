/*
 * Hosts ImPrivateChatFragment inside the TUIKit base chat activity. When the chat info is a
 * GroupInfo, initChat builds the fragment with that info and attaches a new presenter to it. It
 * then places the fragment into the empty_view container.
 */
package com.ms.app_im.view

import android.os.Bundle
import com.ms.app_im.presenter.ImPrivateChatPresenter
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ImPrivateChatActivity : TUIBaseChatActivity() {

    private val tag by lazy { "ImPrivateChatActivity" }

    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(tag, "inti chat $chatInfo")
        // A non-group chat type is only logged and toasted; nothing is shown unless the cast to
        // GroupInfo below succeeds.
        if (!TUIChatUtils.isGroupChat(chatInfo.type)) {
            TUIChatLog.e(tag, "init group chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init group chat failed.")
        }
        (chatInfo as? GroupInfo)?.let { info ->
            val fragment = ImPrivateChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("chatInfo", info)
            fragment.arguments = bundle
            val presenter = ImPrivateChatPresenter()
            // The presenter's listeners are set up before the fragment receives the presenter.
            presenter.initListener()
            fragment.setPresenter(presenter)
            // commitAllowingStateLoss lets the swap run even after the state has been saved, but
            // the change may then be lost if the state is restored.
            supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment)
                .commitAllowingStateLoss()
        }
    }
}
