/*
 * A source-only marker for ints that should be one of the three check-state constants below. It is
 * dropped at compile time, so nothing is checked at runtime.
 */
package com.ms.app_im.widget

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class HalfCheckState {
    companion object {
        const val STATE_NOMAL = 0
        const val STATE_HALF = 1
        const val STATE_SELECTED = 2
    }
}
