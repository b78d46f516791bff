// Stands in for TUIKit tuichat's ReplyPreviewBean: the message being replied to or quoted, as the
// input bar previews it (sender, type, one-line abstract).
package com.tencent.qcloud.tuikit.tuichat.bean.data.basic;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.data.custom.CustomBaseReplyInfo;

import java.io.Serializable;

public class ReplyPreviewBean implements Serializable {
    private String messageID;
    private String messageAbstract;
    private String messageSender;
    private String messageSenderId;
    private int messageType;
    private boolean replyMessage;
    private transient TUIMessageBean originalMessageBean;

    /** The preview of a message the user chose to reply to. */
    public static ReplyPreviewBean of(TUIMessageBean bean, boolean isReply) {
        ReplyPreviewBean preview = new ReplyPreviewBean();
        preview.messageID = bean.getId();
        CharSequence display = bean.onGetDisplayString();
        preview.messageAbstract = display == null ? "" : display.toString();
        preview.messageSender = bean.getUserDisplayName();
        preview.messageSenderId = bean.getSender();
        preview.messageType = bean.getV2TIMMessage() == null ? 1 : bean.getV2TIMMessage().getElemType();
        preview.replyMessage = isReply;
        preview.originalMessageBean = bean;
        return preview;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageAbstract() {
        return messageAbstract;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public int getMessageType() {
        return messageType;
    }

    public boolean isReplyMessage() {
        return replyMessage;
    }

    public TUIMessageBean getOriginalMessageBean() {
        return originalMessageBean;
    }

    /** The quoted side of a reply payload. */
    public CustomBaseReplyInfo getCustomBaseReplyInfo() {
        CustomBaseReplyInfo info = new CustomBaseReplyInfo();
        info.setNick(messageSender);
        info.setUserId(messageSenderId);
        info.setContent(messageAbstract);
        info.setContentType(messageType == 2 ? 1 : messageType);
        info.setMsgId(messageID);
        return info;
    }
}
