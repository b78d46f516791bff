// Stands in for TUIKit tuicontact's ContactProvider: a user's one-to-one chat settings through
// the IM SDK (receive without notification).
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import java.util.List;

public class ContactProvider {
    private static final String MODULE = "TUIContact";

    public void setC2CReceiveMessageOpt(List<String> userIds, boolean notNotify, IUIKitCallback<Void> callback) {
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIds,
                notNotify ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** True when the first user's messages come without notification. */
    public void getC2CReceiveMessageOpt(List<String> userIds, IUIKitCallback<Boolean> callback) {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(userIds, new V2TIMValueCallback<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> opts) {
                callback.onSuccess(!opts.isEmpty() && opts.get(0) != V2TIMConversation.V2TIM_RECEIVE_MESSAGE);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
