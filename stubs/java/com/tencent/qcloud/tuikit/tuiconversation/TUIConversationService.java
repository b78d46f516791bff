// Stands in for TUIKit tuiconversation's TUIConversationService: the conversation module's service
// that other parts call through TUICore ("isTopConversation": whether the signed-in user pinned the
// chat with "chatId", answered as a Bundle with "isTop").
package com.tencent.qcloud.tuikit.tuiconversation;

import android.os.Bundle;

import com.tencent.imsdk.v2.StandInCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.Map;

public class TUIConversationService implements ITUIService {
    public static final String NAME = "TUIConversationService";

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("isTopConversation".equals(method) && param != null) {
            String chatId = String.valueOf(param.get("chatId"));
            String user = V2TIMManager.getInstance().getLoginUser();
            Bundle result = new Bundle();
            result.putBoolean("isTop", StandInCloud.isPinned(user, "c2c_" + chatId) || StandInCloud.isPinned(user, "group_" + chatId));
            return result;
        }
        return null;
    }
}
