// Stands in for Tencent IM SDK's V2TIMGroupListener: group events.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onGroupInfoChanged(String groupID) {
    }

    public void onMemberInfoChanged(String groupID) {
    }

    public void onQuitFromGroup(String groupID) {
    }
}
