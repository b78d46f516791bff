/*
 * Turns a custom group tip that carries an all-member mute state into tip text. onProcessMessage
 * decodes the custom element's bytes as JSON into CustomAllMuteInfo and picks the text from its
 * state field. onGetDisplayString returns that stored text, so it shows whatever the last
 * onProcessMessage call set.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomAllMuteInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomAllMuteMessageBean extends TipsMessageBean {
    private CustomAllMuteInfo customAllMuteInfo;

    @Override
    public CharSequence onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                // A parse failure is only logged and customAllMuteInfo keeps its earlier value, so
                // a bean that never parsed falls through to the unsupported-message text below.
                customAllMuteInfo = new Gson().fromJson(data, CustomAllMuteInfo.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomAllMuteInfo", "exception e = " + e);
            }
        }
        if (customAllMuteInfo != null) {
            // Only the OFF_MUTE state gives the "muting turned off" text; every other state value
            // is treated as muting turned on.
            if (customAllMuteInfo.getState().equals(CustomAllMuteInfo.OFF_MUTE)) {
                setText("已关闭全员禁言");
            } else {
                setText("已开启全员禁言");
            }
            setTipType(263);
        } else {
            setText(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
