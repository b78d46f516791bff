/*
 * Reuses the group chat page for a private chat. After the parent builds the view, the title bar's
 * right controls are hidden and the chat view gets a data source agent that filters each message
 * list before it is shown. The agent is built lazily, the first time initView reads it.
 */
package com.ms.app_im.view

import android.view.View
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.basic.TipsMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomAllMuteMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.DataSourceAgent

class ImPrivateChatFragment: TUIGroupChatFragment() {
    override fun initView() {
        super.initView()
        titleBar.rightGroup.visibility = View.GONE
        chatView?.setDataSourceAgent(dataSourceAgent)
    }

    // Hides mute-all messages and the mute-related tips from the message list
    private val dataSourceAgent by lazy {
        object: DataSourceAgent {
            override fun getDataSource(dataSource: MutableList<TUIMessageBean>?): MutableList<TUIMessageBean>? {
                // A null source gives null; otherwise filter builds a new list, so the caller's
                // list is left unchanged.
                return dataSource?.filter {
                    if(it is CustomAllMuteMessageBean) {
                        return@filter false;
                    }
                    if(it is TipsMessageBean) {
                        // Tips of type 259, 260 or 261 are dropped; any other tip type is kept, as
                        // is every other message kind.
                        return@filter when(it.tipType) {
                            259,
                            260,
                            261 -> {
                                false
                            }
                            else -> {true}
                        }
                    }
                    return@filter true
                }?.toMutableList();
            }
        }
    }


}
