// Stands in for Tencent IM SDK's V2TIMMessageManager: making, sending and reading messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void notifyNew(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(message);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return self(message);
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage message = createTextMessage(text);
        if (atUserList != null) {
            message.groupAtUserList.addAll(atUserList);
        }
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        return self(message);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageElem = new V2TIMImageElem();
        message.imageElem.path = imagePath;
        return self(message);
    }

    private V2TIMMessage self(V2TIMMessage message) {
        message.sender = V2TIMManager.getInstance().getLoginUser();
        message.timestamp = System.currentTimeMillis() / 1000;
        return message;
    }

    /**
     * Sends a message to a user (receiver) or into a group (groupID). A muted sender, or anyone but
     * the owner and admins while the whole group is muted, gets the SDK's mute error.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // In this stub priority, onlineUserOnly and offlinePushInfo are ignored and
        // callback.onProgress is never called, unlike the IM SDK, which uses them for delivery
        // priority, online-only delivery and offline push, and reports upload progress.
        String user = V2TIMManager.getInstance().getLoginUser();
        int code = 0;
        String desc = null;
        synchronized (StandInCloud.class) {
            if (user == null) {
                code = 6014;
                desc = "未登录";
            } else if (groupID != null) {
                StandInCloud.Group group = StandInCloud.groups.get(groupID);
                V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(user);
                if (member == null) {
                    code = 10007;
                    desc = "不是群成员";
                } else if (member.muteUntil > System.currentTimeMillis() / 1000) {
                    code = 10017;
                    desc = "您已被禁言";
                } else if (group.info.allMuted && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER) {
                    code = 10017;
                    desc = "全员禁言中";
                }
            }
        }
        if (code != 0) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            int c = code;
            String d = desc;
            V2TIMManager.post(() -> callback.onError(c, d));
            return null;
        }
        StandInCloud.post(message, groupID, receiver, user);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /** Up to count messages older than lastMsg (newest first), as the SDK pages history. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all;
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            all = group == null ? new ArrayList<>() : new ArrayList<>(group.messages);
        }
        V2TIMManager.post(() -> callback.onSuccess(page(all, count, lastMsg)));
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMMessage> all;
        synchronized (StandInCloud.class) {
            List<V2TIMMessage> list = user == null ? null : StandInCloud.c2c.get(StandInCloud.pairKey(user, userID));
            all = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        V2TIMManager.post(() -> callback.onSuccess(page(all, count, lastMsg)));
    }

    private static List<V2TIMMessage> page(List<V2TIMMessage> all, int count, V2TIMMessage lastMsg) {
        int end = all.size();
        if (lastMsg != null) {
            int i = all.indexOf(lastMsg);
            end = i < 0 ? end : i;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        return page;
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    private void markRead(String conversationId, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user != null) {
            synchronized (StandInCloud.class) {
                StandInCloud.readUpTo.put(user + "/" + conversationId, System.currentTimeMillis() / 1000 + 1);
            }
            V2TIMManager.getConversationManager().notifyChanged();
        }
        if (callback != null) {
            V2TIMManager.post(callback::onSuccess);
        }
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (StandInCloud.class) {
            for (String id : userIDList) {
                // Every opt other than V2TIM_RECEIVE_MESSAGE is stored alike here and read back as
                // V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, unlike the IM SDK, which keeps
                // V2TIM_NOT_RECEIVE_MESSAGE apart.
                if (opt == V2TIMConversation.V2TIM_RECEIVE_MESSAGE) {
                    StandInCloud.set(StandInCloud.quiet, user).remove("c2c_" + id);
                } else {
                    StandInCloud.set(StandInCloud.quiet, user).add("c2c_" + id);
                }
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<Integer>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<Integer> opts = new ArrayList<>();
        synchronized (StandInCloud.class) {
            for (String id : userIDList) {
                opts.add(user != null && StandInCloud.set(StandInCloud.quiet, user).contains("c2c_" + id)
                        ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE);
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(opts));
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        synchronized (StandInCloud.class) {
            // As for one-to-one chats, this stub stores any opt but receive as not-notify, where
            // the IM SDK keeps not-receive apart.
            if (opt == V2TIMConversation.V2TIM_RECEIVE_MESSAGE) {
                StandInCloud.set(StandInCloud.quiet, user).remove("group_" + groupID);
            } else {
                StandInCloud.set(StandInCloud.quiet, user).add("group_" + groupID);
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }
}
