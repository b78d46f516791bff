// Stands in for TUIKit tuiconversation's TUIConversationUtils: opens a conversation's chat
// (through the group or C2C check page, which opens the chat itself).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {
    public static void startChatActivity(ConversationInfo info) {
        if (info == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        bundle.putInt("chatType", info.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putLong("chatLastMsgTime", info.getLastMessageTime());
        TUICore.startActivity(info.isGroup() ? "ImGroupChatVerifiedActivity" : "ImC2CChatVerifiedActivity", bundle);
    }
}
