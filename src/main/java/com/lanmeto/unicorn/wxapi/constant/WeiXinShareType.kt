/*
 * Holds the integer codes, numbered 1 to 7, for the kind of content being shared. Their order
 * differs from the transaction tags, because file comes last here.
 */
package com.lanmeto.unicorn.wxapi.constant

object WeiXinShareType {

    const val TYPE_SHARE_TEXT = 1   // 分享文本

    const val TYPE_SHARE_IMAGE = 2   // 分享图片

    const val TYPE_SHARE_MUSIC = 3  // 分享音乐

    const val TYPE_SHARE_VIDEO = 4  // 分享视频

    const val TYPE_SHARE_WEBPAGE = 5   // 分享链接

    const val TYPE_SHARE_APPLETS = 6 // 分享小程序

    const val TYPE_SHARE_FILE = 7   // 分享文件

}
