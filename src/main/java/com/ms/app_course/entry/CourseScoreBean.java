/*
 * Score record for a book chapter; point is boxed, so it stays null when absent.
 */
package com.ms.app_course.entry;

public class CourseScoreBean {
    public String bookChapterId;
    public String bookId;
    public float bookPlannedSpeed;
    public String id;
    public Float point;
    public String remark;
    public String schoolUserId;
    public String type;
}
