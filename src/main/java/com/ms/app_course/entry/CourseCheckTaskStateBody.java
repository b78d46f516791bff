/*
 * Request fields naming a map, a task and a school user for a state check.
 */
package com.ms.app_course.entry;

public class CourseCheckTaskStateBody {
    public String mapId;
    public String schoolUserId;
    public String taskId;
}
