/*
 * Forwards IM actions (conversation fragment, chat navigation, unread-count listening and info
 * lookup) to an IImService obtained from RouterService. The service reference belongs to the
 * singleton instance and is looked up lazily on its first use, so callers reach it through
 * getInstance() or the instance property. A null lookup makes each call do nothing, and
 * getImConversationFragment falls back to an empty Fragment.
 */
package com.lanmeto.router_center.service.im

import android.content.Context

import androidx.fragment.app.Fragment

import com.ff.router.base.RouterService
import com.lanmeto.router_center.callbacks.SimpleCallBack

class ImManager private constructor() {
    companion object {
        @Volatile
        private var sInstance: ImManager? = null

        /**
         * The same instance, for callers that read it as a property.
         */
        @get:JvmName("instance")
        val instance: ImManager
            get() = getInstance()

        /**
         * Every call synchronizes on the companion, so the singleton is created only once.
         */
        fun getInstance(): ImManager {
            return synchronized(this) {
                sInstance ?: ImManager().also { sInstance = it }
            }
        }
    }

    /**
     * lazy uses synchronized initialization by default, so concurrent first calls trigger only one
     * RouterService lookup.
     */
    private val imService by lazy { RouterService.getService(IImService::class.java) }

    fun getImConversationFragment(): Fragment  {
        return imService?.getImConversationFragment() ?: Fragment()
    }

    /**
     * 跳转群聊详情页
     * @param groupChatId 群聊ID
     * @param groupChatName 群聊名称
     * @param finishToHome 是否返回指定到首页 true 使用  false 不使用
     */
    fun jumpGroupChatActivity(
        groupLeadsId: String? = null,
        groupChatId: String? = null,
        groupChatName: String? = null,
        groupJoinStatus: Boolean = false,
        finishToHome: Boolean = false
    ) {
        // Arguments are passed on unchecked, so null IDs reach the service unchanged.
        imService?.jumpGroupChatActivity(
            groupLeadsId,
            groupChatId,
            groupChatName,
            groupJoinStatus,
            finishToHome
        )
    }

    /**
     * 跳转完整个人会话页
     * @param privateChatId 必传的个人会话聊天ID
     */
    fun jumpPrivateChatActivity(privateChatId:String?) {
        // Null and "" both return here, so the service only ever receives a non-empty ID.
        if (privateChatId.isNullOrEmpty()) return
        imService?.jumpPrivateChatActivity(privateChatId)
    }

    /**
     * 注册未读消息监听
     * @param context Context
     * @param changeBack 待操作的未读消息数
     */
    fun addUnreadCountChange(
        context: Context,
        changeBack: (totalUnreadCount: Long) -> Unit
    ){
        // The listener is handed over as it is, and nothing in this class keeps or removes it.
        imService?.addUnreadCountChange(context,changeBack)
    }

    /**
     * 获取IM信息
     */
    fun getImInfo(callBack: SimpleCallBack<Map<String,String>>) {
        imService?.getImInfo(callBack)
    }

    /**
     * url is non-null here while the interface accepts null, so Kotlin callers must supply a
     * value.
     */
    fun jumpReactionActivity(url:String){
        imService?.jumpReactionActivity(url)
    }
}
