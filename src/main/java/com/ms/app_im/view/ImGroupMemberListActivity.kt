/*
 * Shows the members of one group chat and lets the user search them, open a member's details or go
 * to a selection screen. The group id comes from the launching intent and is passed to the view
 * model's load. The view model's member and title LiveData then fill the adapter, replacing its
 * rows whenever they publish. The search box filters the same adapter, and each tap on a row is
 * routed through jumpImGroupMemberInfo.
 */
package com.ms.app_im.view

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ms.app_im.R
import com.ms.app_im.adapter.ImGroupMemberAdapter
import com.ms.app_im.databinding.ImGroupMemberListBinding
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.viewmodel.ImGroupMemberListViewModel
import com.ms.baselib.proxy.ViewClickExtension
import com.synoro.toast.FtToastExtension
import com.lanmeto.router_center.base.MSBaseActivity
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class ImGroupMemberListActivity : MSBaseActivity<ImGroupMemberListBinding, ImGroupMemberListViewModel>() {

    companion object {
        /**
         * Intent extra key for the group id, reused when starting both the member info screen and
         * the select screen.
         */
        const val IM_GROUP_ID = "im_group_id"
    }

    /**
     * Null until initView creates it; the observers and handlers use safe calls, so they do
     * nothing before then.
     */
    private var mAdapter: ImGroupMemberAdapter? = null
    var groupId: String? = null

    override fun initData() {
        groupId = intent?.getStringExtra(IM_GROUP_ID)
        // A missing or empty id only shows a toast; the load still runs, with "" when the id is
        // null.
        if (groupId.isNullOrEmpty()) {
            FtToastExtension.showToastInBottom("未获取到群聊信息")
        }
        getViewModel()?.getImGroupMemberList(groupId ?: "")
    }

    override fun creatLayoutId(): Int {
        return R.layout.im_group_member_list
    }

    override fun initViewObserver() {
        getViewModel()?.getUIOB()?.getShowErrorDialog()?.observe(this) {
            it?.let {
                FtToastExtension.showToastInBottom(it)
            }
        }

        getViewModel()?.getUIOB()?.groupMemberListEvent?.observe(this) {
            // A null list is turned into an empty list before it is passed on, instead of keeping
            // the old rows.
            mAdapter?.setNewData(it?.toMutableList() ?: arrayListOf())
        }

        getViewModel()?.getUIOB()?.groupMemberTitleListEvent?.observe(this) {
            // Unlike the member list, a null title list is passed through unchanged.
            mAdapter?.updateTitleList(it?.toMutableList())
        }
    }

    override fun initView() {
        getDataBinding().tbImGroupMemberListTitle.apply {
            setLeftCallBack {
                finish()
            }
            setTitleMiddle("群成员")

            addRightView(TextView(this@ImGroupMemberListActivity).apply {
                val rightPadding = ScreenUtil.dip2px(16f)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                gravity = Gravity.CENTER
                setPadding(rightPadding, 0, rightPadding, 0)
                text = "选择"
                setTextColor(Color.parseColor("#333333"))
                textSize = 15f
                setOnClickListener {
                    // Ignore repeated clicks within 500 ms
                    val currentTimeMillis = System.currentTimeMillis()
                    // The last accepted click time is stored per view. A click 600 ms after the
                    // previous accepted one passes and records the new time, while one at 300 ms
                    // is ignored and leaves the stored time as it was.
                    if (currentTimeMillis - ViewClickExtension.getLastClickTime(this) > 500L || this is Checkable) {
                        ViewClickExtension.setLastClickTime(this, currentTimeMillis)
                        val intent = Intent(this@ImGroupMemberListActivity, ImGroupMemberSelectActivity::class.java)
                        intent.putExtra(IM_GROUP_ID, groupId)
                        startActivity(intent)
                    }
                }
            })
        }

        getDataBinding().sevImGroupMemberListSearch.setSearchBack {
            // Each piece of search text is handed to the adapter's Filter.
            mAdapter?.filter?.filter(it)
        }

        getDataBinding().rvImGroupMemberListList.apply {
            layoutManager = LinearLayoutManager(this@ImGroupMemberListActivity)
            // Starts the adapter with whatever the LiveData already holds, copied into mutable
            // lists, or with empty lists if there is nothing yet.
            mAdapter = ImGroupMemberAdapter(
                R.layout.item_im_group_member_list, getViewModel()?.getUIOB()?.groupMemberListEvent?.value?.toMutableList()
                    ?: arrayListOf(), getViewModel()?.getUIOB()?.groupMemberTitleListEvent?.value?.toMutableList()
                    ?: arrayListOf()
            ).apply {
                setOnItemClickListener { _, _, position ->
                    mAdapter?.getItem(position)?.let { jumpImGroupMemberInfo(it) }
                }
            }
            adapter = mAdapter
        }
    }

    private fun jumpImGroupMemberInfo(it: GroupMemberInfo) {
        // Tapping your own entry only shows a toast and opens no screen.
        if (it.account == ImCacheConfig.instance.getUserImId()) {
            FtToastExtension.showToastInBottom("这是你自己")
            return
        }

        // Owners and admins also get the group name and own name forwarded from this screen's
        // intent, plus an admin flag set to true. Other members get only the group id, account and
        // display name.
        if (it.memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || it.memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            val intent = Intent(this, ImGroupMemberInfoActivity::class.java)
            intent.putExtra(IM_GROUP_ID, groupId)
            intent.putExtra("im_group_name", this.intent.getStringExtra("im_group_name"))
            intent.putExtra("im_mine_name", this.intent.getStringExtra("im_mine_name"))
            intent.putExtra("im_member_account", it.account)
            intent.putExtra("im_member_is_admin", true)
            intent.putExtra("im_member_display_name", it.displayName)
            startActivity(intent)
            return
        }

        val intent = Intent(this, ImGroupMemberInfoActivity::class.java)
        intent.putExtra(IM_GROUP_ID, groupId)
        intent.putExtra("im_member_account", it.account)
        intent.putExtra("im_member_display_name", it.displayName)
        startActivity(intent)
    }

    override fun getViewModelId(): Int {
        return 0
    }

}
