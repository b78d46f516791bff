/*
 * One class entry whose apply status and times are kept as raw strings.
 */
package com.ms.app_course.entry;

public class ClassListBean {
   public String applyEndTime;
   public String applyLimitMsg;
   public String applyStatus;
   public String classId;
   public String classStartTime;
}
