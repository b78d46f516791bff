/*
 * Opens a group chat by checking the incoming ChatInfo. When it is a GroupInfo, the activity
 * builds an ImGroupChatFragment whose arguments carry the chat info and any "chatVerifiedInfo"
 * extra, attaches an ImGroupChatPresenter after its listeners are initialized, and places the
 * fragment in the empty_view container. On finish, it can route to the main activity.
 */
package com.ms.app_im.view

import android.os.Bundle
import com.lanmeto.router_center.service.app.AppManager
import com.ms.app_im.presenter.ImGroupChatPresenter
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ImGroupChatActivity : TUIBaseChatActivity() {
    private val tag by lazy {
        "ImGroupChatActivity"
    }

    override fun initChat(chatInfo: ChatInfo) {
        val verifiedInfo = intent?.getSerializableExtra("chatVerifiedInfo")
        TUIChatLog.i(tag, "inti chat $chatInfo")
        // A non-group type only logs an error and shows a toast without returning. The fragment is
        // still created only when chatInfo is a GroupInfo.
        if (!TUIChatUtils.isGroupChat(chatInfo.type)) {
            TUIChatLog.e(tag, "init group chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init group chat failed.")
        }

        val groupInfo = if (chatInfo is GroupInfo) chatInfo else null

        groupInfo?.let {
            val fragment = ImGroupChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("chatInfo", it)
            bundle.putSerializable("chatVerifiedInfo",verifiedInfo)
            fragment.arguments = bundle
            val presenter = ImGroupChatPresenter()
            presenter.initListener()
            fragment.setPresenter(presenter)
            // commitAllowingStateLoss lets the replace go ahead even after the activity state is
            // saved, at the risk of the change being lost if that state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss();
        }

    }

    override fun finish() {
        // A missing extra defaults to false, so the main activity opens only when the launcher
        // passed true, before the normal finish.
        if (intent?.getBooleanExtra("finishToHome",false) == true) AppManager.getInstance().toMainActivity()
        super.finish()
    }

    private fun getOtherInfo(){

    }
}
