/*
 * Limits Int values, such as the entity's state field, to the seven task states listed below.
 */
package com.synoro.room.comic

import androidx.annotation.IntDef

/**
 * 视频合成
 */
@IntDef(value = [
    ComicVideoState.STATE_TASK_COMPLETION,
    ComicVideoState.STATE_VIDEO_COMPLETION,
    ComicVideoState.STATE_TASK_LOSE,
    ComicVideoState.STATE_TASK_UNDERWAY,
    ComicVideoState.STATE_SUBTITLES_UNDERWAY,
    ComicVideoState.STATE_SUBTITLES_COMPLETION,
    ComicVideoState.STATE_VIDEO_DELETE
])
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
/**
 * With source retention this is a lint-time check only, so the database and runtime still see a
 * plain Int.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ComicVideoState {
    /**
     * The states use 0 to 5, plus -1 for deleted; the entity's default of 0 means the task is
     * underway.
     */
    companion object {
        //未完成任务
        const val STATE_TASK_UNDERWAY = 0
        //任务已完成
        const val STATE_TASK_COMPLETION = 1
        //视频流填充完成
        const val STATE_VIDEO_COMPLETION = 2
        //任务已过期
        const val STATE_TASK_LOSE = 3
        //字卡制作中
        const val STATE_SUBTITLES_UNDERWAY = 4
        //字卡视频已完成
        const val STATE_SUBTITLES_COMPLETION = 5
        //已删除
        const val STATE_VIDEO_DELETE = -1
    }
}
