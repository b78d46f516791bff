/*
 * One class work entry with its text, images, share path and forward count.
 */
package com.ms.app_course.entry;

import java.util.List;

//课程内容 班级作品
public class CoursePublicityItemBean {
   public String content;
   public String createDate;
   public String flag;
   public int forwards;

   /**课程作品id*/
   public String id;
   public List<String> imgUrl;
   public String path;
}
