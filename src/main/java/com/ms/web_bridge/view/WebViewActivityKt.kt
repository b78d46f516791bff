/*
 * Pulls the liveRoomId value out of an http live-room URL, passes it or null to the callback, and
 * returns whether it was found.
 */
@file:JvmName("WebViewActivityKt")

package com.ms.web_bridge.view

/**
 * 从直播间链接中解析 liveRoomId 并回调，未找到时回调 null
 */
fun String?.getLiveRoomId(callBack: (roomNo: String?) -> Any?): Boolean {
    if (this?.startsWith("http") == true) {
        if (this.contains("/live?liveRoomId")) {
            val split = split("?")
            val params = split.getOrNull(1)?.split("&")
            params?.forEach {
                if (it.contains("liveRoomId=")) {
                    // For example, the pair "liveRoomId=42 " gives "42".
                    callBack(it.replace("liveRoomId=", "")?.trim()?.toString())
                    return true
                }
            }
        }
    }
    // The callback runs exactly once on every path, getting null here when no matching pair
    // exists.
    callBack(null)
    return false
}
