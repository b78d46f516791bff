/*
 * Binds series rows for the forwarding list, each with a checkbox, the first group's avatar, the
 * series name and a tappable arrow; filtering matches the series name.
 */
package com.ms.app_im.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.app_im.widget.HalfCheckBox
import com.ms.baselib.adapter.BaseFilterQuickAdapter

class ImChatForwardingSeriesAdapter :
    BaseFilterQuickAdapter<ChatSeriesInfo, BaseViewHolder>(R.layout.item_im_chat_forwarding_list) {


    override fun convert(helper: BaseViewHolder?, item: ChatSeriesInfo?) {
        if (helper == null) return

        // isSelect goes to the checkbox as it is, without the 2/0 mapping that the groups adapter
        // applies.
        helper.getView<HalfCheckBox>(R.id.hcb_item_im_chat_forwarding_check)?.setCheckState(
            item?.isSelect
        )

        // A series with an empty or null group list yields a null image URL.
        loadingImage(
            item?.list?.getOrNull(0)?.imgHead,
            helper.getView<ImageView>(R.id.civ_item_im_chat_forwarding_image)
        )

        loadTextViewByKeyWord(
            helper.getView<TextView>(R.id.tv_item_im_chat_forwarding_name),
            item?.name
        )

        helper.addOnClickListener(R.id.iv_item_im_chat_forwarding_arrow)

    }

    override fun getFilterStringSource(item: ChatSeriesInfo): String? {
        return item.name
    }

}
