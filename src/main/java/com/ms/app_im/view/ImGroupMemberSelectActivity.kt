/*
 * Lets the user pick group members to mute. The group id comes from the intent, and the view model
 * is then asked to load the normal members. Two view-model events drive the screen: the full
 * member list and the selected list. The full list fills a searchable list with sticky section
 * headers and a side index bar. Each change to the selected list updates the select-all checkbox,
 * the horizontal strip of chosen members, the count and the confirm button. Confirming opens the
 * mute settings screen with the chosen ids.
 */
package com.ms.app_im.view

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ms.app_im.R
import com.ms.app_im.adapter.ImGroupMemberParentAdapter
import com.ms.app_im.adapter.ImGroupMemberSelectAdapter
import com.ms.app_im.databinding.ImGroupMemberSelectBinding
import com.ms.app_im.viewmodel.ImGroupMemberSelectViewModel
import com.ms.app_im.widget.ProxySuspensionDecoration
import com.ms.baselib.proxy.dp
import com.ms.baselib.proxy.setOnClickWithFilter
import com.ms.baselib.proxy.setShapeColor
import com.ms.baselib.proxy.setShapeCorner
import com.ms.baselib.proxy.shapeBackground
import com.lanmeto.router_center.base.MSBaseActivity
import com.synoro.toast.FtToastExtension
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration

/**
 *  群成员列表 - 选择禁言对象 页面
 */
class ImGroupMemberSelectActivity :
    MSBaseActivity<ImGroupMemberSelectBinding, ImGroupMemberSelectViewModel>() {

    companion object {
        /**
         * Intent extra key for the group id, read in initData.
         */
        const val IM_GROUP_ID = "im_group_id"
    }

    //群ID
    private var groupId: String? = null

    //全部成员的 Adapter
    private var mMemberAdapter: ImGroupMemberSelectAdapter? = null

    private var mParentAdapter: ImGroupMemberParentAdapter? = null

    //分组悬停的 ItemDecoration
    private var mMemberDecoration: SuspensionDecoration? = null
    /**
     * Shared by the member list and the side index bar, so touching the index can scroll the list.
     */
    private var mLayoutManager: CustomLinearLayoutManager? = null

    override fun getViewModelId(): Int {
        return 0
    }

    override fun creatLayoutId(): Int {
        return R.layout.im_group_member_select
    }

    override fun initData() {
        groupId = intent?.getStringExtra(IM_GROUP_ID)

        // A missing or empty id only shows a toast; the member request below still runs with that
        // value.
        if(groupId.isNullOrEmpty()){
            FtToastExtension.showToastInBottom("未获取到群聊信息")
        }
        viewModel?.getImGroupNormalMemberList(groupId)
    }

    override fun initViewObserver() {
        viewModel?.uiob?.run {
            //气泡提示
            this.showErrorDialog?.observe(this@ImGroupMemberSelectActivity) {
                it?.let { it1 -> FtToastExtension.showToastInBottom(it1) }
            }
            //全部成员回调
            groupMemberNormalListEvent?.observe(this@ImGroupMemberSelectActivity) {
                // A null event value becomes an empty list. Each arrival of the full list resets
                // the confirm button to the faded colour and a count of 0, whatever the current
                // selection is.
                mMemberAdapter?.setNewData(it?.toMutableList() ?: arrayListOf())
                dataBinding.run {
                    tvImGroupMemberSelectBottomConfirm.shapeBackground { shape ->
                        shape.setShapeCorner(4.dp)
                        shape.setShapeColor(Color.parseColor("#4D0174FF"))
                    }
                    //底部操作
                    tvImGroupMemberSelectBottomConfirm.text = "完成(0/${it?.size ?: 0})"
                }
            }

            //回调群成员选中回调
            groupMemberSelectedEvent?.observe(this@ImGroupMemberSelectActivity) {
                // Reads the selected list straight from the event's value rather than from the
                // emitted argument, and does this before the strip is refreshed.
                updateAllSelectState()
                mParentAdapter?.setNewData(it)
            }
        }
    }

    /**
     * 更新所有成员选中状态
     */
    private fun updateAllSelectState() {
        val selecetedSize = viewModel?.uiob?.groupMemberSelectedEvent?.value?.size
        val allSize = viewModel?.uiob?.groupMemberNormalListEvent?.value?.size
        // The selected count picks a tri-state: 0 of 10 gives 0 (none), 10 of 10 gives 2 (all),
        // and 3 of 10 gives 1 (partial). The 0 branch is checked first, so an empty member list
        // with nothing selected shows 0. If both sizes are null, the second branch matches and the
        // state is 2.
        when (selecetedSize) {
            0 -> {
                dataBinding.hcbImGroupMemberSelectAllCheck.setCheckState(0)
            }
            allSize -> {
                dataBinding.hcbImGroupMemberSelectAllCheck.setCheckState(2)
            }
            else -> {
                dataBinding.hcbImGroupMemberSelectAllCheck.setCheckState(1)
            }
        }
        dataBinding.run {
            this.tvImGroupMemberSelectBottomNum.text = "已选择：${selecetedSize} 人"
            //更新底部按钮状态
            this.tvImGroupMemberSelectBottomConfirm.shapeBackground {
                it.setShapeCorner(4.dp)
                // Only a count of exactly 0 keeps the faded colour; any other count, including
                // null, turns the button fully opaque.
                it.setShapeColor(Color.parseColor(if (selecetedSize == 0) "#4D0174FF" else "#FF0174FF"))
            }
            this.tvImGroupMemberSelectBottomConfirm.text = "完成(${selecetedSize}/${allSize ?: 0})"
        }
    }

    override fun initView() {
        dataBinding.run {
            tbImGroupMemberSelectTitle.setLeftCallBack {
                finish()
            }
            tbImGroupMemberSelectTitle.setTitleMiddle("选择禁言成员")

            sevImGroupMemberSelectListSearch.setSearchBack {
                mMemberAdapter?.filter?.filter(it)
            }

            vImGroupMemberSelectAllBg.setOnClickWithFilter {
                // If the box is in state 2 (all), this passes false to clear everything; any other
                // state passes true to select all. The refresh is posted with runOnUiThread so it
                // runs on the main thread.
                viewModel?.updateAllSelected(!hcbImGroupMemberSelectAllCheck.isCheckState(2)) {
                    runOnUiThread { mMemberAdapter?.notifyDataSetChanged() }
                }
            }

            rvImGroupMemberSelectParent.run {
                // Reverse layout is on, so the horizontal strip fills from the right end.
                layoutManager = LinearLayoutManager(this@ImGroupMemberSelectActivity, RecyclerView.HORIZONTAL, true)
                // Both adapters start from whatever the events hold right now, or from an empty
                // list; the observers replace this data later.
                mParentAdapter = ImGroupMemberParentAdapter(R.layout.item_im_group_member_select_parent_list,
                    viewModel?.uiob?.groupMemberSelectedEvent?.value ?: arrayListOf())
                this.adapter = mParentAdapter
            }

            rvImGroupMemberSelectList.run {
                mLayoutManager = CustomLinearLayoutManager(this@ImGroupMemberSelectActivity)
                this.layoutManager = mLayoutManager
                mMemberAdapter = ImGroupMemberSelectAdapter(R.layout.item_im_group_member_select_list,
                        viewModel?.uiob?.groupMemberNormalListEvent?.value?.toMutableList() ?: arrayListOf()).apply {
                    setOnItemClickListener { _, _, position ->
                        val bean = mMemberAdapter?.getItem(position)
                        // The view model gets the tapped bean and its position and hands back an
                        // index, so only that row is redrawn.
                        viewModel?.updateItemSelected(bean, position) {
                            runOnUiThread {
                                mMemberAdapter?.notifyItemChanged(it)
                            }
                        }
                    }

                    // On every change to the adapter's data, the sticky headers and the index bar
                    // get the same list, so their sections match the rows shown.
                    setDataSetChanged {
                        mMemberDecoration?.setDatas(it ?: arrayListOf())
                        mibImGroupMemberSelectIndex.setSourceDatas(it ?: arrayListOf()).invalidate()
                    }
                }
                this.adapter = mMemberAdapter

                //初始化分组悬停的ItemDecoration
                val decoration = ProxySuspensionDecoration(context, viewModel?.uiob?.groupMemberNormalListEvent?.value?.toMutableList() ?: arrayListOf())
                mMemberDecoration = decoration
                this.addItemDecoration(decoration)
            }

            mibImGroupMemberSelectIndex.run {
                //设置右侧触摸监听
                setPressedShowTextView(tvImGroupMemberSelectTips)
                setNeedRealIndex(true)
                // Depends on mLayoutManager having been assigned in the list setup above. Running
                // this block first would pass null.
                setLayoutManager(mLayoutManager)
            }

            tvImGroupMemberSelectBottomConfirm.setOnClickWithFilter {
                jumpMuteSettingActivity()
            }

        }
    }

    /**
     * 跳转到禁言设置页面
     */
    private fun jumpMuteSettingActivity() {
        val list = viewModel?.uiob?.groupMemberSelectedEvent?.value ?: arrayListOf<ContactItemBean>()
        // A null or empty selection stops the navigation and shows a toast.
        if (list.isEmpty()) {
            FtToastExtension.showToastInBottom("未选择禁言成员")
            return
        }
        startActivity(Intent(this, ImGroupMuteSettingActivity::class.java).apply {
            // Uses the key "group_id", not IM_GROUP_ID. The members are sent as an array of their
            // ids only.
            putExtra("group_id", groupId)
            putExtra("selected_members", list.map { it.id }.toTypedArray())
        })
    }
}
