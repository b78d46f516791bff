/*
 * Group and class enrolment info, with the selectable classes held as ClassListBean entries.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseGroupInfoBean {
   public String applyTime;
   public String classId;
   public List<ClassListBean> classList;
   public String example;
   public String exampleStatus;
   public String haveWatch;
   public String imBossChatGroupId;
   public String imBossChatGroupName;
   public String imIsDeleted;
   /**
    * repetitionStudy arrives as an int stored in isAgain; it is 0 when the key is missing.
    */
   @SerializedName("repetitionStudy")
   public int isAgain;
   public boolean isJoin;
   public String reminderText;
   public String reserveMode;
   public String schoolUserid;
   public String status;
   public String statusStr;
}
