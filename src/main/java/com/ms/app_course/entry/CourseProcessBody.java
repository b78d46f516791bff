/*
 * Progress report fields: course user, task, video and report time.
 */
package com.ms.app_course.entry;

public class CourseProcessBody {
    public String courseUserId;
    public String reportTime;
    public String taskId;
    public String videoId;
}
