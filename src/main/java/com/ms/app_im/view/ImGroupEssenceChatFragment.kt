/*
 * Reuses the stock group chat screen with its title bar's right icon and extended input hidden and
 * message item clicks disabled.
 */
package com.ms.app_im.view

import android.view.View

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment

class  ImGroupEssenceChatFragment:TUIGroupChatFragment() {

    override fun initView() {
        // super.initView must run first so that chatView and its children exist.
        super.initView()
        chatView.titleBar.rightIcon.visibility = View.GONE //关闭右上角的按钮
        chatView.extendInputLayout.visibility = View.GONE
        //禁用消息的点击事件
        chatView.messageLayout.setOnItemClickListener(null)
    }
}
