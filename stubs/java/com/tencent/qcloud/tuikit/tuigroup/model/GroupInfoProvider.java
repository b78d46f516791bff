// Stands in for TUIKit tuigroup's GroupInfoProvider: reads and changes a group through the IM SDK
// (profile and members, pin, notifications, quit, mute all, remove members).
package com.tencent.qcloud.tuikit.tuigroup.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupInfoProvider {
    private static final String MODULE = "TUIGroup";
    public static final int MODIFY_GROUP_MUTE_ALL = 4;

    public void loadGroupInfo(String groupId, int filter, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> infos) {
                if (infos == null || infos.isEmpty()) {
                    callback.onError(MODULE, 10010, "群组不存在");
                    return;
                }
                V2TIMGroupInfo v = infos.get(0);
                GroupInfo info = new GroupInfo();
                info.setId(v.getGroupID());
                info.setGroupName(v.getGroupName());
                info.setGroupType(v.getGroupType());
                info.setFaceUrl(v.getFaceUrl());
                info.setOwner(v.getOwner());
                info.setNotice(v.getNotification());
                info.setMemberCount(v.getMemberCount());
                info.setAllMuted(v.isAllMuted());
                info.setJoinType(v.getGroupAddOpt());
                info.setMessageReceiveOption(v.getRecvOpt() != V2TIMConversation.V2TIM_RECEIVE_MESSAGE);
                info.setCanManagerGroup(v.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                        || v.getRole() == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN);
                V2TIMManager.getConversationManager().getConversation("group_" + groupId, new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation conversation) {
                        info.setTopChat(conversation != null && conversation.isPinned());
                        loadMembers(info, callback);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        loadMembers(info, callback);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    private void loadMembers(GroupInfo info, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(info.getId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<GroupMemberInfo> members = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                            members.add(new GroupMemberInfo().covertTIMGroupMemberInfo(m));
                        }
                        info.setMemberDetails(members);
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onSuccess(info);
                    }
                });
    }

    public GroupMemberInfo getSelfGroupMemberInfo(GroupInfo groupInfo) {
        String self = TUILogin.getUserId();
        for (GroupMemberInfo m : groupInfo.getMemberDetails()) {
            if (m.getAccount() != null && m.getAccount().equals(self)) {
                return m;
            }
        }
        return null;
    }

    public void setTopConversation(String conversationId, boolean isTop, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isTop, callback(callback));
    }

    public void setGroupReceiveMessageOpt(String groupId, boolean notNotify, IUIKitCallback<Object> callback) {
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId,
                notNotify ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE, callback(callback));
    }

    public void quitGroup(String groupId, IUIKitCallback<Void> callback) {
        V2TIMManager.getInstance().quitGroup(groupId, callback(callback));
    }

    /** Changes one field of the group: type 4 turns mute-all on or off (value a Boolean). */
    public void modifyGroupInfo(GroupInfo groupInfo, Object value, int type, IUIKitCallback<Void> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupInfo.getId());
        if (type == MODIFY_GROUP_MUTE_ALL) {
            info.setAllMuted(Boolean.TRUE.equals(value));
        }
        V2TIMManager.getGroupManager().setGroupInfo(info, callback(callback));
    }

    public void removeGroupMembers(String groupId, List<String> members, IUIKitCallback<List<String>> callback) {
        V2TIMManager.getGroupManager().kickGroupMember(groupId, members, "", new V2TIMValueCallback<List<Object>>() {
            @Override
            public void onSuccess(List<Object> objects) {
                if (callback != null) {
                    callback.onSuccess(members);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        });
    }

    private static <T> V2TIMCallback callback(IUIKitCallback<T> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(MODULE, code, desc);
                }
            }
        };
    }
}
