// Stands in for the kit's reply payload part: one side of a reply (who, what, of which type:
// 1 text, 3 image, 5 video, 6 file).
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomBaseReplyInfo implements Serializable {
    private String nick;
    private String userId;
    private String content;
    private int contentType;
    private String msgId;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
