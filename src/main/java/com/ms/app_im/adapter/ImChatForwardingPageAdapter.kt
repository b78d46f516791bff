/*
 * Two-page adapter for forwarding: page 0 lists series, and page 1 lists the groups of one opened
 * series, each as a vertical RecyclerView with its own filterable adapter. Clicks on inner rows
 * are routed to listener lambdas that the caller sets. Tapping a series arrow fires the
 * series-to-groups listener, while setGroupNewData records which series is open and loads its
 * groups. Inner adapters are rebuilt on each bind and kept in fields, so notify, data and filter
 * calls reach the most recently bound page and do nothing before that page has been bound.
 */
package com.ms.app_im.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.ms.app_im.R
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.baselib.adapter.BaseImageQuickAdapter

class ImChatForwardingPageAdapter :
    BaseImageQuickAdapter<Int, BaseViewHolder>(mutableListOf(PAGE_SERIES, PAGE_GROUPS)) {

    companion object {
        const val PAGE_SERIES = 0
        const val PAGE_GROUPS = 1
    }

    private var mSeriesAdapter: ImChatForwardingSeriesAdapter? = null
    private var mGroupsAdapter: ImChatForwardingGroupsAdapter? = null

    private var mItemClickSeries: ((series: ChatSeriesInfo?, position: Int) -> Unit)? = null
    private var mItemClickSeries2Groups: ((series: ChatSeriesInfo?, position: Int) -> Unit)? = null
    private var mItemClickGroups: ((
        series: ChatSeriesInfo?, seriesPosition: Int?,
        groups: ChatSeriesInfo.ChatGroupsInfo?, groupsPosition: Int
    ) -> Unit)? = null

    /**
     * The series whose groups fill page 1, and its position in the series list; both are reported
     * back with each group click.
     */
    private var unfoldSeries: ChatSeriesInfo? = null
    private var unfoldPosition: Int? = null

    init {
        multiTypeDelegate = object : MultiTypeDelegate<Int>() {
            // Page items are the page constants themselves, so each item's value is its view type;
            // a null item maps to -1, which has no registered layout.
            override fun getItemType(t: Int?): Int = t ?: -1
        }
        multiTypeDelegate.registerItemType(PAGE_SERIES, R.layout.item_im_chat_forwarding_page)
            .registerItemType(PAGE_GROUPS, R.layout.item_im_chat_forwarding_page)
    }

    fun setItemClickSeriesListener(back: (series: ChatSeriesInfo?, position: Int) -> Unit) {
        this.mItemClickSeries = back
    }

    fun setItemClickSeries2GroupsListener(back: (series: ChatSeriesInfo?, position: Int) -> Unit) {
        this.mItemClickSeries2Groups = back
    }

    fun setItemClickGroupsListener(back: (series: ChatSeriesInfo?, seriesPosition: Int?, groups: ChatSeriesInfo.ChatGroupsInfo?, groupsPosition: Int) -> Unit) {
        this.mItemClickGroups = back
    }

    override fun convert(helper: BaseViewHolder?, item: Int?) {
        val rvPage = helper?.getView<RecyclerView>(R.id.rv_item_im_chat_forwarding_page) ?: return
        // A new layout manager and inner adapter are created on every bind, replacing the adapter
        // stored in the field.
        rvPage.layoutManager = LinearLayoutManager(rvPage.context)

        when (helper.itemViewType) {
            PAGE_SERIES -> {
                mSeriesAdapter = ImChatForwardingSeriesAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        mItemClickSeries?.invoke(mSeriesAdapter?.getItem(position), position)
                    }
                    // Only the arrow, registered as a child click in
                    // ImChatForwardingSeriesAdapter, opens the groups page; other child clicks are
                    // ignored.
                    setOnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.iv_item_im_chat_forwarding_arrow) {
                            mItemClickSeries2Groups?.invoke(mSeriesAdapter?.getItem(position), position)
                        }
                    }
                }
                rvPage.adapter = this.mSeriesAdapter
            }
            PAGE_GROUPS -> {
                // Built from the opened series' list, or from an empty list if no series has been
                // opened yet.
                mGroupsAdapter = ImChatForwardingGroupsAdapter(unfoldSeries?.list ?: mutableListOf())
                    .apply {
                        setOnItemClickListener { _, _, position ->
                            mItemClickGroups?.invoke(
                                unfoldSeries,
                                unfoldPosition,
                                mGroupsAdapter?.getItem(position),
                                position
                            )
                        }
                    }
                rvPage.adapter = this.mGroupsAdapter
            }
        }
    }

    fun notifySeriesItemChanged(position: Int) {
        mSeriesAdapter?.notifyItemChanged(position)
    }

    fun notifyGroupsItemChanged(position: Int) {
        mGroupsAdapter?.notifyItemChanged(position)
    }

    fun setSeriesNewData(data: MutableList<ChatSeriesInfo>?) {
        mSeriesAdapter?.setNewData(data)
    }

    fun setGroupNewData(data: ChatSeriesInfo?, position: Int) {
        unfoldSeries = data
        unfoldPosition = position
        mGroupsAdapter?.setNewData(data?.list)
    }

    /**
     * The filter runs only when the key changes; for example, with current key "ab", calling with
     * "ab" does nothing, while calling with the default "" filters by the empty key.
     */
    fun updateSeriesFilter(search: String = "") {
        if (mSeriesAdapter?.getSearchKey() != search) {
            mSeriesAdapter?.filter?.filter(search)
        }
    }

    /**
     * Same change check as updateSeriesFilter, applied to the groups page.
     */
    fun updateGroupsFilter(search: String = "") {
        if (mGroupsAdapter?.getSearchKey() != search) {
            mGroupsAdapter?.filter?.filter(search)
        }
    }

}
