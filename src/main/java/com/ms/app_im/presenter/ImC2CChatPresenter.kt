/*
 * One-to-one chat presenter that lets the base class install each new notify handler and then at
 * once tells that handler input is allowed.
 */
package com.ms.app_im.presenter

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter

class ImC2CChatPresenter : C2CChatPresenter() {

    override fun setChatNotifyHandler(chatNotify: ChatPresenter.ChatNotifyHandler?) {
        super.setChatNotifyHandler(chatNotify)
        chatNotify?.canInputMessage(true)
    }
}
