/*
 * Group chat name, number, and the user's join status read from joinGroupStatus.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

public class GroupChatInfoBean {
   public String groupChatName;
   public String groupChatNo;
   @SerializedName("joinGroupStatus")
   public int userJoinStatus;
}
