/*
 * Binds contact items as bare avatar cells, loading only each contact's avatar URL with the
 * circular placeholder drawable; a null item still makes the call, with a null URL.
 */
package com.ms.app_im.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.baselib.adapter.BaseImageQuickAdapter
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean

class ImGroupMemberParentAdapter(res: Int, data: MutableList<ContactItemBean>) : BaseImageQuickAdapter<ContactItemBean, BaseViewHolder>(res, data){

    override fun convert(holder: BaseViewHolder?, item: ContactItemBean?) {
        holder?.let {
            loadingImage(item?.avatarUrl, holder.getView(R.id.civ_item_im_group_member_select_parent), R.drawable.user_circle_placeholder)
        }
    }
}
