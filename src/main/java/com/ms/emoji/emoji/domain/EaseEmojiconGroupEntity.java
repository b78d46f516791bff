/*
 * Bundles a list of emoji entries as one group. The constructor always sets the type to NORMAL and
 * keeps the given list by reference rather than copying it.
 */
package com.ms.emoji.emoji.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private EaseEmojicon.Type type;
    private List<EaseEmojicon> emojiconList;
    
    public EaseEmojiconGroupEntity(List<EaseEmojicon> list) {
        emojiconList = list;
        type = EaseEmojicon.Type.NORMAL;
    }
    
    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
    
    public EaseEmojicon.Type getType() {
        return type;
    }
}
