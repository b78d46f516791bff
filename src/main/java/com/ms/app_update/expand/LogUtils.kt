/*
 * Debug-only logcat helpers called on nullable strings. d, e, i, v and w each skip null messages
 * and print only while BaseApplication.isDebugMode is true. es splits long text into chunks and
 * logs them at warn level, adding the chunk index to the tag. LogUtils exposes d as a static call.
 */
@file:JvmName("LogUtilsKt")

package com.ms.app_update.expand

import android.util.Log
import com.kb.common.BaseApplication

fun String?.d(tag: String?) {
    if (this != null && BaseApplication.isDebugMode) { //测试环境才打印日志
        Log.d(tag, this)
    }
}

fun String?.e(tag: String?) {
    if (this != null && BaseApplication.isDebugMode) {//测试环境才打印日志
        Log.e(tag, this)
    }
}

fun String?.i(tag: String?) {
    if (this != null && BaseApplication.isDebugMode) { //测试环境才打印日志
        Log.i(tag, this)
    }
}

fun String?.v(tag: String?) {
    if (this != null && BaseApplication.isDebugMode) {//测试环境才打印日志
        Log.v(tag, this)
    }
}

fun String?.w(tag: String?) {
    if (this != null && BaseApplication.isDebugMode) {//测试环境才打印日志
        Log.w(tag, this)
    }
}

/**
 * 用于记录 超长字符如4096的数据打印
 */
fun String?.es(tagName: String) {
    // Chunk size is 2048 characters. A 5000-character message logs 0–2048 as tag0, 2048–4096 as
    // tag1 and 4096–5000 as tag2. A message of exactly 2048 characters logs once.
    val MAX_LOGCAT_LENGTH = 1024 * 2
    val imessage = this ?: return
    val messageLength = imessage.length
    var start = 0
    var end = MAX_LOGCAT_LENGTH
    // The loop stops after 400 chunks, so at most 819,200 characters are printed. An empty string
    // logs one empty chunk.
    for (i in 0..399) {
        if (messageLength > end) {
            if (BaseApplication.isDebugMode) {//测试环境才打印日志
                Log.w("$tagName$i", imessage.substring(start, end))
            }
            start = end
            end += MAX_LOGCAT_LENGTH
        } else {
            //最后一组数据
            if (BaseApplication.isDebugMode) {
                Log.w("$tagName$i", imessage.substring(start, messageLength))
            }
            return
        }
    }
}

/** Static forms of the helpers above, for callers that write LogUtils.d(message, tag). */
object LogUtils {
    @JvmStatic fun d(message: String?, tag: String?) = message.d(tag)
}
