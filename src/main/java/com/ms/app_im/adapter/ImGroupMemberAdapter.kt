/*
 * Binds group member rows, each showing the member's avatar, display name and a marker on the
 * signed-in user's own row, plus an optional section header picked from titleList by row position.
 * The display name is also the text the base filter adapter matches on. updateTitleList swaps the
 * header table, and each row reads the new table the next time it is bound.
 */
package com.ms.app_im.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.ms.app_im.R
import com.ms.app_im.helper.ImCacheConfig
import com.ms.baselib.adapter.BaseFilterQuickAdapter
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class ImGroupMemberAdapter(res: Int, data: MutableList<GroupMemberInfo>, private var titleList: MutableList<Pair<Int, String>>? = null) :
    BaseFilterQuickAdapter<GroupMemberInfo, BaseViewHolder>(res, data) {

    override fun getFilterStringSource(item: GroupMemberInfo): String {
        return item.displayName;
    }

    override fun convert(helper: BaseViewHolder?, item: GroupMemberInfo) {
        helper?.let {
            // titleList pairs an adapter position with a header text. For example,
            // [(0,"Owner"),(3,"Members")] shows a header only above rows 0 and 3; if a position
            // appears twice, the first pair wins, and every other row hides the header.
            helper.getView<TextView>(R.id.tv_item_im_group_member_title_total)?.let { titleView ->
                val matchingTitles = titleList?.filter { (t, _) ->
                    t == helper.layoutPosition
                }
                if (matchingTitles?.isNotEmpty() == true) {
                    titleView.text = matchingTitles.firstOrNull()?.second
                    titleView.visibility = View.VISIBLE
                } else titleView.visibility = View.GONE
            }
            loadingImage(
                item.iconUrl,
                helper.getView(R.id.civ_item_im_group_member_avatar),
                R.drawable.user_circle_placeholder
            )
            helper.getView<TextView>(R.id.tv_item_im_group_member_name)?.text = item.displayName
            // The marker is visible only when this member's account equals the cached IM id of the
            // current user.
            helper.getView<View>(R.id.tv_item_im_group_member_mi)?.visibility = if(item.account == ImCacheConfig.instance.userImId) View.VISIBLE else View.GONE
        }
    }

    /**
     * This only replaces the reference and does not refresh anything, so rows already bound keep
     * their old header until they are rebound.
     */
    fun updateTitleList(titles: MutableList<Pair<Int, String>>?){
        titleList = titles
    }
}
