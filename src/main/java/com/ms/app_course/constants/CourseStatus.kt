/*
 * Numbers the course states from 0 to 4 and decides which of them count as enrolled.
 */
package com.ms.app_course.constants

/**
 * Describe:
 * 课程状态说明
 */
class CourseStatus {
    /**
     * isEnrolled is true only for STARTING or COMPLETED; NOT_START, QUIT, any other number and
     * null give false.
     */
    companion object {
        /** 0、专业没购买 */
        const val NOT_BUY = 0

        /** 1、报名成功提醒（未开始） */
        const val NOT_START = 1

        /** 2、进行中 */
        const val STARTING = 2

        /** 3、已结训 */
        const val COMPLETED = 3

        /** 4、结课 */
        const val QUIT = 4

        /** 课程是否已经购买（进行中、已结训二个状态视为已购买）*/
        fun isEnrolled(courseStatus: Int?): Boolean = courseStatus == STARTING || courseStatus == COMPLETED

    }

}
