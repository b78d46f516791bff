/*
 * Lists the non-200 status codes a course request can return, each constant holding the code given
 * in its own comment, for callers to compare against.
 */
package com.ms.app_course.constants

/**
 * Describe:
 * 课程返回非200的状态码
 */
class CourseNetConstants {
    companion object {
        /** 任务不存在,进入页面提示  311001*/
        const val NOT_EXIST = 311001

        /** 阶段已切换，重新获取地图提示  311002*/
        const val CHANGE = 311002

        /** 阶段锁定提示  311006*/
        const val STEP_LOCK = 311006

        /** 任务锁定提示  311005*/
        const val TASK_LOCK = 311005

        /** 完成直播预约任务返回  311007*/
        const val CHANGE2 = 311007
    }
}
