// Stands in for TUIKit timcommon's TUIMessageBean: one chat message as the kit shows it, built
// from a V2TIMMessage (its sender, time, group and element) and parsed by each bean's
// onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private transient V2TIMMessage v2TIMMessage;
    private String id;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String groupId;
    private String userId;
    private long messageTime;
    private String extra;
    private String selectText;
    private MessageReactBean messageReactBean;

    /** Copies the message's common fields, then lets the bean parse its element. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        id = message.getMsgID();
        sender = message.getSender();
        nickName = message.getNickName();
        faceUrl = message.getFaceUrl();
        groupId = message.getGroupID();
        userId = message.getUserID();
        messageTime = message.getTimestamp();
    }

    public abstract void onProcessMessage(V2TIMMessage message);

    public CharSequence onGetDisplayString() {
        return extra;
    }

    public CharSequence onGetTipString() {
        return onGetDisplayString();
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isGroup() {
        return groupId != null && !groupId.isEmpty();
    }

    public String getSender() {
        return sender;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserDisplayName() {
        String name = getNickName();
        return name == null || name.isEmpty() ? sender : name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public MessageReactBean getMessageReactBean() {
        return messageReactBean;
    }

    public void setMessageReactBean(MessageReactBean messageReactBean) {
        this.messageReactBean = messageReactBean;
    }
}
