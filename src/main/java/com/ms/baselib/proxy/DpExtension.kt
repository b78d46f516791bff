package com.ms.baselib.proxy

import com.ms.baselib.uimatcher.JinRiUIDensity

/**
 * 结合 JinRiUIDensity 缩放密度的dp适配
 */
val Int.dp: Float
    get() {
        // The 0.5f lets a later Int conversion round to the nearest pixel instead of truncating.
        return (this * JinRiUIDensity.appScaledDensity + 0.5f)
    }

/** Static form of [dp], for callers that write DpExtension.getDp(value). */
object DpExtension {
    @JvmStatic fun getDp(value: Int): Float = value.dp
}
