/*
 * One course's summary: id, name, cover, progress, and a status code with its display name.
 */
package com.ms.app_course.entry;

public class CourseBaseInfo {
   public boolean checked;
   public float courseProcess;
   public String coverImg;
   public String id;
   public String name;
   public int status;
   public String statusName;
}
