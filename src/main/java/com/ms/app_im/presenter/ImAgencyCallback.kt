/*
 * Wraps a message-list callback so that pinned notice messages are saved to local storage through
 * ImRoomHelper before each result is forwarded to the optional inner callback. Successful loads
 * and errors that carry data both pass through agencyData. Plain errors and progress updates are
 * forwarded untouched.
 */
package com.ms.app_im.presenter

import com.ms.app_im.room.ImRoomHelper
import com.synoro.room.im.ImNoticeTableEntity
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomNoticeMessageBean

class ImAgencyCallback(private val oldCallback: IUIKitCallback<MutableList<TUIMessageBean>>?
                       = null)
    : IUIKitCallback<MutableList<TUIMessageBean>> {

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        oldCallback?.onError(module, errCode, errMsg)
    }

    override fun onSuccess(data: MutableList<TUIMessageBean>?) {
        data?.let {
            // agencyData scans a separate copy of the list, while the inner callback still
            // receives the original list.
            val list = ArrayList<TUIMessageBean>()
            it.forEach { bean -> list.add(bean) }
            agencyData(list)
        }
        oldCallback?.onSuccess(data)
    }

    override fun onProgress(data: Any?) {
        oldCallback?.onProgress(data)
    }

    override fun onError(errCode: Int, errMsg: String?, data: MutableList<TUIMessageBean>?) {
        // Pinned notices that come with an error are saved too, and a null list saves nothing.
        agencyData(data)
        oldCallback?.onError(errCode, errMsg, data)
    }


    private fun agencyData(data: MutableList<TUIMessageBean>?) {
        data?.let { it ->
            it.forEach {
                if (it is CustomNoticeMessageBean) {
                    // Only notices flagged isTop are stored; all other messages and notices are
                    // skipped.
                    if (it.isTop) {
                        ImRoomHelper.getInstance().updateMarqueeNoticeInfo(it.groupId,
                            ImNoticeTableEntity().apply {
                                groupId = it.groupId
                                content = it.content
                                link = it.link
                                // Every stored entry gets top "2" and show 0 whatever the message
                                // held, and is keyed by the notice's groupId.
                                top = "2"
                                nickName = it.nickName
                                faceUrl = it.faceUrl
                                id = it.noticeId
                                time = it.messageTime
                                show = 0
                            }
                        )
                    }
                }
            }
        }
    }
}
