/*
 * Opens a group chat page by putting an ImGroupEssenceChatFragment into the empty_view container.
 * The GroupInfo goes to the fragment as a serialized argument, and a new presenter, with its
 * listener already initialised, is attached. A chat that is not a group only logs and toasts here.
 * If the info is not a GroupInfo, nothing is shown.
 */
package com.ms.app_im.view

import android.os.Bundle

import com.ms.app_im.presenter.ImGroupEssenceChatPresenter
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ImGroupEssenceChatActivity : TUIBaseChatActivity() {

    private val tag: String by lazy { "ImGroupEssenceChatActivity" }

    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(tag, "inti chat $chatInfo")
        // This check does not stop the method; only the failed cast below returns early.
        if (!TUIChatUtils.isGroupChat(chatInfo.type)) {
            TUIChatLog.e(tag, "init group chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init group chat failed.")
        }
        val groupInfo = chatInfo as? GroupInfo ?: return
        val fragment = ImGroupEssenceChatFragment()
        val bundle = Bundle()

        bundle.putSerializable("chatInfo", groupInfo)
        fragment.arguments = bundle
        val presenter = ImGroupEssenceChatPresenter()
        presenter.initListener()
        fragment.setPresenter(presenter)
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of the fragment possibly not being restored.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment)
            .commitAllowingStateLoss()
    }
}
