/*
 * Holds a reply message as two parsed parts: the new message and the quoted old one. For received
 * messages, onProcessMessage fills customReplyInfo from the custom element's JSON. When composing
 * a reply, setNewMessageContent and setOldMessage create customReplyInfo lazily and each fills one
 * part, so they can be called in either order. The getters return null when nothing was parsed or
 * set. The display string is a reply prefix plus the new message's content.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.basic.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomReplyInfo;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomReplyMessageBean extends TUIMessageBean {
    private CustomReplyInfo customReplyInfo;

    @Override
    public CharSequence onGetDisplayString() {
        if (customReplyInfo != null && customReplyInfo.newMessage != null) {
            return "[回复]" + customReplyInfo.newMessage.getContent();
        }
        // Fixed unsupported-message text, used when nothing was parsed or the payload has no
        // newMessage.
        return "不支持的自定义消息";
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                customReplyInfo = new Gson().fromJson(data, CustomReplyInfo.class);
            } catch (Exception e) {
                // Errors are only logged; on a fresh bean, getNewMessage and getOldMessage then
                // return null.
                TUIChatLog.e("CustomGreetMessageBean", "exception e = " + e);
            }
        }
    }

    public CustomBaseReplyInfo getNewMessage(){
        if (customReplyInfo!=null){
            return customReplyInfo.newMessage;
        }
        return null;
    }

    public CustomBaseReplyInfo getOldMessage(){
        if (customReplyInfo!=null){
            return customReplyInfo.oldMessage;
        }
        return null;
    }

    public CustomReplyInfo getCustomReplyInfo() {
        return customReplyInfo;
    }

    public void setNewMessageContent(String content) {
        // Creating the object only when it is missing keeps any oldMessage already set by
        // setOldMessage.
        if (customReplyInfo == null) {
            customReplyInfo = new CustomReplyInfo();
        }
        CustomBaseReplyInfo customBaseReplyInfo = new CustomBaseReplyInfo();
        // The nick field gets the logged-in user's ID from V2TIMManager, not a profile nickname.
        customBaseReplyInfo.setNick(V2TIMManager.getInstance().getLoginUser());
        customBaseReplyInfo.setContent(content);
        // The content type is always set to 1 here, whatever the content.
        customBaseReplyInfo.setContentType(1);
        customReplyInfo.newMessage = customBaseReplyInfo;
    }

    public void setOldMessage(ReplyPreviewBean replyPreviewBean ) {
        if (customReplyInfo == null) {
            customReplyInfo = new CustomReplyInfo();
        }
        // Replaces only oldMessage and leaves any newMessage already set in place.
        customReplyInfo.oldMessage = replyPreviewBean.getCustomBaseReplyInfo();
    }
}
