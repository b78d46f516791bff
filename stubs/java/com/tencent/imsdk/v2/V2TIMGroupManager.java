// Stands in for Tencent IM SDK's V2TIMGroupManager: groups and their members in StandInCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private static final int PAGE = 50;

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            if (group == null) {
                V2TIMManager.post(() -> callback.onError(10010, "群组不存在"));
                return;
            }
            List<V2TIMGroupMemberFullInfo> matching = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo m : group.members.values()) {
                if (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                        || (filter == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)) {
                    matching.add(m);
                }
            }
            int from = (int) nextSeq;
            int to = Math.min(matching.size(), from + PAGE);
            if (from < to) {
                result.memberInfoList.addAll(matching.subList(from, to));
            }
            result.nextSeq = to < matching.size() ? to : 0;
        }
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (StandInCloud.class) {
            for (String id : groupIDList) {
                StandInCloud.Group group = StandInCloud.groups.get(id);
                if (group != null) {
                    group.info.memberCount = group.members.size();
                    V2TIMGroupMemberFullInfo self = group.members.get(user);
                    group.info.role = self == null ? 0 : self.role;
                    group.info.recvOpt = user != null && StandInCloud.set(StandInCloud.quiet, user).contains("group_" + id)
                            ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE;
                    list.add(group.info);
                }
            }
        }
        if (list.isEmpty() && !groupIDList.isEmpty()) {
            V2TIMManager.post(() -> callback.onError(10010, "群组不存在"));
        } else {
            V2TIMManager.post(() -> callback.onSuccess(list));
        }
    }

    /**
     * Copies only the name and the all-mute flag, and reports success even for an unknown group,
     * where the SDK applies each field that was set, such as notification, face and add option.
     */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(info.groupID);
            if (group != null && group.info != info) {
                if (info.groupName != null) {
                    group.info.groupName = info.groupName;
                }
                group.info.allMuted = info.allMuted;
            }
        }
        V2TIMManager.post(callback::onSuccess);
    }

    /**
     * Succeeds for any caller, group or user, where the SDK refuses when the caller is not the
     * group's owner or an admin.
     */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        StandInCloud.muteMember(groupID, userID, seconds);
        V2TIMManager.post(callback::onSuccess);
    }

    /**
     * Likewise skips any role check and always reports an empty result list.
     */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<Object>> callback) {
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            if (group != null) {
                for (String id : memberList) {
                    group.members.remove(id);
                }
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(new ArrayList<>()));
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (StandInCloud.class) {
            StandInCloud.Group group = StandInCloud.groups.get(groupID);
            if (group != null) {
                for (String id : memberList) {
                    V2TIMGroupMemberFullInfo m = group.members.get(id);
                    if (m != null) {
                        list.add(m);
                    }
                }
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(list));
    }
}
