// Stands in for Tencent IM SDK's V2TIMSimpleMsgListener: text and custom messages as they arrive.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserFullInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserFullInfo sender, byte[] customData) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }

    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
