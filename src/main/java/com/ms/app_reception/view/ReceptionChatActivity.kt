/*
 * Hosts the QiYu customer service chat screen. initView sets up the title bar and adds a
 * horizontal icon container to it. It then asks ReceptionChatHelper for a ServiceMessageFragment
 * configured from the intent extras and adds that fragment to the layout. The fragment reference
 * is kept so that back presses are offered to it first. Avatar updates from LoginManager are
 * forwarded to the view model.
 */
package com.ms.app_reception.view

import android.widget.LinearLayout

import com.lanmeto.router_center.base.MSBaseActivity
import com.lanmeto.router_center.service.login.LoginManager
import com.ms.app_reception.R
import com.ms.app_reception.databinding.QiYuMessageBinding
import com.ms.app_reception.helper.ReceptionChatHelper
import com.ms.app_reception.viewmodel.ReceptionViewModel
import com.ms.baselib.utils.BarUtils
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment

class ReceptionChatActivity : MSBaseActivity<QiYuMessageBinding, ReceptionViewModel>() {

    private var qiYuFragment: ServiceMessageFragment?= null
    /**
     * Assigned in initView before it is passed to getQiYuFragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sdkIconContainer: LinearLayout

    /**
     * Intent extra keys that ReceptionServiceImpl and ReceptionChatVerifiedActivity use to pass
     * and read the chat parameters.
     */
    companion object {
        const val TITLE = "qi_yu_title"
        const val GROUP_ID = "qi_yu_group_id"
        const val ROBOT_ID = "qi_yu_robot_id"
        const val ROBOT_FIRST = "qi_yu_robot_first"
        const val SOURCE_URL = "qi_yu_source_url"
        private const val QI_YU_MESSAGE_FRAGMENT_TAG = "QI_YU_MESSAGE_FRAGMENT_TAG"
    }

    override fun creatLayoutId(): Int = R.layout.qi_yu_message

    override fun getViewModelId(): Int = 0

    override fun initViewObserver() {
        // The listener is registered with this activity as its owner, and the safe cast drops any
        // payload that is not a String.
        LoginManager.getInstance().addUserAvatarUpdateListener(this) {
            (it as? String)?.run {
                viewModel?.updateUserAvatar(this)
            }
        }
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        dataBinding.tbQiYuMessageTitle.apply {
            setStatusBarHide()
            setLeftCallBack {
                finish()
            }

            setTitleMiddle(intent?.getStringExtra(TITLE) ?: "在线客服")

            val iconLinearLayout = LinearLayout(this@ReceptionChatActivity).apply {
                orientation = LinearLayout.HORIZONTAL
            }

            // Must be set before getQiYuFragment below, which receives sdkIconContainer as an
            // argument.
            sdkIconContainer = iconLinearLayout

            addRightView(iconLinearLayout)
        }

        // 在线客服
        val qiYuFragment =  ReceptionChatHelper.getQiYuFragment(
            this,
            "在线客服",
            intent?.getStringExtra(SOURCE_URL) ?: "app_userCenter",
            sdkIconContainer,
            intent?.getLongExtra(GROUP_ID, -1) ?: -1,
            intent?.getBooleanExtra(ROBOT_FIRST, false) ?: false,
            intent?.getLongExtra(ROBOT_ID, -1) ?: -1,
        )

        // A missing GROUP_ID or ROBOT_ID extra becomes -1, and a missing ROBOT_FIRST becomes
        // false. If the helper returns null, nothing is added and qiYuFragment stays null, so back
        // presses go straight to super.
        if (qiYuFragment != null) {
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction()
                .add(
                    dataBinding.fcvQiYuMessagePreview.id,
                    qiYuFragment,
                    QI_YU_MESSAGE_FRAGMENT_TAG
                )
                .commitAllowingStateLoss()
            // Executes the add synchronously, so the fragment is attached before the reference is
            // stored and before initView returns.
            fragmentManager.executePendingTransactions()
            this.qiYuFragment = qiYuFragment
        }
    }

    override fun initData() {

    }

    /**
     * Left empty because initView already sets light status bar mode through BarUtils.
     */
    override fun setStatusBar() {
    }


    override fun setWindowStyle() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The fragment gets the back press first. super runs unless it returns true.
        if (qiYuFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
