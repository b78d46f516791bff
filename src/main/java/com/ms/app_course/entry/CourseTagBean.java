/*
 * Course tags plus home and welcome flags, which are zero when missing.
 */
package com.ms.app_course.entry;

import java.util.List;

//用于简单判断首页状态
public class CourseTagBean {
   public List<CourseBaseInfo> courseTagList;
   public int homeFlag;
   public int welcomeFlag;
}
