/*
 * Category option mapped from id and name to key and value, plus a flag that starts unselected.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

public class CoursePublicityTypeBean {
    @SerializedName("id")
    public String key;
    @SerializedName("name")
    public String value;
    public boolean isSelected = false;
}
