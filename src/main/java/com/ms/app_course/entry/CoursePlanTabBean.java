/*
 * A plan's step tabs; showStepId names the step to show, and each tab carries lock and finish
 * codes.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CoursePlanTabBean {
   public String planId;
   public List<CoursePlanTab> planStepList;
   public String showStepId;
   public String stepTitle;

   public static class CoursePlanTab {
      public int finishStatus;
      public String id;
      public int lockStatus;
      public String name;
   }
}
