/*
 * Holds the integer codes that pick where a share goes: a friend chat or moments.
 */
package com.lanmeto.unicorn.wxapi.constant

/**
 * 分享去处
 */
object ShareToDestination {

    const val DESTINATION_WEIXIN_FRIEND = 1 // 好友

    const val DESTINATION_WEIXIN_MOMENTS = 2 // 朋友圈

}
