/*
 * Holds one cache key, the flag for whether the enrolment welcome dialog is shown.
 */
package com.ms.app_course.constants

/**
 * Describe:
 * 缓存作用域:     CourseCache统一管理
 */

class CourseCaches {
    companion object {

        /**
         * 是否显示报名成功弹窗
         */
        const val IS_SHOW_ENROL_WELCOME_DIALOG = "isShowEnrolWelComeDialog"
    }

}
