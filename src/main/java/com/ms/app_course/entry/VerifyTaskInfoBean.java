/*
 * Full task detail whose nested blocks each describe one task kind: live, group chat, project,
 * help images, certificate, homework, tool guide and video list. Every nested class implements
 * Serializable because Java serialization of the outer bean walks all non-transient fields and
 * throws NotSerializableException on any field whose type is not serializable.
 */
package com.ms.app_course.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerifyTaskInfoBean implements Serializable {
    public CertTaskInfoBean cert;
    public CourseHomeWork courseHomeWork;
    public String courseId;
    public String courseUserId;
    public int finishStatus;
    /**
     * Boxed, so null means the response gave no value, which is distinct from false.
     */
    public Boolean isClickFinish;
    public JoinGroupChatTaskInfoBean joinGroupChat;
    public JoinProjectTaskInfoBean joinProject;
    public CourseTaskLive live;

    public OperateHelpTaskInfoBean operateHelp;
    public String planId;
    public String stepId;
    public String taskErrMsg;
    public String taskId;
    public String taskName;
    public int taskStatus;//任务状态 0-未完成 1-直播冲突 2-完成
    public int taskType; //任务类型 1-视频任务 2-课件任务 3-直播任务 4-作品任务 5-线下活动签到 6-报名活动 7-代办事项

    public ToolGuide toolGuide;
    public VideoFinishCond videoFinishCond;
    public List<VideoTaskInfoBean> videoList;

    public static class ToolGuide implements Serializable {
        public int toolType;
        public String toolTypeName;
    }

    public static class VideoFinishCond implements Serializable {
        public int finishType;
        /**
         * Boxed Long, so a missing process is null rather than 0; unbox it only after a null
         * check.
         */
        public Long process;
    }

    public static class CourseTaskLive implements Serializable {
        public String liveId;
        public int liveStatus;
        public String liveTipMsg;
    }

    public static class JoinGroupChatTaskInfoBean implements Serializable {
        public String groupId;
    }

    public static class JoinProjectTaskInfoBean implements Serializable {
        public String projectId;
    }

    public static class OperateHelpTaskInfoBean implements Serializable {
        /**
         * Declared as ArrayList, a Serializable type, rather than as List.
         */
        public ArrayList<String> imageUrlList;
        public String operaTipContext;
    }

    public static class CertTaskInfoBean implements Serializable {
        public String certUrl;
    }

    public static class CourseHomeWork implements Serializable {
        public String homeWorkUrl;
    }

    /**
     * One video of a video task with HD, SD and source URLs; its duration is kept as a string.
     */
    public static class VideoTaskInfoBean implements Serializable {
        public String coverImg;
        public String hdUrl;
        public String id;
        public boolean isCompleted;
        public boolean isFinish;
        public boolean isReport;
        public String name;
        public int reportProcess;
        public int reportStatus;
        public String sdUrl;
        public String sourceDuration;
        public String sourceUrl;
    }
}
