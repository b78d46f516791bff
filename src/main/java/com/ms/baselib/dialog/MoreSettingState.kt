/*
 * Source-only annotation marking Int values as one of the settings dialog's three screens; the
 * same values serve as adapter view types.
 */
package com.ms.baselib.dialog

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
annotation class MoreSettingState {
    companion object {
        const val STATE_MORE_SETTING = 0x0
        const val STATE_MORE_SETTING_REPORT = 0x1
        const val STATE_MORE_SETTING_SHARPNESS = 0x2
    }
}
