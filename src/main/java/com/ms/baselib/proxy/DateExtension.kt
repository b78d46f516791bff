/*
 * Formats times into Chinese display strings: post times from epoch seconds, countdowns from
 * milliseconds, clock-style durations from seconds, and message times from milliseconds through
 * TimeUtils. Each function is a standalone Long extension with no shared state, and DateExtension
 * exposes the countdown as a static call.
 */
package com.ms.baselib.proxy

import android.text.TextUtils
import com.ms.baselib.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 格式化日期
 */
fun Long.formatDate() : String {
    // The receiver is in epoch seconds, so the current time is cut to seconds too. A future value
    // skips the relative branch and ends as a date, e.g. 3600 s ago gives "刚刚", 7200 s gives
    // "2小时前", and over 86400 gives yyyy-MM-dd in the default time zone.
    val now = System.currentTimeMillis() / 1000
    if (this <= now) {
        val timeStamp = now - this
        if (timeStamp in 0..3600) {
            return "刚刚"
        } else if (timeStamp in 3601..86400) {
            return "${timeStamp / 3600}小时前"
        }
    }
    val dataFormat = SimpleDateFormat("yyyy-MM-dd")
    val date = Date(this * 1000)
    return dataFormat.format(date)
}

/**
 * 将毫秒数格式化为倒计天小时分钟秒格式
 */
fun Long.formatToCountDown(): String {
    // Trace: 90061000 ms gives day 1, hours 1, min 1, second 1, so "1天01小时01分01秒". 65000 gives
    // "1分05秒" because a unit is zero-padded only once something precedes it, and zero input
    // returns an empty string.
    val second = this / 1000 % 60
    val min = this / (60 * 1000) % 60
    val hours = this / (60 * 60 * 1000) % 24
    val day = this / (24 * 60 * 60 * 1000)

    val sb = StringBuilder()
    if (day > 0) {
        sb.append("${day}天")
    }
    if (hours > 9) {
        sb.append("${hours}小时")
    } else if (sb.isNotEmpty()) {
        sb.append("0${hours}小时")
    } else if (hours > 0) {
        sb.append("${hours}小时")
    }
    if (min > 9) {
        sb.append("${min}分")
    } else if (sb.isNotEmpty()) {
        sb.append("0${min}分")
    } else if (min > 0) {
        sb.append("${min}分")
    }
    if (second > 9) {
        sb.append("${second}秒")
    } else if (sb.isNotEmpty()) {
        sb.append("0${second}秒")
    } else if (second > 0) {
        sb.append("${second}秒")
    }
    return sb.toString()
}

/**
 * 格式化时长
 */
fun Long.formatSecondDuration(): String {
    // The receiver is in seconds. The hour part appears only from 3600 up, while minutes always
    // print, e.g. 3725 gives "01:02:05" and 45 gives "00:45".
    var dur = this
    val sb = StringBuilder()
    if (dur >= 3600) {
        val hour = dur / 3600
        if (hour >= 10) {
            sb.append("$hour:")
        } else {
            sb.append("0$hour:")
        }
        dur %= 3600
    }
    if (dur >= 60) {
        val min = dur / 60
        if (min >= 10) {
            sb.append("$min:")
        } else {
            sb.append("0$min:")
        }
        dur %= 3600
        dur %= 60
    } else {
        sb.append("00:")
    }

    if (dur >= 10) {
        sb.append("${dur}")
    } else {
        sb.append("0$dur")
    }
    return sb.toString()
}

/**
 * 格式化消息时间
 * 今天的显示当天时间
 * 昨天显示昨天，前天显示前天
 * 一周内显示星期几
 * 超过一周显示日期
 */
fun Long.getMessageTime(): String {
    try {
        if (this <= 0) return ""
        val timeDate = TimeUtils.todayMillis2String(this)
        if (TimeUtils.isToday(this)) {
            return timeDate
        }
        // The buckets below count days from TimeUtils.getTimeSpan against today's start (hour,
        // minute and second set to zero). Under 1 is yesterday, under 2 the day before, and under
        // 7 the weekday with 周 rewritten to 星期; anything else, or any exception, gives the full
        // date.
        val time = this - TimeUtils.string2TodayMillis(timeDate)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val times = TimeUtils.getTimeSpan(calendar.time.time, time, 86400000)
        if (times < 1) {
            return "昨天"
        } else if (times < 2) {
            return "前天"
        } else if (times < 7) {
            var str = TimeUtils.getChineseWeek(this)
            if (!TextUtils.isEmpty(str) && str.contains("周")) {
                str = str.replace("周", "星期")
            }
            return str
        }
        return TimeUtils.dateMillis2String(this)
    } catch (e: Exception) {
        return TimeUtils.dateMillis2String(this)
    }
}

/** Static form of [formatToCountDown], for callers that write DateExtension.formatToCountDown(ms). */
object DateExtension {
    @JvmStatic fun formatToCountDown(millis: Long): String = millis.formatToCountDown()
}
