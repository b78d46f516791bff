/*
 * Holds a class id and a school user id through plain getters and setters with no checks or
 * defaults, so unset values stay null.
 */
package com.ms.app_course.entry;

public class ApplyClassBean {
   private String classId;
   private String schoolUserId;

   public String getClassId() {
      return this.classId;
   }

   public void setClassId(String classId) {
      this.classId = classId;
   }

   public String getSchoolUserId() {
      return this.schoolUserId;
   }

   public void setSchoolUserId(String schoolUserId) {
      this.schoolUserId = schoolUserId;
   }
}
