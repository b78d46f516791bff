/*
 * Gives the mine module its MineApi service through LekeNetWork.get.
 */
package com.ms.app_mine.net

import com.lanmeto.router_center.net.LekeNetWork

class MineNetWork {

    companion object {
        //获取Mine相关接口
        fun get() = LekeNetWork.get(MineApi::class.java)
    }

}
