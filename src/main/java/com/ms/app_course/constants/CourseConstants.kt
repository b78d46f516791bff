/*
 * Collects the string keys that course screens share: course, map, step and plan ids, task and
 * course details, the right-side entry's background, text and address, and the video bean. The
 * values are key names, so the sender and the receiver must use the same constant.
 */
package com.ms.app_course.constants

/**
 * Describe:
 * 参数    作用域:    CourseConstants管理
 */
class CourseConstants {
    companion object {

        /**
         * Key for a page title, the only constant here without a description.
         */
        const val TITLE = "title"

        /** 课程Id */
        const val COURSE_ID = "courseId"

        /** 地图Id */
        const val MAP_ID = "mapId"

        /** 阶段Id */
        const val STEP_ID = "stepId"

        /** 任务Id */
        const val PLAN_ID = "planId"

        /** 学习中心路径模块配置type */
        const val CONFIG_TYPE = "configType"

        /** 课程用户Id */
        const val COURSE_USER_ID = "courseUserId"

        /** 商品id */
        const val GOODS_ID = "goodsId"

        /** 任务详情 */
        const val TASK_INFO = "taskInfo"

        /** 课程详情 */
        const val COURSE_INFO = "courseInfo"

        /** 右侧入口1背景 */
        const val RIGHT_ACTION_BACKGROUND = "rightActionBackground"

        /** 右侧入口1文字 */
        const val RIGHT_ACTION_TEXT = "rightActionText"

        /** 右侧入口1地址 */
        const val RIGHT_ACTION_URL = "rightActionUrl"

        /** 视频播放bean */
        const val VIDEO_BEAN = "video"
    }
}
