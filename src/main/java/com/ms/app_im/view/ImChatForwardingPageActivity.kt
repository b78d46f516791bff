/*
 * Lets the user pick group chats to forward to across two horizontal pages: page 0 lists chat
 * series and page 1 lists the groups of one series. pageChange moves between the pages, and
 * clickBack treats any page other than 0 as a step back. Picks live in the view model's
 * conversationMapEvent map, keyed by groupNo. Every check change edits that map and posts it, and
 * the observer redraws the count on the confirm button. Confirming returns the map to the caller
 * with result code 101, while cancelling returns RESULT_OK with no data.
 */
package com.ms.app_im.view

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.adapter.ImChatForwardingPageAdapter
import com.ms.app_im.bean.ChatSeriesInfo
import com.ms.app_im.databinding.ImChatForwardingPageBinding
import com.ms.app_im.dialog.ImForwardingTipDialog
import com.ms.app_im.dialog.ImTipDialog
import com.ms.app_im.viewmodel.ImChatForwardingViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.basewidget.widget.NotScrollLinearLayoutManager
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil

/**
 * 聊天转发页面
 */
class ImChatForwardingPageActivity : MSBaseActivity<ImChatForwardingPageBinding, ImChatForwardingViewModel>() {

    private var mAdapter : ImChatForwardingPageAdapter? = null
    private var mLayoutManager : NotScrollLinearLayoutManager? = null
    /**
     * The title-bar buttons are kept so that pageChange can relabel the left one and the selection
     * observer can recolor and recount the right one.
     */
    private var leftView : TextView? = null
    private var rightView : TextView? = null

    override fun getViewModelId(): Int {
        return 0
    }

    override fun initData() {
        viewModel?.getImChatSeries()
    }

    override fun creatLayoutId(): Int {
        return R.layout.im_chat_forwarding_page
    }

    override fun initViewObserver() {
        viewModel?.uiob?.chatSeriesEvent?.observe(this) {
            updateChatSeries(it.toMutableList())
        }

        viewModel?.uiob?.conversationMapEvent?.observe(this) {
            rightView?.apply {
                // A null or empty map shows plain 确定 in grey, while three picked groups show 确定(3)
                // in blue.
                if (it != null && it.isNotEmpty()) {
                    setTextColor(Color.parseColor("#0174FF"))
                    setText("确定(${it.size})")
                } else {
                    setTextColor(Color.parseColor("#333333"))
                    setText("确定")
                }
            }
        }
    }

    private fun updateChatSeries(dataList: MutableList<ChatSeriesInfo>) {
        // Returns to page 0 without clearing the search box, so the current search text stays in
        // place when the adapter gets the new list.
        pageChange(0,false)
        mAdapter?.setSeriesNewData(dataList)
    }

    override fun initView() {
        dataBinding.tbImChatForwardingTitle.apply {
            addLeftView(TextView(this@ImChatForwardingPageActivity).apply {
                val padding = ScreenUtil.dip2px(16f)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                text = "取消"
                setTextColor(Color.parseColor("#333333"))
                textSize = 15f
                setOnClickWithFilter {
                    cancelForwarding()
                }
                leftView = this
            })
            addRightView(TextView(this@ImChatForwardingPageActivity).apply {
                val padding = ScreenUtil.dip2px(16f)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                text = "确定"
                setTextColor(Color.parseColor("#333333"))
                textSize = 15f
                setOnClickWithFilter {
                    confirmForwarding()
                }
                rightView = this
            })
            setTitleMiddle("选择")
        }

        dataBinding.sevImChatForwardingSearch.setSearchBack {
            // clickBack(false) only reports whether page 0 is showing and does not page back. So
            // the key filters series on page 0 and groups on page 1, and the other filter is reset
            // to empty.
            it?.let { key ->
                if (clickBack(false)) {
                    mAdapter?.updateSeriesFilter(key)
                    mAdapter?.updateGroupsFilter("")
                } else {
                    mAdapter?.updateSeriesFilter("")
                    mAdapter?.updateGroupsFilter(key)
                }
            }
        }

        dataBinding.nsrvImChatForwardingPage.apply {
            // Keeps up to two off-screen item views cached as pageChange moves between the pages.
            this.setItemViewCacheSize(2)
            mLayoutManager = NotScrollLinearLayoutManager(this@ImChatForwardingPageActivity, RecyclerView.HORIZONTAL, false)
            layoutManager = mLayoutManager
            // The snap helper aligns items to whole pages, and the page moves made in this class
            // come from scrollToPosition in pageChange.
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(this)

            mAdapter = ImChatForwardingPageAdapter().apply {
                // isSelect on a series is tri-state: 0 means none, 1 means some and 2 means all of
                // its groups are picked. Tapping an unpicked or partly picked series asks for
                // confirmation and then picks every group. Tapping a fully picked series clears
                // all of its groups without a dialog, and a null state does nothing.
                setItemClickSeriesListener { item, position ->
                    when(item?.isSelect) {
                        1, 0 -> {
                            ImTipDialog(this@ImChatForwardingPageActivity)
                                .setDialogText(
                                    "提示",
                                    "你所选择的群组包含子群聊，是否确认选择？",
                                    cancelText = "取消",
                                    confirmText = "确认",
                                )
                                .setClickBack {
                                    updateSeriesItemCheck(item, true, position)
                                }
                                .show()
                        }

                        2 -> {
                            updateSeriesItemCheck(item, false, position)
                        }
                    }
                }
                // Tapping through to a series loads its groups onto page 1.
                setItemClickSeries2GroupsListener { item, position ->
                    item?.let { updatePage(it, position) }
                }
                setItemClickGroupsListener { series, seriesPosition, groups, groupPosition ->
                    updateGroupsItemCheck(series, seriesPosition, groups, groupPosition)
                }
            }
            adapter = mAdapter
        }
    }

    /**
     * Leaves only when page 0 is showing. On page 1, clickBack steps back to page 0 instead, and
     * no result is set.
     */
    private fun cancelForwarding() {
        if (clickBack()) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Any finish call made while page 1 is showing becomes a return to page 0, and the activity
     * stays open. Only page 0 really finishes.
     */
    override fun finish() {
        if (clickBack()) {
            super.finish()
        }
    }

    /**
     * Moves to page 1, which also clears the search text, and hands the tapped series and its
     * position to the adapter.
     */
    private fun updatePage(item: ChatSeriesInfo, position: Int) {
        pageChange(1)
        mAdapter?.setGroupNewData(item, position)
    }

    /**
     * The left button reads 取消 on page 0 and 返回 elsewhere, which matches what clickBack does when
     * it is tapped.
     */
    private fun pageChange(position: Int, isSearchClear: Boolean = true) {
        mLayoutManager?.scrollToPosition(position)
        leftView?.text = if (position == 0) "取消" else "返回"
        if (isSearchClear) {
            dataBinding.sevImChatForwardingSearch.setText("")
        }
    }

    /**
     * Sets the series to 2 or 0 and copies the same flag onto every group, so the map gains or
     * loses each groupNo. If the map value is null, nothing is recorded.
     */
    private fun updateSeriesItemCheck(item: ChatSeriesInfo, isSelect: Boolean, position: Int) {
        item.isSelect = if (isSelect) 2 else 0
        mAdapter?.notifySeriesItemChanged(position)
        item.list?.forEach {
            it.isSelect = isSelect
            viewModel?.uiob?.conversationMapEvent?.apply {
                val selectedGroups = value
                if (it.isSelect) {
                    selectedGroups?.put(it.groupNo, true)
                } else {
                    selectedGroups?.remove(it.groupNo)
                }
                // With three groups this posts three times. LiveData coalesces posts made before
                // the main thread runs them, so the count refreshes with the final map.
                postValue(selectedGroups)
            }
        }
    }

    /**
     * Toggles one group, mirrors that change into the selection map and refreshes the group row
     * before the series state is recomputed.
     */
    private fun updateGroupsItemCheck(
        series: ChatSeriesInfo?,
        seriesPosition: Int?,
        groups: ChatSeriesInfo.ChatGroupsInfo?,
        groupPosition: Int
    ) {
        groups?.apply {
            isSelect = !isSelect
            viewModel?.uiob?.conversationMapEvent?.apply {
                val selectedGroups = value
                if (isSelect) {
                    selectedGroups?.put(groupNo, true)
                } else {
                    selectedGroups?.remove(groupNo)
                }
                postValue(selectedGroups)
            }
            mAdapter?.notifyGroupsItemChanged(groupPosition)
        }

        series?.apply {
            list?.apply {
                // Recomputes the series tri-state from all of its groups. With 3 groups, 0 picked
                // gives 0, 2 picked gives 1 and 3 picked gives 2. An empty list gives 0 because
                // the empty check comes first.
                val selectList = filter { it.isSelect }
                if (selectList.isEmpty()) {
                    isSelect = 0
                } else if (selectList.size == this.size) {
                    isSelect = 2
                } else {
                    isSelect = 1
                }

                seriesPosition?.let { mAdapter?.notifySeriesItemChanged(it) }
            }
        }
    }

    /**
     * Runs only on page 0, and on page 1 it just steps back. With at least one pick, a dialog
     * confirms before the map is returned. With no picks, it behaves like cancel.
     */
    private fun confirmForwarding() {
        if (clickBack()) {
            val isHave = viewModel?.uiob?.conversationMapEvent?.value?.isNotEmpty() ?: false
            if (isHave) {
                ImForwardingTipDialog(this)
                    .setClickBack {
                        //取出选择的会话列表进行转发
                        val resultIntent = Intent()
                        viewModel?.uiob?.conversationMapEvent?.value.apply {
                            resultIntent.putExtra("forward_select_conversation_key" , this)
                        }
                        setResult(101 , resultIntent)
                        finish()
                    }.show()
            } else {
                cancelForwarding()
            }
        }
    }

    /**
     * Reads the current page from the first visible item and treats a missing layout manager as
     * page 0. Returns true on page 0. Otherwise it returns false and, when isReturn is true, moves
     * one page back, for example from 1 to 0, with the search text cleared.
     */
    private fun clickBack(isReturn: Boolean = true): Boolean {
        val position = mLayoutManager?.findFirstVisibleItemPosition() ?: 0
        return if (position == 0){
            true
        } else {
            if (isReturn) {
                pageChange(position - 1)
            }
            false
        }
    }
}
