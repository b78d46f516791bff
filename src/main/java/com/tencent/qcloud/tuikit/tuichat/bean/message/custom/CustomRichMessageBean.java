/*
 * Carries a rich-text message whose payload holds HTML. onProcessMessage parses the custom
 * element's JSON into customRichInfo. getHtmlText and getReplyInfo read from it, returning an
 * empty string or null when parsing failed or the reply part is absent. The display string is a
 * fixed rich-text label that does not depend on the payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomRichInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomRichMessageBean extends TUIMessageBean {
    private CustomRichInfo customRichInfo;


    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customRichInfo = new Gson().fromJson(data, CustomRichInfo.class);
            } catch (Exception e) {
                // Errors are only logged, which leaves customRichInfo null on a fresh bean.
                TUIChatLog.e("CustomShutMuteInfo", "exception e = " + e);
            }
        }
    }

    public String getHtmlText(){
        if (customRichInfo!=null){
           return customRichInfo.html;
        }
        return "";
    }

    public CustomBaseReplyInfo getReplyInfo(){
        if (customRichInfo!=null && customRichInfo.replyMessage!=null){
            // Only the quoted old message inside the reply part is exposed; a missing replyMessage
            // gives null.
            return customRichInfo.replyMessage.oldMessage;
        }
        return null;
    }

    @Override
    public CharSequence onGetDisplayString() {
        return "[富文本消息]";
    }
}
