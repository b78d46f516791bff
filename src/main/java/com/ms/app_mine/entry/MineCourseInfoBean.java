/*
 * Wraps a response's course list, read from the JSON key list.
 */
package com.ms.app_mine.entry;

import java.util.List;

public class MineCourseInfoBean {
    public List<MineCourseBean> list;
}
