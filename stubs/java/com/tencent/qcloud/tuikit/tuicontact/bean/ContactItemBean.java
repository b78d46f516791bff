// Stands in for TUIKit tuicontact's ContactItemBean: a person in a choosable list (a group
// member here), grouped by the first letter of the name.
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.ISuspensionInterface;

import java.io.Serializable;

public class ContactItemBean implements ISuspensionInterface, Serializable {
    private String id;
    private String nickName;
    private String avatarUrl;
    private int memberType;
    private boolean isSelected;
    private boolean isTop;

    public ContactItemBean covertTIMGroupMemberFullInfo(V2TIMGroupMemberFullInfo member) {
        id = member.getUserID();
        String card = member.getNameCard();
        nickName = card != null && !card.isEmpty() ? card
                : member.getNickName() != null && !member.getNickName().isEmpty() ? member.getNickName() : member.getUserID();
        avatarUrl = member.getFaceUrl();
        memberType = member.getRole();
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getMemberType() {
        return memberType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    /** The first letter of the name (A-Z), "#" for anything else. */
    @Override
    public String getSuspensionTag() {
        String name = getNickName();
        if (name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
