// Stands in for Tencent IM SDK's V2TIMAdvancedMsgListener: whole messages as they arrive.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
