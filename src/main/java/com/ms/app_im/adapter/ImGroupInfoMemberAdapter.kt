/*
 * Shows group members as rows with an avatar and a display name, passing a circular user
 * placeholder to the image loader.
 */
package com.ms.app_im.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class ImGroupInfoMemberAdapter(data: List<GroupMemberInfo>) :
    BaseImageQuickAdapter<GroupMemberInfo, BaseViewHolder>(
        R.layout.item_im_group_info_member_list,
        data
    ) {


    /**
     * A null item binds a null URL and a null name rather than skipping the row.
     */
    override fun convert(helper: BaseViewHolder?, item: GroupMemberInfo?) {
        if (helper == null) return
        loadingImage(
            item?.iconUrl,
            helper.getView<ImageView>(R.id.iv_item_im_group_info_member_avatar),
            R.drawable.user_circle_placeholder
        )
        helper.getView<TextView>(R.id.iv_item_im_group_info_member_name)?.text =
            item?.displayName
    }


    /**
     * Caps the visible rows at 12 whatever the data size: 20 members show 12, while 5 members show
     * all 5.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (count > 12) 12 else count
    }

}
