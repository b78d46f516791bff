/*
 * Wraps a list of material items under the JSON key list.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CourseMaterialAiImageBean {
    public List<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean> list;
}
