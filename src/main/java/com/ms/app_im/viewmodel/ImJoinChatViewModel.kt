/*
 * Decides from server-side group info whether the user may enter a group chat, joining the group
 * first when needed, and then opens the group chat screen. Control flows from getChatGroupInfo to
 * checkChatGroupInfo, and then to either jump2Group or joiningAndJump2Group. Both of these pass
 * through judgeIMLoginStatus, so IM login is settled before any group call. Both end in
 * joinChatGroup, which launches the activity. Every failure path shows a message and calls
 * finish().
 */
package com.ms.app_im.viewmodel

import android.app.Application
import android.os.Bundle
import com.kb.mvvm.base.BaseUIObserver
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.app_im.bean.ChatGroupInfoBean
import com.ms.app_im.network.ImNetWork
import com.synoro.toast.showToastInCenter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin

class ImJoinChatViewModel(application: Application): BaseChatInfoViewModel<BaseUIObserver>(application) {
    fun getChatGroupInfo(groupLeadsId: String?, finishToHome: Boolean = false){
        // A successful response may still carry null data, and checkChatGroupInfo handles that
        // case.
        ImNetWork.getInstance().getChatGroupInfo(groupLeadsId).enqueue(object : RealCallback<ChatGroupInfoBean?>(){
            override fun onSuccess(
                data: ChatGroupInfoBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                checkChatGroupInfo(data, finishToHome)
            }

            // A request failure shows the error and closes the screen.
            override fun onError(error: String, code: Int) {
                showErrorDialog(error)
                finish()
            }
        })
    }

    private fun checkChatGroupInfo(data: ChatGroupInfoBean?, finishToHome: Boolean = false){
        if (data == null) {
            "获取群聊信息失败".showToastInCenter()
            finish()
        }else {
            // The order of checks matters: membership is tested first, so an existing member is
            // sent into the chat even if the group is full or its status is not 1.
            when {
                data.joinGroupStatus == 1 -> {
                    jump2Group(data.groupChatNo, data.groupChatName, finishToHome)
                }
                data.hasFull == 1 -> {
                    "该群已满,无法加入".showToastInCenter()
                    finish()
                }
                // Status 2 reads as closed and 0 as pending activation; any other value besides 1
                // reads as dissolved, so status 3 shows the dissolved message.
                data.status != 1 -> {
                    ("该群" + when(data.status){
                        2 -> "已关闭"
                        0 -> "待激活"
                        else -> "已解散"
                    } + ",无法加入").showToastInCenter()
                    finish()
                }
                else -> {
                    // This branch is reached only when the user is not a member, the group is not
                    // full and its status is 1, so a join request is sent first.
                    joiningAndJump2Group(data.groupChatNo, data.groupChatName, finishToHome)
                }
            }
        }
    }


    /**
     * 跳到群
     * @param groupChatNo 群号
     * @param groupChatName 群名
     */
    internal fun joinChatGroup(groupChatNo: String, groupChatName: String, finishToHome: Boolean = false){
        // The bundle carries the chat id, name, group conversation type and finishToHome flag to
        // the launched activity.
        val bundle = Bundle().apply {
            putString("chatId",groupChatNo)
            putString("chatName",groupChatName)
            putInt("chatType",V2TIMConversation.V2TIM_GROUP)
            putBoolean("finishToHome",finishToHome)
        }
        TUICore.startActivity("ImGroupChatVerifiedActivity", bundle)
        // The current screen is closed once the chat screen has been started.
        finish()
    }

    /**
     * The logined callback runs only after the IM user is logged in, fetching IM credentials first
     * if needed. If that fetch fails, the message is shown and the screen closes, so the callback
     * never runs.
     */
    private fun judgeIMLoginStatus(logined: () -> Unit){
        if (TUILogin.isUserLogined()) {
            logined()
        }else{
            getUserImInfo{ success, _, msg ->
                if(success)
                    logined()
                else{
                    showErrorDialog(msg)
                    finish()
                }
            }
        }
    }

    /**
     * 申请加群
     * @param groupChatID groupChatID
     */
    private fun joiningGroupChat(groupChatID: String, callBack: ((Boolean) -> Unit)? = null) {
        // Sends the join request with a fixed application message.
        V2TIMManager.getInstance().joinGroup(groupChatID, "申请加入群聊", object : V2TIMCallback {
            override fun onSuccess() {
                callBack?.invoke(true)
            }

            override fun onError(code: Int, msg: String?) {
                // 10013: already a member of the group
                if (code == 10013) {
                    callBack?.invoke(true)
                } else {
                    showErrorDialog("加入群聊失败$msg")
                    callBack?.invoke(false)
                }
            }
        })
    }

    /**
     * Runs in order: login, then join, then open the chat. A failed join closes the screen without
     * opening anything.
     */
    fun joiningAndJump2Group(groupChatID: String, groupChatName: String, finishToHome: Boolean = false) {
        judgeIMLoginStatus {
            joiningGroupChat(groupChatID) { b ->
                if (b)
                    joinChatGroup(groupChatID, groupChatName, finishToHome)
                else{
                    finish()
                }
            }
        }
    }

    /**
     * Skips the join request; this path is used when the server reports that the user already
     * belongs to the group.
     */
    fun jump2Group(groupChatID: String, groupChatName: String, finishToHome: Boolean = false) {
        judgeIMLoginStatus {
            joinChatGroup(groupChatID, groupChatName, finishToHome)
        }
    }
}
