package com.ms.emoji.emoji.domain;

/**
 * One emoji: its drawable (or a local image path) and the text that stands for it in a message,
 * e.g. "[(LK@00)]".
 */
public class EaseEmojicon {
    public enum Type {
        /** a small emoji shown inside text */
        NORMAL,
        /** a big picture sent on its own */
        BIG_EXPRESSION
    }

    private int icon;
    private String iconPath;
    private String emojiText;
    private Type type;

    public EaseEmojicon() {
    }

    public EaseEmojicon(int icon, String emojiText) {
        this(icon, emojiText, Type.NORMAL);
    }

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
