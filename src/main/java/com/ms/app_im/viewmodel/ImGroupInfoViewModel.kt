/*
 * Keeps one group's details in LiveData for a group-info page and carries out the page's group
 * actions. loadGroupInfo fills the UIObserver fields from GroupInfoProvider. The id then held in
 * groupInfoEvent decides which TUIGroupService events trigger a reload, and which group the
 * disturbing and quit actions act on. The listener registered at construction must be removed in
 * onCleared. The pin, disturb and mute actions post the new state on success, and pin and disturb
 * post the opposite value on failure so a switch bound to them flips back.
 */
package com.ms.app_im.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MediatorLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.network.ImNetWork
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.TUIGroupService
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.interfaces.GroupEventListener
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider
import com.tencent.qcloud.tuikit.tuigroup.util.TUIGroupUtils

class ImGroupInfoViewModel(application: Application) :
    BaseViewModel<ImGroupInfoViewModel.UIObserver>(application) {
    /**
     * Kept in a field so onCleared can pass the same instance to removeGroupEventListener.
     */
    private var groupEventListener: GroupEventListener? = null
    /**
     * Created on first use, and every provider call in this class goes through this one instance.
     */
    private val provider: GroupInfoProvider by lazy { GroupInfoProvider() }

    init {
        setGroupEventListener()
    }

    /**
     * Both callbacks only forward to private methods, which filter events by the loaded group id.
     */
    private fun setGroupEventListener() {
        groupEventListener = object : GroupEventListener() {
            override fun onGroupInfoChanged(groupID: String?) {
                this@ImGroupInfoViewModel.onGroupInfoChanged(groupID)
            }

            override fun onGroupMemberCountChanged(groupID: String?) {
                this@ImGroupInfoViewModel.onGroupCountChanged(groupID)
            }
        }
        TUIGroupService.getInstance().addGroupEventListener(groupEventListener)
    }

    override fun onCleared() {
        // The service is a singleton, so a cleared page must leave it.
        TUIGroupService.getInstance().removeGroupEventListener(groupEventListener)
        super.onCleared()
    }

    /**
     * Reloads only for the loaded group. Before any successful load, and after a failed one, the
     * stored id is null, so events carrying a non-null id are ignored.
     */
    private fun onGroupInfoChanged(groupID: String?) {
        if (TextUtils.equals(groupID, uiOB.groupInfoEvent.value?.id)) {
            loadGroupInfo(groupID)
        }
    }

    /**
     * Uses the same filter as onGroupInfoChanged, so a member count change in the shown group
     * refetches the whole GroupInfo.
     */
    private fun onGroupCountChanged(groupID: String?) {
        if (TextUtils.equals(groupID, uiOB.groupInfoEvent.value?.id)) {
            loadGroupInfo(groupID)
        }
    }

    /**
     * The provider answers on a callback, hence postValue. Pinned, disturbing and mute fall back
     * to false on null data, but canManagerGroupEvent and memberListEvent may receive null.
     */
    fun loadGroupInfo(groupId: String?) {
        provider.loadGroupInfo(groupId, 0, object : IUIKitCallback<GroupInfo> {
            override fun onSuccess(data: GroupInfo?) {
                uiOB.groupInfoEvent.postValue(data)
                uiOB.canManagerGroupEvent.postValue(data?.isCanManagerGroup )
                uiOB.memberListEvent.postValue(data?.memberDetails)
                uiOB.conversationPinnedEvent.postValue(data?.isTopChat ?: false)
                uiOB.conversationDisturbingEvent.postValue(data?.messageReceiveOption ?: false)
                uiOB.groupRegulateMuteEvent.postValue(data?.isAllMuted ?: false)
                getSelfGroupMemberInfo(data)
            }

            // groupInfoEvent becomes null, which also stops the reload filter from matching, and
            // each switch becomes false. memberListEvent and groupUserInfoEvent keep their
            // previous values.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                uiOB.showErrorDialog?.postValue(errMsg)
                uiOB.groupInfoEvent.postValue(null)
                uiOB.canManagerGroupEvent.postValue(false)
                uiOB.conversationPinnedEvent.postValue(false)
                uiOB.conversationDisturbingEvent.postValue(false)
                uiOB.groupRegulateMuteEvent.postValue(false)
                getSelfGroupMemberInfo(null)
            }
        })
    }

    /**
     * Posts the current user's member record taken from the loaded GroupInfo; with null data
     * nothing is posted.
     */
    private fun getSelfGroupMemberInfo(data: GroupInfo?) {
        data?.let { uiOB.groupUserInfoEvent.postValue(provider.getSelfGroupMemberInfo(it)) }
    }

    fun setConversationPinned(isSetTop: Boolean, groupId: String) {
        val conversationID = TUIGroupUtils.getConversationIdByUserId(groupId, true)
        provider.setTopConversation(conversationID, isSetTop,
            object : IUIKitCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    // Also updates the cached GroupInfo in place, so later reads of
                    // groupInfoEvent.value agree with the switch without a new post.
                    uiOB.groupInfoEvent.value?.topChat = isSetTop
                    uiOB.conversationPinnedEvent.postValue(isSetTop)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                   uiOB.showErrorDialog?.postValue(errMsg)
                    // On failure pinning is reported as the state before the request.
                    uiOB.groupInfoEvent.value?.topChat = !isSetTop
                    uiOB.conversationPinnedEvent.postValue(!isSetTop)
                }
            })
    }

    /**
     * Acts on the currently loaded group, so loadGroupInfo must have succeeded first. Success
     * posts the new state; failure restores the switch to its previous state.
     */
    fun setConversationDisturbing(isDisturb: Boolean) {
        // The id comes from the loaded group, not from a parameter; without it no request is made
        // and the switch is forced to false.
        val groupId: String? = uiOB.groupInfoEvent.value?.id
        if (groupId.isNullOrEmpty()) {
            uiOB.showErrorDialog?.postValue("groupId is NULL")
            uiOB.conversationDisturbingEvent.postValue(false)
        } else {
            provider.setGroupReceiveMessageOpt(groupId, isDisturb,
                object : IUIKitCallback<Any?> {
                    override fun onSuccess(data: Any?) {
                        uiOB.conversationDisturbingEvent.postValue(isDisturb)
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        uiOB.showErrorDialog?.postValue(errMsg)
                        uiOB.conversationDisturbingEvent.postValue(!isDisturb)
                    }
                })
        }
    }

    /**
     * Uses the loaded group's id, which is null if no load succeeded. On success, quitGroupEvent
     * gets true and a fixed message goes through showErrorDialog; on failure, only the error is
     * shown.
     */
    fun quitGroup() {
        provider.quitGroup(uiOB.groupInfoEvent.value?.id, object : IUIKitCallback<Void?> {
            override fun onSuccess(data: Void?) {
                uiOB.quitGroupEvent.postValue(true)
                uiOB.showErrorDialog?.postValue("退出群聊")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                uiOB.showErrorDialog?.postValue(errMsg)
            }
        })
    }


    /**
     * 全员禁言
     * @param regulate：禁言是否开启
     */
    fun updateRegulateMute(groupID: String?, regulate: Boolean) {
        // Goes through the ImNetWork backend instead of the provider. The body holds the group id
        // under groupChatNo and the state On or Off, so regulate true sends On.
        ImNetWork.getInstance().updateRegulateMute(mapOf("groupChatNo" to groupID,
            "state" to if (regulate) "On" else "Off")).enqueue(object : RealCallback<Any?>() {
            override fun onSuccess(data: Any?, dataIsNull: Boolean, message: String?, code: Int) {
                // Only a Boolean true payload counts as success. Any other payload, null included,
                // shows the fixed failure text and posts nothing to groupRegulateMuteEvent.
                if ((data as? Boolean) == true) {
                    val groupInfo = uiOB.groupInfoEvent.value
                    groupInfo?.apply {
                        this.isAllMuted = regulate
                        // The cached GroupInfo is changed and handed to modifyGroupInfo with no
                        // callback, so that call's result is not observed.
                        provider.modifyGroupInfo(this, regulate, 4,null)
                    }
                    uiOB.groupRegulateMuteEvent.postValue(regulate)
                } else {
                    uiOB.showErrorDialog.postValue( "全员禁言操作失败")
                }
            }

            override fun onError(error: String, code: Int) {
                uiOB.showErrorDialog.postValue(error)
            }
        })
    }



    /**
     * Holds the LiveData fields the page observes; each one is written with postValue from the
     * callbacks above.
     */
    class UIObserver : BaseUIObserver() {
        var groupInfoEvent = MediatorLiveData<GroupInfo>()
        var canManagerGroupEvent = MediatorLiveData<Boolean>()
        var memberListEvent = MediatorLiveData<MutableList<GroupMemberInfo>>()
        var groupRegulateMuteEvent = MediatorLiveData<Boolean>()
        var conversationPinnedEvent = MediatorLiveData<Boolean>()
        var conversationDisturbingEvent = MediatorLiveData<Boolean>()
        var groupUserInfoEvent = MediatorLiveData<GroupMemberInfo>()

        var quitGroupEvent = MediatorLiveData<Boolean>()
    }

}
