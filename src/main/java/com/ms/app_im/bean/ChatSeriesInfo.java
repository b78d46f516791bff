/*
 * Gson-mapped model of a named series that holds a list of group chats. @SerializedName maps the
 * JSON keys groupName, chatList, groupChatName and groupChatNo onto shorter field names.
 */
package com.ms.app_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatSeriesInfo {
    public String id;
    @SerializedName("groupName")
    public String name;
    @SerializedName("chatList")
    public List<ChatGroupsInfo> list;
    public int isSelect = 0;
    public static class ChatGroupsInfo {
        public String  id;
        @SerializedName("groupChatName")
        public String name;
        @SerializedName("groupChatNo")
        public String groupNo;
        public boolean isSelect = false;
        public  String imgHead;
    }
}
