// Stands in for the kit's rich-text custom-message payload: {"businessID":"rich", html, replyMessage}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomRichInfo implements Serializable {
    public String businessID = "rich";
    public String html;
    public CustomReplyInfo replyMessage;
}
