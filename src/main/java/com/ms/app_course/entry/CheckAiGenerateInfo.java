/*
 * Two flags from the AI video check response; each is false when its key is missing.
 */
package com.ms.app_course.entry;

//检测ai视频生成接口返回
public class CheckAiGenerateInfo {

    public boolean support; //是否支持(true-支持,false-不支持-不用走下一步)
    public boolean generated;//是否生成AI讲话视频(true-已生成,false-未生成)
}
