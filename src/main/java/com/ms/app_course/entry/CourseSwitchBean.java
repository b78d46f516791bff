/*
 * Courses to switch between, which one to show, and a guide flag.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CourseSwitchBean {
   public List<CourseBaseInfo> courseSwitchList;
   public int guideFlag;
   public String showCourseId;
   public String showCourseName;
}
