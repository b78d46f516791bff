/*
 * Shows the settings screen for one group member. initData reads the group, member and caller
 * details from the launching Intent. initView then wires three actions: a private chat through the
 * view model, mute settings in ImGroupMuteSettingActivity with this member preselected, and the
 * shift button, which passes the group id and account to the view model's kitGroupMember. For an
 * admin member, the mute and shift entries are hidden. A true kitGroupMemberEvent also hides the
 * shift button, and view-model errors appear as bottom toasts.
 */
package com.ms.app_im.view

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.databinding.ImGroupMemberInfoBinding
import com.ms.app_im.helper.ImExtend
import com.ms.app_im.viewmodel.ImGroupMemberInfoViewModel
import com.ms.baselib.proxy.lastClickTime
import com.ms.baselib.widget.setting.SettingNameTextItem
import com.synoro.toast.showToastInBottom

class ImGroupMemberInfoActivity :
    MSBaseActivity<ImGroupMemberInfoBinding, ImGroupMemberInfoViewModel>() {
    /**
     * 群ID
     */
    private var groupId: String? = null

    /**
     * 群名称
     */
    private var groupName: String? = null

    /**
     * 我的群昵称
     */
    private var mineName: String? = null

    /**
     * 是否是管理员
     */
    private var isAdmin: Boolean = false

    /**
     * 群成员昵称
     */
    private var displayName: String? = null

    /**
     * 群成员ID
     */
    private var account: String? = null

    /**
     * Intent extra keys a caller uses when starting this screen; initData reads each of them.
     */
    companion object {
        const val IM_GROUP_ID = "im_group_id"
        const val IM_GROUP_NAME = "im_group_name"
        const val IM_MINE_NAME = "im_mine_name"
        const val IM_MEMBER_IS_ADMIN = "im_member_is_admin"
        const val IM_MEMBER_DISPLAY_NAME = "im_member_display_name"
        const val IM_MEMBER_ACCOUNT = "im_member_account"
    }

    override fun creatLayoutId(): Int {
        return R.layout.im_group_member_info
    }

    override fun getViewModelId(): Int {
        return 0 // 没有viewModel的Id
    }

    override fun initData() {
        groupId = intent?.getStringExtra(IM_GROUP_ID)
        groupName = intent?.getStringExtra(IM_GROUP_NAME)
        mineName = intent?.getStringExtra(IM_MINE_NAME)
        // A missing Intent or extra counts as not admin, so the mute and shift entries stay
        // visible.
        setAdmin(intent?.getBooleanExtra(IM_MEMBER_IS_ADMIN, false) ?: false)
        account = intent?.getStringExtra(IM_MEMBER_ACCOUNT)
        displayName = intent?.getStringExtra(IM_MEMBER_DISPLAY_NAME)
        // This only shows a warning toast. The screen stays open, and later actions receive the
        // null or empty values as they are.
        if (account.isNullOrEmpty() && displayName.isNullOrEmpty()) {
            "未获取到用户信息".showToastInBottom()
        }
    }

    override fun initViewObserver() {
        viewModel?.uiob?.showErrorDialog?.observe(this) {
            it?.let {
                it.showToastInBottom()
            }
        }
        // A true event hides the shift button; false or null shows it again.
        viewModel?.uiob?.kitGroupMemberEvent?.observe(this) {
            dataBinding.tvImGroupInfoShift.visibility = if (it == true) View.GONE else View.VISIBLE
        }
    }

    override fun initView() {
        dataBinding.tbImGroupMemberInfoTitle.apply {
            setLeftCallBack { finish() }
            setTitleMiddle("成员设置")
        }

        // 点击间隔不足500ms时忽略（Checkable控件除外）
        val c2cItem: SettingNameTextItem = dataBinding.sntiImGroupMemberInfoC2c
        c2cItem.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - c2cItem.lastClickTime > 500L || (c2cItem as View) is Checkable) {
                c2cItem.lastClickTime = currentTimeMillis
                // The group name goes through ImExtend.conversationName only when it is present;
                // otherwise null is passed as the conversation name.
                viewModel?.jumpC2CChatActivity(
                    account,
                    displayName,
                    groupName?.let { name -> ImExtend.conversationName(name) },
                    mineName
                )
            }
        }

        val muteItem: SettingNameTextItem = dataBinding.sntiImGroupMemberInfoMute
        muteItem.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - muteItem.lastClickTime > 500L || (muteItem as View) is Checkable) {
                muteItem.lastClickTime = currentTimeMillis
                //禁言设置
                startActivity(
                    Intent(
                        this@ImGroupMemberInfoActivity,
                        ImGroupMuteSettingActivity::class.java
                    ).apply {
                        putExtra("group_id", groupId)
                        // The member is sent as a one-element array under selected_members, next
                        // to the group id under group_id.
                        putExtra(
                            "selected_members",
                            arrayOf(account)
                        )
                    }
                )
            }
        }

        val shiftView: TextView = dataBinding.tvImGroupInfoShift
        shiftView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - shiftView.lastClickTime > 500L || shiftView is Checkable) {
                shiftView.lastClickTime = currentTimeMillis
                // The click time is stored before this check, so a tap with no account still
                // starts the 500 ms window and does nothing else.
                val memberAccount = account ?: return@setOnClickListener
                viewModel?.kitGroupMember(
                    groupId,
                    memberAccount
                )
            }
        }
    }

    /**
     * An admin member gets GONE for both the mute entry and the shift button, and any other member
     * gets VISIBLE. The flag is stored after the views are updated.
     */
    private fun setAdmin(mIsAdmin: Boolean) {
        val visibility = if (mIsAdmin) View.GONE else View.VISIBLE
        dataBinding.sntiImGroupMemberInfoMute.visibility = visibility
        dataBinding.tvImGroupInfoShift.visibility = visibility
        isAdmin = mIsAdmin
    }
}
