/*
 * Wraps class work entries under the JSON key list.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CoursePublicityListBean {
    public List<CoursePublicityItemBean> list;
}
