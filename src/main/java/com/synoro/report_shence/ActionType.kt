/*
 * Integer codes for kinds of reported actions; -1 marks an unknown action, and the known ones run
 * from 201 to 205.
 */
package com.synoro.report_shence

object ActionType {

    const val UNKNOWN_ACTION = -1
    //点击事件
    const val CLICK_ACTION = 201
    //开始页面
    const val START_PAGE_ACTION = 202
    //结束页面
    const val STOP_PAGE_ACTION = 203
    //广告点击展示曝光
    const val EXPOSURE_PAGE_ACTION = 204
    //延时事件
    const val DELAY_ACTION = 205

}
