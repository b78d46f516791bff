/*
 * Wraps a group-notice custom message. onProcessMessage parses the JSON into a CustomNoticeInfo
 * and keeps only its nested noticeMessage. Every getter reads from that nested object and returns
 * a fixed default (empty string, "-1", false or the extra field) when parsing produced nothing.
 * The display string is the notice content, and onProcessMessage sets no base text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomNoticeInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomNoticeMessageBean extends TextMessageBean {
    private CustomNoticeInfo.CustomNoticeMessageInfo customNoticeInfo;

    @Override
    public CharSequence onGetDisplayString() {
        return getContent();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String data = new String(message.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                CustomNoticeInfo noticeInfo = new Gson().fromJson(data, CustomNoticeInfo.class);
                // If the JSON has no noticeMessage object, customNoticeInfo becomes null and every
                // getter returns its default.
                customNoticeInfo = noticeInfo.noticeMessage;
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
    }

    public String getLink() {
        if (customNoticeInfo != null) {
            // Builds a query-style string; for example, id "42" and group "g1" give
            // "42&type=1&groupChatNo=g1".
            return customNoticeInfo.getId() + "&type=1&groupChatNo=" + customNoticeInfo.getGroupId();
        }
        return getExtra();
    }

    public String getNoticeId() {
        if (customNoticeInfo != null) {
            return customNoticeInfo.getId();
        }
        // "-1" is returned only when no notice payload was parsed.
        return "-1";
    }

    public String getContent() {
        if (customNoticeInfo != null) {
            return customNoticeInfo.getContent();
        }
        return "";
    }

    public CustomNoticeInfo.CustomNoticeMessageInfo getCustomNoticeInfo() {
        return customNoticeInfo;
    }

    @Override
    public String getNickName() {
        if (customNoticeInfo != null) {
            return customNoticeInfo.getNickName();
        }
        return "";
    }

    public Boolean getIsTop() {
        if (customNoticeInfo != null){
            // Only an isTop value of exactly "2" gives true; null or any other value gives false,
            // as does a missing payload.
            return "2".equals(customNoticeInfo.getIsTop());
        }
        return false;
    }

    @Override
    public CharSequence onGetTipString() {
        return "[群公告]";
    }
}
