/*
 * Represents a welcome message whose text lives in a JSON payload rather than in the base text
 * field. onProcessMessage parses the custom element into customGreetInfo and copies its content
 * into the extra field. getText and setText then read and write through customGreetInfo when it
 * exists, and fall back to the extra field otherwise.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomGreetInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomGreetMessageBean extends TextMessageBean {
    CustomGreetInfo customGreetInfo ;

    @Override
    public CharSequence onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customGreetInfo = new Gson().fromJson(data, CustomGreetInfo.class);
            } catch (Exception e) {
                // Errors are only logged, so on a fresh bean customGreetInfo stays null and the
                // fallback branch below is taken.
                TUIChatLog.e("CustomGreetMessageBean", "exception e = " + e);
            }
        }
        if (customGreetInfo != null) {
            setExtra(customGreetInfo.content);
        } else {
            // With no payload, extra holds the unsupported-message string, and that is what both
            // getText and getMemberAccount return.
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String getText() {
        if (customGreetInfo != null){
            return customGreetInfo.content;
        }
        return getExtra();
    }

    @Override
    public void setText(String text) {
        // Writes both the base text and the payload content, so getText, which prefers the
        // payload, returns the new value.
        super.setText(text);
        if (customGreetInfo != null){
            customGreetInfo.content =text;
        }
    }

    public String getMemberAccount() {
        if (customGreetInfo != null){
            return customGreetInfo.memberAccount;
        }
        return getExtra();
    }

    @Override
    public CharSequence onGetTipString() {
        return "[欢迎]";
    }
}
