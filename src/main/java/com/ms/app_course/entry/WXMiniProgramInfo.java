/*
 * A mini-program link, its name and a user id, all held as strings.
 */
package com.ms.app_course.entry;

public class WXMiniProgramInfo {
   public String miniProgramLink;
   public String miniProgramName;
   public String userId;
}
