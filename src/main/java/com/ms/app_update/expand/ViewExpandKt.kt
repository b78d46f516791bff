/*
 * View helpers. singleClick ignores repeat clicks within a time window, and stores the last
 * accepted click time in a view tag. The read and write wrappers expose that time under JVM names.
 * emptyText and emptyBackgroundResource apply a default when the input is empty or null.
 */
@file:JvmName("ViewExpandKt")

package com.ms.app_update.expand

import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView

fun <T : View> T.singleClick(time: Long = 500, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // With time = 500, if the last click was accepted at 1000 ms, a click at 1400 is
            // ignored and a click at 1600 runs. Checkable views skip the window so that every
            // toggle goes through.
            if (currentTimeMillis - lastClickTime > time
                || this@singleClick is Checkable
            ) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

/**
 * A missing tag, or one that is not a Long, reads as 0, so the first click always passes.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

@JvmName("readLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("writeLastClickTime")
fun View.setLastClickTime(time: Long) { lastClickTime = time }

/**
 * 为空子符串赋值一个带默认文案
 *
 * @param text 要赋值的
 * @param emptyText 要像默认显示的文本
 */
fun TextView.emptyText(text: String?, emptyText: String) {
    setText(
        if (TextUtils.isEmpty(text)) {
            emptyText
        } else {
            text
        }
    )
}

/**
 * 为空资源赋值一个默认资源
 *
 * @param bgRes 要赋值的资源id
 * @param emptyBgRes 默认的id
 */
fun View.emptyBackgroundResource(bgRes: Int?, emptyBgRes: Int) {
    // Only null falls back. A resource id of 0 is passed through unchanged.
    setBackgroundResource(bgRes ?: emptyBgRes)
}
