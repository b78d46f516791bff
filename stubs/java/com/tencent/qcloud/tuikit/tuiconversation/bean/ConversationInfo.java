// Stands in for TUIKit tuiconversation's ConversationInfo: one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private String conversationId;
    private String id;
    private boolean isGroup;
    private String title;
    private String iconPath;
    private String lastMessageText;
    private long lastMessageTime;
    private int unRead;
    private boolean isTop;
    private boolean markFold;
    private boolean notNotify;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getLastMessageText() { return lastMessageText; }
    public void setLastMessageText(String text) { lastMessageText = text; }
    public long getLastMessageTime() { return lastMessageTime; }
    public void setLastMessageTime(long time) { lastMessageTime = time; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }
    public boolean isMarkFold() { return markFold; }
    public void setMarkFold(boolean markFold) { this.markFold = markFold; }
    public boolean isNotNotify() { return notNotify; }
    public void setNotNotify(boolean notNotify) { this.notNotify = notNotify; }
}
