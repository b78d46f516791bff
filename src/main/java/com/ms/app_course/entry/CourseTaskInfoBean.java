/*
 * Branch task info filled by Gson: each server key is renamed, and the items feed a multi-type
 * adapter as a single view type.
 */
package com.ms.app_course.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseTaskInfoBean {
    @SerializedName("branchTaskInfoList")
    public List<CourseTaskListItemBean> taskList;


    @SerializedName("briefUrl")
    public  String openTaskImage;

    @SerializedName("openTaskFlag")
    public  int openState   ;//开启任务状态(0-未开启,1-已开启)

    /**
     * One branch task; its lockState code is stored as taskState, and the finish and total counts
     * are ints.
     */
    public static class CourseTaskListItemBean implements MultiItemEntity {
        @SerializedName("taskTotalNum")
        public int taskTotalCount;
        @SerializedName("taskFinishNum")
        public int taskProgress;
        @SerializedName("branchName")
        public String taskName;
        @SerializedName("branchId")
        public String taskId;
        @SerializedName("lockState")
        public int taskState; // 0-未完成 1-已完成 2-关闭

        @SerializedName("userHeadImgList")
        public List<String> openUserAvatar;   //参与分支任务用户头像
        @SerializedName("userLearnNum")
        public long openNumber; //参与分支任务次数

        @SerializedName("branchDesc")
        public String taskDescription; //任务描述

        /**
         * Returns 1 for every item, so the adapter uses one layout for all branch rows.
         */
        @Override
        public int getItemType() {
            return 1;//固定是分支任务
        }
    }
}
