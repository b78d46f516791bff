package com.ms.app_course.entry;

import com.google.gson.annotations.SerializedName;

public class SampleMaterialConfirmBean {

    /**
     * json 字段
     */
    @SerializedName("type")
    public int        type;    // 样例物类型 0-实体 1-虚拟


    @SerializedName("receiveNum")
    public int        count;    // 领取/填写数量


    /**
     * With no SerializedName, this binds to the JSON key sampleId itself.
     */
    public String      sampleId;//样例物资id
}
