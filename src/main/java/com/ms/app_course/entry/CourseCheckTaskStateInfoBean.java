/*
 * Task state result: progress counts as strings, the next map and task ids, and an unlock code.
 */
package com.ms.app_course.entry;

import java.util.List;

public class CourseCheckTaskStateInfoBean {
    public String currMapProcess;
    public String nextMapId;
    public String nextTaskId;
    public String taskFinishNum;
    public List<String> taskIdList;
    public String taskTotalNum;
    public int unlockFlag; //0-不能解锁 1-可以解锁 2-已完成服

    private String currTaskState; //BUY-可立即报名 APPLY-可提交报名 SUCCESS-审核通过 FAIL-审核失败

    /**
     * Uppercases with the default locale, so "apply" reads as "APPLY"; null stays null.
     */
    public String getCurrTaskState() {
        return currTaskState!=null?currTaskState.toUpperCase():null;
    }

    public void setCurrTaskState(String currTaskState) {
        this.currTaskState = currTaskState;
    }
}
