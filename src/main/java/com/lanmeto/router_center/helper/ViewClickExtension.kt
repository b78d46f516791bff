/*
 * Adds a click handler to any View that drops repeated taps and requires login. The time of the
 * last accepted click is kept in a view tag. Accepted clicks run the block only when the user is
 * logged in; otherwise they start the login flow.
 */
@file:JvmName("ViewClickExtension")

package com.lanmeto.router_center.helper

import android.view.View
import android.widget.Checkable
import com.lanmeto.router_center.service.login.LoginManager

/**
 * 描述:防止按钮重复点击
 */
var <T : View> T.lastClickTime: Long
    get() = this.getTag(1766613352) as? Long ?: 0
    set(value) = this.setTag(1766613352, value)

fun <T : View> T.setOnClickWithFilterAndLogin(
    time: Long = 500,
    block: (T) -> Unit
) {
    this.setOnClickListener {
        val current = System.currentTimeMillis()
        val lastTime = lastClickTime
        // With time 500, clicks at 1000 and 1300 mean the second one is dropped, because 300 is
        // not above 500. Checkable views skip this filter.
        if (current - lastTime > time || this is Checkable) {
            // The timestamp is recorded even when the click leads to the login flow instead of the
            // block.
            lastClickTime = current
            val service = LoginManager.getInstance()
            if (!service.isLogin()) {
                service.toLogin()
            } else {
                block(this)
            }
        }
    }
}
