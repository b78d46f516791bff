// Stands in for TUIKit tuigroup's GroupEventListener: a group's profile or member count changed.
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

public abstract class GroupEventListener {
    public void onGroupInfoChanged(String groupID) {
    }

    public void onGroupMemberCountChanged(String groupID) {
    }
}
