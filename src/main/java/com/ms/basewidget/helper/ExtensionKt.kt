/*
 * Adds click throttling to views and turns timestamps and durations into display strings. The
 * throttled listeners keep the time of the last accepted click on the view itself, so every
 * listener set on one view shares it. A Checkable view passes every click. The formatters are
 * standalone functions from a Long to a String.
 */
package com.ms.basewidget.helper

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

/**
 * Stored as a view tag under a fixed key shared by the getter and setter; it reads 0 until a Long
 * is stored, so the first click always passes.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

fun <T : View> T.setOnSingleClickListener(time: Long = 500, block: (T) -> Unit) {
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // With the default 500, a second tap 300 ms after an accepted one is dropped.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

fun <T : View> T.setOnSingleClickAndToastListener(time: Long = 500, block: (T) -> Unit, toast: (T) -> Unit) {
    this.setOnClickListener {
        // This variant keeps its time in the view's plain tag rather than in lastClickTime; a
        // missing or non-Long tag leaves 0.
        var lastClickTime: Long = 0
        try {
            lastClickTime = it.tag as Long
        }catch (e:Exception){
            // no previous click time stored in the tag
        }

        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis - lastClickTime
        if (interval > time || this is Checkable) {
            it.tag = currentTimeMillis
            block(this)
        }
        // Rejected clicks get the toast; an interval exactly equal to time runs neither callback.
        if (interval < time){
            toast(this)
        }
    }
}

fun <T : View> T.setOnSingleClickListener(onClickListener: View.OnClickListener, time: Long = 500) {
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

/**
 * The receiver is epoch seconds. Times up to one hour ago give 刚刚, and up to 24 hours ago the
 * whole hours (7300 s ago gives 2小时前); older or future values give a yyyy-MM-dd date.
 */
fun Long.formatDate(): String {
    val currentTime = System.currentTimeMillis() / 1000
    if (this <= currentTime) {
        val time = currentTime - this
        if (time <= 24 * 60 * 60) {
            if (0 <= time && time <= 60 * 60) {
                return "刚刚"
            } else if (!(time > 24 * 60 * 60 || 60 * 60 > time)){
                return "${time / 3600}小时前"
            }
        }
    }
    val date = java.util.Date(this * 1000)
    return java.text.SimpleDateFormat("yyyy-MM-dd").format(date)
}

/**
 * The receiver is milliseconds. Leading zero units are left out, and units after the first one
 * written are zero-padded: 3,725,000 gives 1小时02分05秒, and under one second gives an empty string.
 */
fun Long.formatToCountDown(): String {

    val second = this / 1000 % 60;
    val minute = this / 1000 / 60 % 60;
    val hour = this / 1000 / 3600 % 24
    val day = this / 1000 / 3600 / 24
    val stringBuilder = StringBuilder()
    if (day > 0) {
        stringBuilder.append("${day}天")
    }
    if (hour > 9) {
        stringBuilder.append("${hour}小时")
    } else if (stringBuilder.isNotEmpty()) {
        stringBuilder.append("0${hour}小时")
    } else if (hour > 0) {
        stringBuilder.append("${hour}小时")
    }

    if (minute > 9) {
        stringBuilder.append("${minute}分")
    } else if (stringBuilder.isNotEmpty()) {
        stringBuilder.append("0${minute}分")
    } else if (minute > 0) {
        stringBuilder.append("${minute}分")
    }

    if (second > 9) {
        stringBuilder.append("${second}秒")
    } else if (stringBuilder.isNotEmpty()) {
        stringBuilder.append("0${second}秒")
    } else if (second > 0) {
        stringBuilder.append("${second}秒")
    }

    return stringBuilder.toString()
}

/**
 * The input is seconds; the hour part appears only from 3600 up, so 3725 gives 01:02:05 and 59
 * gives 00:59.
 */
fun formatSecondDuration(fileLength: Long): String {
    val stringBuffer = java.lang.StringBuilder()
    var duration = fileLength
    if (duration >= 60*60) {
        val hour = duration/(60*60)
        if (hour >= 10){
            stringBuffer.append("$hour:")
        }else{
            stringBuffer.append("0$hour:")
        }
        duration %= 60*60
    }
    if (duration >= 60) {
        val minute = duration/60
        if (minute >= 10){
            stringBuffer.append("$minute:")
        }else{
            stringBuffer.append("0$minute:")
        }
        duration = fileLength %60 %60
    }else{
        stringBuffer.append("00:")
    }
    if (duration >= 10) {
        stringBuffer.append(duration.toString())
    }else{
        stringBuffer.append("0$duration")
    }
    return stringBuffer.toString()
}

fun ViewGroup.removeAllChild(){
    if (this.childCount > 0){
        this.removeAllViews()
    }
}
