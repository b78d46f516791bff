/*
 * Holds the string keys for signalling that a task has finished or changed its progress, and for
 * refreshing the home, info or tools data.
 */
package com.ms.app_course.data_bus

object TaskRefresh {
    //当前进度没有任务
    var TASK_FINISH = "task_finish"

    //当前进度任务有更新
    var TASK_PROGRESS_CHANGED = "task_progress_changed"

    //刷新首页（所有数据）
    var TASK_HOME_REFRESH = "task_home_refresh"

    //刷新资料
    var TASK_INFO_REFRESH = "task_info_refresh"

    //刷新工具
    var TASK_TOOLS_REFRESH = "task_tools_refresh"
}
