/*
 * Callback that receives the sharpness option picked in the settings dialog.
 */
package com.ms.baselib.dialog

interface ISelectedListener {
    fun definitionSelected(item: SettingItemBean)
}
