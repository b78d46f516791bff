// Stands in for TUIKit tuichat's GroupChatPresenter: the messages of one group chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.GroupInfo;

import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    private GroupInfo groupInfo;

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        setChatInfo(groupInfo);
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    protected boolean isMessageOfThisChat(V2TIMMessage message) {
        return groupInfo != null && groupInfo.getId() != null && groupInfo.getId().equals(message.getGroupID());
    }

    @Override
    protected void loadHistory(V2TIMMessage lastMessage, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupInfo.getId(), MSG_PAGE_COUNT, lastMessage, callback);
    }

    @Override
    protected void sendToCloud(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, null, groupInfo.getId(), 0, false, null, callback);
    }

    @Override
    public void markMessageAsRead() {
        if (groupInfo != null) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(groupInfo.getId(), null);
        }
    }
}
