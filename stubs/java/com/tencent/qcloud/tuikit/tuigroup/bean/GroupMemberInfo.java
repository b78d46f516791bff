// Stands in for TUIKit tuigroup's GroupMemberInfo: one member of a group as the group pages show it
// (memberType: 200 member, 300 admin, 400 owner).
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String account;
    private String nickName;
    private String nameCard;
    private String iconUrl;
    private int memberType;
    private long muteUntil;

    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        nickName = info.getNickName();
        nameCard = info.getNameCard();
        iconUrl = info.getFaceUrl();
        memberType = info.getRole();
        muteUntil = info.getMuteUntil();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    /** The name card, else the nickname, else the account. */
    public String getDisplayName() {
        if (nameCard != null && !nameCard.isEmpty()) {
            return nameCard;
        }
        if (nickName != null && !nickName.isEmpty()) {
            return nickName;
        }
        return account == null ? "" : account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public long getMuteUntil() {
        return muteUntil;
    }
}
