package com.ms.baselib.uimatcher

import android.content.res.Resources

/**
 * The density dp values are scaled with. It starts as the screen's density; screens not marked
 * [IgnoreJinRiUIDensity] may set their own.
 */
object JinRiUIDensity {
    @JvmStatic
    var appScaledDensity: Float = Resources.getSystem().displayMetrics.density
}
