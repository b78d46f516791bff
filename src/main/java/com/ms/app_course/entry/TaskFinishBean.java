/*
 * Task completion result: updated progress, task state, next step id and a jump flag.
 */
package com.ms.app_course.entry;

import java.io.Serializable;

public class TaskFinishBean implements Serializable {
    public float currCourseProcess;
    public int currTaskState;
    public boolean jumpFlag;
    public String nextStepId;
    public String taskId;
}
