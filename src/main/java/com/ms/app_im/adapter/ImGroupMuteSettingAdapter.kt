/*
 * Binds mute-duration options as text rows; the selection icon shows only on items whose
 * isSelected is true, and a null item or flag hides it.
 */
package com.ms.app_im.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.bean.MuteSettingItem
import com.ms.baselib.adapter.BaseImageQuickAdapter

class ImGroupMuteSettingAdapter(res: Int, data: MutableList<MuteSettingItem>) : BaseImageQuickAdapter<MuteSettingItem, BaseViewHolder>(res, data){

    override fun convert(helper: BaseViewHolder?, item: MuteSettingItem?) {
        helper?.let {
            helper.getView<TextView>(R.id.tv_item_im_group_mute_setting_text)?.text = item?.text
            // Setting GONE explicitly, rather than doing nothing, resets a recycled row that was
            // showing the icon for its previous item.
            helper.getView<View>(R.id.iv_item_im_group_mute_setting_select)?.visibility = if(item?.isSelected == true) View.VISIBLE else View.GONE
        }
    }
}
