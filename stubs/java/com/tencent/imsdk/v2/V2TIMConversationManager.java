// Stands in for Tencent IM SDK's V2TIMConversationManager: the signed-in user's conversations,
// made from the groups they belong to and the users they exchanged messages with.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes the whole conversation list to onConversationChanged and reports the unread total on
     * every call, where the SDK passes only the conversations that changed and reports new ones
     * through onNewConversation.
     */
    void notifyChanged() {
        List<V2TIMConversation> list = conversations();
        long unread = 0;
        for (V2TIMConversation c : list) {
            unread += c.unreadCount;
        }
        for (V2TIMConversationListener l : listeners) {
            l.onConversationChanged(list);
            l.onTotalUnreadMessageCountChanged(unread);
        }
    }

    /** Pinned first, then by the newest message. */
    List<V2TIMConversation> conversations() {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMConversation> list = new ArrayList<>();
        if (user == null) {
            return list;
        }
        synchronized (StandInCloud.class) {
            for (StandInCloud.Group group : StandInCloud.groups.values()) {
                if (group.members.containsKey(user)) {
                    V2TIMConversation c = new V2TIMConversation();
                    c.type = V2TIMConversation.V2TIM_GROUP;
                    c.groupID = group.info.groupID;
                    c.groupType = group.info.groupType;
                    c.conversationID = "group_" + group.info.groupID;
                    c.showName = group.info.groupName;
                    c.faceUrl = group.info.faceUrl;
                    fill(c, user, group.messages);
                    list.add(c);
                }
            }
            for (Map.Entry<String, List<V2TIMMessage>> e : StandInCloud.c2c.entrySet()) {
                String[] pair = e.getKey().split("\\|");
                if (!pair[0].equals(user) && !pair[1].equals(user)) {
                    continue;
                }
                String peer = pair[0].equals(user) ? pair[1] : pair[0];
                V2TIMConversation c = new V2TIMConversation();
                c.type = V2TIMConversation.V2TIM_C2C;
                c.userID = peer;
                c.conversationID = "c2c_" + peer;
                V2TIMUserFullInfo info = StandInCloud.users.get(peer);
                c.showName = info != null && info.nickName != null ? info.nickName : peer;
                c.faceUrl = info == null ? null : info.faceUrl;
                fill(c, user, e.getValue());
                list.add(c);
            }
            list.removeIf(c -> StandInCloud.set(StandInCloud.hidden, user).contains(c.conversationID));
        }
        list.sort((a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            long ta = a.lastMessage == null ? 0 : a.lastMessage.timestamp;
            long tb = b.lastMessage == null ? 0 : b.lastMessage.timestamp;
            return Long.compare(tb, ta);
        });
        return list;
    }

    private static void fill(V2TIMConversation c, String user, List<V2TIMMessage> messages) {
        c.pinned = StandInCloud.set(StandInCloud.pinned, user).contains(c.conversationID);
        c.recvOpt = StandInCloud.set(StandInCloud.quiet, user).contains(c.conversationID)
                ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE;
        c.lastMessage = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        Long read = StandInCloud.readUpTo.get(user + "/" + c.conversationID);
        for (V2TIMMessage m : messages) {
            if (!user.equals(m.sender) && (read == null || m.timestamp >= read)) {
                c.unreadCount++;
            }
        }
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = conversations();
        V2TIMConversationResult result = new V2TIMConversationResult();
        int from = (int) nextSeq;
        int to = Math.min(all.size(), from + count);
        if (from < to) {
            result.conversationList.addAll(all.subList(from, to));
        }
        result.nextSeq = to;
        result.finished = to >= all.size();
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long unread = 0;
        for (V2TIMConversation c : conversations()) {
            unread += c.unreadCount;
        }
        long total = unread;
        V2TIMManager.post(() -> callback.onSuccess(total));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (StandInCloud.class) {
            if (isPinned) {
                StandInCloud.set(StandInCloud.pinned, user).add(conversationID);
            } else {
                StandInCloud.set(StandInCloud.pinned, user).remove(conversationID);
            }
        }
        V2TIMManager.post(callback::onSuccess);
        V2TIMManager.post(this::notifyChanged);
    }

    /**
     * Only hides the conversation for this user, and the next message posted in it brings it back
     * with its old messages and unread count, where the SDK also deletes the conversation's
     * messages.
     */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (StandInCloud.class) {
            StandInCloud.set(StandInCloud.hidden, user).add(conversationID);
        }
        V2TIMManager.post(callback::onSuccess);
        V2TIMManager.post(this::notifyChanged);
    }

    /**
     * Stores nothing, so getDraftText stays null; the SDK saves the draft and returns it on the
     * conversation.
     */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        if (callback != null) {
            V2TIMManager.post(callback::onSuccess);
        }
    }

    /** One conversation of the logged-in user by its id ("group_..." / "c2c_..."), or an error when it has none. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        for (V2TIMConversation c : conversations()) {
            if (c.conversationID.equals(conversationID)) {
                V2TIMManager.post(() -> callback.onSuccess(c));
                return;
            }
        }
        V2TIMManager.post(() -> callback.onError(6013, "会话不存在"));
    }
}
