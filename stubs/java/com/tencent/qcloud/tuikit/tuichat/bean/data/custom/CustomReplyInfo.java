// Stands in for the kit's reply custom-message payload: {"businessID":"reply", newMessage, oldMessage}.
package com.tencent.qcloud.tuikit.tuichat.bean.data.custom;

import java.io.Serializable;

public class CustomReplyInfo implements Serializable {
    public String businessID = "reply";
    public CustomBaseReplyInfo newMessage;
    public CustomBaseReplyInfo oldMessage;
}
