/*
 * Integer action-type codes for Sensors events; SensorsInfo defaults to CLICK_ACTION.
 */
package com.lanmeto.router_center.service.app

/**
 * 圣贤神ActionType
 */
object SensorsActionType {
    /**
     * -1 lies outside the 201–205 range used by the other codes.
     */
    const val UNKNOWN_ACTION = -1        //未知的行为
    const val CLICK_ACTION = 0xc9        //201 点击push
    const val START_PAGE_ACTION = 0xca   //202 pageStart时间上传
    const val STOP_PAGE_ACTION = 0xcb    //203 stopPage时间上传
    const val EXPOSURE_PAGE_ACTION = 0xcc//204 曝光事件
    const val DELAY_ACTION = 0xcd        //205 阅读时长事件
}
