// Stands in for Tencent IM SDK's V2TIMManager: login, users, groups and listeners, kept over the
// in-memory cloud in StandInCloud. Results come back on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager instance = new V2TIMManager();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private int sdkAppId;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return instance.groupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return instance.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return instance.conversationManager;
    }

    static void post(Runnable r) {
        main.post(r);
    }

    void forget() {
        loginUser = null;
    }

    /**
     * Ignores the context and config and always returns true, where the SDK returns false when
     * initialization fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppId = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        String expected;
        synchronized (StandInCloud.class) {
            expected = StandInCloud.sigs.get(userID);
        }
        if (expected == null || !expected.equals(userSig)) {
            post(() -> callback.onError(6206, "UserSig 已过期，请重新获取"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Never reports LOGINING, as login completes at once, where the SDK reports it while a login
     * is under way.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /**
     * Reads the device clock, where the SDK returns the time synced from the IM server.
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Ignores the request message and the group's add option, so a join succeeds at once, where
     * the SDK refuses or waits for approval when the group forbids or vets joins.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        int code = 0;
        String desc = null;
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            if (user == null) {
                code = 6014;
                desc = "未登录";
            } else if (group == null) {
                code = 10010;
                desc = "群组不存在";
            } else if (group.members.containsKey(user)) {
                code = 10013;
                desc = "已是群成员";
            } else if (group.members.size() >= group.info.memberMaxCount) {
                code = 10014;
                desc = "群已满员";
            } else {
                StandInCloud.putMember(groupID, user, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
        }
        if (code != 0) {
            int c = code;
            String d = desc;
            post(() -> callback.onError(c, d));
        } else {
            post(callback::onSuccess);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        boolean removed;
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            V2TIMGroupMemberFullInfo member = group == null ? null : group.members.get(user);
            if (member != null && member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                post(() -> callback.onError(10009, "群主不能退群"));
                return;
            }
            removed = group != null && group.members.remove(user) != null;
        }
        if (removed) {
            post(callback::onSuccess);
        } else {
            post(() -> callback.onError(10007, "不是群成员"));
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (StandInCloud.class) {
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserFullInfo info = StandInCloud.users.get(id);
                    list.add(info != null ? info : new V2TIMUserFullInfo(id, id, null));
                }
            }
        }
        post(() -> callback.onSuccess(list));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            post(() -> callback.onError(6014, "未登录"));
            return;
        }
        synchronized (StandInCloud.class) {
            V2TIMUserFullInfo self = StandInCloud.users.get(user);
            if (self != null) {
                if (info.nickName != null) {
                    self.nickName = info.nickName;
                }
                if (info.faceUrl != null) {
                    self.faceUrl = info.faceUrl;
                }
            }
        }
        post(callback::onSuccess);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Hands a message that reached the cloud to the signed-in user's listeners, if it is theirs. */
    void deliver(V2TIMMessage message) {
        String user = loginUser;
        if (user == null) {
            return;
        }
        boolean mine = message.groupID != null ? StandInCloud.isMember(message.groupID, user)
                : user.equals(message.userID) || user.equals(message.sender);
        if (!mine) {
            return;
        }
        post(() -> {
            if (!user.equals(message.sender)) {
                messageManager.notifyNew(message);
                // Only group text and custom messages reach the simple listeners here, and a
                // one-to-one text calls none of them, where the SDK hands it to the C2C text
                // callback.
                for (V2TIMSimpleMsgListener l : simpleListeners) {
                    V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                    sender.userID = message.sender;
                    sender.nickName = message.nickName;
                    sender.faceUrl = message.faceUrl;
                    if (message.groupID != null && message.textElem != null) {
                        l.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.textElem.text);
                    } else if (message.groupID != null && message.customElem != null) {
                        l.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.customElem.data);
                    }
                }
            }
            conversationManager.notifyChanged();
        });
    }

    /** Sends a text to one user, as the SDK's simple-message call does. */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        return messageManager.sendMessage(message, userID, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
