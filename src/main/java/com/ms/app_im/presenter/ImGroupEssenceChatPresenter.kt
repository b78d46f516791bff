/*
 * Shows only the group messages sent by members found in the owner and admin lists. The first load
 * fetches owners, then admins, collects their user ids into essenceSenders and only then asks the
 * base class for messages. refreshAdapter filters the loaded list against that set each time the
 * adapter is refreshed.
 */
package com.ms.app_im.presenter

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * 群精华消息：只显示群主和管理员（老师）发的消息，不可输入
 */
class ImGroupEssenceChatPresenter : GroupChatPresenter() {

    /**
     * Only ever added to; ids collected on earlier loads stay in the set.
     */
    private val essenceSenders = HashSet<String>()

    override fun loadMessage(type: Int, lastMessage: TUIMessageBean?, callback: IUIKitCallback<MutableList<TUIMessageBean>>?) {
        val groupId = groupInfo?.id
        // Paging (lastMessage set) and a missing group skip the member lookups and filter with the
        // set as it stands.
        if (lastMessage != null || groupId == null) {
            super.loadMessage(type, lastMessage, ImAgencyCallback(callback))
            return
        }
        // 先取群主和管理员，再加载消息
        loadSenders(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER) {
            loadSenders(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN) {
                super.loadMessage(type, null, ImAgencyCallback(callback))
            }
        }
    }

    private fun loadSenders(groupId: String, filter: Int, next: () -> Unit) {
        // 0 is the paging seq, so only the first page of the filtered member list is read.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, 0,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    result?.memberInfoList?.forEach { it.userID?.let { id -> essenceSenders.add(id) } }
                    next()
                }

                override fun onError(code: Int, desc: String?) {
                    // Failure still continues, so messages load with an incomplete set; if both
                    // lookups fail the set is empty and no message is shown.
                    next()
                }
            })
    }

    override fun refreshAdapter() {
        messageRecyclerView?.messageAdapter?.setDataSource(
            loadedMessageInfoList.filter { essenceSenders.contains(it.sender) }.toMutableList()
        )
    }
}
