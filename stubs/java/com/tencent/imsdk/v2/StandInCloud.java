// Not part of Tencent's IM SDK: the stand-in for Tencent's IM cloud that the stand-in SDK
// (V2TIMManager and its managers) reads and writes. Users, their login signatures, groups, members
// and messages live here in memory; the app's backend (the stand-in server) seeds it with what it
// knows of a user's IM account and groups when it issues the user's signature.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StandInCloud {
    static final Map<String, String> sigs = new HashMap<>();
    static final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, List<V2TIMMessage>> c2c = new LinkedHashMap<>();
    /** Per user: pinned conversation ids, conversations not notified, deleted conversations. */
    static final Map<String, Set<String>> pinned = new HashMap<>();
    static final Map<String, Set<String>> quiet = new HashMap<>();
    static final Map<String, Set<String>> hidden = new HashMap<>();
    /** Per user and conversation: the time up to which messages were read. */
    static final Map<String, Long> readUpTo = new HashMap<>();

    static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    private StandInCloud() {
    }

    /** Forgets everything, as a fresh cloud account would. */
    public static synchronized void reset() {
        sigs.clear();
        users.clear();
        groups.clear();
        c2c.clear();
        pinned.clear();
        quiet.clear();
        hidden.clear();
        readUpTo.clear();
        V2TIMManager.getInstance().forget();
    }

    public static synchronized void putUser(String userId, String nickName, String faceUrl, String sig) {
        users.put(userId, new V2TIMUserFullInfo(userId, nickName, faceUrl));
        if (sig != null) {
            sigs.put(userId, sig);
        }
    }

    public static synchronized void putGroup(String groupId, String name, String faceUrl, String ownerId, int maxMembers) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group();
            groups.put(groupId, group);
        }
        group.info.groupID = groupId;
        group.info.groupName = name;
        group.info.faceUrl = faceUrl;
        group.info.owner = ownerId;
        group.info.memberMaxCount = maxMembers;
        if (ownerId != null) {
            putMember(groupId, ownerId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        }
    }

    public static synchronized void putMember(String groupId, String userId, int role) {
        Group group = groups.get(groupId);
        V2TIMGroupMemberFullInfo member = group.members.get(userId);
        if (member == null) {
            member = new V2TIMGroupMemberFullInfo();
            member.userID = userId;
            member.joinTime = System.currentTimeMillis() / 1000;
            group.members.put(userId, member);
        }
        member.role = role;
        V2TIMUserFullInfo user = users.get(userId);
        if (user != null) {
            member.nickName = user.nickName;
            member.faceUrl = user.faceUrl;
        }
    }

    public static synchronized boolean isMember(String groupId, String userId) {
        Group group = groups.get(groupId);
        return group != null && group.members.containsKey(userId);
    }

    public static synchronized boolean isAllMuted(String groupId) {
        Group group = groups.get(groupId);
        return group != null && group.info.allMuted;
    }

    public static synchronized void setAllMuted(String groupId, boolean muted) {
        Group group = groups.get(groupId);
        if (group != null) {
            group.info.allMuted = muted;
        }
    }

    /** Mutes a member for the given seconds (0 lifts the mute). */
    public static synchronized void muteMember(String groupId, String userId, long seconds) {
        Group group = groups.get(groupId);
        V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(userId);
        if (member != null) {
            member.muteUntil = seconds <= 0 ? 0 : System.currentTimeMillis() / 1000 + seconds;
        }
    }

    public static synchronized long muteUntil(String groupId, String userId) {
        Group group = groups.get(groupId);
        V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(userId);
        return member == null ? 0 : member.muteUntil;
    }

    /** Whether the user pinned the conversation (e.g. "c2c_im_t1", "group_g1001"). */
    public static synchronized boolean isPinned(String userId, String conversationId) {
        return userId != null && set(pinned, userId).contains(conversationId);
    }

    public static synchronized List<String> groupIds() {
        return new ArrayList<>(groups.keySet());
    }

    /** A text message from a user into a group (groupId) or to a user (toUserId). */
    public static V2TIMMessage postText(String groupId, String toUserId, String senderId, String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return post(message, groupId, toUserId, senderId);
    }

    /** A custom message (its JSON data) from a user into a group or to a user. */
    public static V2TIMMessage postCustom(String groupId, String toUserId, String senderId, String json) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return post(message, groupId, toUserId, senderId);
    }

    /** The texts of a group's messages (custom ones as their data), oldest first. */
    public static synchronized List<String> texts(String groupId) {
        List<String> texts = new ArrayList<>();
        Group group = groups.get(groupId);
        if (group != null) {
            for (V2TIMMessage m : group.messages) {
                texts.add(m.textElem != null ? m.textElem.text
                        : m.customElem != null ? new String(m.customElem.data, java.nio.charset.StandardCharsets.UTF_8) : "");
            }
        }
        return texts;
    }

    static V2TIMMessage post(V2TIMMessage message, String groupId, String toUserId, String senderId) {
        synchronized (StandInCloud.class) {
            message.msgID = UUID.randomUUID().toString();
            message.sender = senderId;
            message.timestamp = Math.max(System.currentTimeMillis() / 1000, lastTimestamp() + 1);
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            V2TIMUserFullInfo user = users.get(senderId);
            if (user != null) {
                message.nickName = user.nickName;
                message.faceUrl = user.faceUrl;
            }
            if (groupId != null) {
                message.groupID = groupId;
                groups.get(groupId).messages.add(message);
            } else {
                message.userID = toUserId;
                c2c.computeIfAbsent(pairKey(senderId, toUserId), k -> new ArrayList<>()).add(message);
            }
            for (Set<String> h : hidden.values()) {
                h.remove(groupId != null ? "group_" + groupId : "c2c_" + senderId);
                h.remove(groupId != null ? "group_" + groupId : "c2c_" + toUserId);
            }
        }
        V2TIMManager.getInstance().deliver(message);
        return message;
    }

    private static long last;

    private static long lastTimestamp() {
        long t = last;
        last = Math.max(last + 1, System.currentTimeMillis() / 1000);
        return t;
    }

    static String pairKey(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    static Set<String> set(Map<String, Set<String>> map, String user) {
        return map.computeIfAbsent(user, k -> new HashSet<>());
    }
}
