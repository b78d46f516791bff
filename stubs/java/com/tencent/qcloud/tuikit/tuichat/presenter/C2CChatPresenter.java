// Stands in for TUIKit tuichat's C2CChatPresenter: the messages of one one-to-one chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public class C2CChatPresenter extends ChatPresenter {
    @Override
    protected boolean isMessageOfThisChat(V2TIMMessage message) {
        if (chatInfo == null || message.getGroupID() != null) {
            return false;
        }
        return chatInfo.getId().equals(message.getSender()) || chatInfo.getId().equals(message.getUserID());
    }

    @Override
    protected void loadHistory(V2TIMMessage lastMessage, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastMessage, callback);
    }

    @Override
    protected void sendToCloud(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null, 0, false, null, callback);
    }

    @Override
    public void markMessageAsRead() {
        if (chatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }
}
