/*
 * Plain data holder for one group member: display name, icon URL and user id, all set by the
 * constructor.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

public class GroupMembersBean {
    public String name;
    public String iconUrl;
    public String userId;

    public GroupMembersBean(String name, String iconUrl, String userId) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.userId = userId;
    }
}
