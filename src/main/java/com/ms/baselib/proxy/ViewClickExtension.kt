/*
 * Drops repeated clicks by keeping each view's last accepted click time in a view tag, which reads
 * as 0 until it is first set; the property, the renamed functions and the static object all share
 * that one timestamp.
 */
@file:JvmName("ViewClickExtensionKt")

package com.ms.baselib.proxy

import android.view.View
import android.widget.Checkable

var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

inline fun <T : View> T.setOnClickWithFilter(time: Long = 500, crossinline block: (T) -> Unit) {
    setOnClickListener { view: View ->
        val currentTimeMillis = System.currentTimeMillis()
        // With the default 500 ms, a second click 300 ms later is dropped, while any Checkable
        // view passes every click.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

fun <T : View> T.setOnClickWithFilter(onClickListener: View.OnClickListener, time: Long = 500) {
    setOnClickListener { view: View ->
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

@JvmName("readLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("writeLastClickTime")
fun View.setLastClickTime(time: Long) { lastClickTime = time }

/** Static forms of the helpers above, for callers that write ViewClickExtension.x(view, ...). */
object ViewClickExtension {
    @JvmStatic fun getLastClickTime(view: View): Long = view.lastClickTime
    @JvmStatic fun setLastClickTime(view: View, time: Long) { view.lastClickTime = time }
    /**
     * Delegates to the inline form and wraps block in a lambda.
     */
    @JvmStatic fun <T : View> setOnClickWithFilter(view: T, time: Long, block: (T) -> Unit) = view.setOnClickWithFilter(time) { block(it) }
}
