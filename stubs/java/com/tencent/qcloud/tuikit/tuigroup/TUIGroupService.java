// Stands in for TUIKit tuigroup's TUIGroupService: hands the IM SDK's group events to the group
// pages' GroupEventListeners.
package com.tencent.qcloud.tuikit.tuigroup;

import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.interfaces.GroupEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIGroupService {
    private static final TUIGroupService INSTANCE = new TUIGroupService();
    private final List<GroupEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean listening;

    public static TUIGroupService getInstance() {
        return INSTANCE;
    }

    public void addGroupEventListener(GroupEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (!listening) {
            listening = true;
            V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
                @Override
                public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                    for (GroupEventListener l : listeners) {
                        l.onGroupMemberCountChanged(groupID);
                    }
                }

                @Override
                public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                    for (GroupEventListener l : listeners) {
                        l.onGroupMemberCountChanged(groupID);
                    }
                }

                @Override
                public void onGroupInfoChanged(String groupID) {
                    for (GroupEventListener l : listeners) {
                        l.onGroupInfoChanged(groupID);
                    }
                }
            });
        }
    }

    public void removeGroupEventListener(GroupEventListener listener) {
        listeners.remove(listener);
    }
}
