/*
 * Backs a group member's page with two actions. One opens a one-to-one chat with the member and
 * may send an introduction message. The other removes the member from a group through
 * GroupInfoProvider and posts the outcome to kitGroupMemberEvent.
 */
package com.ms.app_im.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData

import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider

class ImGroupMemberInfoViewModel(application: Application) :
    BaseViewModel<ImGroupMemberInfoViewModel.UIObserver>(application) {

    private val provider: GroupInfoProvider by lazy { GroupInfoProvider() }


    /**
     * 跳转c2c聊天界面
     */
    fun jumpC2CChatActivity(
        account: String?,
        displayName: String?,
        groupName: String?,
        mineName: String?
    ) {
        // The chat screen opens first and the introduction is sent afterwards; the send has a null
        // callback, so its result is never reported.
        ContactStartChatUtils.startChatActivity(account, 1, displayName, "")
        //C2C跳转第一条默认发送信息
        var role: String = if (mineName.isNullOrEmpty()) {
            ""
        } else {
            if (groupName.isNullOrEmpty()) {
                "我是${mineName}"
            } else {
                "我是群聊\"${groupName}\"的${mineName}"
            }
        }

        if (role.isNotEmpty()) {
            V2TIMManager.getInstance()
                .sendC2CTextMessage(role, account, null)
        }

    }


    fun kitGroupMember(groupId: String?, memberID: String) {
        // A null or empty id skips the request and posts false, the same as a failed removal.
        if (groupId.isNullOrEmpty()) {
            uiOB.showErrorDialog?.postValue("groupId is NULL")
            uiOB.kitGroupMemberEvent.postValue(false)
        } else {
            // The provider takes a list, so the single member is wrapped. The returned list is
            // ignored and only true is posted.
            val memberIDList = listOf(memberID)
            provider.removeGroupMembers(groupId, memberIDList, object : IUIKitCallback<List<String?>?> {
                override fun onSuccess(data: List<String?>?) {
                    uiOB.kitGroupMemberEvent.postValue(true)
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    uiOB.showErrorDialog?.postValue(errMsg)
                    uiOB.kitGroupMemberEvent.postValue(false)
                }
            })
        }
    }

    class UIObserver : BaseUIObserver() {
        var kitGroupMemberEvent = MediatorLiveData<Boolean>()
    }
}
