/*
 * Opens a group chat without a screen of its own, on a transparent theme, while a loading
 * indicator shows. If the intent has both a group id and a name, the view model jumps straight to
 * the group, or joins it first when the join flag is false. Otherwise the group is looked up by
 * the leads id. If neither is present, a toast is shown and the activity finishes. Errors from the
 * view model appear as centred toasts, and finish always hides the loading indicator first.
 */
package com.ms.app_im.view

import android.os.Bundle
import com.lanmeto.router_center.base.MSBaseActivity
import com.ms.app_im.R
import com.ms.app_im.databinding.ImJoinChatBinding
import com.ms.app_im.viewmodel.ImJoinChatViewModel
import com.synoro.toast.showToastInCenter

class ImJoinChatActivity :
    MSBaseActivity<ImJoinChatBinding, ImJoinChatViewModel>() {

    /**
     * These are the intent extra keys that callers must use when they start this activity.
     */
    companion object {
        const val FINISH_TO_HOME = "im_finishToHome"
        const val GROUP_CHAT_ID = "im_group_chat_id"
        const val GROUP_CHAT_NAME = "im_group_chat_name"
        const val GROUP_JOIN_STATUS = "im_group_join_status"
        const val GROUP_LEADS_ID = "im_group_leads_id"
    }

    private var mFinishToHome: Boolean = false
    private var mGroupChatId: String? = null
    private var mGroupChatName: String? = null
    private var mGroupJoinStatus: Boolean = false
    private var mGroupLeadsId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the window being
        // created.
        setTheme(R.style.ImJoinChatTransparent)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        mGroupLeadsId = intent?.getStringExtra(GROUP_LEADS_ID)
        mGroupChatId = intent?.getStringExtra(GROUP_CHAT_ID)
        mGroupChatName = intent?.getStringExtra(GROUP_CHAT_NAME)
        mGroupJoinStatus = intent?.getBooleanExtra(GROUP_JOIN_STATUS, false) ?: false
        mFinishToHome = intent?.getBooleanExtra(FINISH_TO_HOME, false) ?: false

        // With a known group id and name, go straight to the group (joining it first if needed)
        if (mGroupChatId?.isNotEmpty() == true && mGroupChatName?.isNotEmpty() == true) {
            if (mGroupJoinStatus) {
                // The non-null assertions hold because of the emptiness checks just above.
                viewModel?.jump2Group(mGroupChatId!!, mGroupChatName!!, mFinishToHome)
            } else {
                viewModel?.joiningAndJump2Group(mGroupChatId!!, mGroupChatName!!, mFinishToHome)
            }
            showLoading(null)
            // Returning here skips the leads-id lookup, since the group is already known.
            return
        }

        // This is the fallback path: find the group through the leads id.
        if (mGroupLeadsId?.isNotEmpty() == true) {
            viewModel?.getChatGroupInfo(mGroupLeadsId, mFinishToHome)
        } else {
            "获取群聊信息失败".showToastInCenter()
            finish()
            // Returning here keeps showLoading from running on an activity that is already
            // finishing.
            return
        }
        showLoading(null)
    }

    override fun finish() {
        // Every exit path, including the error path in initData, removes the loading indicator
        // before the activity closes.
        hideLoading()
        super.finish()
    }

    override fun creatLayoutId(): Int {
        return R.layout.im_join_chat
    }

    override fun initViewObserver() {
        viewModel?.getUIOB()?.showErrorDialog?.observe(this, {
            it.showToastInCenter()
        })
    }

    override fun getViewModelId(): Int {
        return 0
    }

    override fun haveSetWindowStyle(): Boolean {
        return false
    }

    override fun initView() {
    }
}
