/*
 * Binds forwarding-target group rows in a filterable list, showing a checkbox, an avatar and a
 * name for each group; rows are filtered by group name.
 */
package com.ms.app_im.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.app_im.helper.ImExtend
import com.ms.app_im.widget.HalfCheckBox
import com.ms.baselib.adapter.BaseFilterQuickAdapter

class ImChatForwardingGroupsAdapter(data: MutableList<ChatSeriesInfo.ChatGroupsInfo>) :
    BaseFilterQuickAdapter<ChatSeriesInfo.ChatGroupsInfo, BaseViewHolder>(
        R.layout.item_im_chat_forwarding_list,
        data
    ) {


    /**
     * A null item still binds: the box is unchecked, and the avatar and name receive null inputs.
     */
    override fun convert(helper: BaseViewHolder?, item: ChatSeriesInfo.ChatGroupsInfo?) {
        if (helper == null) return

        // 2 = fully checked, 0 = unchecked
        helper.getView<HalfCheckBox>(R.id.hcb_item_im_chat_forwarding_check)?.setCheckState(
            if (item?.isSelect == true)
                2
            else
                0
        )

        loadingImage(
            item?.imgHead,
            helper.getView<ImageView>(R.id.civ_item_im_chat_forwarding_image)
        )
        // The displayed name passes through ImExtend.conversationName, while filtering below
        // matches the raw name.
        loadTextViewByKeyWord(
            helper.getView<TextView>(R.id.tv_item_im_chat_forwarding_name),
            item?.name?.let { ImExtend.conversationName(it) }
        )
        // setGone with false hides the arrow, since a group row has no further level to open,
        // unlike series rows.
        helper.setGone(R.id.iv_item_im_chat_forwarding_arrow, false)
    }

    override fun getFilterStringSource(item: ChatSeriesInfo.ChatGroupsInfo): String? {
        return item.name
    }
}
