/*
 * Presenter for the private chat, which is handled as a group conversation. Input is enabled as
 * soon as a notify handler is attached, and loaded messages pass through ImAgencyCallback. Each
 * send first calls the server's userSendMessage with this chat's id and passes the message to the
 * base send only when that call succeeds.
 */
package com.ms.app_im.presenter

import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.network.ImNetWork
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * 与专属老师的私聊（一个只有学员和老师的群）：发送前向服务端确认会话仍有效
 */
class ImPrivateChatPresenter : GroupChatPresenter() {

    override fun setChatNotifyHandler(chatNotify: ChatPresenter.ChatNotifyHandler?) {
        super.setChatNotifyHandler(chatNotify)
        // Input is turned on after the base class has stored the handler.
        chatNotify?.canInputMessage(true)
    }

    override fun loadMessage(type: Int, lastMessage: TUIMessageBean?, callback: IUIKitCallback<MutableList<TUIMessageBean>>?) {
        super.loadMessage(type, lastMessage, ImAgencyCallback(callback))
    }

    override fun sendMessage(message: TUIMessageBean?, callback: IUIKitCallback<TUIMessageBean>?) {
        val chatNo = groupInfo?.id
        // With no group id the server check is skipped and the message is sent directly.
        if (chatNo.isNullOrEmpty()) {
            super.sendMessage(message, callback)
            return
        }
        ImNetWork.getInstance().userSendMessage(chatNo).enqueue(object : RealCallback<Any?>() {
            override fun onSuccess(data: Any?, dataIsNull: Boolean, message1: String?, code: Int) {
                // super@ImPrivateChatPresenter reaches the base sendMessage from inside the
                // anonymous callback; a plain super there would mean RealCallback's.
                super@ImPrivateChatPresenter.sendMessage(message, callback)
            }

            override fun onError(error: String, code: Int) {
                // A refused check never sends; the callback gets the server's code and text, with
                // this class name as the module.
                callback?.onError("ImPrivateChatPresenter", code, error)
            }
        })
    }
}
