/*
 * Material category id and name, renamed from the JSON keys id and categoryName.
 */
package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

public class CourseMaterialModelItemBean {
    @SerializedName("id")
    public String modelId;
    @SerializedName("categoryName")
    public String name;
}
