/*
 * Extends the chat kit's GroupChatPresenter for a class group: loaded and newly received messages
 * pass through ImAgencyCallback before the base handling. Suggested questions, toolbar items, mute
 * state and resuming are fetched through ImNetWork and delivered to the four callbacks given to
 * setExtendDataCallBack. State for the exclusive-teacher button lives in showVerified,
 * verifiedEditable and privateChatId: updateVerified writes it, and jumpToPrivateChat reuses the
 * cached id to skip a request. The ChatView is found as the parent of the message list, so view
 * work does nothing until setMessageRecyclerView has run. onDestroy drops the callbacks and the
 * input listener.
 */
package com.ms.app_im.presenter

import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.ImGroupAssociateInfo
import com.ms.app_im.bean.ImGroupAssociateInfo.ImGroupAssociateInfoInfo
import com.ms.app_im.bean.ImGroupMuteInfo
import com.ms.app_im.bean.ImGroupResumingInfo
import com.ms.app_im.bean.ImGroupToolsItemInfo
import com.ms.app_im.bean.ImGroupVerifiedInfo
import com.ms.app_im.network.ImNetWork
import com.synoro.toast.showToastInCenter
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * 班级群聊：消息（置顶公告经 ImAgencyCallback 存到本地）、联想问题、工具栏、禁言提示、复学、专属老师私聊
 */
class ImGroupChatPresenter : GroupChatPresenter() {

    /**
     * Page callbacks set by setExtendDataCallBack and nulled in onDestroy; a result that arrives
     * while its callback is null is dropped.
     */
    private var associateBack: ((MutableList<ImGroupAssociateInfoInfo>?) -> Unit)? = null
    private var toolsBack: ((List<ImGroupToolsItemInfo>) -> Unit)? = null
    private var muteBack: ((ImGroupMuteInfo?) -> Unit)? = null
    private var resumingBack: ((ImGroupResumingInfo?) -> Unit)? = null

    private var showVerified = false
    private var verifiedEditable = false
    /**
     * Cached id of the private chat group, set by updateVerified or a successful
     * jumpToPrivateChat; an empty value never overwrites it, so later jumps reuse it without a
     * request.
     */
    private var privateChatId: String? = null
    private var allMutedTip: String? = null
    /**
     * Tags each suggestion lookup; a reply whose tag is no longer the latest is ignored, so a slow
     * answer for an older keyword cannot replace a newer one.
     */
    private var associateSeq = 0

    /**
     * Resolved on every access; null when the message list is missing or its direct parent is not
     * a ChatView.
     */
    private val chatView: ChatView?
        get() = messageRecyclerView?.parent as? ChatView

    fun setExtendDataCallBack(
        associate: (MutableList<ImGroupAssociateInfoInfo>?) -> Unit,
        tools: (List<ImGroupToolsItemInfo>) -> Unit,
        mute: (ImGroupMuteInfo?) -> Unit,
        resuming: (ImGroupResumingInfo?) -> Unit
    ) {
        associateBack = associate
        toolsBack = tools
        muteBack = mute
        resumingBack = resuming
    }

    override fun setMessageRecyclerView(view: MessageRecyclerView?) {
        // super runs first so messageRecyclerView is set and chatView can be reached through it;
        // called the other way round, no listener would be installed.
        super.setMessageRecyclerView(view)
        // 输入停顿后按输入内容查询联想问题，清空输入时收起
        chatView?.inputLayout?.setInputChangeListener { loadAssociateList(it) }
    }

    override fun loadMessage(type: Int, lastMessage: TUIMessageBean?, callback: IUIKitCallback<MutableList<TUIMessageBean>>?) {
        // The page's callback is wrapped, so loaded pages go through ImAgencyCallback before the
        // page receives them.
        super.loadMessage(type, lastMessage, ImAgencyCallback(callback))
    }

    override fun onRecvNewMessage(bean: TUIMessageBean?) {
        // The single message goes as a one-item list to an ImAgencyCallback with no page callback,
        // before the base class displays it.
        bean?.let { ImAgencyCallback().onSuccess(mutableListOf(it)) }
        super.onRecvNewMessage(bean)
    }

    private fun loadAssociateList(keyword: String?) {
        val groupId = groupInfo?.id ?: return
        // The counter is bumped even for a blank keyword, so clearing the input also voids any
        // lookup still in flight. Example: typing "ab" sends seq 1, clearing makes seq 2, and a
        // late reply for seq 1 is discarded. With no group loaded, the method returns before
        // bumping.
        val seq = ++associateSeq
        if (keyword.isNullOrBlank()) {
            associateBack?.invoke(null)
            return
        }
        // Only the trimmed keyword is sent, so " ab " is queried as "ab".
        ImNetWork.getInstance().getAssociateList(groupId, keyword.trim())
            .enqueue(object : RealCallback<ImGroupAssociateInfo?>() {
                override fun onSuccess(data: ImGroupAssociateInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                    if (seq != associateSeq) return
                    associateBack?.invoke(data?.list?.toMutableList())
                }

                override fun onError(error: String, code: Int) {
                    if (seq != associateSeq) return
                    // A failed lookup hides the suggestions, just as a blank keyword does.
                    associateBack?.invoke(null)
                }
            })
    }

    fun loadToolsListInfo() {
        val groupId = groupInfo?.id ?: return
        ImNetWork.getInstance().getToolsList(groupId)
            .enqueue(object : RealCallback<List<ImGroupToolsItemInfo>?>() {
                override fun onSuccess(data: List<ImGroupToolsItemInfo>?, dataIsNull: Boolean, message: String?, code: Int) {
                    // A null body becomes an empty list, so the page always gets a list; on error
                    // nothing is called and the current toolbar stays.
                    toolsBack?.invoke(data ?: ArrayList())
                }

                override fun onError(error: String, code: Int) {
                }
            })
    }

    fun loadMuteInfo() {
        val groupId = groupInfo?.id ?: return
        ImNetWork.getInstance().getMuteInfo(groupId)
            .enqueue(object : RealCallback<ImGroupMuteInfo?>() {
                override fun onSuccess(data: ImGroupMuteInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                    muteBack?.invoke(data)
                }

                override fun onError(error: String, code: Int) {
                    // A failure reaches the page as null, the same as an empty response.
                    muteBack?.invoke(null)
                }
            })
    }

    /**
     * 复学：成功后回调新群的id和名称
     */
    fun getResumingInfo(relearnId: String?) {
        // A null or empty id returns with no request and no callback.
        if (relearnId.isNullOrEmpty()) return
        ImNetWork.getInstance().getResumingInfo(mapOf("relearnId" to relearnId))
            .enqueue(object : RealCallback<ImGroupResumingInfo?>() {
                override fun onSuccess(data: ImGroupResumingInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                    resumingBack?.invoke(data)
                }

                override fun onError(error: String, code: Int) {
                    // Errors are only shown as a centered toast; resumingBack is not called.
                    error.showToastInCenter()
                }
            })
    }

    /**
     * 专属老师按钮：重新查询一次当前状态后交给页面
     */
    fun clickVerifiedView(back: (ImGroupVerifiedInfo?) -> Unit) {
        val groupId = groupInfo?.id ?: return
        ImNetWork.getInstance().verifiedImChat(groupId)
            .enqueue(object : RealCallback<ImGroupVerifiedInfo?>() {
                override fun onSuccess(data: ImGroupVerifiedInfo?, dataIsNull: Boolean, message: String?, code: Int) {
                    // A null body becomes a fresh ImGroupVerifiedInfo and a missing groupId is
                    // filled with the current group's, so back always gets a non-null object.
                    val info = data ?: ImGroupVerifiedInfo()
                    if (info.groupId.isNullOrEmpty()) info.groupId = groupId
                    // The button and the cached private chat id are refreshed before the page acts
                    // on the result.
                    updateVerified(info.showButton, info.buttonEditable, info.privateChatId)
                    back(info)
                }

                override fun onError(error: String, code: Int) {
                    error.showToastInCenter()
                }
            })
    }

    /**
     * 创建（或取回）与专属老师的私聊群，回调其id
     */
    fun jumpToPrivateChat(courseId: String?, groupId: String?, back: (String) -> Unit) {
        // A cached non-empty id answers at once, with no request.
        privateChatId?.takeIf { it.isNotEmpty() }?.let {
            back(it)
            return
        }
        val body = HashMap<String, Any>()
        courseId?.let { body["courseId"] = it }
        (groupId ?: groupInfo?.id)?.let { body["groupId"] = it }
        ImNetWork.getInstance().jumpToPrivateChat(body)
            .enqueue(object : RealCallback<String?>() {
                override fun onSuccess(data: String?, dataIsNull: Boolean, message: String?, code: Int) {
                    // A null or empty reply is neither cached nor passed on, so back is not
                    // called.
                    if (!data.isNullOrEmpty()) {
                        privateChatId = data
                        back(data)
                    }
                }

                override fun onError(error: String, code: Int) {
                    error.showToastInCenter()
                }
            })
    }

    /**
     * 专属老师按钮：是否显示、能否点击；有私聊未读时显示红点
     */
    fun updateVerified(showButton: Boolean, buttonEditable: Boolean, privateChatId: String?) {
        showVerified = showButton
        verifiedEditable = buttonEditable
        // An empty id keeps the previously cached one instead of clearing it.
        if (!privateChatId.isNullOrEmpty()) this.privateChatId = privateChatId
        // The fields above are written even when the button view cannot be reached; only the view
        // work below is skipped.
        val verifiedView = chatView?.extendInputLayout?.chatVerifiedView ?: return
        verifiedView.visibility = if (showButton) android.view.View.VISIBLE else android.view.View.GONE
        verifiedView.setCanClick(buttonEditable)
        // The red dot is cleared first and comes back only if the lookup finds unread messages; a
        // failed lookup leaves it off.
        verifiedView.setHaveUnread(false)
        val chatId = this.privateChatId ?: return
        // The private chat is a group conversation, so its conversation id is the group id with
        // the "group_" prefix.
        V2TIMManager.getConversationManager().getConversation("group_$chatId",
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(conversation: V2TIMConversation?) {
                    verifiedView.setHaveUnread((conversation?.unreadCount ?: 0) > 0)
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    fun canInputMessage(canInput: Boolean) {
        chatNotifyHandler?.canInputMessage(canInput)
    }

    /**
     * 筛选条件或提示开关变化后，按页面的数据代理重新显示消息
     */
    fun updateFilterAdapter() {
        refreshAdapter()
    }

    /**
     * 全员禁言时用服务端的提示语替换输入栏
     */
    fun setAllMutedTip(muteText: String?) {
        allMutedTip = muteText
        val groupId = groupInfo?.id ?: return
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId),
            object : V2TIMValueCallback<List<com.tencent.imsdk.v2.V2TIMGroupInfo>> {
                override fun onSuccess(list: List<com.tencent.imsdk.v2.V2TIMGroupInfo>?) {
                    // Only the first returned group is checked; an empty list counts as not muted,
                    // while an error leaves the input as it is.
                    val muted = list?.firstOrNull()?.isAllMuted == true
                    // A built-in tip is used when the server text is null or empty.
                    chatView?.isMuted(muted, if (muteText.isNullOrEmpty()) "全员禁言中" else muteText)
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    /**
     * 公告弹框“知道了”：告知服务端已读
     */
    fun clickNoticeKnow(noticeId: String?) {
        if (noticeId.isNullOrEmpty()) return
        // Both outcomes are ignored; the dialog is not held back waiting for the reply.
        ImNetWork.getInstance().clickNoticeKnow(noticeId)
            .enqueue(object : RealCallback<Any?>() {
                override fun onSuccess(data: Any?, dataIsNull: Boolean, message: String?, code: Int) {
                }

                override fun onError(error: String, code: Int) {
                }
            })
    }

    fun onDestroy() {
        associateBack = null
        toolsBack = null
        muteBack = null
        resumingBack = null
        // Removing the input listener stops lookups from typing after destroy; the base class's
        // removeListener runs after that.
        chatView?.inputLayout?.setInputChangeListener(null)
        removeListener()
    }
}
