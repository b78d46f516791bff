/*
 * Holds the same item type as the download list, but under the key data.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CourseMaterialImageBean {
    public List<CourseMaterialDownloadBean.CourseMaterialDownloadItemBean> data;
}
