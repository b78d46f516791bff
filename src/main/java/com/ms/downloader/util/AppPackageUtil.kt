/*
 * Caches the calling process's user id on first access and returns it from myUid.
 */
package com.ms.downloader.util

import android.os.Process

object AppPackageUtil {

    private val myPid: Int by lazy {
        Process.myUid()
    }

    fun myUid(): Int {
        return myPid
    }
}
