/*
 * Holds one mute option with its label, selected flag and day, hour and minute parts, which
 * muteTime combines into seconds: 1 day 2 hours 30 minutes gives ((24+2)*60+30)*60 = 95400.
 */
package com.ms.app_im.bean

/**
 * 禁言选项
 */
data class MuteSettingItem(
    val name : String,
    var isSelected: Boolean = false,
    var muteDays: Int = 0,
    var muteHours: Int = 0,
    var muteMinutes: Int = 0
){
    val text: String get() = name

    /**
     * Each of these three methods assigns its argument to the matching field and returns nothing,
     * and calling one with no argument resets that field to 0.
     */
    fun getMuteDays(days: Int = 0){
        muteDays = days
    }
    fun getMuteHours(hours: Int = 0){
        muteHours = hours
    }
    fun getMuteMinutes(minutes: Int = 0){
        muteMinutes = minutes
    }

    // 禁言总时长（秒）
    val muteTime: Long
        get() = (((muteDays * 24 + muteHours) * 60 + muteMinutes) * 60).toLong()
}
