/*
 * Binds contact rows for picking group members: a check box that mirrors the item's isSelected
 * flag, the avatar and the nickname. The nickname is also the text the base filter adapter matches
 * on.
 */
package com.ms.app_im.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.widget.HalfCheckBox
import com.ms.baselib.adapter.BaseFilterQuickAdapter
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean

class ImGroupMemberSelectAdapter(res: Int, data: MutableList<ContactItemBean>) :
    BaseFilterQuickAdapter<ContactItemBean, BaseViewHolder>(res, data) {

    override fun getFilterStringSource(item: ContactItemBean): String {
        return item.nickName;
    }

    override fun convert(helper: BaseViewHolder?, item: ContactItemBean?) {
        helper?.let {
            // 2 = checked, 0 = unchecked
            val checkState = if (item?.isSelected == true) 2 else 0
            helper.getView<HalfCheckBox>(R.id.hcb_item_im_group_member_select_check)
                ?.setCheckState(checkState)
            loadingImage(
                item?.avatarUrl,
                helper.getView(R.id.civ_item_im_group_member_select_image),
                R.drawable.user_circle_placeholder
            )
            // A null item sets the name text to null rather than leaving the old name in place.
            helper.getView<TextView>(R.id.tv_item_im_group_member_select_name)?.text = item?.nickName
        }
    }
}
