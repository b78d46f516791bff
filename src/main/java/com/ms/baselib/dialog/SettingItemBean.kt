package com.ms.baselib.dialog

/**
 * One row of LiveMoreSettingDialog: a menu entry (icon, name, the chosen option's name and id), a
 * report reason, or a sharpness option (name, level, url, selected).
 */
class SettingItemBean {
    var id: String? = null
    var name: String? = null
    var iconRes: Int? = null
    var selectedName: String? = null
    var selectedId: String? = null
    var level: String? = null
    var url: String? = null
    var isSelected: Boolean = false
}
