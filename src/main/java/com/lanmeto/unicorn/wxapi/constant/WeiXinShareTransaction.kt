/*
 * Holds the string tags that label a share transaction. There is one tag for each kind of content:
 * text, image, music, video, webpage, file and mini program.
 */
package com.lanmeto.unicorn.wxapi.constant

/**
 * 分享事务
 */
object WeiXinShareTransaction {

    const val TRANSACTION_TEXT: String = "text" // 分享文本

    const val TRANSACTION_IMAGE = "image" // 分享图片

    const val TRANSACTION_MUSIC = "music" // 分享音乐

    const val TRANSACTION_VIDEO = "video" // 分享视频

    const val TRANSACTION_WEBPAGE = "webpage" // 分享链接

    const val TRANSACTION_FILE = "file" // 分享文件

    const val TRANSACTION_APPLETS = "miniProgram" // 分享小程序

}
