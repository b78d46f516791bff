/*
 * Groups string key constants under SPKey, here the video course seek intercept key.
 */
package com.ms.lib_video.constant

object AppVideoCons {
    object SPKey {
        const val VIDEO_COURSE_SEEK_INTERCEPT = "video_course_seek_intercept"
    }
}
