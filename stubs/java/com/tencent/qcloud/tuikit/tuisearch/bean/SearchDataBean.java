// Stands in for TUIKit tuisearch's SearchDataBean: what a search page searches in (a group or a user).
package com.tencent.qcloud.tuikit.tuisearch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchDataBean implements Parcelable {
    private String groupID;
    private String userID;
    private boolean isGroup;
    private String groupName;
    private String groupType;
    private String remark;
    private String iconPath;
    private String title;
    private int type;

    public SearchDataBean() {
    }

    protected SearchDataBean(Parcel in) {
        groupID = in.readString();
        userID = in.readString();
        isGroup = in.readByte() != 0;
        groupName = in.readString();
        groupType = in.readString();
        remark = in.readString();
        iconPath = in.readString();
        title = in.readString();
        type = in.readInt();
    }

    public static final Creator<SearchDataBean> CREATOR = new Creator<SearchDataBean>() {
        @Override
        public SearchDataBean createFromParcel(Parcel in) {
            return new SearchDataBean(in);
        }

        @Override
        public SearchDataBean[] newArray(int size) {
            return new SearchDataBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupID);
        dest.writeString(userID);
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeString(groupName);
        dest.writeString(groupType);
        dest.writeString(remark);
        dest.writeString(iconPath);
        dest.writeString(title);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
