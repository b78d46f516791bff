/*
 * Wraps four LiveDataBus channels keyed by TaskRefresh constants, pairing a post method with an
 * observe method for each. The info and home channels carry true as a bare signal. The finish and
 * tools channels carry a VerifyTaskInfoBean, which may be null. The class keeps no state, since
 * all values live in the bus.
 */
package com.ms.app_course.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.kb.common.livedata.LiveDataBus
import com.ms.app_course.data_bus.TaskRefresh
import com.ms.app_course.entry.VerifyTaskInfoBean

/**
 * 刷新管理类，通过 LiveDataBus 发送和监听刷新事件
 */
class CourseRefreshManager {
    companion object {
        fun refreshInfo() {
            // The post and observe sides must pass the same key and value class; changing either
            // in only one place splits them into different channels.
            LiveDataBus.get()
                .with(TaskRefresh.TASK_INFO_REFRESH, Boolean::class.java)
                .postValue(true)
        }

        /**
         * Observation is bound to the owner's lifecycle, so the observer only receives values
         * while the owner is active and is removed when the owner is destroyed.
         */
        fun observerRefreshInfo(owner: LifecycleOwner, observer: Observer<Boolean>) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_INFO_REFRESH, Boolean::class.java)
                .observe(owner, observer)
        }

        /**
         * postValue can be called from any thread and hands the value to the main thread; several
         * posts made before that handoff may reach observers only as the last value.
         */
        fun refreshHome() {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_HOME_REFRESH, Boolean::class.java)
                .postValue(true)
        }

        fun observerRefreshHome(owner: LifecycleOwner, observer: Observer<Boolean>) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_HOME_REFRESH, Boolean::class.java)
                .observe(owner, observer)
        }

        /**
         * A null taskInfo is posted as is, so observers of this channel must handle null.
         */
        fun refreshTaskFinish(taskInfo: VerifyTaskInfoBean?) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_FINISH, VerifyTaskInfoBean::class.java)
                .postValue(taskInfo)
        }

        fun observerRefreshTaskFinish(owner: LifecycleOwner, observer: Observer<VerifyTaskInfoBean?>) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_FINISH, VerifyTaskInfoBean::class.java)
                .observe(owner, observer)
        }

        fun refreshTaskTools(taskInfo: VerifyTaskInfoBean?) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_TOOLS_REFRESH, VerifyTaskInfoBean::class.java)
                .postValue(taskInfo)
        }

        fun observerRefreshTaskTools(owner: LifecycleOwner, observer: Observer<VerifyTaskInfoBean?>) {
            LiveDataBus.get()
                .with(TaskRefresh.TASK_TOOLS_REFRESH, VerifyTaskInfoBean::class.java)
                .observe(owner, observer)
        }
    }
}
