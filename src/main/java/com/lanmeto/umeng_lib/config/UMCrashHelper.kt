package com.lanmeto.umeng_lib.config

/**
 * Tags crash reports with the signed-in user. The crash SDK itself is not in this build, so the id
 * is kept for it here.
 */
object UMCrashHelper {
    var crashUserId: String? = null

    fun setUserId(userId: String?) {
        crashUserId = userId
    }
}
