/*
 * Mutes the one-to-one chat with a "conversation has ended" notice unless the arguments carry a
 * true verification flag.
 */
package com.ms.app_im.view

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment

class ImC2CChatFragment : TUIC2CChatFragment() {

    override fun initView() {
        super.initView()
        val verifiedAvailable = arguments?.getBoolean("chatC2cVerifiedAvailable") ?: false

        chatView?.isMuted(!verifiedAvailable, "对话已结束")
    }
}
