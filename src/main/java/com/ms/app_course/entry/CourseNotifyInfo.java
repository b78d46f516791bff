package com.ms.app_course.entry;

/**课程推送通知消息信息*/
public class CourseNotifyInfo {
    public String content;
    /**
     * Codes start at 0, so an absent key reads as "fetch the latest message".
     */
    public int pushStatus;//0-获取最新消息 1-发送信息 2-获取系统推送消息
    public int pushType;//1-跳转首页获取最新消息，2-跳转到"消息"列表
}
