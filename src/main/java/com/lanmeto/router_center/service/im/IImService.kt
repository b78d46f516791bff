package com.lanmeto.router_center.service.im

import android.content.Context

import androidx.fragment.app.Fragment

import com.ff.router.base.IRouterService
import com.lanmeto.router_center.callbacks.SimpleCallBack

/**
 * Callers use ImManager, which skips each call when no implementation is found and adds its own
 * null or empty checks.
 */
interface IImService : IRouterService {
    companion object {
        const val SERVICE_PATH = "/im/service"
    }

    /**
     * May return null. ImManager replaces null with an empty Fragment so callers always get one to
     * attach.
     */
    fun getImConversationFragment(): Fragment?

    /**
     * 跳转群聊详情页
     * @param groupChatId 群聊ID
     * @param groupChatName 群聊名称
     * @param groupJoinStatus 群聊加入状态  true：已加入群聊   false：待加入群聊
     * @param finishToHome 是否返回指定到首页 true 使用  false 不使用
     */
    fun jumpGroupChatActivity(
        groupLeadsId: String?,
        groupChatId: String?,
        groupChatName: String?,
        groupJoinStatus: Boolean = false,
        finishToHome: Boolean = false
    )

    /**
     * 跳转完整个人会话页
     * @param privateChatId 必传的个人会话聊天ID
     */
    fun jumpPrivateChatActivity(privateChatId: String?)

    /**
     * 注册未读消息监听
     * @param context Context
     * @param changeBack 待操作的未读消息数
     */
    fun addUnreadCountChange(
        context: Context,
        changeBack: (totalUnreadCount: Long) -> Unit
    )

    /**
     * 获取IM信息
     */
    fun getImInfo(callBack: SimpleCallBack<Map<String,String>>)

    /**
     * 跳转至互动反馈页
     */
    fun jumpReactionActivity(url:String?)

}
