/*
 * Shows a chat group's settings page and keeps it in step with ImGroupInfoViewModel. initData
 * reads the group id and asks the view model to load the group, and initViewObserver binds each of
 * the view model's uiob events to one view update. initView wires clicks and switch toggles back
 * into view model calls, so any change to a switch shows up only when the matching observed event
 * arrives. Member taps and "more" open other activities, handing them the group id, group name and
 * the user's own display name, all read from the latest observed values at click time.
 */
package com.ms.app_im.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ms.app_im.R
import com.ms.app_im.adapter.ImGroupInfoMemberAdapter
import com.ms.app_im.databinding.ImGroupInfoBinding
import com.ms.app_im.dialog.ImTipDialog
import com.ms.app_im.helper.ImCacheConfig
import com.ms.app_im.helper.ImExtend
import com.ms.app_im.viewmodel.ImGroupInfoViewModel
import com.ms.baselib.proxy.setOnClickWithFilter
import com.lanmeto.router_center.base.MSBaseActivity
import com.synoro.toast.FtToastExtension
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo

class ImGroupInfoActivity : MSBaseActivity<ImGroupInfoBinding, ImGroupInfoViewModel>() {
    /**
     * Set only in initData from the "group_id" extra; every later request and intent extra reads
     * it.
     */
    var groupId: String? = null

    private var mAdapter: ImGroupInfoMemberAdapter? = null

    override fun getViewModelId(): Int = 0

    override fun initData() {
        // Only a missing extra is rejected; an empty string still goes on to loadGroupInfo.
        groupId = intent?.getStringExtra("group_id")
        if (groupId == null) {
            FtToastExtension.showToastInBottom("groupId is empty")
            // This also runs the overridden finish below, so even this early exit returns result
            // code 1001.
            finish()
            return
        }
        viewModel?.loadGroupInfo(groupId)
    }

    override fun creatLayoutId(): Int = R.layout.im_group_info

    override fun initViewObserver() {
        viewModel?.uiob?.showErrorDialog?.observe(this) {
            if (it != null) {
                FtToastExtension.showToastInBottom(it)
            }
        }
        viewModel?.uiob?.memberListEvent?.observe(this) {
            mAdapter?.setNewData(it)
        }
        viewModel?.uiob?.groupInfoEvent?.observe(this) {
            updateGroupInfo(it)
        }
        viewModel?.uiob?.canManagerGroupEvent?.observe(this) {
            // A null permission value counts as false and hides the four management groups.
            updatePageVisibility(it ?: false)
        }
        viewModel?.uiob?.groupUserInfoEvent?.observe(this) {
            updateUserInfo(it)
        }
        viewModel?.uiob?.groupRegulateMuteEvent?.observe(this) {
            updateRegulateMute(it)
        }
        viewModel?.uiob?.conversationPinnedEvent?.observe(this) {
            updateConversationPinned(it)
        }
        viewModel?.uiob?.conversationDisturbingEvent?.observe(this) {
            updateConversationDisturbing(it)
        }
        viewModel?.uiob?.quitGroupEvent?.observe(this) {
            if (it == true) {
                finish()
            }
        }
    }

    private fun updateConversationPinned(conversationPinned: Boolean?) {
        dataBinding?.sntiImGroupInfoConversationPinned?.setViewChecked(conversationPinned ?: false)
    }

    private fun updateConversationDisturbing(data: Boolean?) {
        dataBinding?.sntiImGroupInfoConversationDisturbing?.setViewChecked(data ?: false)
    }

    private fun updateUserInfo(data: GroupMemberInfo?) {
        // A null member clears the name text instead of leaving the old one.
        dataBinding.sntiImGroupInfoRegulateName.setText(data?.displayName)
    }

    private fun updatePageVisibility(canManagerGroup: Boolean) {
        // Toggles four view groups together; the page has no case where only some of them show.
        if (canManagerGroup == true) {
            dataBinding.gImGroupInfoMember.visibility = View.VISIBLE
            dataBinding.gImGroupInfoInfo.visibility = View.VISIBLE
            dataBinding.gImGroupInfoRegulate.visibility = View.VISIBLE
            dataBinding.gImGroupInfoSetting.visibility = View.VISIBLE
        } else {
            dataBinding.gImGroupInfoMember.visibility = View.GONE
            dataBinding.gImGroupInfoInfo.visibility = View.GONE
            dataBinding.gImGroupInfoRegulate.visibility = View.GONE
            dataBinding.gImGroupInfoSetting.visibility = View.GONE
        }
    }

    private fun updateGroupInfo(data: GroupInfo?) {
        // The id row shows the intent's group id, not a field of the loaded GroupInfo.
        dataBinding.sntiImGroupInfoInfoId.setText(groupId)
        dataBinding.sntiImGroupInfoInfoName.setText(data?.groupName?.let {
            ImExtend.conversationName(it)
        })
        dataBinding.sntiImGroupInfoInfoAvatar.setImage(data?.faceUrl, R.drawable.user_circle_placeholder)
        // joinType maps 0, 1 and 2 to three join-policy labels; any other value, or a null group,
        // gives an empty label.
        dataBinding.sntiImGroupInfoSettingWay.setText(when (data?.joinType) {
            0 -> "禁止加群"
            1 -> "需要发送验证消息"
            2 -> "不需要验证"
            else -> ""
        })
    }

    private fun updateRegulateMute(data: Boolean?) {
        dataBinding.sntiImGroupInfoRegulateMute.setViewChecked(data ?: false)
    }

    override fun initView() {
        dataBinding.tbImGroupInfoTitle.setLeftCallBack { finish() }
        dataBinding.tbImGroupInfoTitle.setTitleMiddle("群设置")

        // Six columns, so a seventh member starts a second row.
        dataBinding.rvImGroupInfoMemberList.layoutManager = GridLayoutManager(this, 6)
        // Seeds the adapter with whatever member list is already observed, or an empty list; later
        // lists arrive through memberListEvent.
        mAdapter = ImGroupInfoMemberAdapter(viewModel?.uiob?.memberListEvent?.value ?: arrayListOf())
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.getItem(position)?.let {
                jumpImGroupMemberInfo(it)
            }
        }
        dataBinding.rvImGroupInfoMemberList.adapter = mAdapter

        dataBinding.vImGroupInfoMemberMore.setOnClickWithFilter {
            Intent(this, ImGroupMemberListActivity::class.java).let {
                it.putExtra("im_group_id", groupId)
                it.putExtra("im_group_name", viewModel?.uiob?.groupInfoEvent?.value?.groupName)
                it.putExtra("im_mine_name", viewModel?.uiob?.groupUserInfoEvent?.value?.displayName)
                this.startActivity(it)
            }
        }

        dataBinding.sntiImGroupInfoRegulateMute.setChangeIntercept {
            // The dialog wording follows the group's isAllMuted flag, while the requested value is
            // the switch's current state flipped. The lambda returns true, and the switch is
            // redrawn through groupRegulateMuteEvent.
            ImTipDialog(this)
                .setDialogText("提示", "确定${if (viewModel?.uiob?.groupInfoEvent?.value?.isAllMuted == true) "关闭" else "开启"}群禁言吗？", cancelText = "取消", confirmText = "确认")
                .setClickBack {
                    // Example: a checked switch sends false, asking to turn the all-member mute
                    // off.
                    viewModel?.updateRegulateMute(groupId, !dataBinding.sntiImGroupInfoRegulateMute.getViewChecked())
                }.show()
            true
        }

        dataBinding.sntiImGroupInfoConversationPinned.setChangeIntercept {
            // The request is sent only when the group id is non-null and non-empty; otherwise the
            // toggle does nothing.
            groupId?.let {
                if (groupId?.isNotEmpty() == true) {
                    viewModel?.setConversationPinned(!dataBinding.sntiImGroupInfoConversationPinned.getViewChecked(), it)
                }
            }
            true
        }

        dataBinding.sntiImGroupInfoConversationDisturbing.setChangeIntercept {
            // No group id is passed here, unlike the pin request above.
            viewModel?.setConversationDisturbing(!dataBinding.sntiImGroupInfoConversationDisturbing.getViewChecked())
            true
        }

        dataBinding.sntiImGroupInfoConversationReport.setOnClickWithFilter {
            TUIKitDialog(this).builder()
                .setCancelable(true).setCancelOutside(true).setTitle("确认举报该群")
                .setDialogWidth(0.75f)
                .setPositiveButton(View.OnClickListener {
                    // Confirming only shows a toast; no request is sent.
                    ToastUtil.toastShortMessage("已举报")
                })
                .setNegativeButton(null).show()
        }

        dataBinding.tvImGroupInfoQuit.setOnClickWithFilter {
            // The owner check uses the user's own member info; if that has not loaded yet, the
            // quit dialog is offered.
            if (viewModel?.uiob?.groupUserInfoEvent?.value?.memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                FtToastExtension.showToastInBottom("群主不允许退群")
            } else {
                ImTipDialog(this)
                    .setDialogText("提示", "确定退出群聊吗？", cancelText = "取消", confirmText = "确认")
                    .setClickBack {
                        // The page closes only when quitGroupEvent later reports true.
                        viewModel?.quitGroup()
                    }.show()
            }
        }
    }

    private fun jumpImGroupMemberInfo(memberInfo: GroupMemberInfo) {
        // 点击自己
        if (memberInfo.account == ImCacheConfig.getInstance().userImId) {
            FtToastExtension.showToastInBottom("这是你自己")
            return
        }
        // Owners and admins get the extra flag im_member_is_admin set to true. Ordinary members
        // get no such extra, so the receiving screen sees whatever default it reads.
        if (memberInfo.memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER || memberInfo.memberType == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
            Intent(this, ImGroupMemberInfoActivity::class.java).let {
                it.putExtra("im_group_id", groupId)
                it.putExtra("im_group_name", viewModel?.uiob?.groupInfoEvent?.value?.groupName)
                it.putExtra("im_mine_name", viewModel?.uiob?.groupUserInfoEvent?.value?.displayName)
                it.putExtra("im_member_account", memberInfo.account)
                it.putExtra("im_member_is_admin", true)
                it.putExtra("im_member_display_name", memberInfo.displayName)
                this@ImGroupInfoActivity.startActivity(it)
            }
        } else {
            Intent(this, ImGroupMemberInfoActivity::class.java).let {
                it.putExtra("im_group_id", groupId)
                it.putExtra("im_group_name", viewModel?.uiob?.groupInfoEvent?.value?.groupName)
                it.putExtra("im_mine_name", viewModel?.uiob?.groupUserInfoEvent?.value?.displayName)
                it.putExtra("im_member_account", memberInfo.account)
                it.putExtra("im_member_display_name", memberInfo.displayName)
                this@ImGroupInfoActivity.startActivity(it)
            }
        }
    }

    override fun finish() {
        // Every exit, including the back arrow and leaving the group, reports result code 1001 to
        // the caller.
        setResult(1001)
        super.finish()
    }

}
