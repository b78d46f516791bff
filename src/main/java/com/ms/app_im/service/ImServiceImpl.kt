/*
 * Router-registered implementation of IImService through which other modules reach the IM screens
 * and data. Screen jumps either start activities from the application context in a new task or go
 * through TUICore by page name. The unread count is wired to the SDK's conversation listener.
 * getImInfo answers from ImCacheConfig, or else fetches the account from ImNetWork and caches it
 * before answering.
 */
package com.ms.app_im.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.kb.common.BaseApplication
import com.lanmeto.router_center.callbacks.SimpleCallBack
import com.lanmeto.router_center.net.request.RealCallback
import com.lanmeto.router_center.service.im.IImService
import com.ms.app_im.bean.UserImInfoBean
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.network.ImNetWork
import com.ms.app_im.view.ImChatListFragment
import com.ms.app_im.view.ImJoinChatActivity
import com.ms.app_im.view.ImReactionActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore

/**
 * The IM module's service: the conversation tab, the jumps into group and private chats, the
 * unread count and the user's IM account.
 */
@Route(path = IImService.SERVICE_PATH)
class ImServiceImpl : IImService {

    /**
     * No setup is done when the service is initialised.
     */
    override fun init(context: Context?) {
    }

    /**
     * Each call returns a new fragment instance.
     */
    override fun getImConversationFragment(): Fragment? = ImChatListFragment()

    /**
     * Joining, verification and the chat itself all start from ImJoinChatActivity, which looks the
     * group up by its leads id when no id and name are given.
     */
    override fun jumpGroupChatActivity(
        groupLeadsId: String?,
        groupChatId: String?,
        groupChatName: String?,
        groupJoinStatus: Boolean,
        finishToHome: Boolean
    ) {
        // Without an application instance the jump is skipped without notice.
        val context = BaseApplication.instance ?: return
        context.startActivity(Intent(context, ImJoinChatActivity::class.java).apply {
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(ImJoinChatActivity.GROUP_LEADS_ID, groupLeadsId)
            putExtra(ImJoinChatActivity.GROUP_CHAT_ID, groupChatId)
            putExtra(ImJoinChatActivity.GROUP_CHAT_NAME, groupChatName)
            putExtra(ImJoinChatActivity.GROUP_JOIN_STATUS, groupJoinStatus)
            // Every extra is passed as given, nulls and false included.
            putExtra(ImJoinChatActivity.FINISH_TO_HOME, finishToHome)
        })
    }

    override fun jumpPrivateChatActivity(privateChatId: String?) {
        val bundle = Bundle()
        bundle.putString("chatId", privateChatId)
        bundle.putString("chatName", "专属老师")
        // The type is V2TIM_GROUP because the private chat is a group conversation; the title is a
        // fixed label.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP)
        TUICore.startActivity("ImPrivateChatActivity", bundle)
    }

    /**
     * Reports the current total at once and each change after; the listener goes when the
     * context's lifecycle ends.
     */
    override fun addUnreadCountChange(context: Context, changeBack: (totalUnreadCount: Long) -> Unit) {
        val listener = object : V2TIMConversationListener() {
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                changeBack(totalUnreadCount)
            }
        }
        // The listener is registered before the first total is requested, so a change between the
        // two calls is not lost.
        V2TIMManager.getConversationManager().addConversationListener(listener)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                V2TIMManager.getConversationManager().removeConversationListener(listener)
            }
        })
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long?) {
                // A null total is reported as 0; a failed query reports nothing until the next
                // change.
                changeBack(t ?: 0)
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * The cached IM account, or the server's when none is cached (code 0), or empty values with
     * the server's error code.
     */
    override fun getImInfo(callBack: SimpleCallBack<Map<String, String>>) {
        val userImId = ImCacheConfig.getInstance().getUserImId()
        val userImSig = ImCacheConfig.getInstance().getUserImSig()
        // Both the id and the signature must be non-empty to use the cache; if either is missing,
        // the account is fetched again.
        if (!userImId.isNullOrEmpty() && !userImSig.isNullOrEmpty()) {
            callBack.onResult(0, mapOf("userImId" to userImId, "userImSig" to userImSig))
            return
        }
        ImNetWork.getInstance().getUserImConfig().enqueue(object : RealCallback<UserImInfoBean?>() {
            override fun onSuccess(data: UserImInfoBean?, dataIsNull: Boolean, message: String?, code: Int) {
                // The fetched account and notice data are cached first, so a later call can be
                // answered without a request.
                ImCacheConfig.getInstance().setUserImInfo(data?.userId, data?.userSig, data?.name,
                    data?.imgHead, data?.noticeList, data?.noticeDetail)
                // Success always reports code 0, with empty strings for any missing field.
                callBack.onResult(0, mapOf("userImId" to (data?.userId ?: ""), "userImSig" to (data?.userSig ?: "")))
            }

            override fun onError(error: String, code: Int) {
                // Errors pass the server's code on with both values empty, so callers have to
                // check the code rather than the map.
                callBack.onResult(code, mapOf("userImId" to "", "userImSig" to ""))
            }
        })
    }

    override fun jumpReactionActivity(url: String?) {
        val context = BaseApplication.instance ?: return
        context.startActivity(Intent(context, ImReactionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The url goes under "web_url" unchanged, null included.
            putExtra("web_url", url)
        })
    }
}
