// Stands in for TUIKit timcommon's MessageReactBean: the emoji reactions on one message.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MessageReactBean implements Serializable {
    private final Map<String, Set<String>> reacts = new LinkedHashMap<>();

    public void addReact(String emojiId, String userId) {
        reacts.computeIfAbsent(emojiId, k -> new LinkedHashSet<>()).add(userId);
    }

    public Map<String, Set<String>> getReacts() {
        return reacts;
    }

    public int getReactSize() {
        return reacts.size();
    }
}
