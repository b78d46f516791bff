/*
 * Wraps one int type that is set at construction and has no getter.
 */
package com.ms.app_course.entry;

public class CourseTypeBean {
    private int type;

    public CourseTypeBean(int type){
        this.type = type;
    }
}
