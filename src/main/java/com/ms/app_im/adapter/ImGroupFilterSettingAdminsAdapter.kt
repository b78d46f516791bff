/*
 * Lists group members for choosing admins and checks each row whose member is in the selected
 * list. The adapter holds the caller's list object itself, not a copy. After the caller changes
 * that list, notifying a row with the UPDATE_SELECTED payload refreshes only its checkbox instead
 * of rebinding the avatar and name.
 */
package com.ms.app_im.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.widget.HalfCheckBox
import com.ms.baselib.adapter.BaseFilterQuickAdapter
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

class ImGroupFilterSettingAdminsAdapter(
    layoutResId: Int,
    data: MutableList<V2TIMGroupMemberFullInfo>,
    private val selected: MutableList<V2TIMGroupMemberFullInfo>
) : BaseFilterQuickAdapter<V2TIMGroupMemberFullInfo, BaseViewHolder>(layoutResId, data) {

    companion object {
        const val UPDATE_SELECTED: Int = 1
    }

    override fun convert(helper: BaseViewHolder?, item: V2TIMGroupMemberFullInfo?) {
        if (helper == null) return

        // 2 = fully checked, 0 = unchecked
        helper.getView<HalfCheckBox>(R.id.hcb_item_im_group_filter_setting_check)?.setCheckState(
            if (selected.contains(item)) 2 else 0
        )

        loadingImage(
            item?.faceUrl,
            helper.getView<ImageView>(R.id.civ_item_im_group_filter_setting_image),
            R.drawable.user_circle_placeholder
        )

        helper.getView<TextView>(R.id.tv_item_im_group_filter_setting_name)?.text =
            item?.nickName

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {

        // Only the first payload is inspected; with no payload, the row is fully bound through
        // convert.
        val sub = payloads.getOrNull(0)

        if (sub == null) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Any other non-null payload leaves the row unchanged.
        if ((sub as? Int) == UPDATE_SELECTED) {
            // Adapter positions count header views, so headerLayoutCount is subtracted: with one
            // header, position 3 reads data item 2.
            getItem(position - headerLayoutCount)?.let { item ->
                holder.getView<HalfCheckBox>(R.id.hcb_item_im_group_filter_setting_check)?.setCheckState(
                    if (selected.contains(item)) 2 else 0
                )
            }
        }

    }

    override fun getFilterStringSource(item: V2TIMGroupMemberFullInfo): String? {
        return item.nickName
    }

}
