/*
 * Reads and changes the settings of one one-to-one conversation through the Tencent UIKit: pinned
 * state, do-not-disturb and deletion. loadC2CInfo posts the pinned state at once from a TUICore
 * service call, and the do-not-disturb state arrives later from ContactProvider. Each update posts
 * its new value only after the SDK reports success. On failure observers keep the old state and an
 * error message is posted instead. Conversation ids are built from the peer's user id in their
 * one-to-one form.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.model.ContactProvider
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils

class ImC2CInfoViewModel(application: Application) : BaseViewModel<ImC2CInfoViewModel.UIObserver>(application) {

    /**
     * Created on first use and kept for the life of the view model.
     */
    private val provider: ContactProvider by lazy { ContactProvider() }

    private val conversationProvider: ConversationProvider by lazy { ConversationProvider() }

    fun loadC2CInfo(chatId: String) {
        val userIds = listOf(chatId)
        getC2CPinnedInfo(chatId)
        getC2CDisturbingInfo(userIds)
    }

    //c2c 会话置顶
    private fun getC2CPinnedInfo(chatId: String) {
        // If the service returns something other than a Bundle, the safe cast yields null and
        // false is posted; a Bundle without "isTop" also gives false.
        getUIOB().conversationPinnedEvent.postValue((TUICore.callService("TUIConversationService", "isTopConversation", mapOf("chatId" to chatId)) as? Bundle)?.getBoolean("isTop", false) ?: false)
    }

    fun updateC2CPinned(chatId: String, isPinned: Boolean) {
        // Passing false selects the one-to-one id format rather than the group format for this
        // user id.
        val conversationId = TUIGroupUtils.getConversationIdByUserId(chatId, false)
        conversationProvider.setConversationTop(conversationId, isPinned, object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) {
                getUIOB().conversationPinnedEvent.postValue(isPinned)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                getUIOB().showErrorDialog?.postValue(errMsg)
            }
        })
    }


    //c2c 会话免打扰
    fun updateC2CDisturbing(chatId: String, isDisturbing: Boolean) {
        val userIds = listOf(chatId)
        // The provider takes a list, so the single chat id is wrapped in a one-element list.
        provider.setC2CReceiveMessageOpt(userIds, isDisturbing, object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) {
                getUIOB().conversationDisturbingEvent.postValue(isDisturbing)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                getUIOB().showErrorDialog?.postValue(errMsg)
            }
        })
    }

    private fun getC2CDisturbingInfo(userIds: List<String>) {
        provider.getC2CReceiveMessageOpt(userIds, object : IUIKitCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                // A null result is posted as is, unlike onError, which posts false.
                getUIOB().conversationDisturbingEvent.postValue(data)
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                // Posts false after the error so that the switch still gets a defined state when
                // the lookup fails.
                showErrorDialog(errMsg)
                getUIOB().conversationDisturbingEvent.postValue(false)
            }
        })
    }

    fun conversationDelete(chatId: String) {
        val conversationId = TUIGroupUtils.getConversationIdByUserId(chatId, false)
        conversationProvider.deleteConversation(conversationId, object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) {
                // Observers get true only on success; a failed delete posts nothing on this event.
                getUIOB().conversationDeleteEvent.postValue(true)
                getUIOB().showErrorDialog.postValue("删除会话")
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                getUIOB().showErrorDialog.postValue(errMsg)
            }
        })
    }


    /**
     * Each field holds the latest value posted for its setting, so a screen that subscribes late
     * still receives the current state.
     */
    class UIObserver : BaseUIObserver() {
        var conversationPinnedEvent: MediatorLiveData<Boolean> = MediatorLiveData()
        var conversationDisturbingEvent: MediatorLiveData<Boolean> = MediatorLiveData()
        var conversationDeleteEvent: MediatorLiveData<Boolean> = MediatorLiveData()
    }
}
