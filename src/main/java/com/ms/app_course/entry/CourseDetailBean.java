/*
 * Course detail that Gson fills and that, being Serializable, can be passed as an extra.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseDetailBean implements Serializable {
   public String briefVideoIconUrl;
   public String briefVideoUrl;
   public String courseId;
   public String courseName;
   public float courseProcess;
   /**
    * The JSON "id" lands here as the course-user id, not as the course id.
    */
   @SerializedName("id")
   public String courseUserId;
   public String groupId;
   public int joinGroupStatus;
   public int joinTermTip;
   public String joinTermUrl;
   /**
    * The merchantIdCount value arrives as a string stored in number.
    */
   @SerializedName("merchantIdCount")
   public String number;
   public int status;
   public String total;
}
