// Stands in for TUIKit timcommon's message list properties: the font size and colours a chat page
// sets for message text (0 = the theme's own).
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();
    private int chatContextFontSize;
    private int rightChatContentFontColor;
    private int leftChatContentFontColor;
    private int leftAdminChatContentFontColor;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
    }

    public int getLeftAdminChatContentFontColor() {
        return leftAdminChatContentFontColor;
    }

    public void setLeftAdminChatContentFontColor(int color) {
        leftAdminChatContentFontColor = color;
    }
}
