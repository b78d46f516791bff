/*
 * Hands callers a CourseApi implementation built by LekeNetWork.get from the interface class.
 */
package com.ms.app_course.network

import com.lanmeto.router_center.net.LekeNetWork

class CourseNetWork {
    companion object {
        fun get(): CourseApi {
            return LekeNetWork.get(CourseApi::class.java)
        }
    }
}
