/*
 * One course entry parsed by Gson, where name and coverImg come from courseName and
 * courseCoverImg, and status keeps a number next to its display text statusName.
 */
package com.ms.app_mine.entry;

import com.google.gson.annotations.SerializedName;

public class MineCourseBean {
    public String id;
    @SerializedName("courseName")
    public String name;
    public int status;
    @SerializedName("statusName")
    public String statusName;
    @SerializedName("courseProcess")
    public String courseProcess;
    @SerializedName("courseCoverImg")
    public String coverImg;
}
